/*
 * Runs a focus-related notification as a task posted to the service handler, carrying one boolean
 * flag. Action 0 is posted by notifyForegroundChange: it logs the change and asks the service to
 * re-check its activity state. Any other action (notifyWindowFocusChanged posts 1) forwards window
 * focus to the Unity player.
 */
package unity.service;

import com.unity3d.player.UnityPlayer;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.engine.hub.real.unitymp.service.SudUnityService;
import tech.renlefen.mgp.logger.SudLogger;

public final class FocusChangeTask implements Runnable {
    public final int action;
    public final boolean flag;
    public final UnityServiceImpl owner;

    public FocusChangeTask(UnityServiceImpl unityServiceImpl, boolean z, int i) {
        this.action = i;
        this.owner = unityServiceImpl;
        this.flag = z;
    }

    @Override
    public final void run() {
        boolean value;
        UnityServiceImpl unitySerivceImpl = this.owner;

        switch (this.action) {
            case 0:
                value = this.flag;
                SudLogger.d(SudUnityService._TAG, "onForegroundChange:" + value);
                LogUtils.file("SudUnityService", "onForegroundChange:" + value);
                // The flag itself is only logged here; notifyForegroundChange has already stored
                // it in isForeground before posting.
                unitySerivceImpl.service.checkActivityState();
                return;
            default:
                value = this.flag;
                SudLogger.d(SudUnityService._TAG, "windowFocusChanged:" + value);
                LogUtils.file("SudUnityService", "windowFocusChanged:" + value);
                UnityPlayer unityPlayer = unitySerivceImpl.service.mUnityPlayer;
                // The player field stays null until onUnityViewCreated stores one, so earlier
                // focus changes are only logged.
                if (unityPlayer != null) {
                    unityPlayer.windowFocusChanged(value);
                }
                return;
        }

    }
}
