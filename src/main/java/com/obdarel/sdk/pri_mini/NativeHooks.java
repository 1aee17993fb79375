package com.obdarel.sdk.pri_mini;

/**
 * Declares two private native methods and a Listener interface with a single run method.
 */
final class NativeHooks {

    static private native void m1();
    static private native void m2();

    public interface Listener {
        void run();
    }

    public NativeHooks() {
    }
}
