package imageexec;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/** The executors Glide hands a request's results on: DEFAULT is the main thread. */
public final class CallbackExecutors {
    public static final Executor DEFAULT = Executors.mainThreadExecutor();

    private CallbackExecutors() {
    }
}
