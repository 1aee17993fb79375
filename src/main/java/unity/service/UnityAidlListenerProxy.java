/*
 * Forwards each listener call across a binder. Every method packs the interface token and its
 * arguments into a freshly obtained Parcel, sends it under its transaction code, and then checks
 * the reply. The remote field is the only state, and asBinder hands it back.
 */
package unity.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of UnityAidlListener over a remote binder: packs each call into a Parcel in the order
 * app.dorvebex.UnityListenerStub.onTransact reads it back (codes 1-3).
 */
public final class UnityAidlListenerProxy implements UnityAidlListener {
    private static final String DESCRIPTOR = "tech.renlefen.mgp.engine.hub.real.unitymp.service.IUnityAidlListener";

    /** Must be set before any call. */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onUnityCreated() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Flag 0 makes the call synchronous, so the caller blocks until the other side has
            // handled it.
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the receiving side wrote into the reply, so remote failures
            // surface here.
            reply.readException();
        } finally {
            // Recycling in finally returns both parcels even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onGameCustomCommand(long contextId, String command, String param, String state, String dataJson) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The write order must match the receiving side's read order; changing one without the
            // other shifts every following field.
            data.writeLong(contextId);
            data.writeString(command);
            data.writeString(param);
            data.writeString(state);
            data.writeString(dataJson);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onAppCustomCommandEventCallback(long contextId, String state, String dataJson) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeLong(contextId);
            data.writeString(state);
            data.writeString(dataJson);
            remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
