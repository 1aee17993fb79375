// Stand-in for the Branch SDK's io.branch.referral.PrefHelper (Branch is not served here): its shared preferences
// ("branch_referral_shared_pref") and the retry settings its HTTP client reads.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefHelper {
    private static PrefHelper instance;

    public final SharedPreferences prefs;

    private PrefHelper(Context context) {
        this.prefs = context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE);
    }

    public static synchronized PrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefHelper(context);
        }
        return instance;
    }

    public int getRetryCount() {
        return prefs.getInt("bnc_retry_count", 3);
    }

    public int getRetryInterval() {
        return prefs.getInt("bnc_retry_interval", 1000);
    }
}
