/*
 * Reacts to the end of an animated drawable in one of two ways, picked by type. Type 0 replaces
 * the job stored on a FaceImageTarget2 with a new HideFaceCoroutine launched in the RoomFragment's
 * lifecycle scope, cancelling the old one first so only the newest hide remains pending. Any other
 * type marks a face message with the extra "dice" and shows a still bitmap of the finished
 * drawable in the card's coverImage, caching it in the room controller's bitmapCache under the key
 * held in the ObjectRef. The meaning of item, data and holder changes with type, and each branch
 * casts them.
 */
package app.room;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.liveroom.ChatRoomRtcController;
import app.ui.binding.CardBinding;
import app.ui.binding.ProfileHeaderBinding;
import kotlinx.coroutines.Job;
import util.Logger2;

public final class FaceImageTarget extends androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback {

    public final int type;
    /**
     * For type 0, item is a FaceImageTarget2 and data is the RoomFragment; otherwise item is the
     * FaceMessageBean and data is the ObjectRef holding the cache key.
     */
    public final Object item,data;
    /**
     * A ProfileHeaderBinding for type 0, a CardBinding otherwise.
     */
    public final app.common.base.ViewProvider holder;
    public FaceImageTarget(Object item, Object data, app.common.base.ViewProvider holder, int type){
        super();
        this.type = type;
        this.item = item;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch(type){
            case 0: {
                Logger2.log("onAnimationEnd");
                FaceImageTarget2 target = (FaceImageTarget2)item;
                Job job = (Job)target.target;
                // Without this cancel, an earlier hide job could still run after a new animation
                // has ended.
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((RoomFragment)data);
                target.target = CoroutineLauncher.launch(3, null, new HideFaceCoroutine((ProfileHeaderBinding)holder, null), scope);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(drawable, "drawable");
                Logger2.log("onAnimationEnd");
                ((FaceMessageBean)item).setExtra("dice");
                ChatRoomRtcController state = RoomFragment.roomState;
                CardBinding binding = (CardBinding)holder;
                ObjectRef faceKey = (ObjectRef)data;
                if (state != null) {
                    HashMap cache = state.bitmapCache;
                    if (cache != null) {
                        Object key = faceKey.element;
                        Intrinsics.checkNotNull(key);
                        // First time a key is seen: the drawable is drawn into a bitmap at its
                        // intrinsic size, stored, and shown.
                        if (!cache.containsKey(key)) {
                            Bitmap bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                            ChatRoomRtcController state2 = RoomFragment.roomState;
                            if (state2 != null) {
                                HashMap cache2 = state2.bitmapCache;
                                if (cache2 != null) {
                                    Object key2 = faceKey.element;
                                    Intrinsics.checkNotNull(key2);
                                    cache2.put(key2, bitmap);
                                }
                            }
                            AppCompatImageView imageView = binding.coverImage;
                            Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
                            imageView.setImageBitmap(bitmap);
                            return;
                        }
                    }
                }

                // Reached when the key is already cached or there is no controller or cache; with
                // no cache the view is given a null bitmap and shows nothing.
                AppCompatImageView ivImage = binding.coverImage;
                Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
                Bitmap cached = null;
                ChatRoomRtcController state3 = RoomFragment.roomState;
                if (state3 != null) {
                    HashMap cache3 = state3.bitmapCache;
                    if (cache3 != null) {
                        cached = (Bitmap)cache3.get(faceKey.element);
                    }
                }
                ivImage.setImageBitmap(cached);
                return;
            }
        }
    }
}
