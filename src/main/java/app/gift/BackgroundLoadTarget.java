/*
 * Glide target that turns a loaded drawable into a stretchable nine-patch and sets it as a view's
 * background. When the resource is ready it rasterises the drawable, marks one stretch band in
 * each direction, builds the NinePatchDrawable and applies it.
 */
package app.gift;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.indexing.NinePatchBuilder;
import app.indexing.PatchRegionBean;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.jvm.internal.Intrinsics;
import util.ResourceUtils;

public final class BackgroundLoadTarget extends CustomTarget {
    public final View view;

    public BackgroundLoadTarget(View view) {
        super();
        this.view = view;
    }

    /**
     * Clearing does nothing, so the nine-patch set earlier stays as the view's background after
     * the request is released.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        Resources resources = ResourceUtils.getApp().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        NinePatchBuilder builder = new NinePatchBuilder(resources);

        // The drawable is rasterised at its intrinsic width and height, and the nine-patch is
        // built from that bitmap rather than from the drawable itself.
        builder.setBitmap(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));

        // only the middle band of the image stretches, in both directions
        builder.setHorizontalRegion(new PatchRegionBean(0.475f, 0.525f));
        builder.setVerticalRegion(new PatchRegionBean(0.475f, 0.525f));
        NinePatchDrawable build = builder.build();
        // The built nine-patch replaces whatever background the view had before.
        view.setBackground(build);
    }
}
