package app.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.ThemeConfig;

import util.ViewFinder;
import util.JsonUtils;
import adapter.BaseListAdapter;

public final class ThemeAdapter extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Object value;
        ThemeConfig item = (ThemeConfig) obj;
        Za.j_2.f(holder, "holder");
        Za.j_2.f(item, "item");
        View inflate = holder.itemView;
        // i tracks the view currently being looked up, so the exception names the first missing
        // one.
        int i = R.id.cbSelected;
        CheckBox cbSelected = (CheckBox) ViewFinder.findView(R.id.cbSelected, inflate);
        if (cbSelected != null) {
            i = R.id.container;
            // The container is only checked for presence; it is not used further.
            if (((RelativeLayout) ViewFinder.findView(R.id.container, inflate)) != null) {
                i = R.id.tvName;
                TextView tvName = (TextView) ViewFinder.findView(R.id.tvName, inflate);
                if (tvName != null) {
                    i = R.id.vLine;
                    View vLine = ViewFinder.findView(R.id.vLine, inflate);
                    if (vLine != null) {
                        try {
                            // Arabic locale shows the Arabic name field; otherwise, the default
                            // name is used.
                            tvName.setText(JsonUtils.isArabic() ? item.getName_ar() : item.getName());
                            cbSelected.setChecked(item.isSelected());
                            vLine.setVisibility(holder.getLayoutPosition() != getItemCount() - 1 ? 0 : 8);
                            value = La.q_2.a;
                        } catch (Throwable th) {
                            value = fb.e_2.h(th);
                        }
                        Throwable error = La.j_2.a(value);
                        if (error != null) {
                            error.printStackTrace();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is absent from the item layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public ThemeAdapter(int i) {
        super(i);
    }
}
