package util;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar-day differences.
 */
public final class DateDiff {

    private DateDiff() {
    }

    /** Calendar days from start to end in local time: 0 on the same day, negative when end is earlier. */
    public static int daysBetween(Date start, Date end) {
        long startDay = startOfDay(start);
        long endDay = startOfDay(end);
        return (int) Math.round((endDay - startDay) / 86_400_000d);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
