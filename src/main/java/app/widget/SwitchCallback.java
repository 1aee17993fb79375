package app.widget;

/**
 * Told by a {@link CallbackSwitch} when the user turns it on or off.
 */
public interface SwitchCallback {
    void onChanged(boolean isChecked);
}
