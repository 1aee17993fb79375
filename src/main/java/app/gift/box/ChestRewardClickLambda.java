/*
 * Callback for a clicked reward slot: it reads the tag of the view it was built with and passes it
 * to LuckyChestFragment.showGiftReward, or passes null when that tag is not a BoxGiftReward. The
 * view passed to invoke is only null-checked, and both branches run the same steps.
 */
package app.gift.box;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import com.prilevio.common.net.bean.BoxGiftReward;

public final class ChestRewardClickLambda implements Function1 {

    public final int action;

    public final View view;

    public final LuckyChestFragment fragment;

    public ChestRewardClickLambda(View view, LuckyChestFragment fragment, int action) {

        this.action = action;
        this.view = view;
        this.fragment = fragment;

    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Object tag = this.view.getTag();
                // LuckyChestLambda sets this tag when it fills a slot; a tag of any other type, or
                // none, gives null.
                BoxGiftReward reward = tag instanceof BoxGiftReward ? (BoxGiftReward) tag : null;
                LuckyChestFragment.showGiftReward(fragment, reward);
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                Object tag2 = this.view.getTag();
                BoxGiftReward reward2 = tag2 instanceof BoxGiftReward ? (BoxGiftReward) tag2 : null;
                LuckyChestFragment.showGiftReward(fragment, reward2);
                return Unit.INSTANCE;
        }
    }
}
