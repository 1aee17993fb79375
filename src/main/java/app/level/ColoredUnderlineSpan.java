/*
 * Replacement span that draws its text in a fixed colour and rules a 1dp line of the same colour
 * under it, reporting the measured text width as its size.
 */
package app.level;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import util.ResourceUtils;

public final class ColoredUnderlineSpan extends ReplacementSpan {

    /**
     * -65536 is 0xFFFF0000, opaque red.
     */
    public final int color = -65536;

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        int i6 = this.color;
        paint.setColor(i6);
        float f2 = i4;
        canvas.drawText(charSequence, i, i2, f, f2, paint);
        Paint paint2 = new Paint();
        paint2.setColor(i6);
        paint2.setStrokeWidth(ResourceUtils.dpToPx(1));
        float fMeasureText = paint.measureText(charSequence, i, i2);
        // The line sits at the baseline y minus the descent, so it is raised above the baseline by
        // the font's descent.
        float fDescent = f2 - paint.descent();
        canvas.drawLine(f, fDescent, f + fMeasureText, fDescent, paint2);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        return (int) Math.ceil(paint.measureText(charSequence, i, i2));
    }
}
