// Stand-in for NCalendar's com.necer.calendar.MonthCalendar (not served here): the pager of month
// grids. When the calendar folds it slides up until the selected day's row is at the top.
package com.necer.calendar;

import android.animation.ValueAnimator;
import android.content.Context;

import com.necer.utils.Attrs;
import com.necer.utils.Util;

import org.joda.time.LocalDate;

import java.util.List;

public class MonthCalendar extends BaseCalendar {

    private final int monthHeight;
    private final ValueAnimator animator;

    MonthCalendar(Context context, Attrs attrs, final NCalendar nCalendar) {
        super(context, attrs, nCalendar);
        monthHeight = attrs.monthCalendarHeight;
        animator = new ValueAnimator();
        animator.setDuration(attrs.duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setY((Float) animation.getAnimatedValue());
                nCalendar.onMonthAnimatorChanged();
            }
        });
    }

    @Override
    protected int getTwoDateCount(LocalDate startDate, LocalDate endDate) {
        return Util.getIntervalMonths(startDate, endDate);
    }

    @Override
    protected LocalDate getDate(LocalDate localDate, int count) {
        return localDate.plusMonths(count);
    }

    @Override
    protected List<LocalDate> getPageDates(LocalDate pageDate) {
        return Util.getMonthCalendar(pageDate, attrs.firstDayOfWeek);
    }

    @Override
    protected boolean isCurrentPageDate(LocalDate pageDate, LocalDate date) {
        return Util.isEqualsMonth(pageDate, date);
    }

    @Override
    protected LocalDate getPageDate(int position) {
        return startDate.withDayOfMonth(1).plusMonths(position);
    }

    /** How far the month grid moves up to bring the selected day's row to the top. */
    public int getMonthCalendarOffset() {
        return getMonthCalendarOffset(getSelectDate());
    }

    /** How far the grid of localDate's month moves up to bring localDate's row to the top. */
    int getMonthCalendarOffset(LocalDate localDate) {
        List<LocalDate> dates = getPageDates(localDate);
        int rows = dates.size() / 7;
        int row = dates.indexOf(localDate) / 7;
        return row * monthHeight / rows;
    }

    boolean isMonthState() {
        return getY() >= 0;
    }

    boolean isWeekState() {
        return getY() <= -getMonthCalendarOffset();
    }

    /** Slides back down to its unfolded place. */
    void autoToMonth() {
        animateTo(0);
    }

    /** Slides up until the selected day's row is at the top (MIUI-style fold). */
    void autoToMIUIWeek() {
        animateTo(-getMonthCalendarOffset());
    }

    private void animateTo(float end) {
        animator.cancel();
        animator.setFloatValues(getY(), end);
        animator.start();
    }
}
