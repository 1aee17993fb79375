package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that takes a view's touches away from it. kind 2: the profile card's scroll view
 * while the card is not fully open, so a drag moves the sliding panel instead of scrolling the
 * content (PanelStateListener removes it once the panel is expanded).
 */
public final class TouchInterceptListener implements View.OnTouchListener {
    public final int kind;

    public TouchInterceptListener(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
