package adapters;

import adapter.BaseListAdapter;
import app.adapter.provider.ShopPropProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;

/**
 * The shop's prop grid (PagedListFragment): each row is bound by ShopPropProvider on the
 * item_shop_prop layout.
 */
public final class PropListAdapter extends BaseListAdapter {
    private final ShopPropProvider rows = new ShopPropProvider(R.layout.item_shop_prop);

    public PropListAdapter() {
        super(R.layout.item_shop_prop);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        rows.convert(holder, item);
    }
}
