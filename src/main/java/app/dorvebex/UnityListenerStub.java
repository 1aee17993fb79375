/*
 * Binder stub through which the Unity service calls back, with transactions decoded by hand in
 * onTransact. onUnityCreated acts at once on whatever thread delivers the transaction: it marks
 * the player ready and replays pause or resume, sound and surface. The two command callbacks only
 * wrap their arguments in tasks posted to the UI thread, where the manager's maps are used.
 */
package app.dorvebex;

import unity.service.UnityAidlInterface;
import unity.service.UnityAidlListener;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.logger.SudLogger;

public final class UnityListenerStub extends Binder implements UnityAidlListener {
    public final DorveBexManager bridge;
    /**
     * Type 0 selects the game-command branch of UnityCommandTask.
     */
    public static final int defaultType = 0;

    public UnityListenerStub(DorveBexManager mgr) {
        this.bridge = mgr;
        // Attaching the descriptor lets queryLocalInterface return this object for in-process
        // callers.
        attachInterface(this, "tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onUnityCreated() {
        LogUtils.file("SudUnityMPBridgeMgr", "onUnityCreated");
        SudLogger.d(DorveBexManager.TAG, "onUnityCreated");
        DorveBexManager manager = bridge;
        // unityReady is set before the destroyed check, so even after destroy, createUnityPlayer
        // will not create a player again.
        manager.unityReady = true;
        boolean intercept = manager.destroyed;
        if (intercept || intercept) return;
        UnityAidlInterface binder = manager.binder;
        if (binder == null) return;
        try {
            // Replays state the manager recorded while the player was being created.
            if (manager.resumed) {
                binder.resume();
            } else {
                binder.pause();
            }
            manager.binder.setSoundEnabled(manager.soundEnabled);
            manager.binder.setSurface(manager.surface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAppCustomCommandEventCallback(long contextId, String state, String dataJson) {
        ThreadUtils.postUITask(new AppCommandCallbackTask(this, contextId, state, dataJson));
    }

    @Override
    public void onGameCustomCommand(long contextId, String command, String param, String state, String dataJson) {
        ThreadUtils.postUITask(new UnityCommandTask(this, contextId, command, param, state, dataJson, defaultType));
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Must match the descriptor given to attachInterface and the one the sending side writes.
        String descriptor = "tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlListener";
        // Transaction codes: 1 = onUnityCreated, 2 = onGameCustomCommand, 3 = onAppCustomCommandEventCallback
        switch (code) {
            // The descriptor query is answered without writeNoException.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(descriptor);
                return true;
            case 1:
                data.enforceInterface(descriptor);
                onUnityCreated();
                break;
            case 3:
                data.enforceInterface(descriptor);
                // Arguments are read in the sender's order: a long, then the strings.
                long callbackContextId = data.readLong();
                String callbackState = data.readString();
                String callbackDataJson = data.readString();
                onAppCustomCommandEventCallback(callbackContextId, callbackState, callbackDataJson);
                break;
            case 2:
                data.enforceInterface(descriptor);
                long commandContextId = data.readLong();
                String command = data.readString();
                String param = data.readString();
                String commandState = data.readString();
                String commandDataJson = data.readString();
                onGameCustomCommand(commandContextId, command, param, commandState, commandDataJson);
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        // Each handled command code gets an empty success reply.
        reply.writeNoException();
        return true;
    }
}
