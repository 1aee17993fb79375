/*
 * Static helpers that start the wallet screen; both entry points make the same
 * MyWalletActivity.start call with the caller's context.
 */
package app.navigation;

import android.content.Context;

import com.prilevio.app.ui.wallet.MyWalletActivity;

/**
 * Opens the wallet screen (MyWalletActivity).
 */
public final class WalletNavigator {
    private WalletNavigator() {
    }

    public static void open(Context context) {
        MyWalletActivity.start(context);
    }

    public static void openWallet(Context context) {
        MyWalletActivity.start(context);
    }
}
