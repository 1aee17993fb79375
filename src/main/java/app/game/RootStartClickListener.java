/*
 * Opens the wallet page from a PageFragment on a click. Both kinds build a new WalletFragment and
 * pass it to the host's rootStart, so kind does not change what happens.
 */
package app.game;

import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class RootStartClickListener extends DebouncingClickListener {
    public final int kind;
    public final PageFragment host;

    public RootStartClickListener(PageFragment pageFragment, int i) {
        this.kind = i;
        this.host = pageFragment;
    }

    /**
     * A fresh WalletFragment is created on each click rather than reused.
     */
    @Override
    public final void onDebouncingClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                PageFragment pageFragment = this.host;
                WalletFragment walletFragment = new WalletFragment();
                pageFragment.rootStart(walletFragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                PageFragment pageFragment2 = this.host;
                WalletFragment walletFragment2 = new WalletFragment();
                pageFragment2.rootStart(walletFragment2);
                return;
        }
    }
}
