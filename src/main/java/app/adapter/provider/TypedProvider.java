package app.adapter.provider;

import adapter.BaseListAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.CurrencyBean;
import util.DateUtil;
import util.JsonUtils;

/**
 * The coin/diamond record list of TypedListFragment2 (CurrencyBean rows, layout
 * item_currency_record): what the record was, when, and the amount signed (+ credited, - spent).
 */
public final class TypedProvider extends BaseListAdapter {
    public TypedProvider() {
        super(R.layout.item_currency_record);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CurrencyBean bean = (CurrencyBean) item;
        holder.setText(R.id.tv_title, bean.getContent());
        // add_time is in seconds
        holder.setText(R.id.tv_date, DateUtil.format(bean.getAdd_time() * 1000, "yyyy-MM-dd HH:mm:ss"));
        String amount = JsonUtils.toText(bean.getGolds());
        holder.setText(R.id.tv_golds, bean.getGolds() > 0 ? "+" + amount : amount);
    }
}
