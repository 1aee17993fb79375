/*
 * Binds header_tribe_member, a LinearLayout with the join application block, its title and list,
 * and the member title. bind walks a table of four ids, resolves each through
 * ViewFinder.findChildViewById and throws on the first null result. It then builds the binding by
 * casting the results in table order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * Header of the tribe member list: the join applications (title and list) and the member title.
 */
public final class HeaderTribeMemberBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lyApply;
    public final TextView tvApplyTitle;
    public final RecyclerView rvApply;
    public final TextView tvMemberTitle;

    public HeaderTribeMemberBinding(LinearLayout root, LinearLayout lyApply, TextView tvApplyTitle, RecyclerView rvApply, TextView tvMemberTitle) {
        this.root = root;
        this.lyApply = lyApply;
        this.tvApplyTitle = tvApplyTitle;
        this.rvApply = rvApply;
        this.tvMemberTitle = tvMemberTitle;
    }

    public static HeaderTribeMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderTribeMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_tribe_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderTribeMemberBinding bind(View root) {
        // ids and views are parallel arrays, and the indexes here fix the casts below. For
        // instance, index 2 is rv_apply and is cast to RecyclerView, so reordering the ids means
        // reordering the casts.
        int[] ids = {R.id.ly_apply, R.id.tv_apply_title, R.id.rv_apply, R.id.tv_member_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // The message names the resource of the id that failed; a missing view at index 1
                // reports tv_apply_title.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if a layout tag's type differs from the field type,
        // and the root cast applies the same rule to LinearLayout.
        return new HeaderTribeMemberBinding((LinearLayout) root, (LinearLayout) views[0], (TextView) views[1], (RecyclerView) views[2], (TextView) views[3]);
    }

    @Override
    public View getView() {
        return root;
    }
}
