// Stand-in for NCalendar's com.necer.calendar.WeekCalendar (not served here): the pager of one-week
// rows shown while the calendar is folded.
package com.necer.calendar;

import android.content.Context;

import com.necer.utils.Attrs;
import com.necer.utils.Util;

import org.joda.time.LocalDate;

import java.util.List;

public class WeekCalendar extends BaseCalendar {

    WeekCalendar(Context context, Attrs attrs, NCalendar nCalendar) {
        super(context, attrs, nCalendar);
    }

    @Override
    protected int getTwoDateCount(LocalDate startDate, LocalDate endDate) {
        return Util.getIntervalWeek(startDate, endDate, attrs.firstDayOfWeek);
    }

    @Override
    protected LocalDate getDate(LocalDate localDate, int count) {
        return localDate.plusWeeks(count);
    }

    @Override
    protected List<LocalDate> getPageDates(LocalDate pageDate) {
        return Util.getWeekCalendar(pageDate, attrs.firstDayOfWeek);
    }

    @Override
    protected boolean isCurrentPageDate(LocalDate pageDate, LocalDate date) {
        return true;
    }

    @Override
    protected LocalDate getPageDate(int position) {
        return Util.getFirstDayOfWeek(startDate, attrs.firstDayOfWeek).plusWeeks(position);
    }
}
