/*
 * Thin static wrappers over AudioManager, AudioRecord, AudioTrack, Context, Fragment and
 * StrictMode calls, each forwarding its arguments to one platform method.
 */
package com.obdarel.sdk.pri_mini;

import android.app.Fragment;
import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.StrictMode;

public abstract class AudioCompat {
    public static AudioDeviceInfo[] getInputDevices(AudioManager audioManager) {
        // Requests input devices only.
        return audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
    }

    public static void registerDeviceCallback(AudioManager audioManager, AudioDeviceCallback callback) {
        audioManager.registerAudioDeviceCallback(callback, null);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the record-audio
     * permission.
     */
    public static int checkRecordPermission(Context context) {
        return context.checkSelfPermission("android.permission.RECORD_AUDIO");
    }

    public static void requestPermissions(Fragment fragment, String[] permissions) {
        // The fixed request code 96489 comes back to the fragment's onRequestPermissionsResult,
        // which uses it to match this request.
        fragment.requestPermissions(permissions, 96489);
    }

    public static void addRecordRoutingListener(AudioRecord audioRecord, AudioRecord.OnRoutingChangedListener listener) {
        audioRecord.addOnRoutingChangedListener(listener, null);
    }

    public static void addRoutingListener(AudioTrack audioTrack, AudioTrack.OnRoutingChangedListener listener) {
        audioTrack.addOnRoutingChangedListener(listener, null);
    }

    /**
     * Turns on StrictMode detection of resource type mismatches on the given builder.
     */
    public static void allowResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }
}
