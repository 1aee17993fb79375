package util;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * Date text in a given pattern (blankj TimeUtils).
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String format(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    /** The date the text gives in the pattern, or null when it does not parse. */
    public static Date parse(String text, String pattern) {
        return TimeUtils.string2Date(text, pattern);
    }
}
