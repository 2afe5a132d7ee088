// Stand-in for NCalendar's com.necer.utils.Util (not served here): unit conversion and the joda-time
// date arithmetic the month and week pages use.
package com.necer.utils;

import android.content.Context;
import android.util.TypedValue;

import com.necer.entity.NDate;

import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;

import java.util.ArrayList;
import java.util.List;

public class Util {

    public static float dp2px(Context context, float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    public static boolean isEqualsMonth(LocalDate date1, LocalDate date2) {
        return date1.getYear() == date2.getYear() && date1.getMonthOfYear() == date2.getMonthOfYear();
    }

    public static boolean isToday(LocalDate date) {
        return new LocalDate().equals(date);
    }

    /** Whole months from date1's month to date2's month (negative when date2 is earlier). */
    public static int getIntervalMonths(LocalDate date1, LocalDate date2) {
        return Months.monthsBetween(date1.withDayOfMonth(1), date2.withDayOfMonth(1)).getMonths();
    }

    /** Whole weeks from date1's week to date2's week, weeks starting on the given weekday. */
    public static int getIntervalWeek(LocalDate date1, LocalDate date2, int firstDayOfWeek) {
        return Weeks.weeksBetween(getFirstDayOfWeek(date1, firstDayOfWeek), getFirstDayOfWeek(date2, firstDayOfWeek)).getWeeks();
    }

    /** The Sunday (Attrs.SUNDAY) or Monday (Attrs.MONDAY) that starts the date's week. */
    public static LocalDate getFirstDayOfWeek(LocalDate date, int firstDayOfWeek) {
        if (firstDayOfWeek == Attrs.MONDAY) {
            return date.dayOfWeek().withMinimumValue();
        }
        // joda numbers Monday 1 .. Sunday 7.
        return date.getDayOfWeek() == 7 ? date : date.minusDays(date.getDayOfWeek());
    }

    /**
     * The days of the month's grid: whole weeks from the week holding the 1st to the week holding
     * the last day, 35 or 42 days (a February that fills exactly four weeks gets a fifth).
     */
    public static List<LocalDate> getMonthCalendar(LocalDate localDate, int firstDayOfWeek) {
        LocalDate first = localDate.withDayOfMonth(1);
        LocalDate last = localDate.dayOfMonth().withMaximumValue();
        LocalDate day = getFirstDayOfWeek(first, firstDayOfWeek);
        List<LocalDate> dateList = new ArrayList<>();
        while (!day.isAfter(last) || dateList.size() % 7 != 0) {
            dateList.add(day);
            day = day.plusDays(1);
        }
        if (dateList.size() == 28) {
            for (int i = 0; i < 7; i++) {
                dateList.add(day);
                day = day.plusDays(1);
            }
        }
        return dateList;
    }

    /** The seven days of the date's week. */
    public static List<LocalDate> getWeekCalendar(LocalDate localDate, int firstDayOfWeek) {
        LocalDate day = getFirstDayOfWeek(localDate, firstDayOfWeek);
        List<LocalDate> dateList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dateList.add(day.plusDays(i));
        }
        return dateList;
    }

    public static NDate getNDate(LocalDate localDate) {
        return new NDate(localDate);
    }
}
