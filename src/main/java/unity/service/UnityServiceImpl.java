/*
 * Receives the binder commands decoded by UnityAidlStub and applies them to the shared
 * SudUnityService. Player-touching work is posted to the service handler as FocusChangeTask,
 * MainThreadTask or UnityTask, tagged with an action code. Listener bookkeeping, message sending,
 * event injection and the destroy and foreground flags run directly on the calling thread.
 */
package unity.service;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.unity3d.player.UnityPlayer;

import sdk.callbacks.UnityTask;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.engine.hub.real.unitymp.service.SudUnityService;
import tech.renlefen.mgp.logger.SudLogger;

public final class UnityServiceImpl extends UnityAidlStub {
    /**
     * Shared service state: the player, handler, listener list and flags that every command reads
     * or writes.
     */
    public final SudUnityService service;
    public UnityServiceImpl(SudUnityService sudUnityService) {
        super();
        this.service = sudUnityService;
        // Registers this object under the descriptor, so a same-process caller's
        // queryLocalInterface returns it directly.
        this.attachInterface(this, "tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
    }
    @Override // unity.service.UnityAidlInterface
    public final void unitySendMessage(String str, String str2, String str3) {
        LogUtils.file("SudUnityService", "unitySendMessage data:" + str3);
        // Not posted to the handler: the message goes to Unity on whichever thread delivered the
        // call.
        UnityPlayer.UnitySendMessage(str, str2, str3);
    }
    @Override // unity.service.UnityAidlInterface
    public final void notifyWindowFocusChanged(boolean z) {
        this.service.mHandler.post(new FocusChangeTask(this, z, 1));
    }
    @Override // unity.service.UnityAidlInterface
    public final boolean hasUnityPlayer() {
        return this.service.mUnityPlayer != null;
    }
    @Override // unity.service.UnityAidlInterface
    public final void createUnityPlayer(String str) {
        SudLogger.d(SudUnityService._TAG, "createUnityPlayer corePath:" + str);
        LogUtils.file("SudUnityService", "createUnityPlayer corePath:" + str);
        // Creation is deferred to the handler; the player field is filled later by
        // onUnityViewCreated, so hasUnityPlayer stays false until then.
        this.service.mHandler.post(new UnityTask(13, this, str));
    }
    @Override // unity.service.UnityAidlInterface
    public final void destroyMG() {
        SudUnityService sudUnityService = this.service;
        // The flag is set before the teardown task is posted, so any code that checks it sees the
        // destroy request immediately.
        sudUnityService.isCallDestroy = true;
        sudUnityService.mHandler.post(new MainThreadTask(this, 0));
    }
    @Override // unity.service.UnityAidlInterface
    public final void notifyForegroundChange(boolean z) {
        SudUnityService sudUnityService = this.service;
        // Stored synchronously; the posted task only logs the value and re-checks activity state.
        sudUnityService.isForeground = z;
        sudUnityService.mHandler.post(new FocusChangeTask(this, z, 0));
    }
    @Override // unity.service.UnityAidlInterface
    public final void pause() {
        this.service.mHandler.post(new MainThreadTask(this, 2));
    }
    @Override // unity.service.UnityAidlInterface
    public final void resume() {
        this.service.mHandler.post(new MainThreadTask(this, 1));
    }
    @Override // unity.service.UnityAidlInterface
    public final void unregisterListener(UnityAidlListener unityAidlListener) {
        SudUnityService sudUnityService = this.service;
        sudUnityService.mListenerList.unregister(unityAidlListener);
        // The broadcast is opened and closed only to read the current listener count; the two
        // calls must stay paired.
        int beginBroadcast = sudUnityService.mListenerList.beginBroadcast();
        sudUnityService.mListenerList.finishBroadcast();
        SudLogger.d(SudUnityService._TAG, "unregisterListener listener size = " + beginBroadcast);
        LogUtils.file("SudUnityService", "unregisterListener listener size = " + beginBroadcast);
    }
    @Override // unity.service.UnityAidlInterface
    public final void sendSurfaceChanged() {
        this.service.mHandler.post(new MainThreadTask(this, 3));
    }
    @Override // unity.service.UnityAidlInterface
    public final void setSurface(Surface surface) {
        this.service.mHandler.post(new UnityTask(14, this, surface));
    }
    @Override // unity.service.UnityAidlInterface
    public final void registerListener(UnityAidlListener unityAidlListener) {
        // Unregistering first keeps a repeated registration of the same listener from adding
        // another entry, so the logged count does not grow.
        unregisterListener(unityAidlListener);
        SudUnityService sudUnityService = this.service;
        sudUnityService.mListenerList.register(unityAidlListener);
        int beginBroadcast = sudUnityService.mListenerList.beginBroadcast();
        sudUnityService.mListenerList.finishBroadcast();
        SudLogger.d(SudUnityService._TAG, "registerListener listener size = " + beginBroadcast);
        LogUtils.file("SudUnityService", "registerListener listener size = " + beginBroadcast);
    }
    @Override // unity.service.UnityAidlInterface
    public final boolean injectMotionEvent(MotionEvent motionEvent) {
        UnityPlayer unityPlayer = this.service.mUnityPlayer;
        // Short-circuits to false while no player exists; otherwise it returns whether the player
        // accepted the event.
        return unityPlayer != null && unityPlayer.injectEvent(motionEvent);
    }
    @Override // unity.service.UnityAidlInterface
    public final boolean injectKeyEvent(KeyEvent keyEvent) {
        UnityPlayer unityPlayer = this.service.mUnityPlayer;
        return unityPlayer != null && unityPlayer.injectEvent(keyEvent);
    }
}
