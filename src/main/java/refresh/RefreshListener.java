package refresh;

public interface RefreshListener {
    /**
     * RecyclerEventHandler calls this when a refresh is triggered.
     */
    void loadData();

    void loadMore();
}
