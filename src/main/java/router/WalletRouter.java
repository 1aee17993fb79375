/*
 * Gives callers one static entry that opens the wallet screen from any supplied context.
 */
package router;

import android.content.Context;

import com.prilevio.app.ui.wallet.MyWalletActivity;

/**
 * Opens the wallet screen (MyWalletActivity).
 */
public final class WalletRouter {
    private WalletRouter() {
    }

    public static void open(Context context) {
        MyWalletActivity.start(context);
    }
}
