package app.wallet

import android.content.Context
import com.prilevio.app.ui.wallet.MyWalletActivity

/** Opens the wallet from a room (the top-up entry of RoomCallbacks 14). */
object WalletHelper {
    @JvmStatic
    fun init(context: Context) = MyWalletActivity.start(context)
}
