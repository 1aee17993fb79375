package refresh;

public interface RefreshListener {
    /**
     * RecyclerEventHandler calls this when a refresh is triggered.
     */
    default void loadData() {
        onRefresh();
    }

    default void loadMore() {
        onLoadMore();
    }

    /**
     * The same call under the names other lists implement: each name hands on to the next, round
     * to loadData, so overriding any one of them is enough.
     */
    default void onRefresh() {
        refresh();
    }

    default void refresh() {
        onLazyLoad();
    }

    default void onLazyLoad() {
        onLoadData();
    }

    default void onLoadData() {
        loadData();
    }

    default void onLoadMore() {
        loadMore();
    }
}
