package gesture;

import android.view.MotionEvent;

import touch.TouchResult;

/** Asked for the target of a touch on the danmaku view; null when nothing was hit. */
public interface TouchListener {
    TouchResult onTouch(MotionEvent event);
}
