package tabs;

import com.prilevio.app.widget.bottombar.BottomBar;

/**
 * Runnable posted to a view's queue; kind 1 selects tab {@code value} of a bottom bar.
 */
public final class BottomBarUpdater implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public BottomBarUpdater(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((BottomBar) target).observePosition(value);
        }
    }
}
