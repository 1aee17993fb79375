/*
 * Holds the eleven views of the auto download and auto clean settings and inflates
 * fragment_auto_delete_settings to build them. inflate finds each child by id and passes them by
 * position to the constructor. getView returns the root for ViewProvider callers. Each group has a
 * switch and two option rows, each row paired with its radio button by number.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.prilevio.app.R;

import app.common.base.ViewProvider;
import app.widget.CallbackSwitch;

/**
 * Auto download / auto clean settings of the cached videos (AutoDeleteSettingsFragment), layout
 * fragment_auto_delete_settings: a switch per group and two option rows, each with its radio button.
 */
public final class AutoDeleteSettingsBinding implements ViewProvider {
    public final LinearLayout root;
    public final CallbackSwitch downloadSwitch;
    public final LinearLayout lyAutoDown1;
    public final LinearLayout lyAutoDown2;
    public final RadioButton downloadRadio1;
    public final RadioButton downloadRadio2;
    public final CallbackSwitch cleanSwitch;
    public final LinearLayout lyAutoClean1;
    public final LinearLayout lyAutoClean2;
    public final RadioButton cleanRadio1;
    public final RadioButton cleanRadio2;

    public AutoDeleteSettingsBinding(LinearLayout root, CallbackSwitch downloadSwitch, LinearLayout lyAutoDown1,
            LinearLayout lyAutoDown2, RadioButton downloadRadio1, RadioButton downloadRadio2, CallbackSwitch cleanSwitch,
            LinearLayout lyAutoClean1, LinearLayout lyAutoClean2, RadioButton cleanRadio1, RadioButton cleanRadio2) {
        this.root = root;
        this.downloadSwitch = downloadSwitch;
        this.lyAutoDown1 = lyAutoDown1;
        this.lyAutoDown2 = lyAutoDown2;
        this.downloadRadio1 = downloadRadio1;
        this.downloadRadio2 = downloadRadio2;
        this.cleanSwitch = cleanSwitch;
        this.lyAutoClean1 = lyAutoClean1;
        this.lyAutoClean2 = lyAutoClean2;
        this.cleanRadio1 = cleanRadio1;
        this.cleanRadio2 = cleanRadio2;
    }

    @Override
    public View getView() {
        return root;
    }

    public static AutoDeleteSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout params are dropped and the caller must
        // attach the view itself.
        View root = inflater.inflate(R.layout.fragment_auto_delete_settings, null, false);
        // Unlike AgentBinding.bind, these lookups are unchecked: a missing id leaves its field
        // null, and it fails only where that field is used. Arguments go by position, so
        // download_radio1 must stay in the downloadRadio1 slot. The root must be a LinearLayout,
        // or the cast throws ClassCastException.
        return new AutoDeleteSettingsBinding((LinearLayout) root,
                root.findViewById(R.id.download_switch), root.findViewById(R.id.ly_auto_down1),
                root.findViewById(R.id.ly_auto_down2), root.findViewById(R.id.download_radio1),
                root.findViewById(R.id.download_radio2), root.findViewById(R.id.clean_switch),
                root.findViewById(R.id.ly_auto_clean1), root.findViewById(R.id.ly_auto_clean2),
                root.findViewById(R.id.clean_radio1), root.findViewById(R.id.clean_radio2));
    }
}
