// Stand-in for the Facebook SDK's CrashHandler (com.facebook.internal.instrument.crashreport; facebook-core is not on
// the class path): the default uncaught-exception handler it installs, wrapping the previous one. With no report
// server here it writes no crash report and hands every exception on to the previous handler.
package crash;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    /** Held while the handler is installed. */
    public static final Object lock = new Object();
    /** The installed handler, once installed. */
    public static UncaughtHandler instance;

    private final Thread.UncaughtExceptionHandler previousHandler;

    public UncaughtHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
