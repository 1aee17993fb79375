/*
 * Binds the hot rooms layout's top background image and refresh list under a RelativeLayout root.
 * inflate builds fragment_hot_rooms and hands it to bind, which resolves both ids through
 * ViewFinder in one loop before constructing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;
import util.ViewFinder;

/**
 * Hot rooms page: the theme's top background behind the room list.
 */
public final class RefreshListBinding3 implements ViewProvider {
    public final RelativeLayout root;
    public final ImageView vTopBg;
    public final RefreshRecyclerView recyclerView;

    public RefreshListBinding3(RelativeLayout root, ImageView vTopBg, RefreshRecyclerView recyclerView) {
        this.root = root;
        this.vTopBg = vTopBg;
        this.recyclerView = recyclerView;
    }

    public static RefreshListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hot_rooms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListBinding3 bind(View root) {
        // The array order fixes the constructor mapping: views[0] must be the ImageView and
        // views[1] the RefreshRecyclerView. Adding a view means extending the array and the
        // indices together.
        int[] ids = {R.id.v_top_bg, R.id.recycler_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // Throws at the first null in array order, naming that id. The casts below run only
            // once both views are found.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new RefreshListBinding3((RelativeLayout) root, (ImageView) views[0], (RefreshRecyclerView) views[1]);
    }

    @Override
    public View getView() {
        return root;
    }
}
