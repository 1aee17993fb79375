// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): the SDK's file log, written to android.util.Log here.
package tech.renlefen.logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {
    public static void file(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void file(String msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }

    public static String getErrorInfo(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** " key=value", the form the SDK's log lines are built from. */
    public static String buildField(String key, Object value) {
        return " " + key + "=" + value;
    }
}
