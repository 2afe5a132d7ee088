package cn.garnetro.library.mvvmbase.utils;

import java.util.Calendar;

/**
 * Parts of today's date as text.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The current year, e.g. "2026".
     */
    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * The current month 1-12, "05" with zeroPadded, "5" without.
     */
    public static String getMonth(boolean zeroPadded) {
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        return zeroPadded && month < 10 ? "0" + month : String.valueOf(month);
    }
}
