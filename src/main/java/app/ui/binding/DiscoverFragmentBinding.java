/*
 * Binds the Discover tab layout, fragment_discover, to typed fields. inflate creates the layout
 * and passes it to bind. bind resolves each required child through ViewFinder and stops with
 * NullPointerException at the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * Discover tab: the four text tabs (Mine, Hot, Event, Ranks), the event unread badge, the search icon and the pager.
 */
public final class DiscoverFragmentBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvMine;
    public final TextView tvHot;
    public final TextView tvEvent;
    public final TextView tvEventUnread;
    public final TextView tvRanks;
    public final ImageView ivSearch;
    public final ViewPager2 pager;

    public DiscoverFragmentBinding(LinearLayout root, TextView tvMine, TextView tvHot, TextView tvEvent, TextView tvEventUnread, TextView tvRanks, ImageView ivSearch, ViewPager2 pager) {
        this.root = root;
        this.tvMine = tvMine;
        this.tvHot = tvHot;
        this.tvEvent = tvEvent;
        this.tvEventUnread = tvEventUnread;
        this.tvRanks = tvRanks;
        this.ivSearch = ivSearch;
        this.pager = pager;
    }

    public static DiscoverFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscoverFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the root take layout params from it.
        // addView then attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiscoverFragmentBinding bind(View root) {
        // The order here fixes the indices the casts below use. Index 3 is tv_event_unread, and
        // index 6 is view_pager, the id behind the pager field. Adding or moving an id means
        // shifting both the array and the casts.
        int[] ids = {R.id.tv_mine, R.id.tv_hot, R.id.tv_event, R.id.tv_event_unread, R.id.tv_ranks, R.id.iv_search, R.id.view_pager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // The message gives the resource name of the id, in package:type/entry form. Lookups
            // run in array order, so if tv_event is missing, the loop stops at index 2 and later
            // ids are never checked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new DiscoverFragmentBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (ImageView) views[5], (ViewPager2) views[6]);
    }

    @Override
    public View getView() {
        return root;
    }
}
