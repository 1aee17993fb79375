// Stand-in for RippleView of the private widget library com.yzion.widgetlib (not public, not served by any
// registry): a RelativeLayout that answers a tap with a ripple spreading from the touch point, then performs its click.
package com.yzion.widgetlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;
    private float radius;
    private ValueAnimator animator;
    private int rippleDuration = 300;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.argb(40, 0, 0, 0));
    }

    public void setRippleColor(int color) {
        paint.setColor(color);
    }

    public void setRippleDuration(int duration) {
        rippleDuration = duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
            startRipple();
        }
        return super.onTouchEvent(event);
    }

    private void startRipple() {
        if (animator != null) {
            animator.cancel();
        }
        float max = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        animator = ValueAnimator.ofFloat(0f, max);
        animator.setDuration(rippleDuration);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                radius = 0;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
