package com.obdarel.sdk.pri_mini;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared static state for window hooking. ActivityWatcher uses windowCallbacks as a weak-keyed
 * record of hooked activities; pendingWindow starts null.
 */
public abstract class WindowRegistry {
    public static final WeakHashMap windowCallbacks = new WeakHashMap();

    public static final AtomicReference pendingWindow = new AtomicReference((Object) null);

}
