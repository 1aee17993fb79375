package com.obdarel.sdk.pri_mini;

/**
 * A shrunk interface with one yes/no query, check(); app.platform.CameraConfig (false) and app.crash.CrashHandler
 * (true) implement it.
 */
public interface G_2 {
    boolean check();
}
