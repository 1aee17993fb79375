/*
 * Holds the views of the create-room layout and builds them in one of two ways: by inflating
 * fragment_create_room, or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks each child up by id and passes the results to the constructor in parameter
 * order. getRoot and getView return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of CreateRoomBinding (layout fragment_create_room).
 */
public final class CreateRoomBinding implements ViewProvider {
    /**
     * The inflated layout's own root. bind casts the view it receives to LinearLayout, so a root
     * of any other type throws ClassCastException.
     */
    public final LinearLayout rootView;
    public final LinearLayout lyRoot;
    public final TextView tvType;
    public final EditText etName;
    public final TextView countText;
    public final LinearLayout lyCountry;
    public final LinearLayout lySelCountry;
    public final TextView tvCountryName;
    public final RecyclerView rvCountry;
    public final RecyclerView rvBackground;
    public final TextView btnCreate;

    public CreateRoomBinding(LinearLayout rootView, LinearLayout lyRoot, TextView tvType, EditText etName, TextView countText, LinearLayout lyCountry, LinearLayout lySelCountry, TextView tvCountryName, RecyclerView rvCountry, RecyclerView rvBackground, TextView btnCreate) {
        this.rootView = rootView;
        this.lyRoot = lyRoot;
        this.tvType = tvType;
        this.etName = etName;
        this.countText = countText;
        this.lyCountry = lyCountry;
        this.lySelCountry = lySelCountry;
        this.tvCountryName = tvCountryName;
        this.rvCountry = rvCountry;
        this.rvBackground = rvBackground;
        this.btnCreate = btnCreate;
    }

    public static CreateRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from it without attaching it. Attaching is then done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateRoomBinding bind(View root) {
        // The lookups are not null-checked, so an id absent from the layout leaves that field
        // null. A view whose type differs from its constructor parameter fails here with
        // ClassCastException.
        return new CreateRoomBinding((LinearLayout) root,
                root.findViewById(R.id.ly_root),
                root.findViewById(R.id.tv_type),
                root.findViewById(R.id.et_name),
                root.findViewById(R.id.count_text),
                root.findViewById(R.id.ly_country),
                root.findViewById(R.id.ly_sel_country),
                root.findViewById(R.id.tv_country_name),
                root.findViewById(R.id.rv_country),
                root.findViewById(R.id.rv_background),
                root.findViewById(R.id.btn_create));
    }

    /**
     * getRoot returns the typed LinearLayout, and getView returns the same object as a plain View
     * for ViewProvider.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
