package util;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.List;

/**
 * App logger handing on to blankj LogUtils. Every entry goes to logcat; while
 * {@code config.logSwitch} is on (the "log collection" switch in settings) entries are also
 * written to the log files that {@link #getLogFiles()} lists. Several names stand for one level
 * because the callers came from several copies of this helper.
 */
public final class Logger2 {

    /** Logging settings read at each entry. */
    public static final class Config {
        /** Whether entries are also written to the log files. */
        public boolean logSwitch;
    }

    public static final Config config = new Config();

    private Logger2() {
    }

    private static void emit(int type, String tag, Object... contents) {
        LogUtils.Config logConfig = LogUtils.getConfig();
        if (logConfig.isLog2FileSwitch() != config.logSwitch) {
            logConfig.setLog2FileSwitch(config.logSwitch);
        }
        LogUtils.log(type, tag, contents);
    }

    /** An entry with the given android.util.Log priority (3 debug, 4 info, 5 warn, 6 error). */
    public static void log(int type, String tag, Object content) {
        emit(type, tag, content);
    }

    public static void println(int type, String tag, Object content) {
        emit(type, tag, content);
    }

    // ---- debug

    public static void log(Object... contents) {
        emit(LogUtils.D, null, contents);
    }

    public static void debug(Object... contents) {
        emit(LogUtils.D, null, contents);
    }

    public static void d(Object... contents) {
        emit(LogUtils.D, null, contents);
    }

    public static void logDebug(Object... contents) {
        emit(LogUtils.D, null, contents);
    }

    public static void print(Object... contents) {
        emit(LogUtils.D, null, contents);
    }

    public static void write(Object... contents) {
        emit(LogUtils.D, null, contents);
    }

    // ---- info

    public static void info(Object... contents) {
        emit(LogUtils.I, null, contents);
    }

    public static void i(Object... contents) {
        emit(LogUtils.I, null, contents);
    }

    public static void logInfo(Object... contents) {
        emit(LogUtils.I, null, contents);
    }

    // ---- warn

    public static void warn(Object... contents) {
        emit(LogUtils.W, null, contents);
    }

    public static void logWarn(Object... contents) {
        emit(LogUtils.W, null, contents);
    }

    // ---- error

    public static void error(Object... contents) {
        emit(LogUtils.E, null, contents);
    }

    public static void e(Object... contents) {
        emit(LogUtils.E, null, contents);
    }

    public static void logError(Object... contents) {
        emit(LogUtils.E, null, contents);
    }

    public static void printError(Object... contents) {
        emit(LogUtils.E, null, contents);
    }

    public static void logThrowable(Object... contents) {
        emit(LogUtils.E, null, contents);
    }

    /** The log files written so far, oldest first. */
    public static List<File> getLogFiles() {
        return LogUtils.getLogFiles();
    }
}
