// Stand-in for the Branch SDK's io.branch.referral.Branch (Branch is not served here): the instance its HTTP client
// reads (application context, request queue). No Branch session is ever started here, so getInstance() stays null.
package referral;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class ReferralClient {
    private static ReferralClient instance;

    public final Context context;
    public final RequestQueue requestQueue = new RequestQueue();

    public ReferralClient(Context context) {
        this.context = context;
    }

    public static ReferralClient getInstance() {
        return instance;
    }

    /** Branch's ServerRequestQueue: only the instrumentation data its requests add (round-trip times). */
    public static final class RequestQueue {
        public final ConcurrentHashMap<String, String> extraData = new ConcurrentHashMap<>();

        public void addExtraData(String key, String value) {
            extraData.put(key, value);
        }
    }
}
