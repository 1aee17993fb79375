// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics, not served) under its
// shrunk name (h7.b_2): b holds the native component once the deferred provider offers it
// (app.home.CallbackRouter kind 2 of handle()).
package h7;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<Object> b = new AtomicReference<>();
}
