// Stand-in for Crashlytics' internal Logger (firebase-crashlytics, not served) under its shrunk name (h7.c_2):
// a = the shared logger, c(msg) = d(msg), f(msg, error) = w(msg, error), tag "FirebaseCrashlytics".
package h7;

import android.util.Log;

public class c_2 {
    public static final c_2 a = new c_2();

    public void c(String msg) {
        Log.d("FirebaseCrashlytics", msg);
    }

    public void f(String msg, Throwable error) {
        Log.w("FirebaseCrashlytics", msg, error);
    }
}
