/*
 * Runs player lifecycle commands as tasks posted to the service handler, chosen by an action code
 * that UnityServiceImpl sets. destroyMG posts 0, which stops the service, shuts the player down
 * and kills the process. resume posts 1 and pause posts 2. sendSurfaceChanged posts 3, which falls
 * to the default branch and fires the player's surface-changed event through reflection. The
 * player is read from the shared service field in every branch and skipped while it is still null.
 */
package unity.service;

import android.os.Process;

import graphics.BitmapPoolProvider;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

import player.UnityPlayerWrapper;

import logging.LogBuilder;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.engine.hub.real.unitymp.service.SudUnityService;
import tech.renlefen.mgp.logger.SudLogger;

public final class MainThreadTask implements Runnable {
    public final int action;
    public final UnityServiceImpl owner;

    public MainThreadTask(UnityServiceImpl unityServiceImpl, int i) {
        this.action = i;
        this.owner = unityServiceImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UnityServiceImpl unitySerivceImpl = this.owner;

        switch (this.action) {
            case 0:
                SudUnityService sudUnityService = unitySerivceImpl.service;
                try {
                    SudLogger.d(SudUnityService._TAG, "destroyMG");
                    LogUtils.file("SudUnityService", "destroyMG");
                    // stopSelf only asks the framework to stop the service; the player teardown
                    // below still runs in this same call.
                    sudUnityService.stopSelf();
                    UnityPlayer unityPlayer = sudUnityService.mUnityPlayer;
                    if (unityPlayer != null) {
                        // The order is pause, then drop window focus, then destroyPlayer, so the
                        // player is released after it has stopped running and lost focus.
                        unityPlayer.pause();
                        sudUnityService.mUnityPlayer.windowFocusChanged(false);
                        sudUnityService.mUnityPlayer.destroyPlayer();
                    }
                } catch (Exception e) {
                    // Failures are logged but not rethrown, so control always reaches the finally
                    // block.
                    e.printStackTrace();
                    SudLogger.e(SudUnityService._TAG, "error destroyMG:" + LogUtils.getErrorInfo(e));
                    LogUtils.file("SudUnityService", "error destroyMG:" + LogUtils.getErrorInfo(e));
                } finally {
                    // Kept in finally so the process is killed whether or not teardown threw. The
                    // pid is the one the service recorded for itself.
                    Process.killProcess(sudUnityService.mMyPid);
                }
                return;
            case 1:
                SudLogger.d(SudUnityService._TAG, "resume");
                LogUtils.file("SudUnityService", "resume");
                UnityPlayer unityPlayer2 = unitySerivceImpl.service.mUnityPlayer;
                if (unityPlayer2 != null) {
                    unityPlayer2.resume();
                }
                return;
            case 2:
                SudLogger.d(SudUnityService._TAG, "pause");
                LogUtils.file("SudUnityService", "pause");
                UnityPlayer unityPlayer3 = unitySerivceImpl.service.mUnityPlayer;
                if (unityPlayer3 != null) {
                    unityPlayer3.pause();
                }
                return;
            default:
                SudLogger.d(SudUnityService._TAG, "onSurfaceChanged");
                LogUtils.file("SudUnityService", "onSurfaceChanged");
                // onUnityViewCreated stores a UnityPlayerWrapper in this field. The cast sits
                // outside the try, so a stored player of another type would throw
                // ClassCastException here.
                UnityPlayerWrapper unityPlayerWrapper = (UnityPlayerWrapper) unitySerivceImpl.service.mUnityPlayer;
                if (unityPlayerWrapper != null) {
                    try {
                        // getDeclaredMethod finds only methods declared by the named class, so the
                        // lookup is made on UnityPlayer rather than the wrapper. setAccessible is
                        // needed because the method is not public to this code.
                        Method declaredMethod = UnityPlayer.class.getDeclaredMethod("sendSurfaceChangedEvent", new Class[0]);
                        declaredMethod.setAccessible(true);
                        // The method is called with no arguments on the wrapper instance, which
                        // inherits it from UnityPlayer.
                        declaredMethod.invoke(unityPlayerWrapper, new Object[0]);
                        SudLogger.d(UnityPlayerWrapper.TAG, "sendSurfaceChangedEvent");
                        LogUtils.file("SudMPUnityPlayer", "sendSurfaceChangedEvent");
                    }
                    catch(Exception exception) {

                        // A lookup failure, a denied access or an exception thrown by the invoked
                        // method lands here and is only logged, so the task still returns
                        // normally.
                        SudLogger.e(UnityPlayerWrapper.TAG,
                                LogBuilder.newBuilder("\u5F02\u5E38 sendSurfaceChangedEvent:").append(LogUtils.getErrorInfo(exception))
                                .toString());
                        BitmapPoolProvider.logError(exception, new StringBuilder("\u5F02\u5E38 sendSurfaceChangedEvent:"), "SudMPUnityPlayer");
                    }
                }
                return;
        }
    }
}
