package app.room;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;

import app.ui.binding.CardBinding;
import app.ui.binding.ProfileHeaderBinding;

import gif.LoopingDrawable;
import runtime.FaceMessageCallback;
import kotlin.jvm.internal.Intrinsics;
import transition.ViewTransition;
import util.Logger2;

import java.util.ArrayList;

/**
 * One Glide view target serving two unrelated screens; kind picks the branch, and the meaning of
 * target, data and owner differs per kind, so a cast that fits one kind fails with the other.
 */
public final class FaceImageTarget2 extends com.bumptech.glide.request.target.e_2 {
    // 0: face view of the profile header, 1: image of the card
    public final int kind;
    /**
     * Set only by the card constructor; stays null for kind 0, whose binding lives in data
     * instead.
     */
    public Object target;
    public final Object data;
    public final Object owner;

    /**
     * Kind 0: data holds the profile header binding and owner the room fragment, both read back by
     * cast in the callbacks.
     */
    public FaceImageTarget2(ProfileHeaderBinding profileHeaderBinding, RoomFragment roomFragment, ImageView imageView) {
        super(imageView);
        this.kind = 0;
        this.data = profileHeaderBinding;
        this.owner = roomFragment;
    }

    /**
     * Kind 1: target holds the card binding, data the face message and owner the callback; all
     * three are passed on when the animation is set up.
     */
    public FaceImageTarget2(CardBinding cardBinding, FaceMessageBean faceMessageBean, FaceMessageCallback faceMessageCallback, ShapeableImageView shapeableImageView) {
        super(shapeableImageView);
        this.kind = 1;
        this.target = cardBinding;
        this.data = faceMessageBean;
        this.owner = faceMessageCallback;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Every kind other than 0 takes the card branch, so a new kind value would silently be
        // treated as a card.
        switch (this.kind) {
            case 0:
                Logger2.log("onLoadFailed");
                ProfileHeaderBinding profileHeaderBinding = (ProfileHeaderBinding) this.data;
                ImageView imageView = profileHeaderBinding.icon3;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivFace");
                // The face view is hidden before the failure drawable is set, so even a non-null
                // error placeholder is never shown for kind 0.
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
        switch (this.kind) {
            case 0:
                Logger2.log("onResourceCleared");
                ProfileHeaderBinding profileHeaderBinding = (ProfileHeaderBinding) this.data;
                ImageView imageView = profileHeaderBinding.icon3;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivFace");
                // Clearing hides the face view as on failure, so it is visible only between a
                // successful load and the next clear.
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
    public final void onResourceReady(Object obj, ViewTransition viewTransition) {
        Drawable drawable = (Drawable) obj;
        switch (this.kind) {
            case 0:
                Logger2.log("onResourceReady");
                // Only looping drawables are shown; a static result is dropped and the view keeps
                // whatever it had.
                if (drawable instanceof LoopingDrawable) {
                    ProfileHeaderBinding profileHeaderBinding = (ProfileHeaderBinding) this.data;
                    ImageView imageView = profileHeaderBinding.icon3;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivFace");
                    imageView.setVisibility(0);
                    // The header's own animation is stopped before the face plays over it, so the
                    // two never run together.
                    profileHeaderBinding.userHeader.stopAnimation(false);
                    ImageView imageView3 = profileHeaderBinding.icon3;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "ivFace");
                    imageView3.setImageDrawable(drawable);
                    LoopingDrawable loopingDrawable = (LoopingDrawable) drawable;
                    // Limits playback to a single loop; the ChatSession added below is registered
                    // as a callback on this drawable before start.
                    loopingDrawable.loopCount = 1;
                    ChatSession chatSession = new ChatSession(this, (RoomFragment) this.owner, profileHeaderBinding, 0);
                    // The callback list is created lazily, so this null check must stay before the
                    // add.
                    if (loopingDrawable.callbacks == null) {
                        loopingDrawable.callbacks = new ArrayList<>();
                    }
                    loopingDrawable.callbacks.add(chatSession);
                    loopingDrawable.start();
                }
                return;
            default:
                Logger2.log("onResourceReady");
                // Same rule as kind 0: non-looping results are ignored for the card image.
                if (drawable instanceof LoopingDrawable) {
                    CardBinding cardBinding = (CardBinding) this.target;
                    AppCompatImageView imageView4 = cardBinding.coverImage;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "ivImage");
                    imageView4.setImageDrawable(drawable);
                    LoopingDrawable loopingDrawable2 = (LoopingDrawable) drawable;
                    loopingDrawable2.getCurrent();
                    loopingDrawable2.loopCount = 1;
                    // The session for the card carries the message and its callback rather than
                    // this target, unlike the header branch.
                    ChatSession chatSession2 = new ChatSession((FaceMessageBean) this.data, (FaceMessageCallback) this.owner, cardBinding, 1);
                    if (loopingDrawable2.callbacks == null) {
                        loopingDrawable2.callbacks = new ArrayList<>();
                    }
                    loopingDrawable2.callbacks.add(chatSession2);
                    loopingDrawable2.start();
                }
                return;
        }
    }
}
