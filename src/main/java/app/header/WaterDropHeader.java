/*
 * Pull-to-refresh header that shows a spinner inside a drop view and can draw a wave. onMove sets
 * the wave size, the spinner's trim, arrow scale and rotation, and the drop's position and alpha
 * from the drag offset. onReleaseStart starts the spinner, onFinish stops it and shrinks the drop,
 * and the state with ordinal 1 restores the drop. refreshState makes moves ignored while
 * refreshing, and after finish, scaledDown stops non-drag moves from moving the drop until that
 * reset. In edit mode the drop is laid out at the wave top with a full arrow.
 */
package app.header;

import app.game.MultiTypeAdapter;

import app.progress.LoadingDrawable;
import app.progress.LoadingSpec;

import app.drop.DropView;

import app.refresh.RefreshHeader;
import app.refresh.RefreshLayout;

import app.refreshstate.RefreshState;

import app.base.HeaderBase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WaterDropHeader extends HeaderBase implements RefreshHeader {
    public LoadingDrawable loadingDrawable;
    public DropView dropView;
    public Paint wavePaint;
    public Path wavePath;
    /**
     * waveTop is the depth of the straight edges and waveHeight the extra bulge below them; both
     * are used only when showWave is set.
     */
    public int waveHeight;
    public int waveTop;
    public int headerHeight;
    public boolean scaledDown;
    public boolean showWave;
    public RefreshState refreshState;

    public WaterDropHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setPrimaryColors(int... colors) {
        // An empty array leaves the paint color unchanged.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
    }

    @Override
    public final void onInitialized(MultiTypeAdapter kernel, int height, int extendHeight) {
        // Without the wave, this sets the layout's flags once, depending on whether this header is
        // its M0 or N0: t0 true and G false, or u0 true and H false.
        if (!showWave) {
            SmartRefreshLayout layout = (SmartRefreshLayout) kernel.target;
            if (this.equals(layout.M0)) {
                if (!layout.t0) {
                    layout.t0 = true;
                    layout.G = false;
                }
            } else if (this.equals(layout.N0) && !layout.u0) {
                layout.u0 = true;
                layout.H = false;
            }
        }
        if (isInEditMode()) {
            // In edit mode the wave edge sits at half the header height.
            waveTop = height / 2;
            waveHeight = waveTop;
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        final View dropView = this.dropView;
        int pw = getMeasuredWidth();
        int cWidth = dropView.getMeasuredWidth();
        int cHeight = dropView.getMeasuredHeight();
        // Centers the drop horizontally: with a width of 1080 and a drop 120 wide, it spans 480 to
        // 600.
        int cl = pw / 2 - cWidth / 2;
        int cl2 = pw / 2 + cWidth / 2;

        if (isInEditMode() && waveTop > 0) {
            // Centers the drop on waveTop: with waveTop 100 and a height of 120, it spans 40 to
            // 160.
            int cStart = waveTop - cHeight / 2;
            int cEnd = cStart + cHeight;
            dropView.layout(cl, cStart, cl2, cEnd);

            LoadingDrawable ld = this.loadingDrawable;
            ld.showArrow(true);
            LoadingSpec spec = ld.spec;
            spec.startTrim = 0f;
            spec.endTrim = 0.8f;
            ld.invalidateSelf();
            if (spec.arrowScale != 1f) {
                spec.arrowScale = 1f;
                ld.invalidateSelf();
            }
            dropView.setAlpha(1f);
            dropView.setVisibility(VISIBLE);
        } else {
            // Keep the drop hidden just above the top edge
            dropView.layout(cl, -cHeight, cl2, 0);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, and forces the drop to a square headerHeight
        // on each side.
        int wSpec = MeasureSpec.getSize(widthMeasureSpec);
        int hSpec = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(wSpec, hSpec);
        this.dropView.measure(
            MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onMove(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        // The running spinner is left alone while refreshing.
        if (refreshState == RefreshState.Refreshing) {
            return;
        }
        if (showWave) {
            // With a height of 200 and an offset of 260, waveTop is 200 and the bulge waveHeight
            // is 60.
            waveTop = Math.min(offset, height);
            waveHeight = Math.max(0, offset - height);
            postInvalidate();
        }
        LoadingDrawable ld = this.loadingDrawable;
        // After onFinish, only a drag moves the drop until the state reset clears scaledDown.
        if (isDragging || !ld.isRunning() && !scaledDown) {
            if (refreshState != RefreshState.Refreshing) {
                final float divisor = height;
                // With a height of 200 and an offset of 160: dragPercent is 0.8, adjustedPercent
                // is 0.4 × 5/3 ≈ 0.667, endTrim is about 0.533, arrowScale about 0.667, and
                // rotation is (-0.25 + 0.267) × 0.5 ≈ 0.008.
                float dragPercent = Math.min(1f, Math.abs(offset * 1f / divisor));
                float adjustedPercent = (float) Math.max(dragPercent - 0.4, 0.0) * 5 / 3;
                float extraOS = Math.abs(offset) - height;
                // Overshoot past the height is clamped to 0 to 2 heights, giving 0 to 2; at 2,
                // tensionPercent is (0.5 - 0.25) × 2 = 0.5.
                float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, divisor * 2) / divisor);
                float tensionPercent = (float) (tensionSlingshotPercent / 4 - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;

                ld.showArrow(true);
                float endTrim = Math.min(0.8f, adjustedPercent * 0.8f);
                LoadingSpec spec = ld.spec;
                spec.startTrim = 0f;
                spec.endTrim = endTrim;
                ld.invalidateSelf();

                float arrowScale = Math.min(1f, adjustedPercent);
                if (spec.arrowScale != arrowScale) {
                    spec.arrowScale = arrowScale;
                    ld.invalidateSelf();
                }

                final float rotateScale = 0.5f;
                float rotateStart = -0.25f;
                float rotateEnd = rotateStart + adjustedPercent * 0.4f + tensionPercent * 2f;
                spec.rotation = rotateEnd * rotateScale;
                ld.invalidateSelf();
            }
            View dropView = this.dropView;
            // The drop follows the finger until the offset reaches headerHeight, then moves at
            // half speed: with a headerHeight of 100, an offset of 60 gives 60 and an offset of
            // 160 gives 130.
            float y = Math.min((float) offset, headerHeight / 2f + offset / 2f);
            dropView.setTranslationY(y);
            final float alphaScale = 4f;
            // Fully opaque once the offset reaches a quarter of headerHeight, for example 25 when
            // headerHeight is 100.
            float alpha = Math.min(1f, alphaScale * offset / headerHeight);
            dropView.setAlpha(alpha);
        }
    }

    @Override
    public final void onReleaseStart(RefreshLayout layout, int height, int extendHeight) {
        loadingDrawable.start();
    }

    @Override
    public final int onFinish(RefreshLayout layout, boolean success) {
        View dropView = this.dropView;
        loadingDrawable.stop();
        final float dissolvedScale = 0;
        // The drop animates to zero scale, and scaledDown keeps non-drag moves from repositioning
        // it.
        dropView.animate().scaleX(dissolvedScale).scaleY(dissolvedScale);
        scaledDown = true;
        return 0;
    }

    @Override
    public final void onStateChanged(RefreshLayout layout, RefreshState state, RefreshState newState) {
        View dropView = this.dropView;
        this.refreshState = newState;
        // The state at ordinal 1 of RefreshState undoes onFinish's shrink and any offset, so the
        // next pull starts from a visible, full-size drop.
        if (newState.ordinal() == 1) {
            scaledDown = false;
            dropView.setVisibility(VISIBLE);
            dropView.setTranslationY(0);
            dropView.setScaleX(1f);
            dropView.setScaleY(1f);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The path runs from the origin down the left edge to waveTop, curves to the right edge
        // through a control point at the center, 1.9 × waveHeight below waveTop, then rises to the
        // top right. It is drawn before the children so the drop stays on top.
        if (showWave) {
            Path wavePath = this.wavePath;
            wavePath.reset();
            wavePath.lineTo(0, waveTop);

            float dx = getMeasuredWidth() / 2f;
            float dy = waveTop + waveHeight * 1.9f;
            float x = getMeasuredWidth();
            float y = waveTop;
            wavePath.quadTo(dx, dy, x, y);

            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);
        }
        super.dispatchDraw(canvas);
    }
}
