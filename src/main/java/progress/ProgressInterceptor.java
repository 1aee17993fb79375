/*
 * Wraps matching OkHttp responses so that reading the body reports download progress. After the
 * response arrives, the interceptor looks up a listener for the request URL in ProgressRegistry.
 * If that listener has a progress callback, the body is replaced by a wrapper whose source counts
 * bytes as the caller reads them. The listener's timestamp field is shared state that throttles
 * reports across reads, and reports are posted through the registry's main-thread handler.
 */
package progress;

import android.os.SystemClock;

import java.io.IOException;

import anim.player.DownloadListener;
import kotlin.jvm.functions.Function3;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Counts the bytes of each response body whose URL has a registered listener and hands
 * (percent, bytesRead, contentLength) to its progress callback on the main thread, at most every
 * 100 ms and once at the end.
 */
public final class ProgressInterceptor implements Interceptor {
    private final ProgressRegistry registry;

    public ProgressInterceptor(ProgressRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        DownloadListener listener = registry.listenerFor(url);
        ResponseBody body = response.body();
        // A response with no listener, no callback or no body passes through unchanged, so an
        // unregistered URL costs only a map lookup.
        if (listener == null || listener.progressCallback == null || body == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(body, listener)).build();
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The counting source is built once and cached, so repeated source() calls share one
            // byte total instead of restarting it.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long total = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A read of -1 marks the end of the stream; it adds nothing to total but
                    // always forces a final report.
                    boolean done = read == -1L;
                    if (!done) {
                        total += read;
                    }
                    long now = SystemClock.uptimeMillis();
                    // Reports are throttled by the listener's timestamp: if the last report was at
                    // 1000 ms, a read at 1050 stays silent and a read at 1100 reports.
                    if (done || now - listener.timestamp >= 100L) {
                        listener.timestamp = now;
                        long bytesRead = total;
                        // If the length is unknown (-1), percent stays 0 until the end-of-stream
                        // report gives 100; with 250 of 1000 bytes read, percent is 25. The values
                        // are copied into locals because the posted lambda runs later.
                        long length = contentLength();
                        Function3 callback = listener.progressCallback;
                        // (percent, bytes read, total), as the KTV download's ProgressCallback 0 reads them
                        int percent = done ? 100 : length > 0 ? (int) (bytesRead * 100 / length) : 0;
                        ProgressRegistry.mainHandler.post(() -> callback.invoke(percent, bytesRead, length));
                    }
                    return read;
                }
            };
        }
    }
}
