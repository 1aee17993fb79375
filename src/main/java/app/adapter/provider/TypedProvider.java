package app.adapter.provider;

import adapter.BaseListAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;

/**
 * The coin/diamond record list of TypedListFragment2 (CurrencyBean rows, layout
 * item_currency_record). The app reads no field of a record, so a row shows nothing of it.
 */
public final class TypedProvider extends BaseListAdapter {
    public TypedProvider() {
        super(R.layout.item_currency_record);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
    }
}
