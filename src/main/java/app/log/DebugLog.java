package app.log;

import util.Logger2;

/** Debug log lines, handed to util.Logger2. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Logger2.log(message);
    }

    public static void debug(String message) {
        Logger2.debug(message);
    }
}
