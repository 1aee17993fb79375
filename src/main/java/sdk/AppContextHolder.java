package sdk;

import android.content.Context;
import android.os.AsyncTask;
import com.facebook.FacebookSdk;
import java.util.concurrent.Executor;

/** The Facebook SDK's global state (FacebookSdk) under the name the app's copied SDK code calls it by. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static String applicationId() {
        return FacebookSdk.getApplicationId();
    }

    /** FacebookSdk.getExecutor(): the SDK's background executor. */
    public static Executor executor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
