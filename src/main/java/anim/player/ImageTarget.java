package anim.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.dispatch2.DispatchHandler;
import app.svga.SvgaResource;
import imageload.LoadCallback;

/**
 * The Glide target of MediaLoader.loadImageFromUrl (view, loop count, url, load callback, finish callback):
 * shows what was loaded in the view and tells the load callback (null when the caller wants no answer):
 * onCompleted for a loaded SVGA resource (or the picture standing for it, then onFinished after one pass), onError
 * when the load failed. The SVGA player itself is not served here, so loops and finishCallback are only kept for it.
 */
public final class ImageTarget extends CustomTarget<Object> {
    public final ImageView imageView;
    public final int loops;
    public final String url;
    public final LoadCallback loadCallback;
    public final DispatchHandler finishCallback;

    public ImageTarget(ImageView imageView, int loops, String url, LoadCallback loadCallback, DispatchHandler finishCallback) {
        this.imageView = imageView;
        this.loops = loops;
        this.url = url;
        this.loadCallback = loadCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        if (resource instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) resource);
        } else if (resource instanceof Drawable) {
            imageView.setImageDrawable((Drawable) resource);
        }
        if (loadCallback != null && resource instanceof SvgaResource) {
            loadCallback.onCompleted((SvgaResource) resource);
        } else if (loadCallback != null && resource instanceof Bitmap) {
            // Nothing decodes an SVGA here: the picture loaded at its address stands for the animation, which plays
            // one pass (ONE_PASS_MS) and ends.
            Bitmap bitmap = (Bitmap) resource;
            loadCallback.onCompleted(new SvgaResource(null, url, bitmap.getWidth(), bitmap.getHeight()));
            new Handler(Looper.getMainLooper()).postDelayed(loadCallback::onFinished, ONE_PASS_MS);
        }
    }

    /** How long the stand-in's one pass of an animation lasts. */
    static final long ONE_PASS_MS = 2000L;

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (loadCallback != null) {
            loadCallback.onError();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
