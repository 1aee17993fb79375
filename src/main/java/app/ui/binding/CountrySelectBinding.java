/*
 * Binds the room country picker: inflate builds fragment_country_select and bind finds the
 * select-all row and its check box, the expandable country list and the OK button, failing on the
 * first one absent. The constructor also exposes the check box a second time as selectAllBox.
 * getRoot and getView return the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room country picker (CountrySelectFragment), layout fragment_country_select.
 */
public final class CountrySelectBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lySelAll;
    public final CheckBox cbSelectAll;
    /** cbSelectAll, under the name the select-all row's handler reads it by. */
    public final CheckBox selectAllBox;
    public final ExpandableListView expandableListView;
    public final TextView btnOk;

    public CountrySelectBinding(LinearLayout root, LinearLayout lySelAll, CheckBox cbSelectAll, ExpandableListView expandableListView, TextView btnOk) {
        this.root = root;
        this.lySelAll = lySelAll;
        this.cbSelectAll = cbSelectAll;
        // The same CheckBox object as cbSelectAll, so checking it through either field changes the
        // one box on screen.
        this.selectAllBox = cbSelectAll;
        this.expandableListView = expandableListView;
        this.btnOk = btnOk;
    }

    public static CountrySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout params; attachToParent true adds the view afterwards
     * and needs a non-null parent.
     */
    public static CountrySelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_country_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static CountrySelectBinding bind(View view) {
        // Lookups go in field order, so a layout missing both cbSelectAll and btnOk reports
        // cbSelectAll.
        LinearLayout lySelAll = view.findViewById(R.id.lySelAll);
        if (lySelAll == null) throw missing(view, R.id.lySelAll);
        CheckBox cbSelectAll = view.findViewById(R.id.cbSelectAll);
        if (cbSelectAll == null) throw missing(view, R.id.cbSelectAll);
        ExpandableListView expandableListView = view.findViewById(R.id.expandableListView);
        if (expandableListView == null) throw missing(view, R.id.expandableListView);
        TextView btnOk = view.findViewById(R.id.btnOk);
        if (btnOk == null) throw missing(view, R.id.btnOk);
        // The cast requires a LinearLayout at the top of the layout; another root type throws
        // ClassCastException.
        return new CountrySelectBinding((LinearLayout) view, lySelAll, cbSelectAll, expandableListView, btnOk);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
