/*
 * Builds a gift combo panel for a BaseActivity. The constructor inflates the binding from the
 * activity's layout inflater, then wires a GiftAnimController to the binding's image view and
 * AnimView. It gives the controller a 500 ms animation duration plus its renderer, combo-start and
 * combo-end callbacks. Setup errors are caught and logged rather than thrown, so the two getters
 * are where later code finds out that setup failed.
 */
package app.gift;

import android.app.Activity;
import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimView;

import anim.player.AnimPlayer;
import app.tribe.MiscCallbacks;
import app.ui.base.BaseActivity;
import app.level.CallbackDispatcher;
import chat.AnimationManager;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.Logger2;

import java.util.ArrayList;

public final class GiftComboPanel {
    public com.google.firebase.messaging.n_2 binding;
    public final BaseActivity activity;
    public boolean active;
    public Function1 background;
    public Activity hostActivity;
    public GiftAnimController comboHelper;
    public AnimPlayer icon;
    public ArrayList items;

    public GiftComboPanel(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        try {
            this.binding = com.google.firebase.messaging.n_2.S(activity.getLayoutInflater());
            // svgaView and animView are read from fields f and d of the binding; the null checks
            // turn a missing view into an exception that the catch below handles.
            ImageView svgaView = (ImageView) getBinding().f;
            Intrinsics.checkNotNullExpressionValue(svgaView, "svgaView");
            AnimView animView = (AnimView) getBinding().d;
            Intrinsics.checkNotNullExpressionValue(animView, "animView");
            this.comboHelper = new GiftAnimController(activity, activity, svgaView, animView);
            getGiftComboHelper().animDurationMs = 500L;
            getGiftComboHelper().renderer = new AnimationManager(this, 3);
            getGiftComboHelper().onComboStart = new MiscCallbacks(22);
            getGiftComboHelper().onComboEnd = new CallbackDispatcher(this, 15);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            Logger2.logError(th);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException, with the name bind, when inflation failed; the
     * return null after it is never reached.
     */
    public final com.google.firebase.messaging.n_2 getBinding() {
        com.google.firebase.messaging.n_2 n_2 = this.binding;
        if (n_2 != null) {
            return n_2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bind");
        return null;
    }

    /** The combo-send callback ({@link #background}) under the name the combo tag's click reads. */
    public final Function1 getListener() {
        return this.background;
    }

    /**
     * Same guard for comboHelper, which stays null if anything before its assignment in the
     * constructor threw.
     */
    public final GiftAnimController getGiftComboHelper() {
        GiftAnimController giftAnimController = this.comboHelper;
        if (giftAnimController != null) {
            return giftAnimController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("giftComboHelper");
        return null;
    }
}
