// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login are served, but sign-in
// needs the Facebook app or a browser session and Facebook's servers, which are not here): the SDK's global state. The application context is
// taken from the running Android application when sdkInitialize was not called.
package com.facebook;

import android.annotation.SuppressLint;
import android.content.Context;

public final class FacebookSdk {
    @SuppressLint("StaticFieldLeak")
    private static Context applicationContext;
    private static String applicationId;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                applicationContext = (Context) activityThread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
            }
        }
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    /** The Graph API version the SDK's dialog and request URLs carry (the SDK 16 default). */
    public static String getGraphApiVersion() {
        return "v16.0";
    }
}
