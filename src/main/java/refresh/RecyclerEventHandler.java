/*
 * Passes list events on to the callbacks held by a RefreshRecyclerView. A pull to refresh becomes
 * loadData on its refreshListener. Child clicks and long clicks become DataCallback calls that
 * carry the adapter's item at that position. Both listeners are read from the view when each event
 * arrives, so they can be set or replaced after this handler is built.
 */
package refresh;

import android.view.View;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import adapter.BaseListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;

public final class RecyclerEventHandler implements ItemChildLongClickListener, ItemChildClickListener, OnRefreshListener {
    public final RefreshRecyclerView view;

    public RecyclerEventHandler(RefreshRecyclerView refreshRecyclerView) {
        this.view = refreshRecyclerView;
    }

    @Override
    public void onRefresh(RefreshLayout refreshContainer) {
        RefreshListener refreshListener = this.view.refreshListener;
        if (refreshListener != null) {
            refreshListener.loadData();
        }
    }

    @Override
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int i) {
        DataCallback dataCallback = this.view.dataCallback;
        // Only child views whose id the view has registered get through; taps on any other child
        // are dropped.
        if (dataCallback != null && this.view.hasClickViewId(view.getId())) {
            dataCallback.onItemClick(baseListAdapter.getItem(i));
        }
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        DataCallback dataCallback = this.view.dataCallback;
        if (dataCallback != null && this.view.hasClickViewId(view.getId())) {
            dataCallback.onItemChanged(i, baseListAdapter.getItem(i));
        }
    }
}
