// Stand-in for Glide's SourceGenerator (package-private, with package-private fields): app.runtime2.PermissionCallback's
// shrunk data callback reads and writes its loadData, callback, originalKey, helper and dataToCache as fields, which no
// accessor can give outside Glide's package, so only those fields are written here (the helper's disk cache strategy
// is the served DiskCacheStrategy).
package fetch;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public final class SourceGenerator {
    /** Glide's DataFetcherGenerator.FetcherReadyCallback. */
    public interface Callback {
        void reschedule();

        void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onFetchFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }

    /** Glide's DecodeHelper, as far as SourceGenerator reads it. */
    public static final class Helper {
        public com.bumptech.glide.load.engine.DiskCacheStrategy diskCachePolicy;
    }

    public final Helper helper;
    public final Callback callback;
    public volatile ModelLoader.LoadData loadData;
    public Object dataToCache;
    public Key originalKey;

    public SourceGenerator(Helper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
