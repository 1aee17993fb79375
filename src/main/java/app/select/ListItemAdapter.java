package app.select;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapter.BaseListAdapter;

/**
 * The list adapter that app.ktv.ComponentFactory creates for kind 17 (layout song_item_user_select_text); the rows keep the
 * layout as inflated (no screen is known to fill one).
 */
public final class ListItemAdapter extends BaseListAdapter<Object> {
    public ListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
