package unity.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callback interface the player service calls back into (descriptor
 * tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlListener): app.dorvebex.UnityListenerStub serves it
 * (codes 1 onUnityCreated, 2 onGameCustomCommand, 3 onAppCustomCommandEventCallback), UnityAidlListenerProxy calls it
 * over a remote binder.
 */
public interface UnityAidlListener extends IInterface {
    void onUnityCreated() throws RemoteException;

    void onGameCustomCommand(long contextId, String command, String param, String state, String dataJson) throws RemoteException;

    void onAppCustomCommandEventCallback(long contextId, String state, String dataJson) throws RemoteException;
}
