/*
 * Process-wide static state: one lock gate exposed under two names, debug, language and retry
 * settings, login identity strings, the app version read once at class initialization, and a
 * SharedPrefsStore whose session supplies the current user and a cached game list. Helpers also
 * report whether the caller is on the main thread and return the running Application.
 */
package app.util3;

import store.SharedPrefsStore;

import app.auth.LockHolder;

import app.result.GameItemBinding;

import android.os.Looper;

import session.SessionWrapper;

import base.AppHelper;

import java.util.ArrayList;

import conversation.ItemConversationBinding;

public abstract class AppContext {
    /**
     * lockHolder below refers to this same instance, so locking through either name uses one gate.
     */
    public static final LockHolder gate = new LockHolder();
    /** The gate under the name the SDK's auth request reads it by (app.dorvebex.UnityCommandTask). */
    public static final LockHolder lockHolder = gate;
    public static boolean debugEnabled = false;
    public static String language = "zh-CN";
    public static SharedPrefsStore sessionStore = new SharedPrefsStore((byte) 0, 10);
    public static int retryCount = 1;
    public static String userId = "";
    public static String token = "";
    public static String deviceId = "";
    public static final String appVersion = AppHelper.getAppVersion();

    public static boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        // myLooper is null on a thread without a Looper, and equals then returns false.
        Looper myLooper = Looper.myLooper();
        return mainLooper.equals(myLooper);
    }

    /**
     * This and getCachedList return null when the store, its session or any link to the wanted
     * value is missing.
     */
    public static ItemConversationBinding getCurrentUser() {
        SharedPrefsStore sharedPrefsStore = sessionStore;
        SessionWrapper sessionWrapper = sharedPrefsStore != null ? (SessionWrapper) sharedPrefsStore.session : null;
        if (sessionWrapper != null) {
            return sessionWrapper.user;
        }
        return null;
    }

    public static ArrayList getCachedList() {
        SharedPrefsStore sharedPrefsStore = sessionStore;
        SessionWrapper sessionWrapper = sharedPrefsStore != null ? (SessionWrapper) sharedPrefsStore.session : null;
        if (sessionWrapper != null) {
            GameItemBinding gameItemBinding = sessionWrapper.gameList;
            if (gameItemBinding != null) {
                ArrayList arrayList = (ArrayList) gameItemBinding.items;
                if (arrayList != null) {
                    return arrayList;
                }
            }
        }
        return null;
    }

    /** The running Application (TaskRunnable inflates its dialog with it). */
    public static android.app.Application get() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
