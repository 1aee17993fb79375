/*
 * Client-side binder proxy that turns each UnityAidlInterface call into a synchronous transaction
 * on a remote binder, which UnityAidlStub decodes in the service. Each method obtains a request
 * parcel and a reply parcel and writes the interface descriptor, then its arguments. It sends a
 * fixed transaction code from 1 to 14, rethrows any exception the service recorded, reads a result
 * where there is one, and recycles both parcels. Codes, argument order and encodings must match
 * the stub's switch exactly, or the service would run the wrong command or misread the data.
 */
package unity.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

public final class UnityAidlProxy implements UnityAidlInterface {
    /**
     * Binder of the service side; it must be set before any call, since every method transacts on
     * it and asBinder returns it.
     */
    public IBinder remote;

    @Override // unity.service.UnityAidlInterface
    public final void unitySendMessage(String gameObject, String methodName, String message) throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {
            // The stub's enforceInterface checks this descriptor first, so it must be written
            // before any argument.
            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            // The three strings are written in the order the stub reads them under code 10: object
            // name, method name, then message.
            data.writeString(gameObject);

            data.writeString(methodName);

            data.writeString(message);

            // Flags 0 makes this a blocking call that returns only after the stub has filled the
            // reply.
            if (!this.remote.transact(10, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            // The stub writes a no-exception header before any result; readException consumes it,
            // or rethrows an exception the service reported.
            reply.readException();

        } finally {

            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void notifyWindowFocusChanged(boolean hasFocus) throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            // A boolean travels as an int, 1 or 0; the stub treats any nonzero value as true.
            data.writeInt(hasFocus ? 1 : 0);

            // Code 7 is the stub's window-focus case.
            if (!this.remote.transact(7, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

        } finally {

            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final boolean hasUnityPlayer() throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            boolean booleanValue = false;

            // Code 1 asks whether the service currently holds a Unity player.
            if (!this.remote.transact(1, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

            // The result int follows the exception header; the stub writes 1 when a player exists,
            // so a reply of 1 returns true.
            if (reply.readInt() != 0) {

                booleanValue = true;
            }

            return booleanValue;

        } finally {

            reply.recycle();

            data.recycle();

        }
    }
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
    @Override // unity.service.UnityAidlInterface
    public final void createUnityPlayer(String str) throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            data.writeString(str);

            // Code 2; the stub only posts player creation to the service handler, so this returns
            // before the player exists.
            if (!this.remote.transact(2, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

        } finally {

            reply.recycle();
            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void destroyMG() throws RemoteException {
        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            // Code 14; the service marks itself destroyed and posts teardown, which ends by
            // killing its own process.
            if (!this.remote.transact(14, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

        } finally {

            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void notifyForegroundChange(boolean z) throws RemoteException {
        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            data.writeInt(z ? 1 : 0);

            // Code 13 also updates the service's isForeground flag synchronously before the posted
            // task runs.
            if (!this.remote.transact(13, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

        } finally {

            reply.recycle();
            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void pause() throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            // Code 6 and code 5 below carry only the descriptor, with no arguments.
            if (!this.remote.transact(6, data, reply, 0)) {
                int resultCode = UnityAidlStub.resultCode;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }
    @Override // unity.service.UnityAidlInterface
    public final void resume() throws RemoteException {
        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            if (!this.remote.transact(5, data, reply, 0)) {
                int resultCode = UnityAidlStub.resultCode;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void unregisterListener(UnityAidlListener unityAidlListener) throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            // A null listener is sent as a null binder, which the stub turns back into a null
            // listener.
            data.writeStrongBinder(unityAidlListener != null ? unityAidlListener.asBinder() : null);

            if (!this.remote.transact(9, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

        } finally {

            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void sendSurfaceChanged() throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            // Code 4 triggers the reflective surface-changed event in the service.
            if (!this.remote.transact(4, data, reply, 0)) {
                int resultCode = UnityAidlStub.resultCode;
            }
            reply.readException();
        } finally {

            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void setSurface(Surface surface) throws RemoteException {
        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            // A nullable parcelable is sent as a presence flag followed by its contents. For
            // example, a null surface sends just 0, and the stub then passes null to setSurface.
            if (surface != null) {

                data.writeInt(1);

                surface.writeToParcel(data, 0);

            } else {

                data.writeInt(0);
            }

            if (!this.remote.transact(3, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

        } finally {

            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final void registerListener(UnityAidlListener unityAidlListener) throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            data.writeStrongBinder(unityAidlListener != null ? unityAidlListener.asBinder() : null);

            // Codes 8 (register) and 9 (unregister) send the same layout; only the code differs.
            if (!this.remote.transact(8, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

        } finally {

            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final boolean injectMotionEvent(MotionEvent event) throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            boolean z = false;

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");

            if (event != null) {

                data.writeInt(1);

                // The event is flattened into the parcel right after the presence flag 1; the stub
                // rebuilds it with MotionEvent.CREATOR.
                event.writeToParcel(data, 0);

            } else {

                data.writeInt(0);
            }

            if (!this.remote.transact(11, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

            // The service returns false when no player exists yet, so a 0 here can mean either
            // that there is no player or that the player rejected the event.
            if (reply.readInt() != 0) {

                z = true;
            }

            return z;

        } finally {

            reply.recycle();

            data.recycle();
        }
    }
    @Override // unity.service.UnityAidlInterface
    public final boolean injectKeyEvent(KeyEvent event) throws RemoteException {

        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {

            boolean z = false;

            data.writeInterfaceToken("tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");


            if (event != null) {

                data.writeInt(1);

                event.writeToParcel(data, 0);

            } else {

                data.writeInt(0);

            }

            // Code 12 is decoded with KeyEvent.CREATOR on the stub side.
            if (!this.remote.transact(12, data, reply, 0)) {

                int resultCode = UnityAidlStub.resultCode;
            }

            reply.readException();

            if (reply.readInt() != 0) {

                z = true;

            }

            return z;

        } finally {

            reply.recycle();

            data.recycle();
        }
    }
}
