// Accessor (not a stand-in): reaches package-private members of served play-services-base 18.0.1 internals
// (GoogleApiManager's per-API connection zabq, its sign-out callback zabp, the sign-in connection zact) for
// sdk.callbacks.DispatchRunnable kinds 26-28, which run those classes' own posted steps (zabm, zabo, zacq) from outside
// their package.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public final class GmsInternalAccess {
    private GmsInternalAccess() {
    }

    /** zabm's step: zabq.zaj(connection) (the connection's onConnected work on the handler thread). */
    public static void onConnected(Object connection) {
        invoke(zabq.class, "zaj", zabq.class, connection);
    }

    /** zabo's read: the Api.Client of the connection that a sign-out callback (zabp) belongs to. */
    public static Api.Client signedOutClient(Object signOutCallbacks) {
        try {
            java.lang.reflect.Field owner = zabp.class.getDeclaredField("zaa");
            owner.setAccessible(true);
            return (Api.Client) invoke(zabq.class, "zae", zabq.class, owner.get(signOutCallbacks));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** zacq's read: the sign-in connection's (zact) result callback. */
    public static zacs signInCallback(Object signInConnection) {
        return (zacs) invoke(zact.class, "zac", zact.class, signInConnection);
    }

    /**
     * These accessors are synthetic in the served jar (javac can't name them), so they are called reflectively:
     * the static one-argument method name of owner.
     */
    private static Object invoke(Class<?> owner, String name, Class<?> parameter, Object argument) {
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, parameter);
            method.setAccessible(true);
            return method.invoke(null, argument);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
