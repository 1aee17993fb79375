/*
 * Drives the bottom padding of the room screen's root layout from a ValueAnimator's value, so the
 * layout moves up or down as the animation runs. Kind 0 also resets the bottom bar once the
 * animated value reaches zero. It hides the emoji panel, tells the face fragment it is hidden, and
 * restores the normal control and icon visibilities. Any other kind only applies the padding.
 */
package app.room;

import android.animation.ValueAnimator;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face.FaceFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is set as an animator's update listener. The kind chosen at construction fixes its
 * behaviour for every frame.
 */
public final class EmojiPanelAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final RoomFragment fragment;

    public EmojiPanelAnimListener(int kind, RoomFragment roomFragment) {
        this.kind = kind;
        this.fragment = roomFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0: {
                RoomFragment roomFragment = fragment;
                Intrinsics.checkNotNullParameter(valueAnimator, "it");
                HomeBinding binding = (HomeBinding) roomFragment.getBinding();

                // The value is read through toString and parsed, so the animator must produce
                // whole-number values (for example from ofInt). A Float such as 120.0 would make
                // parseInt throw NumberFormatException.
                int parseInt = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                binding.rootLayout.setPadding(0, 0, 0, parseInt);
                // This runs on every frame whose value is exactly 0. For padding animated from 600
                // down to 0, that is only the last frame. For an animation that starts at 0, it is
                // also the first frame.
                if (Integer.parseInt(valueAnimator.getAnimatedValue().toString()) == 0) {
                    View view = ((HomeBinding) roomFragment.getBinding()).emojiView;
                    Intrinsics.checkNotNullExpressionValue(view, "emojiView");
                    view.setVisibility(View.GONE);
                    FaceFragment faceFragment = roomFragment.getFaceFragment();
                    // The face fragment may not exist yet, so the hidden notification is skipped
                    // when it is null.
                    if (faceFragment != null) {
                        faceFragment.onHiddenChanged(true);
                    }
                    View linearLayout = ((HomeBinding) roomFragment.getBinding()).lyBottomControl;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "lyBottomControl");
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. The bottom controls, exit
                    // and emoji buttons come back, while the send and keyboard buttons are hidden.
                    linearLayout.setVisibility(0);
                    View imageView = ((HomeBinding) roomFragment.getBinding()).ivExit;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivExit");
                    imageView.setVisibility(0);
                    View imageView2 = ((HomeBinding) roomFragment.getBinding()).ivSend;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "ivSend");
                    imageView2.setVisibility(8);
                    View imageView3 = ((HomeBinding) roomFragment.getBinding()).ivKey;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "ivKey");
                    imageView3.setVisibility(8);
                    View imageView4 = ((HomeBinding) roomFragment.getBinding()).ivEmoji;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "ivEmoji");
                    imageView4.setVisibility(0);
                }
                return;
            }
            // Other kinds only track the padding and do nothing special when the value reaches
            // zero.
            default: {
                Intrinsics.checkNotNullParameter(valueAnimator, "it");
                HomeBinding binding = (HomeBinding) fragment.getBinding();
                int parseInt = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                binding.rootLayout.setPadding(0, 0, 0, parseInt);
                return;
            }
        }
    }
}
