package analytics;

import util.Logger2;

/**
 * Stand-in for the analytics service (not available here): events are only written to the log,
 * nothing is sent.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void logEvent(String event) {
        Logger2.d("analytics event: " + event);
    }

    public static void track(String event) {
        logEvent(event);
    }

    public static void trackEvent(String event) {
        logEvent(event);
    }

    /** prefix + name, e.g. a log tag. */
    public static String concatTag(String prefix, String name) {
        return prefix + name;
    }

    /** directory + fileName (the directory ends with its separator). */
    public static String resolvePath(String directory, String fileName) {
        return directory + fileName;
    }
}
