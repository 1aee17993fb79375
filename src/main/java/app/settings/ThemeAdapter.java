/*
 * List adapter that binds ThemeConfig rows: each row shows the theme name, the Arabic name when
 * JsonUtils.isArabic is true, a checkbox for the selected state, and a divider hidden on the last
 * row.
 */
package app.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.ThemeConfig;
import com.prilevio.app.R;

import util.ViewFinder;
import util.JsonUtils;
import adapter.BaseListAdapter;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Object value;
        ThemeConfig item = (ThemeConfig) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View inflate = holder.itemView;
        // i tracks the id being looked up, so the exception at the end names the first required
        // view that was missing; the container is checked for presence only.
        int i = R.id.cbSelected;
        CheckBox cbSelected = (CheckBox) ViewFinder.findView(R.id.cbSelected, inflate);
        if (cbSelected != null) {
            i = R.id.container;
            if (((RelativeLayout) ViewFinder.findView(R.id.container, inflate)) != null) {
                i = R.id.tvName;
                TextView tvName = (TextView) ViewFinder.findView(R.id.tvName, inflate);
                if (tvName != null) {
                    i = R.id.vLine;
                    View vLine = ViewFinder.findView(R.id.vLine, inflate);
                    if (vLine != null) {
                        try {
                            // Binding errors inside the try are captured as a Result failure and
                            // printed instead of escaping convert.
                            tvName.setText(JsonUtils.isArabic() ? item.getName_ar() : item.getName());
                            cbSelected.setChecked(item.isSelected());
                            // The divider is GONE (8) only on the last position, for example
                            // position 3 of 4 items, and VISIBLE (0) on every other row.
                            vLine.setVisibility(holder.getLayoutPosition() != getItemCount() - 1 ? 0 : 8);
                            value = Unit.INSTANCE;
                        } catch (Throwable th) {
                            value = ResultKt.createFailure(th);
                        }
                        Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
                        if (error != null) {
                            error.printStackTrace();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a view lookup returned null, with i holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * i is the row layout resource passed to BaseListAdapter.
     */
    public ThemeAdapter(int i) {
        super(i);
    }

    /** ThemeFragment's adapter over the item_theme rows. */
    public ThemeAdapter() {
        this(R.layout.item_theme);
    }
}
