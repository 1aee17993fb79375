// Stand-in for Firebase Remote Config's RealtimeBackoffMetadata (see config.RealtimeClient): when the backoff ends.
package config;

import java.util.Date;

public class BackoffMetadata {
    public final Date backoffEnd;

    public BackoffMetadata(Date backoffEnd) {
        this.backoffEnd = backoffEnd;
    }
}
