// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener as R8 left it (see refreshing.RefreshListenerHolder).
package refreshing;

public interface LoadMoreListener {
    void loadMore();
}
