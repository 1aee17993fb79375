/*
 * Wraps layout fragment_tribe_list. inflate creates the layout root, bind looks up the three
 * required children and stops at the first one absent, and the constructor only stores them.
 * getView hands the root to ViewProvider users.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;
import util.ViewFinder;

/**
 * Tribe list: the paged list and the bottom bar with the create-tribe button.
 */
public final class TribeListBinding implements ViewProvider {
    public final LinearLayout root;
    public final RefreshRecyclerView refreshList;
    public final LinearLayout lyBottom;
    public final TextView btnCreate;

    public TribeListBinding(LinearLayout root, RefreshRecyclerView refreshList, LinearLayout lyBottom, TextView btnCreate) {
        this.root = root;
        this.refreshList = refreshList;
        this.lyBottom = lyBottom;
        this.btnCreate = btnCreate;
    }

    public static TribeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the call returns the layout's own
     * root, which bind casts to LinearLayout, rather than parent. It is then added to parent by
     * hand when asked, so attachToParent true needs a non-null parent.
     */
    public static TribeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tribe_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TribeListBinding bind(View root) {
        // The order of ids must match the casts of views[0], views[1] and views[2] below:
        // refresh_list, ly_bottom, btn_create. Reordering one without the other casts a view to
        // the wrong type.
        int[] ids = {R.id.refresh_list, R.id.ly_bottom, R.id.btn_create};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new TribeListBinding((LinearLayout) root, (RefreshRecyclerView) views[0], (LinearLayout) views[1], (TextView) views[2]);
    }

    @Override
    public View getView() {
        return root;
    }
}
