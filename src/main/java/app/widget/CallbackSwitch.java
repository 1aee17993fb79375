package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yzion.widgetlib.SwitchButton;

/**
 * A SwitchButton that tells its {@link #checkedListener} when the user toggles it (setChecked does not tell it).
 */
public class CallbackSwitch extends SwitchButton {
    public SwitchCallback checkedListener;

    public CallbackSwitch(Context context) {
        this(context, null);
    }

    public CallbackSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((view, isChecked) -> {
            if (checkedListener != null) {
                checkedListener.onChanged(isChecked);
            }
        });
    }
}
