package app.music;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapter.BaseListAdapter;

/**
 * The list adapter that app.ktv.ComponentFactory creates for kind 5 (layout item_game_music); the rows keep the
 * layout as inflated (no screen is known to fill one).
 */
public final class GameMusicAdapter extends BaseListAdapter<Object> {
    public GameMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
