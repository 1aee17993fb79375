/*
 * Service-side binder that decodes transactions sent by UnityAidlProxy and dispatches them to
 * UnityServiceImpl. Each command first checks the interface descriptor, then reads its arguments
 * in the order the proxy wrote them. It calls the matching method, writes a no-exception header
 * and, for codes 1, 11 and 12, a 1/0 result. The descriptor query is answered directly, and
 * unknown codes go to Binder's default handling. Every handler casts this object to
 * UnityServiceImpl, so that class is the concrete stub the dispatch expects.
 */
package unity.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

public abstract class UnityAidlStub extends Binder implements UnityAidlInterface {
    public static final int resultCode = 0;
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // INTERFACE_TRANSACTION is the framework's descriptor query; it is answered in the else
        // branch with the descriptor string.
        if (code != IBinder.INTERFACE_TRANSACTION) {
            // These locals start as null or false on every call, so a case that reads no payload
            // passes null or false.
            KeyEvent keyEvent = null;
            MotionEvent motionEvent = null;
            Surface surface = null;

            UnityAidlListener listener = null;

            boolean z = false;

            UnityAidlListenerProxy proxy;

            switch (code) {
                case 1:

                    // enforceInterface throws SecurityException when the caller's descriptor
                    // differs, before any argument is read.
                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    boolean hasUnityPlayer = ((UnityServiceImpl) this).hasUnityPlayer();

                    // The header must precede the result so the proxy's readException runs before
                    // its readInt.
                    reply.writeNoException();

                    reply.writeInt(hasUnityPlayer ? 1 : 0);

                    return true;
                case 2:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    String readString = data.readString();

                    ((UnityServiceImpl) this).createUnityPlayer(readString);

                    reply.writeNoException();

                    return true;
                case 3:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    // A flag of 0 means the caller sent null; surface then stays null and
                    // setSurface receives null.
                    if (data.readInt() != 0) {

                       Surface surface1 = Surface.CREATOR.createFromParcel(data);

                       surface = surface1;
                    }

                    ((UnityServiceImpl) this).setSurface(surface);

                    reply.writeNoException();


                    return true;
                case 4:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    ((UnityServiceImpl) this).sendSurfaceChanged();

                    reply.writeNoException();

                    return true;
                case 5:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    ((UnityServiceImpl) this).resume();

                    reply.writeNoException();

                    return true;
                case 6:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    ((UnityServiceImpl) this).pause();

                    reply.writeNoException();

                    return true;
                case 7:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    // Any nonzero int becomes true; the proxy sends 1 for true and 0 for false.
                    if (data.readInt() != 0) {

                        z = true;
                    }

                    ((UnityServiceImpl) this).notifyWindowFocusChanged(z);

                    reply.writeNoException();

                    return true;
                case 8:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");


                    IBinder readStrongBinder = data.readStrongBinder();

                    // A null binder leaves listener null, and null is then passed to
                    // registerListener.
                    if (readStrongBinder != null) {

                        // A binder from this same process yields the local listener object; a
                        // binder from another process yields null, and the branch below wraps it
                        // in a proxy instead.
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");

                        if (queryLocalInterface != null && (queryLocalInterface instanceof UnityAidlListener)) {

                            listener = (UnityAidlListener) queryLocalInterface;
                        } else {
                            proxy = new UnityAidlListenerProxy();

                            listener = proxy;

                            // The proxy forwards listener callbacks over the binder it received.
                            proxy.remote = readStrongBinder;
                        }
                    }

                    ((UnityServiceImpl) this).registerListener(listener);

                    reply.writeNoException();

                    return true;
                case 9:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    IBinder readStrongBinder2 = data.readStrongBinder();

                    if (readStrongBinder2 != null) {

                        IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");

                        // This is the same resolution as code 8 with the condition inverted; the
                        // behaviour is identical.
                        if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof UnityAidlListener)) {

                            proxy = new UnityAidlListenerProxy();

                            listener = proxy;

                            proxy.remote = readStrongBinder2;

                        } else {
                            listener = (UnityAidlListener) queryLocalInterface2;
                        }
                    }

                    ((UnityServiceImpl) this).unregisterListener(listener);

                    reply.writeNoException();

                    return true;
                case 10:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    // The three strings are read in the proxy's write order, so swapping any of
                    // these lines would scramble the object, method and message.
                    String readString2 = data.readString();

                    String readString3 = data.readString();

                    String readString4 = data.readString();

                    ((UnityServiceImpl) this).unitySendMessage(readString2, readString3, readString4);
                    reply.writeNoException();
                    return true;
                case 11:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    if (data.readInt() != 0) {

                        MotionEvent motionEvent1 = MotionEvent.CREATOR.createFromParcel(data);

                        motionEvent = motionEvent1;
                    }

                    // Returns false when no player exists yet, as the impl short-circuits on a
                    // null player.
                    boolean injectMotionEvent = ((UnityServiceImpl) this).injectMotionEvent(motionEvent);

                    reply.writeNoException();

                    reply.writeInt(injectMotionEvent ? 1 : 0);

                    return true;
                case 12:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    if (data.readInt() != 0) {

                        KeyEvent keyEvent1 = KeyEvent.CREATOR.createFromParcel(data);

                        keyEvent = keyEvent1;
                    }

                    boolean injectKeyEvent = ((UnityServiceImpl) this).injectKeyEvent(keyEvent);

                    reply.writeNoException();

                    reply.writeInt(injectKeyEvent ? 1 : 0);

                    return true;
                case 13:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    if (data.readInt() != 0) {

                        z = true;
                    }

                    ((UnityServiceImpl) this).notifyForegroundChange(z);

                    reply.writeNoException();

                    return true;
                case 14:

                    data.enforceInterface("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

                    ((UnityServiceImpl) this).destroyMG();

                    reply.writeNoException();

                    return true;
            }
        } else {
            // Answers the descriptor query with the same descriptor the proxy writes and
            // enforceInterface checks.
            reply.writeString("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
            return true;
        }
        // Reached only by codes outside 1 to 14; Binder's default handles the framework's own
        // codes and returns false otherwise.
        return super.onTransact(code, data, reply, flags);
    }
}
