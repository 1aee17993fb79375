// Stand-in for emoji2's callback wrapper that shuts the load executor down once loading ended (TaskRunnable kind 21).
package fonts;

import java.util.concurrent.ThreadPoolExecutor;

import support.JsonUtils;

public final class LoaderCallback {
    public final JsonUtils callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(JsonUtils callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
