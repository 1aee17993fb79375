package gift;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapter.BaseListAdapter;

/**
 * Adapter built by app.home.LazyValueFactory kind 12 (with its row layout); nothing in the tree
 * reads that lazy value, so no row binding is known and rows are left as inflated.
 */
public final class GiftRecordAdapter extends BaseListAdapter<Object> {
    public GiftRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
