/*
 * Sets the no-network tip's visibility from a YoYo animator callback: type 0 makes it VISIBLE and
 * every other type makes it GONE. The slide-in in ViewStateCallback attaches type 0 as its start
 * hook, so the tip becomes visible as the slide begins.
 */
package app.common.startup;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

import app.ui.binding.OrderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkTipAnimatorCallback implements YoYo.AnimatorCallback {
    public final int type;
    public final MainFragment presenter;

    public NetworkTipAnimatorCallback(MainFragment orderPresenter, int i) {
        this.type = i;
        this.presenter = orderPresenter;
    }

    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public final void call(Animator animator) {
        MainFragment orderPresenter = this.presenter;
        switch (this.type) {
            case 0:
                View view = ((OrderBinding) orderPresenter.getBinding()).lyNoNetworkTip;
                // checkNotNullExpressionValue throws if the binding has no lyNoNetworkTip view.
                Intrinsics.checkNotNullExpressionValue(view, "lyNoNetworkTip");
                view.setVisibility(0);
                break;
            default:
                View view2 = ((OrderBinding) orderPresenter.getBinding()).lyNoNetworkTip;
                Intrinsics.checkNotNullExpressionValue(view2, "lyNoNetworkTip");
                view2.setVisibility(8);
                break;
        }
    }
}
