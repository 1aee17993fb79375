// Stand-in for RippleView of the private widget library com.yzion.widgetlib (not public, not served by any
// registry): a RelativeLayout that answers a tap with a ripple spreading from the touch point, then performs its click;
// while "running" (a speaking mic seat), waves spread from its centre one after another (rippleList: their radii).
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
    private boolean running;
    private final java.util.List<Float> rippleList = new java.util.ArrayList<>();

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

    public boolean isRunning() {
        return running;
    }

    public boolean getRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
        invalidate();
    }

    public void setAnim(boolean running) {
        setRunning(running);
    }

    public java.util.List<Float> getRippleList() {
        return rippleList;
    }

    public java.util.List<Float> getWaveList() {
        return rippleList;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (running || !rippleList.isEmpty()) {
            float max = Math.min(getWidth(), getHeight()) / 2f;
            if (running && (rippleList.isEmpty() || rippleList.get(rippleList.size() - 1) > max / 3f)) {
                rippleList.add(0f);
            }
            int alpha = paint.getAlpha();
            for (int i = rippleList.size() - 1; i >= 0; i--) {
                float r = rippleList.get(i) + max / 60f;
                if (r >= max) {
                    rippleList.remove(i);
                    continue;
                }
                rippleList.set(i, r);
                paint.setAlpha((int) (alpha * (1f - r / max)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
            }
            paint.setAlpha(alpha);
            postInvalidateOnAnimation();
        }
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
