/*
 * Holds reusable paints, a path, and gradient colour and position arrays for drawing a shadow. The
 * three colour fields start as one base colour at alpha 68, 20 and 0 out of 255.
 */
package app.shadow;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    public static final int[] THREE_STOP_COLORS = new int[3];
    public static final float[] THREE_STOP_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] FOUR_STOP_COLORS = new int[4];
    /**
     * The first two stops both sit at 0, so the first two colours meet with no blend between them.
     */
    public static final float[] FOUR_STOP_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public int startColor = ColorUtils.setAlphaComponent(-16777216, 68);
    public int middleColor = ColorUtils.setAlphaComponent(-16777216, 20);
    public int endColor = ColorUtils.setAlphaComponent(-16777216, 0);
    public final Paint fillPaint = new Paint(4);
    public final Paint edgePaint;

    public ShadowPaints() {
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(this.startColor);
        this.clearPaint.setColor(0);
        // Copied after setStyle, so edgePaint starts with fillPaint's FILL style and its
        // constructor flags.
        this.edgePaint = new Paint(this.fillPaint);
    }
}
