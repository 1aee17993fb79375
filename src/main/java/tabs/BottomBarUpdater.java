package tabs;

import androidx.core.provider.FontsContractCompat;

import com.prilevio.app.widget.bottombar.BottomBar;

/**
 * Runnable posted to a view's queue; kind 1 selects tab {@code value} of a bottom bar; kind 3 (androidx.core's
 * FontRequestWorker on the caller's handler) tells a font request callback that the request failed with reason
 * {@code value}.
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
        } else if (kind == 3) {
            ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(value);
        }
    }
}
