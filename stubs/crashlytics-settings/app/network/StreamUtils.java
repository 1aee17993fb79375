// Stand-in for the stream helpers of Firebase Crashlytics' CommonUtils (Crashlytics internals are not served here),
// in the package of app.network.FramePool, which calls them by this name.
package app.network;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static String streamToString(InputStream is) {
        try (Scanner s = new Scanner(is).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    public static void closeOrLog(Closeable c, String message) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
