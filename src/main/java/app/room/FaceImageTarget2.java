/*
 * Shows a loaded face image in one of two places: the face icon of a profile header (kind 0) or
 * the cover image of a card (kind 1). Each constructor fixes the kind and stores its bindings and
 * owner in untyped fields, and every callback switches on kind and casts those fields back. On
 * failure or clearing, the drawable Glide passes in is put into the view, and kind 0 also hides
 * the icon. On success, only GifDrawable results are shown: each is set to play once and has a
 * FaceImageTarget animation callback registered before it starts.
 */
package app.room;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;

import app.ui.binding.CardBinding;
import app.ui.binding.ProfileHeaderBinding;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.transition.Transition;
import util.Logger2;

import java.util.ArrayList;

/**
 * A Glide view target over an ImageView receiving Drawable resources; the view given to super is
 * the one Glide loads into, which may differ from the binding views updated below.
 */
public final class FaceImageTarget2 extends com.bumptech.glide.request.target.CustomViewTarget<ImageView, Drawable> {
    // 0: face view of the profile header, 1: image of the card
    public final int kind;
    /**
     * Set only by the kind-1 constructor, where it holds the CardBinding; it stays null for kind
     * 0.
     */
    public Object target;
    /**
     * Holds the ProfileHeaderBinding for kind 0 and the FaceMessageBean for kind 1.
     */
    public final Object data;
    /**
     * Holds the RoomFragment for kind 0 and the ObjectRef callback holder for kind 1; it is handed
     * on to the FaceImageTarget built on success.
     */
    public final Object owner;

    /**
     * Kind 0 does not set target, so its branches must read the binding from data instead.
     */
    public FaceImageTarget2(ProfileHeaderBinding profileHeaderBinding, RoomFragment roomFragment, ImageView imageView) {
        super(imageView);
        this.kind = 0;
        this.data = profileHeaderBinding;
        this.owner = roomFragment;
    }

    /**
     * Kind 1 keeps the card binding in target and the message bean in data.
     */
    public FaceImageTarget2(CardBinding cardBinding, FaceMessageBean faceMessageBean, ObjectRef faceMessageCallback, ShapeableImageView shapeableImageView) {
        super(shapeableImageView);
        this.kind = 1;
        this.target = cardBinding;
        this.data = faceMessageBean;
        this.owner = faceMessageCallback;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Any kind other than 0 falls to the default branch, which casts target to CardBinding.
        switch (this.kind) {
            case 0:
                Logger2.log("onLoadFailed");
                ProfileHeaderBinding profileHeaderBinding = (ProfileHeaderBinding) this.data;
                ImageView imageView = profileHeaderBinding.icon3;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivFace");
                // 8 is View.GONE, so a failed load removes the face icon from layout as well as
                // blanking it.
                imageView.setVisibility(8);
                ImageView imageView2 = profileHeaderBinding.icon3;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivFace");
                imageView2.setImageDrawable(drawable);
                return;
            default:
                Logger2.log("onLoadFailed");
                ImageView imageView3 = ((CardBinding) this.target).coverImage;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivImage");
                imageView3.setImageDrawable(drawable);
                return;
        }
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
        // Mirrors onLoadFailed: kind 0 hides the face icon, and both kinds show the drawable Glide
        // supplies on clear.
        switch (this.kind) {
            case 0:
                Logger2.log("onResourceCleared");
                ProfileHeaderBinding profileHeaderBinding = (ProfileHeaderBinding) this.data;
                ImageView imageView = profileHeaderBinding.icon3;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivFace");
                imageView.setVisibility(8);
                ImageView imageView2 = profileHeaderBinding.icon3;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivFace");
                imageView2.setImageDrawable(drawable);
                return;
            default:
                Logger2.log("onResourceCleared");
                ImageView imageView3 = ((CardBinding) this.target).coverImage;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivImage");
                imageView3.setImageDrawable(drawable);
                return;
        }
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> viewTransition) {
        Drawable drawable = (Drawable) obj;
        switch (this.kind) {
            case 0:
                Logger2.log("onResourceReady");
                // Non-GIF resources are neither set on a view nor made visible by this callback.
                if (drawable instanceof GifDrawable) {
                    ProfileHeaderBinding profileHeaderBinding = (ProfileHeaderBinding) this.data;
                    ImageView imageView = profileHeaderBinding.icon3;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivFace");
                    // 0 is View.VISIBLE; the icon is shown again here because failure and clearing
                    // set it to GONE.
                    imageView.setVisibility(0);
                    profileHeaderBinding.userHeader.stopAnimation(false);
                    ImageView imageView3 = profileHeaderBinding.icon3;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "ivFace");
                    imageView3.setImageDrawable(drawable);
                    GifDrawable loopingDrawable = (GifDrawable) drawable;
                    // Limits playback to a single loop; the FaceImageTarget added below is registered
                    // as a callback on this drawable before start.
                    loopingDrawable.setLoopCount(1);
                    // Built with this target, the fragment, the header binding and kind 0, so the
                    // callback can act on the same header once the single loop finishes.
                    FaceImageTarget chatSession = new FaceImageTarget(this, (RoomFragment) this.owner, profileHeaderBinding, 0);
                    loopingDrawable.registerAnimationCallback(chatSession);
                    // Starting only after the callback is registered means the callback is already
                    // attached when the animation runs.
                    loopingDrawable.start();
                }
                return;
            default:
                Logger2.log("onResourceReady");
                if (drawable instanceof GifDrawable) {
                    CardBinding cardBinding = (CardBinding) this.target;
                    AppCompatImageView imageView4 = cardBinding.coverImage;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "ivImage");
                    imageView4.setImageDrawable(drawable);
                    GifDrawable loopingDrawable2 = (GifDrawable) drawable;
                    loopingDrawable2.getCurrent();
                    loopingDrawable2.setLoopCount(1);
                    // Unlike kind 0, the callback gets the message bean, the ObjectRef holder and
                    // the card binding, with kind 1.
                    FaceImageTarget chatSession2 = new FaceImageTarget((FaceMessageBean) this.data, (ObjectRef) this.owner, cardBinding, 1);
                    loopingDrawable2.registerAnimationCallback(chatSession2);
                    loopingDrawable2.start();
                }
                return;
        }
    }
}
