package app.conversation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapter.BaseListAdapter;

/**
 * The list adapter that app.ktv.ComponentFactory creates for kind 9 (layout conversation_information_member_list_item); the rows keep the
 * layout as inflated (no screen is known to fill one).
 */
public final class ExpirationItemProvider extends BaseListAdapter<Object> {
    public ExpirationItemProvider(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
