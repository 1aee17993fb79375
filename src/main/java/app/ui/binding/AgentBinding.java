/*
 * Builds the agent page's views from fragment_agent. inflate creates the layout, adds it to a
 * parent if asked, and passes it to bind. bind looks up each required id in a fixed order and
 * hands the views to the constructor by position. The ids array and the constructor's argument
 * order must therefore stay matched. getView gives the root to code that takes a ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.youth.banner.Banner;

/**
 * Views of the agent top-up page (app.game.AgentFragment), layout fragment_agent: the banners (AgentPayAction kind 0),
 * the agent balance (kind 4), the user the coins go to (UserInfoCallback -> AgentFragment.showUserInfo), the amount
 * typed (TextInputWatcher case 12), the transfer button (ActionClickListener 0) and the recharge list (kind 7).
 */
public final class AgentBinding implements ViewProvider {
    public final NestedScrollView root;
    public final Banner bannerView;
    public final TextView balanceView;
    public final LinearLayout lyUser;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvUserId;
    public final ImageView ivSearch;
    public final EditText etAmount;
    public final TextView tvTransfer;
    public final RecyclerView rvRecharge;

    public AgentBinding(NestedScrollView root, Banner bannerView, TextView balanceView, LinearLayout lyUser, ImageView ivAvatar,
            TextView tvNickname, TextView tvUserId, ImageView ivSearch, EditText etAmount, TextView tvTransfer, RecyclerView rvRecharge) {
        this.root = root;
        this.bannerView = bannerView;
        this.balanceView = balanceView;
        this.lyUser = lyUser;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvUserId = tvUserId;
        this.ivSearch = ivSearch;
        this.etAmount = etAmount;
        this.tvTransfer = tvTransfer;
        this.rvRecharge = rvRecharge;
    }

    public static AgentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against a container, and
        // the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    public static AgentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand. That way the returned
        // view is always the layout root, which bind casts to NestedScrollView, rather than the
        // parent.
        View view = inflater.inflate(R.layout.fragment_agent, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static AgentBinding bind(View view) {
        // Index i here becomes views[i] below: for example, views[7] is etAmount, cast to
        // EditText. A new view needs its id added here and its cast at the same index.
        int[] ids = {R.id.bannerView, R.id.balanceView, R.id.lyUser, R.id.ivAvatar, R.id.tvNickname, R.id.tvUserId, R.id.ivSearch,
                R.id.etAmount, R.id.tvTransfer, R.id.rvRecharge};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            // The loop stops at the first missing id, so only that one name is reported even when
            // several are absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself is cast to NestedScrollView, so a layout with another root type throws
        // ClassCastException here.
        return new AgentBinding((NestedScrollView) view, (Banner) views[0], (TextView) views[1], (LinearLayout) views[2],
                (ImageView) views[3], (TextView) views[4], (TextView) views[5], (ImageView) views[6], (EditText) views[7],
                (TextView) views[8], (RecyclerView) views[9]);
    }

    @Override
    public View getView() {
        return root;
    }
}
