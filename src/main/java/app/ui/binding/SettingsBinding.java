/*
 * Inflates or wraps the room sound settings layout and keeps its root and two switches. Both
 * inflate overloads end in bind, which builds the instance only when both switches are found.
 * getRoot and getView return the same root.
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
 * The music and sound effect switches of the room effect panel (SwitchClickListener), layout layout_room_sound_settings.
 */
public final class SettingsBinding implements ViewProvider {
    public final LinearLayout root;
    public final SwitchButton musicSwitch;
    public final SwitchButton effectSwitch;

    public SettingsBinding(LinearLayout root, SwitchButton musicSwitch, SwitchButton effectSwitch) {
        this.root = root;
        this.musicSwitch = musicSwitch;
        this.effectSwitch = effectSwitch;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly after
     * inflation.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_room_sound_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static SettingsBinding bind(View view) {
        // musicSwitch is checked before effectSwitch, so a layout lacking both reports
        // musicSwitch.
        SwitchButton musicSwitch = view.findViewById(R.id.musicSwitch);
        if (musicSwitch == null) throw missing(view, R.id.musicSwitch);
        SwitchButton effectSwitch = view.findViewById(R.id.effectSwitch);
        if (effectSwitch == null) throw missing(view, R.id.effectSwitch);
        // The cast fails with ClassCastException unless the layout's top view is a LinearLayout.
        return new SettingsBinding((LinearLayout) view, musicSwitch, effectSwitch);
    }

    private static NullPointerException missing(View view, int id) {
        // The exception is returned, not thrown, so each call site in bind writes throw itself and
        // the compiler sees that bind cannot fall through.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
