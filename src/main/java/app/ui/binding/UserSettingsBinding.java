/*
 * Binds layout fragment_user_settings for one chat's settings. bind finds the five required
 * children in order and fails on the first one absent, and the constructor stores them. One
 * SwitchButton backs three fields, switchBlock, muteSwitch and notifyToggle, so state or listeners
 * set through any of them act on the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.SwitchButton;

/**
 * Views of layout fragment_user_settings. Settings of a 1:1 chat (UserSettingsFragment); switchBlock (mute) is also called muteSwitch and notifyToggle.
 */
public final class UserSettingsBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lyBlock;
    public final SwitchButton switchBlock;
    public final SwitchButton muteSwitch;
    public final SwitchButton notifyToggle;
    public final LinearLayout lyDelRecord;
    public final LinearLayout lyReport;
    public final LinearLayout lyCheck;

    /**
     * There is no separate argument for muteSwitch or notifyToggle: both copy the switchBlock
     * reference. So muteSwitch == switchBlock holds, and setting a checked state through
     * notifyToggle changes what switchBlock shows.
     */
    public UserSettingsBinding(LinearLayout root, LinearLayout lyBlock, SwitchButton switchBlock, LinearLayout lyDelRecord, LinearLayout lyReport, LinearLayout lyCheck) {
        this.root = root;
        this.lyBlock = lyBlock;
        this.switchBlock = switchBlock;
        this.muteSwitch = switchBlock;
        this.notifyToggle = switchBlock;
        this.lyDelRecord = lyDelRecord;
        this.lyReport = lyReport;
        this.lyCheck = lyCheck;
    }

    public static UserSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the returned view is the layout root for bind's LinearLayout cast.
     * Attaching happens afterwards through addView, which needs a non-null parent.
     */
    public static UserSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_user_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static UserSettingsBinding bind(View view) {
        // Checks run in this order, so a layout lacking both switch_block and ly_report reports
        // switch_block only.
        LinearLayout lyBlock = view.findViewById(R.id.ly_block);
        if (lyBlock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_block));
        SwitchButton switchBlock = view.findViewById(R.id.switch_block);
        if (switchBlock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.switch_block));
        LinearLayout lyDelRecord = view.findViewById(R.id.ly_del_record);
        if (lyDelRecord == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_del_record));
        LinearLayout lyReport = view.findViewById(R.id.ly_report);
        if (lyReport == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_report));
        LinearLayout lyCheck = view.findViewById(R.id.ly_check);
        if (lyCheck == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_check));
        // The root cast fails with ClassCastException if the layout's top view is not a
        // LinearLayout.
        return new UserSettingsBinding((LinearLayout) view, lyBlock, switchBlock, lyDelRecord, lyReport, lyCheck);
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
