package widget;

/**
 * The switch callback under the name app.ktv2.ToggleCallbackAdapter implements: a CallbackSwitch's
 * {@link app.widget.SwitchCallback} (onChanged(boolean) when the user turns it on or off).
 */
public interface ToggleListener extends app.widget.SwitchCallback {
}
