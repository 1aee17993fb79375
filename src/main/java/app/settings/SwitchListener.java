/*
 * Switch callback for the auto-delete settings screen that passes the new checked state to the
 * fragment, with the type picking which setting it drives.
 */
package app.settings;

import app.widget.SwitchCallback;

public final class SwitchListener implements SwitchCallback {
    public final int type;
    public final AutoDeleteSettingsFragment fragment;

    public SwitchListener(AutoDeleteSettingsFragment autoDeleteSettingsFragment, int i) {
        this.type = i;
        this.fragment = autoDeleteSettingsFragment;
    }

    @Override // app.widget.SwitchCallback
    public final void onChanged(boolean isChecked) {
        // Type 0 drives auto-download, and any other type drives auto-clean.
        switch (this.type) {
            case 0:
                int i = AutoDeleteSettingsFragment.DEFAULT_OPTION;
                this.fragment.applyAutoDownloadEnabled(isChecked);
                break;
            default:
                int i3 = AutoDeleteSettingsFragment.DEFAULT_OPTION;
                this.fragment.applyAutoCleanEnabled(isChecked);
                break;
        }
    }
}
