package app.runtime;

import android.view.LayoutInflater;
import app.ui.binding.RelativeFrameBinding;

/**
 * What the message host activities (C2CManageActivity, CommunityManagerActivity,
 * GroupManagerActivity) inflate as their view: the title frame and content frame
 * (R.id.container) of RelativeFrameBinding. The login coroutines also hold the device info in it.
 */
public final class ClickHandler {
    /** The device fingerprint result (com.obdarel.sdk.pri_mini.t, field b: the device token sent at login), as support.DeviceInfoLoader loads it. */
    public Object deviceInfo;
    /** The same held object as the SUD custom-command bridge's holder names it (core.download.UnzipTask: the SudDorveBex). */
    public Object target;

    private ClickHandler() {
    }

    public ClickHandler(Object deviceInfo) {
        this.deviceInfo = deviceInfo;
        this.target = deviceInfo;
    }

    public static RelativeFrameBinding inflate(LayoutInflater inflater) {
        return RelativeFrameBinding.inflate(inflater);
    }
}
