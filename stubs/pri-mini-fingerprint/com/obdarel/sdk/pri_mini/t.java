// Stand-in for the device info result of the fingerprint SDK com.obdarel.sdk.pri_mini (not public; its native library
// cannot run here): a is the result code (0 = a token was read), b the device token the login requests send as
// device_token, here the device's ANDROID_ID.
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.provider.Settings;

public class t {
    public long a;
    public String b;

    public t(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        b = id == null ? "" : id;
        a = b.isEmpty() ? -1L : 0L;
    }
}
