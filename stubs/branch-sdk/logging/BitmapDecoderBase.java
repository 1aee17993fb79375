// Stand-in for the Branch SDK's logger (io.branch.referral.BranchLogger; Branch is not served here): its error and
// debug lines go to logcat under the tag BranchSDK.
package logging;

import android.util.Log;

public final class BitmapDecoderBase {
    private BitmapDecoderBase() {
    }

    public static void error(String message) {
        Log.e("BranchSDK", String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d("BranchSDK", String.valueOf(message));
    }
}
