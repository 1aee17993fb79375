/*
 * Inflates or wraps a single switch row and keeps its LinearLayout root and the switch found under
 * switch_button. bind does no null check, so a layout without that ID leaves switchButton null
 * instead of failing.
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
 * Views of SwitchSettingBinding (layout item_switch_setting).
 */
public final class SwitchSettingBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final SwitchButton switchButton;

    public SwitchSettingBinding(LinearLayout rootView, SwitchButton switchButton) {
        this.rootView = rootView;
        this.switchButton = switchButton;
    }

    public static SwitchSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the inflater never attaches, only addView
     * does.
     */
    public static SwitchSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_switch_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchSettingBinding bind(View root) {
        // The root cast throws ClassCastException unless the row's top view is a LinearLayout.
        return new SwitchSettingBinding((LinearLayout) root,
                root.findViewById(R.id.switch_button));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
