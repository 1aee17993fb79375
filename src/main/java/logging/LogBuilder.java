package logging;

import graphics.BitmapPoolProvider;

/**
 * Small helpers the log and report code shares: message builders, a class-presence test, an error sink and the
 * crash-shield switch.
 */
public class LogBuilder {
    /** Set when the crash shield is turned on (DiagnosticsDispatcher). */
    public static boolean enabled;

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    /** Whether a class of that name can be loaded. */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** An error nobody else handles: printed and handed to the current thread's uncaught handler. */
    public static void logError(Throwable error) {
        BitmapPoolProvider.reportError(error);
    }
}
