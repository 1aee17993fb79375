package analytics.config;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HotTabFragment;
import app.home.RoomListFragment;
import app.ui.binding.EmptyRefreshBinding;
import app.ui.binding.RefreshListBinding3;

/**
 * Several holders merged under one name, each keeping its [owner]: the room lists' scroll listener
 * (HotTabFragment, kind 0; RoomListFragment, kind 7), which keeps the list's top background image level
 * with the list, moving it up as the list scrolls; the danmaku engine's render loop over its handler; and
 * the holder of a TribeDetailFragment for AnimatorUpdateHandler mode 2.
 */
public final class RenderLoop extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public RenderLoop(Object owner) {
        this(owner, 0);
    }

    public RenderLoop(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        View topBackground;
        switch (kind) {
            case 0:
                if (!(owner instanceof HotTabFragment)) {
                    return;
                }
                topBackground = ((RefreshListBinding3) ((HotTabFragment) owner).getBinding()).vTopBg;
                break;
            case 7:
                topBackground = ((EmptyRefreshBinding) ((RoomListFragment) owner).getBinding()).image;
                break;
            default:
                return;
        }
        topBackground.setTranslationY(-recyclerView.computeVerticalScrollOffset());
    }
}
