/*
 * Declares JNI entry points whose bodies live in native code, so calling one before its library is
 * loaded throws UnsatisfiedLinkError. Ten of them take a SparseArray and return one, most also
 * taking a Context, a string map and int flags. One returns a String, one maps a byte array to a
 * byte array, and one takes an InvocationHandler, an AtomicReference and a ClassLoader. The nested
 * NativeServiceConnection handles connection in native code and ignores disconnection.
 */
package com.obdarel.sdk.pri_mini;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.SparseArray;

import java.lang.reflect.InvocationHandler;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class NativeBridge {

    public static native SparseArray<Object> a89_709E537F881B931D(
            final SparseArray<Object> result,
            final Context context,
            final Map<String, String> params,
            final Map<Integer, String> extras,
            final int flags);

    public static native SparseArray<Object> b89_709E537F881B931D(final SparseArray<Object> result, final byte[] data, final Map<String, String> params, final int flags);

    public static native SparseArray<Object> c89_709E537F881B931D(final SparseArray<Object> result, final Context context);
    public static native SparseArray<Object> d89_709E537F881B931D(final SparseArray<Object> result, final Context context, final int flags);

    public static native SparseArray<Object> e89_709E537F881B931D(final SparseArray<Object> result, final Context context, final Map<String, String> params, final int flags);

    public static native SparseArray<Object> f89_709E537F881B931D(final SparseArray<Object> result, final byte[] data, final int flags);

    public static native SparseArray<Object> g89_709E537F881B931D(final SparseArray<Object> result, final Context context, final Map<String, String> params, final int flags);
    public static native SparseArray<Object> h89_709E537F881B931D(final SparseArray<Object> result, final Context context, final Map<String, String> params, final int flags);
    public static native SparseArray<Object> i89_709E537F881B931D(final SparseArray<Object> result, final Context context, final Map<String, String> params, final Object first, final Object second, final Object third);
    public static native SparseArray<Object> m89_709E537F881B931D(final SparseArray<Object> result, final Context context, final Map<String, String> params, final int flags);

    public static native String j89_709E537F881B931D();

    public static native byte[] k89_709E537F881B931D(final byte[] data);
    public static native void l89_709E537F881B931D(final InvocationHandler handler, final AtomicReference<Object> reference, ClassLoader classLoader);

    /**
     * A ServiceConnection whose connect callback is implemented natively.
     */
    public static class NativeServiceConnection implements ServiceConnection {
        @Override
        public native void onServiceConnected(final ComponentName name, final IBinder service);

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
        }
    }
}
