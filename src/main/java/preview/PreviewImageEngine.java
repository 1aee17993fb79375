/*
 * Adapts PictureSelector's ImageEngine to Glide through one shared instance. Each load starts a
 * Glide request bound to the given context, and pauseRequests and resumeRequests act on that
 * context's request manager.
 */
package preview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image engine for the preview screen: every image is loaded with Glide.
 */
public final class PreviewImageEngine implements ImageEngine {
    public static final PreviewImageEngine INSTANCE = new PreviewImageEngine();

    private PreviewImageEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override limits the decoded size to maxWidth by maxHeight, so a large original is not
        // decoded at full resolution.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single frame, so an animated cover shows as a still image; centerCrop
        // fills the view and crops the overflow.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
