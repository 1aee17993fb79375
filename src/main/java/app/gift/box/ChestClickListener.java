/*
 * Routes debounced clicks in the lucky chest dialog by an action code fixed at construction. Codes
 * 0 and 1 show the reward tagged on the clicked view, codes 2 and 3 start a single or ten-fold
 * open, 4 closes the dialog, 5 reloads the box details, and any other code opens the wallet
 * screen. Codes 0 to 3 pass the view and a callback to JsonUtils.runOnView, while the rest act on
 * the fragment at once.
 */
package app.gift.box;

import android.content.Context;
import android.view.View;


import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;

import util.JsonUtils;

import router.WalletRouter;
import com.prilevio.app.ui.wallet.MyWalletActivity;

public final class ChestClickListener extends DebouncingClickListener {

    /**
     * Selects the branch of onDebouncingClick; LuckyChestLambda gives 0 to first-grid slots and 1
     * to second-grid slots, and any code outside 0 to 5 takes the wallet branch.
     */
    public final int action;

    public final LuckyChestFragment fragment;

    public ChestClickListener(LuckyChestFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncingClick(View view) {

        LuckyChestFragment fragment = this.fragment;

        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.runOnView(view, new ChestRewardClickLambda(view, fragment, 0));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.runOnView(view, new ChestRewardClickLambda(view, fragment, 1));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.runOnView(view, new LuckyChestOpenLambda(view, fragment, 0));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.runOnView(view, new LuckyChestOpenLambda(view, fragment, 1));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.loadBoxDetails();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                int containerId = MyWalletActivity.DEFAULT_CONTAINER_ID;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                WalletRouter.open(context);
        }
    }
}
