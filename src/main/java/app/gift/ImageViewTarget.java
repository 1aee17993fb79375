/*
 * A Glide view target that sends a loaded drawable to one of three kinds of view, chosen by kind.
 * Kind 0 sets it on an ImageView, kind 1 on a ShapeableImageView, and any other value uses it as a
 * TextView background. The constructor's view must match what its kind expects, because every
 * callback casts it to that type. For kind 1, a successful load first checks the image for an
 * alpha channel and gives the view square or fully rounded corners before showing it.
 */
package app.gift;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.core.graphics.drawable.DrawableKt;

import kotlin.jvm.internal.Intrinsics;
import util.Logger2;
import util.ResourceUtils;
import app.compat.BitmapUtils;
import kotlin.ResultKt;

public final class ImageViewTarget extends CustomViewTarget {
    /**
     * Picks the cast and the setter in every callback. It is fixed for the life of the target.
     */
    public final int kind;
    public final View view;

    public ImageViewTarget(int kind, View view) {
        super(view);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The drawable is whatever error drawable the request supplied, possibly null. For a
        // TextView the background is cleared instead of using it.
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
        // Glide calls this when it releases the resource. Swapping in the given placeholder means
        // the view stops showing the released image.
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
                // Animated drawables start only when the ImageView's tag is exactly Boolean.TRUE.
                // Any other tag, including null, leaves them stopped.
                if ((drawable instanceof Animatable) && Intrinsics.areEqual(imageView.getTag(), Boolean.TRUE)) {
                    ((Animatable) drawable).start();
                    break;
                }
                break;
            case 1:
                ShapeableImageView shapeableImageView = (ShapeableImageView) view;
                try {
                    // Draws the drawable into a bitmap at its intrinsic size only to test for
                    // transparency. A drawable with no intrinsic size reports -1, creating the
                    // bitmap then throws, and the catch below shows the image with the view's
                    // current shape.
                    boolean hasAlpha = BitmapUtils.hasAlphaChannel(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                    Logger2.log("hasAlphaChannel:" + hasAlpha);
                    if (hasAlpha) {
                        // square corners for images with transparency
                        CornerTreatment topLeftCorner = new CornerTreatment();
                        CornerTreatment topRightCorner = new CornerTreatment();
                        CornerTreatment bottomRightCorner = new CornerTreatment();
                        CornerTreatment bottomLeftCorner = new CornerTreatment();
                        EdgeTreatment topEdge = new EdgeTreatment();
                        EdgeTreatment rightEdge = new EdgeTreatment();
                        EdgeTreatment bottomEdge = new EdgeTreatment();
                        EdgeTreatment leftEdge = new EdgeTreatment();
                        // Zero dp converts to a zero radius on any screen density, so every corner
                        // is a sharp right angle.
                        float cornerRadius = ResourceUtils.dpToPx(0);
                        AbsoluteCornerSize topLeftSize = new AbsoluteCornerSize(cornerRadius);
                        AbsoluteCornerSize topRightSize = new AbsoluteCornerSize(cornerRadius);
                        AbsoluteCornerSize bottomRightSize = new AbsoluteCornerSize(cornerRadius);
                        AbsoluteCornerSize bottomLeftSize = new AbsoluteCornerSize(cornerRadius);
                        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                                .setTopLeftCorner(topLeftCorner).setTopRightCorner(topRightCorner).setBottomRightCorner(bottomRightCorner).setBottomLeftCorner(bottomLeftCorner)
                                .setTopLeftCornerSize(topLeftSize).setTopRightCornerSize(topRightSize).setBottomRightCornerSize(bottomRightSize).setBottomLeftCornerSize(bottomLeftSize)
                                .setTopEdge(topEdge).setRightEdge(rightEdge).setBottomEdge(bottomEdge).setLeftEdge(leftEdge)
                                .build();
                        shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel);
                    } else {
                        // circular crop for opaque images
                        CornerTreatment topLeftCorner = new RoundedCornerTreatment();
                        CornerTreatment topRightCorner = new RoundedCornerTreatment();
                        CornerTreatment bottomRightCorner = new RoundedCornerTreatment();
                        CornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
                        EdgeTreatment topEdge = new EdgeTreatment();
                        EdgeTreatment rightEdge = new EdgeTreatment();
                        EdgeTreatment bottomEdge = new EdgeTreatment();
                        EdgeTreatment leftEdge = new EdgeTreatment();
                        // The size is half of the shorter side. A 100 by 100 px view gets 50 px
                        // corners and becomes a circle; a 100 by 60 px view gets 30 px corners and
                        // becomes a pill.
                        RelativeCornerSize cornerSize = new RelativeCornerSize(0.5f);
                        ShapeAppearanceModel shapeAppearanceModel2 = ShapeAppearanceModel.builder()
                                .setTopLeftCorner(topLeftCorner).setTopRightCorner(topRightCorner).setBottomRightCorner(bottomRightCorner).setBottomLeftCorner(bottomLeftCorner)
                                .setTopLeftCornerSize(cornerSize).setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize)
                                .setTopEdge(topEdge).setRightEdge(rightEdge).setBottomEdge(bottomEdge).setLeftEdge(leftEdge)
                                .build();
                        shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel2);
                    }
                    // The image is set after the shape, so its first draw already uses the chosen
                    // outline. The return keeps control out of the TextView branch below.
                    shapeableImageView.setImageDrawable(drawable);
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    Logger2.log("shape selection failed: " + th);
                    shapeableImageView.setImageDrawable(drawable);
                    return;
                }
            default:
                ((TextView) view).setBackground(drawable);
                break;
        }
    }
}
