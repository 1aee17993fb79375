/*
 * Turns a view in 3D during an animation. An android.graphics.Camera rotates about one axis, and
 * its matrix becomes each frame's transformation. initialize creates the camera and resolves the
 * pivot in pixels, and applyTransformation uses both, so frames depend on initialize having run
 * first, which the Animation framework does before drawing.
 */
package app.animation2;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormat;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
    public static final int DEFAULT_AXIS = 0;
    public final int axis;
    public Camera camera;
    public final float fromDegrees;
    public float pivotX;
    public final float pivotXValue;
    public final int pivotXType;
    public float pivotY;
    public final float pivotYValue;
    public final int pivotYType;
    public final float toDegrees;

    // Rotates around the Y axis, pivoting on the centre of the view
    public Rotate3dAnimation(float f, float f2) {
        this.axis = 1;
        this.fromDegrees = f;
        this.toDegrees = f2;
        this.pivotXValue = 0.5F;
        this.pivotXType = 1;
        this.pivotYValue = 0.5F;
        this.pivotYType = 1;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "t");
        float f2 = this.toDegrees;
        float f3 = this.fromDegrees;
        float degrees = StringFormat.interpolate(f2, f3, f, f3);
        Matrix matrix = transformation.getMatrix();
        Camera camera = this.camera;
        Intrinsics.checkNotNull(camera);
        // save and restore bracket the rotation so the camera's state does not build up from one
        // frame to the next.
        camera.save();
        // Axis 0 turns about X, 1 about Y and 2 about Z; any other value leaves the camera
        // unrotated.
        int i = this.axis;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Camera camera2 = this.camera;
                    Intrinsics.checkNotNull(camera2);
                    camera2.rotateZ(degrees);
                }
            } else {
                Camera camera3 = this.camera;
                Intrinsics.checkNotNull(camera3);
                camera3.rotateY(degrees);
            }
        } else {
            Camera camera4 = this.camera;
            Intrinsics.checkNotNull(camera4);
            camera4.rotateX(degrees);
        }
        Camera camera5 = this.camera;
        Intrinsics.checkNotNull(camera5);
        camera5.getMatrix(matrix);
        Camera camera6 = this.camera;
        Intrinsics.checkNotNull(camera6);
        camera6.restore();
        // The camera matrix turns about the origin, so shifting by minus the pivot before and back
        // by the pivot after makes the view turn about its pivot instead of its top-left corner.
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
    }

    @Override // android.view.animation.Animation
    public final void initialize(int i, int i2, int i3, int i4) {
        super.initialize(i, i2, i3, i4);
        this.camera = new Camera();
        // Type 1 is Animation.RELATIVE_TO_SELF, so resolveSize multiplies 0.5 by the view's own
        // size: a 200 by 100 view pivots at (100, 50).
        this.pivotX = resolveSize(this.pivotXType, this.pivotXValue, i, i3);
        this.pivotY = resolveSize(this.pivotYType, this.pivotYValue, i2, i4);
    }
}
