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

    /** The kinds of SDK logging turned on (FacebookSdk.loggingBehaviors). */
    private static final java.util.Set<ShellRunner> LOGGING_BEHAVIORS =
            java.util.Collections.synchronizedSet(java.util.EnumSet.noneOf(ShellRunner.class));

    /** FacebookSdk.addLoggingBehavior: turns on one kind of SDK logging. */
    public static void apply(ShellRunner behavior) {
        LOGGING_BEHAVIORS.add(behavior);
    }

    /** FacebookSdk.isLoggingBehaviorEnabled. */
    public static boolean isBehaviorEnabled(ShellRunner behavior) {
        return LOGGING_BEHAVIORS.contains(behavior);
    }

    /** The name some copied SDK code uses for getApplicationContext. */
    public static Context getAppContext() {
        return getApplicationContext();
    }
}
