/*
 * Inflates or wraps the tribe detail layout and holds a mute switch, a member list and four action
 * rows as required views, plus seven optional rows and texts. bind checks the six required views
 * in order and throws on the first absent one. It then builds the instance and fills the optional
 * fields with unchecked lookups, so those stay null wherever the layout lacks them. Callers must
 * null-check the optional fields before use; getRoot and getView return the same LinearLayout
 * root.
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
import com.yzion.widgetlib.SwitchButton;

/**
 * Views of layout fragment_tribe_chat_detail. The tribe group chat's detail page (app.conversation.TribeDetailFragment, GroupSettingsClickListener) and the tribe share sheet (app.tribe.detail.TribeDetailFragment).
 * The group page binds its own layout, fragment_tribe_group_detail, which also holds the rows below (null on the share sheet).
 */
public final class TribeDetailBinding implements ViewProvider {
    public final LinearLayout root;
    public final SwitchButton muteItem;
    public final RecyclerView membersRecyclerView;
    public final LinearLayout lyCancel;
    public final LinearLayout lyCopy;
    public final LinearLayout lyMessage;
    public final LinearLayout lyMore;
    /**
     * Unlike the fields above, these are neither final nor constructor arguments; only bind sets
     * them. An instance built through the constructor directly keeps all seven null until someone
     * assigns them.
     */
    public View lyMute;
    public View lyMembers;
    public View lyGroupName;
    public TextView tvGroupName;
    public View lyNotification;
    public TextView tvNotification;
    public View btnLeave;

    public TribeDetailBinding(LinearLayout root, SwitchButton muteItem, RecyclerView membersRecyclerView, LinearLayout lyCancel, LinearLayout lyCopy, LinearLayout lyMessage, LinearLayout lyMore) {
        this.root = root;
        this.muteItem = muteItem;
        this.membersRecyclerView = membersRecyclerView;
        this.lyCancel = lyCancel;
        this.lyCopy = lyCopy;
        this.lyMessage = lyMessage;
        this.lyMore = lyMore;
    }

    public static TribeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it after inflation.
     */
    public static TribeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_tribe_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static TribeDetailBinding bind(View view) {
        // The required checks run in this order, so a layout lacking both mute_item and ly_more
        // reports mute_item.
        SwitchButton muteItem = view.findViewById(R.id.mute_item);
        if (muteItem == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.mute_item));
        RecyclerView membersRecyclerView = view.findViewById(R.id.members_recycler_view);
        if (membersRecyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.members_recycler_view));
        LinearLayout lyCancel = view.findViewById(R.id.ly_cancel);
        if (lyCancel == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_cancel));
        LinearLayout lyCopy = view.findViewById(R.id.ly_copy);
        if (lyCopy == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_copy));
        LinearLayout lyMessage = view.findViewById(R.id.ly_message);
        if (lyMessage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_message));
        LinearLayout lyMore = view.findViewById(R.id.ly_more);
        if (lyMore == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_more));
        // The instance is built after all six required views are found and before any optional
        // lookup, so an absent optional row never throws.
        TribeDetailBinding binding = new TribeDetailBinding((LinearLayout) view, muteItem, membersRecyclerView, lyCancel, lyCopy, lyMessage, lyMore);
        // lyMute reads the ID ly_check and lyNotification reads ly_group_notice, so these field
        // names do not match their IDs when the layout is edited.
        binding.lyMute = view.findViewById(R.id.ly_check);
        binding.lyMembers = view.findViewById(R.id.s8h21_ly_members);
        binding.lyGroupName = view.findViewById(R.id.s8h21_ly_group_name);
        binding.tvGroupName = view.findViewById(R.id.tv_group_name);
        binding.lyNotification = view.findViewById(R.id.ly_group_notice);
        binding.tvNotification = view.findViewById(R.id.tv_notification);
        // Typed as View, so any view class under btn_leave is accepted, while tvGroupName and
        // tvNotification throw ClassCastException if their IDs hold a non-TextView.
        binding.btnLeave = view.findViewById(R.id.btn_leave);
        return binding;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
