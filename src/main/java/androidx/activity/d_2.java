package androidx.activity;

import dragview.DragTouchListener;
import dragview.LayoutChangeListener;

/**
 * A Runnable of several roles under the shrunk name the first commit uses, picked by kind; target is what that
 * role's creator passed. Kind 22 (dragview.SettleRunnable's follow-up, posted after the window was moved back to its
 * place once the layout changed): re-reads the visible frame and the window's place on screen, then snaps the window
 * to the nearer edge from there. Kind 19 (app.ktv.game.FragmentTimerTask's tick on the UI thread) is not written yet.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22: {
                DragTouchListener dragListener = ((LayoutChangeListener) this.target).dragListener;
                dragListener.updateVisibleFrame();
                dragListener.updateScreenLocation();
                dragListener.snapToEdge(dragListener.screenX, dragListener.screenY);
                return;
            }
            default:
                return;
        }
    }
}
