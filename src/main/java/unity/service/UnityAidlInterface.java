package unity.service;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * The player service's binder interface (descriptor tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface):
 * UnityAidlStub serves it (transaction codes 1-14), UnityAidlProxy calls it over a remote binder.
 */
public interface UnityAidlInterface extends IInterface {
    boolean hasUnityPlayer() throws RemoteException;

    void createUnityPlayer(String corePath) throws RemoteException;

    void setSurface(Surface surface) throws RemoteException;

    void sendSurfaceChanged() throws RemoteException;

    void resume() throws RemoteException;

    void pause() throws RemoteException;

    void notifyWindowFocusChanged(boolean hasFocus) throws RemoteException;

    void registerListener(UnityAidlListener listener) throws RemoteException;

    void unregisterListener(UnityAidlListener listener) throws RemoteException;

    void unitySendMessage(String gameObject, String methodName, String message) throws RemoteException;

    boolean injectMotionEvent(MotionEvent event) throws RemoteException;

    boolean injectKeyEvent(KeyEvent event) throws RemoteException;

    void notifyForegroundChange(boolean foreground) throws RemoteException;

    void destroyMG() throws RemoteException;

    /** DorveBexManager's name for createUnityPlayer. */
    default void createPlayer(String corePath) throws RemoteException {
        createUnityPlayer(corePath);
    }

    /** DorveBexManager's name for unitySendMessage. */
    default void sendMessage(String gameObject, String methodName, String message) throws RemoteException {
        unitySendMessage(gameObject, methodName, message);
    }

    /** DorveBexManager's name for notifyForegroundChange. */
    default void setForeground(boolean foreground) throws RemoteException {
        notifyForegroundChange(foreground);
    }

    /**
     * UnityListenerStub.onUnityCreated's name for the window-focus replay (the interface has no other boolean call
     * beside the foreground one): notifyWindowFocusChanged.
     */
    default void setSoundEnabled(boolean enabled) throws RemoteException {
        notifyWindowFocusChanged(enabled);
    }
}
