package util;

/** Logs a caught error (Logger2's error level), under the name the event list uses. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Logger2.error(error);
    }
}
