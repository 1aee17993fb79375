package util;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** The audio devices the system reports (API 23 and later). */
public final class AudioDeviceHelper {
    private AudioDeviceHelper() {
    }

    /** The output devices now connected (wired headsets, Bluetooth, the speaker...). */
    public static AudioDeviceInfo[] getDevices(AudioManager audioManager) {
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
