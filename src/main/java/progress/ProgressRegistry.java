package progress;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import anim.player.DownloadListener;

/**
 * Download progress by URL: MediaLoader registers a listener for a URL and puts {@link #interceptor}
 * on its client; the interceptor reports the bytes read for that URL on the main thread.
 */
public final class ProgressRegistry {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ConcurrentHashMap<String, DownloadListener> listeners = new ConcurrentHashMap<>();

    public final ProgressInterceptor interceptor = new ProgressInterceptor(this);

    public void register(String url, DownloadListener listener) {
        listeners.put(url, listener);
    }

    public void unregister(String url) {
        listeners.remove(url);
    }

    public DownloadListener listenerFor(String url) {
        return listeners.get(url);
    }
}
