// Stand-in for StrokeTextView of the private widget library com.yzion.widgetlib (not public, not served by any
// registry): a TextView whose text is drawn with an outline (stroke) under the filled text.
package com.yzion.widgetlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
    private int strokeColor = Color.BLACK;
    private float strokeWidth;
    private boolean drawingStroke;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0 && !drawingStroke) {
            drawingStroke = true;
            Paint paint = getPaint();
            int textColor = getCurrentTextColor();
            Paint.Style style = paint.getStyle();
            float width = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(style);
            paint.setStrokeWidth(width);
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
