/*
 * toString always returns "1", but first takes the SdkConfig class monitor, so it blocks while
 * another thread holds it.
 */
package com.obdarel.sdk.pri_mini;

public final class VersionInfo {

    public static final LazyFactory defaultHolder = new LazyFactory(2);

    @Override
    public final String toString() {
        synchronized (SdkConfig.class) {

        }

        return "" + 1;
    }
}
