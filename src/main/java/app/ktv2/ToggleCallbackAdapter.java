/*
 * Forwards a toggle's new state to the video auto-settings fragment, sending it to the download
 * handler or the clean handler depending on mode.
 */
package app.ktv2;

import widget.ToggleListener;

public final class ToggleCallbackAdapter implements ToggleListener {
    public final int mode;
    public final VideoAutoSettingsFragment target;

    public ToggleCallbackAdapter(VideoAutoSettingsFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(boolean enabled) {
        // Mode 0 means download; every other mode value goes to the clean handler.
        switch (this.mode) {
            case 0:
                this.target.onDownloadVideoToggled(enabled);
                return;
            default:
                this.target.onCleanVideoToggled(enabled);
                return;
        }
    }
}
