/*
 * Holds the four child views of one country row and the row's root, each found by id once, so the
 * list adapter can reach them as fields. bind looks the ids up in a fixed order and builds the
 * binding only when all four exist. getView returns the root to ViewProvider callers.
 */
package app.room;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.app.R;

import app.common.base.ViewProvider;

/** One country row of the country picker (layout item_country_child): flag, dialing code, name and its check box. */
public final class CountryItemBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final TextView tvCode;
    public final TextView tvName;
    public final CheckBox cbSelect;

    public CountryItemBinding(LinearLayout root, ImageView ivIcon, TextView tvCode, TextView tvName, CheckBox cbSelect) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.cbSelect = cbSelect;
    }

    /** Throws NullPointerException naming the first view the row lacks. */
    public static CountryItemBinding bind(View view) {
        // id always holds the id being looked up, so when a lookup fails the exception names that
        // view. For example, if tvName is absent, id is R.id.tvName when the nested ifs fall
        // through.
        int id = R.id.ivIcon;
        ImageView ivIcon = view.findViewById(id);
        if (ivIcon != null) {
            id = R.id.tvCode;
            TextView tvCode = view.findViewById(id);
            if (tvCode != null) {
                id = R.id.tvName;
                TextView tvName = view.findViewById(id);
                if (tvName != null) {
                    id = R.id.cbSelect;
                    CheckBox cbSelect = view.findViewById(id);
                    if (cbSelect != null) {
                        // The root is cast to LinearLayout, so a row layout with another root type
                        // throws ClassCastException here rather than the missing-view error.
                        return new CountryItemBinding((LinearLayout) view, ivIcon, tvCode, tvName, cbSelect);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        return root;
    }
}
