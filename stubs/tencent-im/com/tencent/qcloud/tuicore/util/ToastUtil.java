// Stand-in for Tencent TUIKit (TUICore; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public class ToastUtil {
    private ToastUtil() {
    }

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /** The short-toast body the app's merged task runnable calls (app/indexing/TaskRunnable.kt kind 2). */
    public static void a(String message) {
        toastShortMessage(message);
    }

    private static void show(String message, int duration) {
        Context context = ServiceInitializer.getAppContext();
        if (context == null || message == null) return;
        Runnable r = () -> Toast.makeText(context, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
