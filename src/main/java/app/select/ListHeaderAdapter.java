package app.select;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapter.BaseListAdapter;

/**
 * The list adapter that app.ktv.ComponentFactory creates for kind 18 (layout game_item_select); the rows keep the
 * layout as inflated (no screen is known to fill one).
 */
public final class ListHeaderAdapter extends BaseListAdapter<Object> {
    public ListHeaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
