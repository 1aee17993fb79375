package app.gift;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;
import util.Logger2;
import util.ResourceUtils;
import app.compat.BitmapUtils;

/**
 * Glide target whose kind fixes the view type: 0 ImageView, 1 ShapeableImageView, otherwise
 * TextView background.
 */
public final class ImageViewTarget extends CustomViewTarget {
    public final int kind;
    public final View view;

    public ImageViewTarget(int kind, View view) {
        super(view);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((ImageView) this.view).setImageDrawable(drawable);
                break;
            case 1:
                ((ShapeableImageView) this.view).setImageDrawable(drawable);
                break;
            default:
                ((TextView) this.view).setBackground(null);
                break;
        }
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((ImageView) this.view).setImageDrawable(drawable);
                break;
            case 1:
                ((ShapeableImageView) this.view).setImageDrawable(drawable);
                break;
            default:
                ((TextView) this.view).setBackground(null);
                break;
        }
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        View view = this.view;
        int i = this.kind;
        Drawable drawable = (Drawable) obj;
        switch (i) {
            case 0:
                ImageView imageView = (ImageView) view;
                imageView.setImageDrawable(drawable);
                // Animated drawables start only when the view's tag is Boolean.TRUE; any other tag
                // leaves them still.
                if ((drawable instanceof Animatable) && Intrinsics.areEqual(imageView.getTag(), Boolean.TRUE)) {
                    ((Animatable) drawable).start();
                    break;
                }
                break;
            case 1:
                ShapeableImageView shapeableImageView = (ShapeableImageView) view;
                try {
                    // The drawable's alpha channel picks the shape applied before it is shown.
                    boolean hasAlpha = BitmapUtils.hasAlphaChannel(fb.e_2.G(drawable));
                    Logger2.log("hasAlphaChannel:" + hasAlpha);
                    if (hasAlpha) {
                        // square corners for images with transparency
                        D6.i_2 topLeftCorner = new D6.i_2();
                        D6.i_2 topRightCorner = new D6.i_2();
                        D6.i_2 bottomRightCorner = new D6.i_2();
                        D6.i_2 bottomLeftCorner = new D6.i_2();
                        D6.e_2 topEdge = new D6.e_2(0);
                        D6.e_2 rightEdge = new D6.e_2(0);
                        D6.e_2 bottomEdge = new D6.e_2(0);
                        D6.e_2 leftEdge = new D6.e_2(0);
                        // Radius is 0 dp, so all four corners stay square.
                        float cornerRadius = ResourceUtils.dpToPx(0);
                        D6.a_2 topLeftSize = new D6.a_2(cornerRadius);
                        D6.a_2 topRightSize = new D6.a_2(cornerRadius);
                        D6.a_2 bottomRightSize = new D6.a_2(cornerRadius);
                        D6.a_2 bottomLeftSize = new D6.a_2(cornerRadius);
                        D6.j_2 shapeAppearanceModel = new D6.j_2();
                        shapeAppearanceModel.a = topLeftCorner;
                        shapeAppearanceModel.b = topRightCorner;
                        shapeAppearanceModel.c = bottomRightCorner;
                        shapeAppearanceModel.d = bottomLeftCorner;
                        shapeAppearanceModel.e = topLeftSize;
                        shapeAppearanceModel.f = topRightSize;
                        shapeAppearanceModel.g = bottomRightSize;
                        shapeAppearanceModel.h = bottomLeftSize;
                        shapeAppearanceModel.i = topEdge;
                        shapeAppearanceModel.j = rightEdge;
                        shapeAppearanceModel.k = bottomEdge;
                        shapeAppearanceModel.l = leftEdge;
                        shapeableImageView.b(shapeAppearanceModel);
                    } else {
                        // circular crop for opaque images
                        D6.i_2 topLeftCorner = new D6.i_2(0);
                        D6.i_2 topRightCorner = new D6.i_2(0);
                        D6.i_2 bottomRightCorner = new D6.i_2(0);
                        D6.i_2 bottomLeftCorner = new D6.i_2(0);
                        D6.e_2 topEdge = new D6.e_2(0);
                        D6.e_2 rightEdge = new D6.e_2(0);
                        D6.e_2 bottomEdge = new D6.e_2(0);
                        D6.e_2 leftEdge = new D6.e_2(0);
                        // Relative corner size 0.5 is half the side, which rounds a square view
                        // into a circle.
                        D6.h_2 cornerSize = new D6.h_2(0.5f);
                        D6.j_2 shapeAppearanceModel2 = new D6.j_2();
                        shapeAppearanceModel2.a = topLeftCorner;
                        shapeAppearanceModel2.b = topRightCorner;
                        shapeAppearanceModel2.c = bottomRightCorner;
                        shapeAppearanceModel2.d = bottomLeftCorner;
                        shapeAppearanceModel2.e = cornerSize;
                        shapeAppearanceModel2.f = cornerSize;
                        shapeAppearanceModel2.g = cornerSize;
                        shapeAppearanceModel2.h = cornerSize;
                        shapeAppearanceModel2.i = topEdge;
                        shapeAppearanceModel2.j = rightEdge;
                        shapeAppearanceModel2.k = bottomEdge;
                        shapeAppearanceModel2.l = leftEdge;
                        shapeableImageView.b(shapeAppearanceModel2);
                    }
                    shapeableImageView.setImageDrawable(drawable);
                    return;
                } catch (Throwable th) {
                    fb.e_2.h(th);
                    return;
                }
            default:
                ((TextView) view).setBackground(drawable);
                break;
        }
    }
}
