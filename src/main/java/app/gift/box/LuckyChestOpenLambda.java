/*
 * Handles the two open buttons of the lucky chest dialog: action 0 opens one chest and any other
 * action opens ten. Each branch logs its own analytics event, then calls
 * LuckyChestFragment.openBox only when checkBalance returns true for that count, so a failed check
 * ends the click without opening.
 */
package app.gift.box;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import analytics.Analytics;

public final class LuckyChestOpenLambda implements Function1 {


    public final int action;


    public final LuckyChestFragment fragment;

    /**
     * The view is not stored; invoke gets the clicked view as its argument instead.
     */
    public LuckyChestOpenLambda(View view, LuckyChestFragment fragment, int action) {

        this.action = action;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {


        switch (this.action) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Analytics.track("Activity_Room_LuckyChest_Open1");
                LuckyChestFragment fragment = this.fragment;

                if (LuckyChestFragment.checkBalance(fragment, 1)) {
                    // checkBalance takes the chest count while openBox takes its own value: 1
                    // here, and 2 in the ten-chest branch, which checks a count of 10.
                    LuckyChestFragment.openBox(fragment, 1);
                }
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                Analytics.track("Activity_Room_LuckyChest_Open10");
                LuckyChestFragment fragment2 = this.fragment;
                Unit unit = Unit.INSTANCE;
                if (LuckyChestFragment.checkBalance(fragment2, 10)) {
                    LuckyChestFragment.openBox(fragment2, 2);
                }
                return unit;
        }
    }
}
