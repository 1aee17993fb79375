/*
 * Binds the fragment_group_settings layout: a LinearLayout root with a RecyclerView, a check row,
 * the switch, the mute-list, block-list and group-notice rows, the notice text and the leave
 * button. inflate delegates to bind, which fetches eight required children in a fixed order and
 * stops at the first one missing, then hands them to the constructor. The constructor also copies
 * switchButton into muteItem, so both fields name one SwitchButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.SwitchButton;

/**
 * Views of layout fragment_group_settings. Settings of an IM group chat (GroupSettingsFragment); switchButton (mute) is also called muteItem.
 */
public final class GroupSettingsBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final LinearLayout lyCheck;
    /**
     * Also stored as muteItem, so a listener or checked state set through either field affects the
     * same widget.
     */
    public final SwitchButton switchButton;
    public final SwitchButton muteItem;
    public final LinearLayout lyMuteList;
    public final LinearLayout lyBlockList;
    public final LinearLayout lyGroupNotice;
    public final TextView tvNotification;
    public final Button btnLeave;

    /**
     * Takes nine views. muteItem has no parameter of its own and is set from switchButton.
     */
    public GroupSettingsBinding(LinearLayout root, RecyclerView recyclerView, LinearLayout lyCheck, SwitchButton switchButton, LinearLayout lyMuteList, LinearLayout lyBlockList, LinearLayout lyGroupNotice, TextView tvNotification, Button btnLeave) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.lyCheck = lyCheck;
        this.switchButton = switchButton;
        this.muteItem = switchButton;
        this.lyMuteList = lyMuteList;
        this.lyBlockList = lyBlockList;
        this.lyGroupNotice = lyGroupNotice;
        this.tvNotification = tvNotification;
        this.btnLeave = btnLeave;
    }

    public static GroupSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent supplies only layout params. With attachToParent true the root
     * is added with addView, so parent may be null only when attachToParent is false.
     */
    public static GroupSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_group_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static GroupSettingsBinding bind(View view) {
        // Each lookup is followed by its own null check, in field order from recyclerView through
        // lyCheck and switchButton to btnLeave. If both lyCheck and btnLeave were missing, the
        // message would name ly_check, because its check runs first.
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler_view));
        LinearLayout lyCheck = view.findViewById(R.id.ly_check);
        if (lyCheck == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_check));
        SwitchButton switchButton = view.findViewById(R.id.switch_button);
        if (switchButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.switch_button));
        LinearLayout lyMuteList = view.findViewById(R.id.ly_mute_list);
        if (lyMuteList == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_mute_list));
        LinearLayout lyBlockList = view.findViewById(R.id.ly_block_list);
        if (lyBlockList == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_block_list));
        LinearLayout lyGroupNotice = view.findViewById(R.id.ly_group_notice);
        if (lyGroupNotice == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_group_notice));
        TextView tvNotification = view.findViewById(R.id.tv_notification);
        if (tvNotification == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_notification));
        Button btnLeave = view.findViewById(R.id.btn_leave);
        if (btnLeave == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_leave));
        // The root itself is not looked up. It is cast to LinearLayout and throws
        // ClassCastException if the layout's root is another type.
        return new GroupSettingsBinding((LinearLayout) view, recyclerView, lyCheck, switchButton, lyMuteList, lyBlockList, lyGroupNotice, tvNotification, btnLeave);
    }

    /**
     * Returns the same object as getView, typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
