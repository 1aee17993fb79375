package util

import android.content.Context
import com.prilevio.app.ui.wallet.MyWalletActivity

/** Opens the wallet when a game needs more coins (UiEventHandler 9; the same entry as app.wallet.WalletHelper). */
object NetworkHelper {
    @JvmStatic
    fun refresh(context: Context) = MyWalletActivity.start(context)
}
