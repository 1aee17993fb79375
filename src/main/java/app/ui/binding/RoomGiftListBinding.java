package app.ui.binding;

import app.common.base.ViewProvider;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * The room gift record list's views as GiftRequestCallback reads them ({@link FragmentRoomGiftListBinding}):
 * {@code adapter} is the paged list (the refresh view), which takes the pages and the load-more state.
 */
public abstract class RoomGiftListBinding implements ViewProvider {
    public final RefreshRecyclerView adapter;

    protected RoomGiftListBinding(RefreshRecyclerView adapter) {
        this.adapter = adapter;
    }
}
