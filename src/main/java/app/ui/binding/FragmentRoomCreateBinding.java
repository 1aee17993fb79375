/*
 * Inflates fragment_tribe_member and binds its root LinearLayout with four required children,
 * exposing the list under two field names. bind resolves the ids from one array in a loop and
 * throws a NullPointerException for the first one not found. It then casts each array slot to its
 * field's type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;
import util.ViewFinder;

/**
 * Tribe members page (TribeMemberFragment): the search field with its clear icon and the member list.
 */
public final class FragmentRoomCreateBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lySearch;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final RefreshRecyclerView refreshList;
    /** The same list as refreshList (CallbackHub's refreshes use this name). */
    public final RefreshRecyclerView recycler;

    /**
     * recycler is the same object as refreshList, and both are final, so the two names never
     * diverge.
     */
    public FragmentRoomCreateBinding(LinearLayout root, LinearLayout lySearch, EditText etSearch, ImageView ivClear, RefreshRecyclerView refreshList) {
        this.root = root;
        this.lySearch = lySearch;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.refreshList = refreshList;
        this.recycler = refreshList;
    }

    public static FragmentRoomCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoomCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the inflater never attaches the view. The addView
        // below does that on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tribe_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRoomCreateBinding bind(View root) {
        // The order of ids fixes each slot: views[0] ly_search, views[1] et_search, views[2]
        // iv_clear, views[3] refresh_list. The casts below read the same indices, so reordering
        // one without the other binds wrong views or throws ClassCastException.
        int[] ids = {R.id.ly_search, R.id.et_search, R.id.iv_clear, R.id.refresh_list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentRoomCreateBinding((LinearLayout) root, (LinearLayout) views[0], (EditText) views[1], (ImageView) views[2], (RefreshRecyclerView) views[3]);
    }

    @Override
    public View getView() {
        return root;
    }
}
