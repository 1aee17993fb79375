package touch;

import android.view.MotionEvent;

import base.BaseLayer;
import gesture.TouchListener;

/** A danmaku layer that finds the track under a touch (OverlayManager asks its layers through onTouch). */
public interface TouchLayer extends TouchListener {
    BaseLayer hitTest(MotionEvent event);

    @Override
    default TouchResult onTouch(MotionEvent event) {
        return hitTest(event);
    }
}
