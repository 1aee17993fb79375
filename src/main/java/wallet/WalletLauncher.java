/*
 * Gives callers one static entry to the wallet screen by delegating to MyWalletActivity.start.
 */
package wallet;

import android.content.Context;

import com.prilevio.app.ui.wallet.MyWalletActivity;

/**
 * Opens the wallet screen (MyWalletActivity).
 */
public final class WalletLauncher {
    private WalletLauncher() {
    }

    public static void start(Context context) {
        MyWalletActivity.start(context);
    }
}
