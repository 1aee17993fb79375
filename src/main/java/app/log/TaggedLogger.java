/*
 * Wraps `android.util.Log` with a fixed tag and an optional bracketed prefix built from extra
 * labels. The constructor reads once which priority `Log.isLoggable` allows. `debug` and `verbose`
 * check that stored level, while `warn` and the error methods always log.
 */
package app.log;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public final int level;
    public final String prefix;
    public final String tag;

    public TaggedLogger(String tag, String... strArr) {
        int length = strArr.length;
        String prefix;
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < length; i++) {
                String str = strArr[i];
                // A comma is added only once `sb` holds more than the opening bracket, so labels
                // "a" and "b" give the prefix "[a,b] ".
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(str);
            }
            sb.append("] ");
            prefix = sb.toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        // The check runs after the fields are set, but the exception still prevents the object
        // from being created.
        if (tag.length() > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }
        // Scans priorities 2 (VERBOSE) up to 7 (ASSERT) and stops at the first loggable one. If
        // none is loggable, `level` ends at 8.
        int i2 = 2;
        while (true) {
            if (i2 <= 7) {
                if (Log.isLoggable(this.tag, i2)) {
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        this.level = i2;
    }

    public String formatMessage(String str, Object... objArr) {
        // Without arguments the message is not passed to `String.format`, so a literal '%' is kept
        // as is.
        if (objArr.length > 0) {
            str = String.format(Locale.US, str, objArr);
        }
        return this.prefix.concat(str);
    }

    public void debug(String str, Object... objArr) {
        if (this.level <= 3) {
            Log.d(this.tag, formatMessage(str, objArr));
        }
    }

    public void error(String str, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr));
    }

    public void verbose(String str, Object... objArr) {
        if (this.level <= 2) {
            Log.v(this.tag, formatMessage(str, objArr));
        }
    }

    public void warn(String str, Object... objArr) {
        Log.w(this.tag, formatMessage(str, objArr));
    }

    public void logErrorWithException(String str, Exception exc, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr), exc);
    }
}
