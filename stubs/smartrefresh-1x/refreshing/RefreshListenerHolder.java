// Stand-in for SmartRefreshLayout 1.x's load-more listener as R8 left it (a holder whose owner keeps the listener),
// read by the end of 1.x autoLoadMore (sdk.callbacks.DispatchRunnable kind 11).
package refreshing;

public class RefreshListenerHolder {
    public Owner owner = new Owner();

    public static class Owner {
        public LoadMoreListener loadMoreListener;
    }
}
