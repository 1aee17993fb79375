// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (firebase-config is not served; its members are
// private anyway), as the app's merged copy of its connection runnable (sdk.callbacks.DispatchRunnable kind 10) reads
// it. The realtime service is not here: canConnect() is false, so no connection is tried.
package config;

import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

public class RealtimeClient {
    public final MetadataStore metadataStore = new MetadataStore();
    public final Object clock = new Object();
    public Object installations;
    public ScheduledExecutorService executor;

    public boolean canConnect() {
        return false;
    }

    /** Schedules the next connection attempt once the backoff window ends (no attempts here). */
    public void retryAfterBackoff() {
    }

    /** ConfigMetadataClient's realtime backoff record. */
    public static class MetadataStore {
        public BackoffMetadata backoffMetadata() {
            return new BackoffMetadata(new Date(0L));
        }
    }
}
