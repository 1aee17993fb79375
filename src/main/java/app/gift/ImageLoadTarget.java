/*
 * Glide view target that puts the loaded, failed or cleared drawable into an ImageView. On
 * success, an animatable drawable starts only if the view's tag is Boolean.TRUE. The optional
 * callback then receives the drawable.
 */
package app.gift;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadTarget extends CustomViewTarget {
    public final ImageView imageView;
    public final Function1 callback;

    public ImageLoadTarget(ImageView imageView, Function1 callback) {
        super(imageView);
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // The error drawable may be null, in which case the view is emptied.
        imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        boolean autoStart;
        Drawable resource = (Drawable) obj;
        this.imageView.setImageDrawable(resource);
        if (resource instanceof Animatable) {
            // animated drawables only start when the view's tag is Boolean.TRUE
            Object tag = this.imageView.getTag();
            // A missing tag, a tag of another type, or Boolean.FALSE leaves the animation stopped,
            // so each view opts in through its tag.
            autoStart = Intrinsics.areEqual(tag instanceof Boolean ? (Boolean) tag : null, Boolean.TRUE);
        } else {
            autoStart = false;
        }
        if (autoStart) {
            ((Animatable) resource).start();
        }
        // The callback runs after the drawable is set and any animation is started.
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(resource);
        }
    }
}
