package app.util;

import java.util.List;

/**
 * Listener of a paged list: asked to refresh or load the next page, told of a loaded page.
 */
public abstract class MusicListListener {
    public abstract void onRefresh();

    public abstract void onLoadMore();

    public abstract void loadSuccess(List<?> list);
}
