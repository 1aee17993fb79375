package app.util;

import android.view.View;
import android.view.ViewTreeObserver;

import app.game.sud.RoomPlayerManager;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

/**
 * Waits for a view's first layout; kind 1: the game view of RoomPlayerManager, whose size the
 * game asked for (onGetGameViewInfo) before the view was measured: once it has a size, this
 * listener removes itself and the size is sent to the game.
 */
public final class KtvPanelFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final RoomPlayerManager manager;
    public final ISudFSMStateHandle handle;
    public final int kind;

    public KtvPanelFragment(View view, RoomPlayerManager manager, ISudFSMStateHandle handle, int kind) {
        this.view = view;
        this.manager = manager;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width > 0 && height > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            manager.sendGameViewInfo(handle, width, height);
        }
    }
}
