// Stand-in for Tencent TUIKit (TUICore; not served by any registry), written from the app's calls.
// The real one is a ContentProvider that keeps the application context; here the context is kept by TUILogin.login
// or setAppContext, else read from the running application.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class ServiceInitializer {
    private static Context appContext;

    public static void setAppContext(Context context) {
        if (context != null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) appContext = (Context) app;
            } catch (Throwable ignored) {
            }
        }
        return appContext;
    }
}
