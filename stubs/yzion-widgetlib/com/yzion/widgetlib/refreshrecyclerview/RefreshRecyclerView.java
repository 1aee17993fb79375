// Stand-in for RefreshRecyclerView of the private widget library com.yzion.widgetlib (not public, not served by any
// registry): a list with pull-to-refresh and load-more. It hands the work on to a RecyclerView inside a
// SmartRefreshLayout (the served refresh-layout-kernel 2.0.5, under the 1.x class name) and to the adapter
// (BaseRecyclerViewAdapterHelper's BaseQuickAdapter for the data calls); an empty view set with setEmptyView
// covers the list while it holds no rows (and shows no footer).
//
// Pull down calls refreshListener.loadData(), pull up refreshListener.loadMore(). The page's answer comes back
// through setData (first page), addData (next page), setNoMoreData, finishRefresh / finishLoadMore or showError.
package com.yzion.widgetlib.refreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import refresh.DataCallback;
import refresh.RefreshListener;

public class RefreshRecyclerView extends FrameLayout {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private final FrameLayout emptyContainer;

    /** Asked for pages: loadData() on pull-down or refresh(), loadMore() on pull-up. */
    public RefreshListener refreshListener;
    /** Told of taps (onItemClick) and long presses (onItemChanged) on the child views the adapter registered. */
    public DataCallback dataCallback;
    /** Told of a tap on a row, with the row's item. */
    public Function1<Object, Unit> onItemClick;
    /** Told of a tap on the empty view (a retry), with 0. */
    public Function1<Integer, Unit> onRetry;
    /** Also told of a tap on the empty view (the load-state view's retry). */
    public kotlin.jvm.functions.Function0<Unit> lsListener;
    /** Also told of a tap on a row, with the row's item (the name other lists set). */
    public Function1<Object, Unit> itemClickListener;
    /** Also told of a tap on a row, with the row view and its position. */
    public kotlin.jvm.functions.Function2<View, Integer, Unit> onItemClickListener;
    /** Told like dataCallback (the name other lists set), and of a tap on a row with onItemChanged(position, item). */
    public DataCallback itemCallback;
    /** Told of a tap on a registered child view (a row's check box) with onItemChanged(position, item). */
    public DataCallback checkListener;
    /** The refresh switches: pull-down refresh and pull-up load-more on or off. */
    public final Switches refresh = new Switches();
    /** The same switches, under the widget's delegate name. */
    public final Switches recyclerViewDelegate = refresh;
    /** loading: a page was asked for and its answer has not come back yet. */
    public final State state = new State();
    /** The same load state, under the widget's load-more helper name (UpdateListCoroutine clears loading). */
    public final State loadMoreHelper = state;
    /** The same load state, under the name RefreshListAction uses (it clears refreshing after setData). */
    public final State controller = state;
    /** Told when a page load starts (a pull) and when it ends (the answer, or hideLoading). */
    public app.widget.LoadStateListener itemListener;

    private View emptyView;
    private RecyclerView.Adapter<?> adapter;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setRefreshContent(recyclerView);
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(View.GONE);
        emptyContainer.setOnClickListener(v -> {
            if (onRetry != null) {
                onRetry.invoke(0);
            }
            if (lsListener != null) {
                lsListener.invoke();
            }
        });
        addView(emptyContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // a footer shown or hidden by the page changes what the empty view leaves in sight
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::updateEmptyView);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (refreshListener != null) {
                    state.set(true);
                    refreshListener.loadData();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (refreshListener != null) {
                    state.set(true);
                    refreshListener.loadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /** A header row above the list (the adapter's header). */
    public void addHeaderView(View view) {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter<?, ?>) adapter).addHeaderView(view);
        }
    }

    /** Sets the adapter; a BaseQuickAdapter also gets the row and child-view click handling of this view. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            // Rows the page gives the adapter itself (setList, addData on it) show or hide the empty view too.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyView();
                }
            });
        }
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> quick = (BaseQuickAdapter<?, ?>) adapter;
            quick.setOnItemClickListener((a, view, position) -> {
                if (onItemClick != null) {
                    onItemClick.invoke(a.getItem(position));
                }
                if (itemClickListener != null) {
                    itemClickListener.invoke(a.getItem(position));
                }
                if (onItemClickListener != null) {
                    onItemClickListener.invoke(view, position);
                }
                if (itemCallback != null) {
                    itemCallback.onItemChanged(position, a.getItem(position));
                }
            });
            quick.setOnItemChildClickListener((a, view, position) -> {
                if (dataCallback != null && hasClickViewId(view.getId())) {
                    dataCallback.onItemClick(a.getItem(position));
                }
                if (itemCallback != null && hasClickViewId(view.getId())) {
                    itemCallback.onItemClick(a.getItem(position));
                }
                if (checkListener != null && hasClickViewId(view.getId())) {
                    checkListener.onItemChanged(position, a.getItem(position));
                }
            });
            quick.setOnItemChildLongClickListener((a, view, position) -> {
                if (dataCallback != null && hasClickViewId(view.getId())) {
                    dataCallback.onItemChanged(position, a.getItem(position));
                    return true;
                }
                return false;
            });
        }
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /** Whether the adapter registered this child view id for click or long-click events. */
    public boolean hasClickViewId(int id) {
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> quick = (BaseQuickAdapter<?, ?>) adapter;
            return quick.getChildClickViewIds().contains(id) || quick.getChildLongClickViewIds().contains(id);
        }
        return false;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /** The load-state view's retry: run on a tap on the empty view. */
    public void setLSListener(kotlin.jvm.functions.Function0<Unit> listener) {
        lsListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    public void setEnableOverScrollDrag(boolean enabled) {
        refreshLayout.setEnableOverScrollDrag(enabled);
    }

    /** The view shown over the list while the list has no rows. */
    public void setEmptyView(View view) {
        emptyContainer.removeAllViews();
        emptyView = view;
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            emptyContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    /** Starts a refresh with the header animation; the listener's loadData() runs when the header is in place. */
    /** Shows the refresh and loads the first page; with pull-down refresh off (nothing to show), loads it at once. */
    public void autoRefresh() {
        if (!refreshLayout.isEnableRefresh()) {
            refresh();
            return;
        }
        refreshLayout.autoRefresh();
    }

    /** Asks for the first page at once: back to the top, no-more-data cleared, refreshListener.loadData(). */
    public void refresh() {
        recyclerView.scrollToPosition(0);
        refreshLayout.resetNoMoreData();
        if (refreshListener != null) {
            refreshListener.loadData();
        }
    }

    /** The first page: replaces the rows (BaseQuickAdapter), ends the refresh, clears no-more-data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setData(List<?> list) {
        state.set(false);
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setList(list == null ? new ArrayList<>() : new ArrayList<>(list));
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    /** A next page: appends the rows and ends the load-more; an empty page means no more data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addData(Collection<?> list) {
        state.set(false);
        if (list == null || list.isEmpty()) {
            setNoMoreData();
            return;
        }
        refreshLayout.finishLoadMore();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).addData((Collection) list);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    /** A next page (addData, under the name GiftRequestCallback uses). */
    public void addAll(Collection<?> list) {
        addData(list);
    }

    /** The first page (setData, under the name GiftRequestCallback uses). */
    public void setNewData(List<?> list) {
        setData(list);
    }

    /** Removes every row. */
    public void clear() {
        setData(null);
    }

    /** Marks the list as loading a page (a page load under way). */
    public void showLoading() {
        state.set(true);
    }

    /** Ends the refresh and load-more animations. */
    public void hideLoading() {
        state.set(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** The same as hideLoading. */
    public void finishLoading() {
        hideLoading();
    }

    public void finishRefresh() {
        state.set(false);
        refreshLayout.finishRefresh();
        updateEmptyView();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /** The same as finishRefresh. */
    public void refreshComplete() {
        finishRefresh();
    }

    /** The same as finishLoadMore. */
    public void loadMoreComplete() {
        finishLoadMore();
    }

    /** true: ends the load-more and tells the footer that no page follows; false: pages may follow again. */
    public void setNoMore(boolean noMore) {
        if (noMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    public void finishLoadMore(int delayMillis) {
        refreshLayout.finishLoadMore(delayMillis);
    }

    /** Ends the load-more and tells the footer that no page follows. */
    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /** The last page came (finishLoadMoreWithNoMoreData, under the name MediaListFragment's callbacks use). */
    public void loadMoreEnd() {
        finishLoadMoreWithNoMoreData();
    }

    /** A failed load-more: ends it as failed. */
    public void loadMoreFail() {
        refreshLayout.finishLoadMore(false);
    }

    /** The last page came (setNoMoreData, under the name OnlineMemberLoader uses). */
    public void setLoadEnd() {
        setNoMoreData();
    }

    /** A next page (addData, under the name OnlineMemberLoader uses). */
    public void appendData(Collection<?> list) {
        addData(list);
    }

    /** A next page (addData, under the name the KTV list callbacks use). */
    public void onPageLoaded(Collection<?> list) {
        addData(list);
    }

    /** The same as autoRefresh. */
    public void startRefresh() {
        autoRefresh();
    }

    /** Ends the load-more and marks the list complete: pulling up asks for no more pages. */
    public void setNoMoreData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        updateEmptyView();
    }

    /** A failed request: ends refresh and load-more as failed, and shows the empty view if there are no rows. */
    public void showError() {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        updateEmptyView();
    }

    /** Shows the empty view whatever the rows; a refresh under way or asked for goes on. */
    public void showEmpty() {
        if (emptyView != null) {
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Nothing to redo when the page comes back: the list keeps its rows and state. */
    public void onHostResume() {
    }

    public final class State {
        public boolean loading;
        /** Whether a pull-down refresh is under way, as the callers who end it write it. */
        public boolean refreshing;

        void set(boolean now) {
            boolean was = loading;
            loading = now;
            if (itemListener != null && was != now) {
                if (now) {
                    itemListener.onLoadStart();
                } else {
                    itemListener.onLoadEnd();
                }
            }
        }
    }

    /** Pull-down refresh and pull-up load-more switches of this list. */
    public final class Switches {
        public boolean isRefreshEnabled() {
            return refreshLayout.isEnableRefresh();
        }

        public void setRefreshEnabled(boolean enabled) {
            refreshLayout.setEnableRefresh(enabled);
        }

        public boolean isLoadMoreEnabled() {
            return refreshLayout.isEnableLoadMore();
        }

        public void setLoadMoreEnabled(boolean enabled) {
            refreshLayout.setEnableLoadMore(enabled);
        }

        public boolean getPullRefreshEnabled() {
            return isRefreshEnabled();
        }

        public void setPullRefreshEnabled(boolean enabled) {
            setRefreshEnabled(enabled);
        }

        public boolean getPushRefreshEnabled() {
            return isLoadMoreEnabled();
        }

        public void setPushRefreshEnabled(boolean enabled) {
            setLoadMoreEnabled(enabled);
        }

        /** true shows the refresh header's animation (without asking for a page); false ends it. */
        public void setRefreshing(boolean refreshing) {
            if (refreshing) {
                refreshLayout.autoRefreshAnimationOnly();
            } else {
                refreshLayout.finishRefresh();
            }
        }

        /** The widget's "sit" option (whether the header stays put over the list); the stand-in draws it no other way. */
        public void setSit(boolean sit) {
        }
    }

    private void updateEmptyView() {
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> quick = (BaseQuickAdapter<?, ?>) adapter;
            // a footer the page shows (a scan or retry row) stays in sight: the list then shows it, not the empty view
            LinearLayout footer = quick.hasFooterLayout() ? quick.getFooterLayout() : null;
            boolean footerShown = false;
            for (int i = 0; footer != null && i < footer.getChildCount(); i++) {
                footerShown |= footer.getChildAt(i).getVisibility() == View.VISIBLE;
            }
            empty = quick.getData().isEmpty() && !footerShown;
        }
        emptyContainer.setVisibility(emptyView != null && empty && adapter != null ? View.VISIBLE : View.GONE);
    }
}
