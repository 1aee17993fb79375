// Stand-in for SwitchButton of the private widget library com.yzion.widgetlib (not public, not served by any
// registry; it follows the open-source com.suke.widget SwitchButton): a two-state switch drawn as a track and a thumb
// that slides between buttonMinX and buttonMaxX. A tap toggles it with an animation and then tells the
// OnCheckedChangeListener; setChecked changes the state without telling the listener.
package com.yzion.widgetlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public class SwitchButton extends View implements Checkable {
    public static final int ANIMATE_STATE_NONE = 0;
    public static final int ANIMATE_STATE_PENDING_DRAG = 1;
    public static final int ANIMATE_STATE_DRAGING = 2;
    public static final int ANIMATE_STATE_PENDING_RESET = 3;
    public static final int ANIMATE_STATE_PENDING_SETTLE = 4;
    public static final int ANIMATE_STATE_SWITCH = 5;

    /** Where the thumb is and what colour the track has; the drawing reads viewState. */
    public static class ViewState {
        public int buttonX;
        public int color;
        public int lineX;
        public float radius;

        public static void copy(ViewState target, ViewState source) {
            target.buttonX = source.buttonX;
            target.color = source.color;
            target.lineX = source.lineX;
            target.radius = source.radius;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public final ViewState viewState = new ViewState();
    public final ViewState beforeState = new ViewState();
    public final ViewState afterState = new ViewState();
    public int animateState = ANIMATE_STATE_NONE;
    public final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
    public boolean checked;
    public boolean isTouchingDown;
    public int buttonMinX;
    public int buttonMaxX;
    public int uncheckColor = 0xFFDDDDDD;
    public int checkedColor = 0xFF51D367;
    public float viewRadius;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private boolean isUiInited;
    private boolean isEventBroadcast;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonPaint.setColor(Color.WHITE);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            viewState.buttonX = (int) (beforeState.buttonX + (afterState.buttonX - beforeState.buttonX) * value);
            viewState.lineX = (int) (beforeState.lineX + (afterState.lineX - beforeState.lineX) * value);
            viewState.radius = beforeState.radius + (afterState.radius - beforeState.radius) * value;
            viewState.color = (int) argbEvaluator.evaluate(value, beforeState.color, afterState.color);
            postInvalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animateState == ANIMATE_STATE_SWITCH) {
                    checked = !checked;
                    animateState = ANIMATE_STATE_NONE;
                    postInvalidate();
                    broadcastEvent();
                } else if (animateState != ANIMATE_STATE_DRAGING) {
                    animateState = ANIMATE_STATE_NONE;
                    postInvalidate();
                }
            }
        });
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (58 * density), widthMeasureSpec);
        int height = resolveSize((int) (36 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewRadius = h / 2f;
        buttonMinX = (int) viewRadius;
        buttonMaxX = (int) (w - viewRadius);
        isUiInited = true;
        if (checked) {
            setCheckedViewState(viewState);
        } else {
            setUncheckViewState(viewState);
        }
    }

    private void setUncheckViewState(ViewState state) {
        state.radius = 0;
        state.color = uncheckColor;
        state.lineX = buttonMinX;
        state.buttonX = buttonMinX;
    }

    private void setCheckedViewState(ViewState state) {
        state.radius = viewRadius;
        state.color = checkedColor;
        state.lineX = buttonMaxX;
        state.buttonX = buttonMaxX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(viewState.color);
        canvas.drawRoundRect(rect, viewRadius, viewRadius, paint);
        canvas.drawCircle(viewState.buttonX, getHeight() / 2f, viewRadius * 0.85f, buttonPaint);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked == isChecked()) {
            postInvalidate();
            return;
        }
        toggle(false);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        toggle(true);
    }

    /** Flips the state (animated once the view has a size); broadcast says whether the listener is told. */
    public void toggle(boolean broadcast) {
        isEventBroadcast = broadcast;
        if (!isUiInited) {
            checked = !checked;
            broadcastEvent();
            return;
        }
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        animateState = ANIMATE_STATE_SWITCH;
        ViewState.copy(beforeState, viewState);
        if (checked) {
            setUncheckViewState(afterState);
        } else {
            setCheckedViewState(afterState);
        }
        valueAnimator.start();
    }

    /** Tells the listener the current state, once per toggle that asked for it. */
    public void broadcastEvent() {
        if (onCheckedChangeListener != null && isEventBroadcast) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
        isEventBroadcast = false;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouchingDown = true;
                return true;
            case MotionEvent.ACTION_UP:
                isTouchingDown = false;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                isTouchingDown = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (!hasOnClickListeners()) {
            toggle(true);
        }
        return handled;
    }
}
