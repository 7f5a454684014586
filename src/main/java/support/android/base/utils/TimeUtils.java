package support.android.base.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Splits a time for the clock display.
 */
public class TimeUtils {

    private static final long HOUR_MS = 3600000L;

    /**
     * Returns hours, minutes and seconds as two digits and tenths of a second as one digit.
     * For the clock, millis is a wall-clock time (ms since 1970) shown in the local time zone.
     * For a countdown, millis is the clock page's "30 or 60 minutes minus now" value; taken
     * modulo one hour it is the time left to the next half or full hour (e.g. 12:29:57.3 gives
     * 00, 00, 02, 7), so after "00","00" the next tick reads "29","59".
     */
    public static List<String> splitTime(long millis, boolean countDown) {
        int hours;
        int minutes;
        int seconds;
        int tenths;
        if (countDown) {
            // Java's % keeps the sign of the dividend. A time already past gives a negative rest,
            // and adding an hour maps -3000 to 3597000, which reads 59:57.
            long left = millis % HOUR_MS;
            if (left < 0) {
                left += HOUR_MS;
            }
            // A countdown always shows 00 hours.
            hours = 0;
            minutes = (int) (left / 60000L);
            seconds = (int) (left / 1000L % 60);
            tenths = (int) (left % 1000L / 100);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            // HOUR_OF_DAY is 0 to 23 in the default time zone.
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minutes = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
            tenths = calendar.get(Calendar.MILLISECOND) / 100;
        }
        List<String> parts = new ArrayList<>(4);
        parts.add(String.format(Locale.US, "%02d", hours));
        parts.add(String.format(Locale.US, "%02d", minutes));
        parts.add(String.format(Locale.US, "%02d", seconds));
        // Tenths is one digit, 0 to 9, without padding.
        parts.add(String.valueOf(tenths));
        return parts;
    }
}
