package app.wheel;

import com.contrarywind.view.WheelView;

/**
 * The fling task of a WheelView (the wheel library's InertiaTimerTask): run every 5 ms, it moves the wheel by the
 * current velocity and slows it down, and stops itself once the velocity is spent.
 */
public final class WheelScrollTask implements Runnable {
    private final WheelView wheelView;
    private final float firstVelocityY;
    private float currentVelocityY = Integer.MAX_VALUE;

    public WheelScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.firstVelocityY = velocityY;
    }

    @Override
    public void run() {
        if (currentVelocityY == Integer.MAX_VALUE) {
            // The start speed is capped at 2000 px/s either way.
            if (Math.abs(firstVelocityY) > 2000f) {
                currentVelocityY = firstVelocityY > 0 ? 2000f : -2000f;
            } else {
                currentVelocityY = firstVelocityY;
            }
        }
        if (Math.abs(currentVelocityY) <= 20f) {
            wheelView.a();
            wheelView.postInvalidate();
            return;
        }
        wheelView.totalScrollY -= (int) (currentVelocityY / 100f);
        if (currentVelocityY < 0f) {
            currentVelocityY += 20f;
        } else {
            currentVelocityY -= 20f;
        }
        wheelView.postInvalidate();
    }
}
