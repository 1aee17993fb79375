// Stand-in for the copy of Apache Commons Compress that the SUD game SDK ships under its own package
// (org.apache.commons.sudcompress, not served by any registry; the served commons-compress has the same helper
// under org.apache.commons.compress): the stream helpers the app calls.
package org.apache.commons.sudcompress.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {
    private IOUtils() {
    }

    /** Closes c, ignoring null and any IOException. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
