package support;

import android.content.Context;

import app.runtime.ClickHandler;

/**
 * Reads the device fingerprint through the pri_mini SDK for the login requests (their device_token is its field b).
 */
public final class DeviceInfoLoader {
    private DeviceInfoLoader() {
    }

    public static ClickHandler load(Context context) {
        return new ClickHandler(new com.obdarel.sdk.pri_mini.t(context));
    }
}
