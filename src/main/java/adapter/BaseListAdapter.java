package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * List adapter over one item layout: a BRVAH BaseQuickAdapter with plain BaseViewHolders;
 * subclasses bind each item in {@code convert(BaseViewHolder, T)}.
 */
public abstract class BaseListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseListAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
