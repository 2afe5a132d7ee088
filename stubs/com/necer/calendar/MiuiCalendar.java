// Stand-in for NCalendar's com.necer.calendar.MiuiCalendar (not served here): the MIUI-style fold,
// where the month grid slides up until the selected day's row is at the top and then the week
// row takes its place. Subclasses give the finger-move offsets.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

public abstract class MiuiCalendar extends NCalendar {

    public MiuiCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAutoToMonthState() {
        monthCalendar.autoToMonth();
        childLayout.autoToMonth();
    }

    @Override
    protected void onAutoToWeekState() {
        monthCalendar.autoToMIUIWeek();
        childLayout.autoToWeek();
    }

    @Override
    protected float getMonthYOnWeekState(LocalDate localDate) {
        return -monthCalendar.getMonthCalendarOffset(localDate);
    }

    @Override
    protected void onSetWeekVisible(int dy) {
        if (childLayout.isWeekState()) {
            weekCalendar.setVisibility(VISIBLE);
            monthCalendar.setVisibility(INVISIBLE);
        } else {
            weekCalendar.setVisibility(INVISIBLE);
            monthCalendar.setVisibility(VISIBLE);
        }
    }
}
