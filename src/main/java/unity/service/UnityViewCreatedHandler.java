/*
 * Callback that receives the newly created player view and publishes it to the service. It stores
 * the wrapper in the service's player field, where every later command reads it, then tells the
 * service the player exists. Any exception from that notification is logged here instead of
 * propagating to the caller.
 */
package unity.service;

import graphics.BitmapPoolProvider;

import player.UnityPlayerWrapper;

import logging.LogBuilder;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.engine.hub.real.unitymp.service.SudUnityService;
import tech.renlefen.mgp.logger.SudLogger;

public final class UnityViewCreatedHandler implements ApiCallback {
    public final SudUnityService service;

    public UnityViewCreatedHandler(SudUnityService service) {
        this.service = service;
    }
    @Override
    public final void onUnityViewCreated(UnityPlayerWrapper unityPlayerWrapper) {
        SudLogger.d(SudUnityService._TAG, "onUnityViewCreated:" + unityPlayerWrapper);
        LogUtils.file("SudUnityService", "onUnityViewCreated:" + unityPlayerWrapper);
        SudUnityService unityService = this.service;
        // Stored before notifying, so anything that runs from the notification already sees a
        // non-null player.
        unityService.mUnityPlayer = unityPlayerWrapper;
        try {
            unityService.notifyOnUnityCreated();
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.e(SudUnityService._TAG,
                    LogBuilder.newBuilder("error onUnityViewCreated:").append(LogUtils.getErrorInfo(e)).toString());
            BitmapPoolProvider.logError(e, new StringBuilder("error onUnityViewCreated:"), "SudUnityService");
        }
    }
}
