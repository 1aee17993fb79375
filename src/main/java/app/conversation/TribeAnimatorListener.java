package app.conversation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import binding.RoomHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TribeAnimatorListener extends AnimatorListenerAdapter {
    public final ConversationFragment fragment;
    public final ImageView icon;
    public final ViewGroup lyRoot;

    public TribeAnimatorListener(ViewGroup viewGroup, ImageView imageView, ConversationFragment conversationFragment) {
        this.lyRoot = viewGroup;
        this.icon = imageView;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        this.lyRoot.removeView(this.icon);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationStart(animator);
        View ivTribe = ((RoomHeaderBinding) this.fragment.getBinding()).ivTribe;
        Intrinsics.checkNotNullExpressionValue(ivTribe, "ivTribe");
        ivTribe.setVisibility(0);
    }
}
