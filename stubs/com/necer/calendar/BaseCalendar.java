// Stand-in for NCalendar's com.necer.calendar.BaseCalendar (not served here): a ViewPager of day
// grids, one page per month (MonthCalendar) or week (WeekCalendar), holding the selected date.
package com.necer.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.necer.painter.CalendarPainter;
import com.necer.utils.Attrs;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class BaseCalendar extends ViewPager {

    protected final Attrs attrs;
    private final NCalendar nCalendar;
    /** The first and last dates that can be shown and selected. */
    protected final LocalDate startDate = new LocalDate(1901, 1, 1);
    protected final LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate selectDate;
    /** The date last reported, so one selection is reported once. */
    private LocalDate callBackDate;

    BaseCalendar(Context context, Attrs attrs, NCalendar nCalendar) {
        super(context);
        this.attrs = attrs;
        this.nCalendar = nCalendar;
        selectDate = new LocalDate();
        final int pageCount = getTwoDateCount(startDate, endDate) + 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CalendarView calendarView = new CalendarView(getContext(), BaseCalendar.this, getPageDate(position));
                container.addView(calendarView);
                return calendarView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(getTwoDateCount(startDate, selectDate), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
        // Reported once the screen is built, after its listeners are set.
        post(new Runnable() {
            @Override
            public void run() {
                callBack(false);
            }
        });
    }

    /** Pages between the pages of two dates (months or weeks). */
    protected abstract int getTwoDateCount(LocalDate startDate, LocalDate endDate);

    /** The date count pages after localDate (same day of month or weekday). */
    protected abstract LocalDate getDate(LocalDate localDate, int count);

    /** The days one page shows, in grid order, for a date of that page. */
    protected abstract List<LocalDate> getPageDates(LocalDate pageDate);

    /** Whether the day belongs to the page's own month or week (not a neighbouring month). */
    protected abstract boolean isCurrentPageDate(LocalDate pageDate, LocalDate date);

    /** A date of the page at position. */
    protected abstract LocalDate getPageDate(int position);

    /** Paging moves the selection by the same number of months or weeks. */
    private void onPageChanged(int position) {
        int count = getTwoDateCount(selectDate, getPageDate(position));
        if (count != 0) {
            selectDate = clamp(getDate(selectDate, count));
        }
        notifyAllView();
        callBack(false);
    }

    private void callBack(boolean isClick) {
        if (!selectDate.equals(callBackDate)) {
            callBackDate = selectDate;
            nCalendar.onDateChange(this, selectDate, isClick);
        }
    }

    private LocalDate clamp(LocalDate localDate) {
        if (localDate.isBefore(startDate)) {
            return startDate;
        } else if (localDate.isAfter(endDate)) {
            return endDate;
        }
        return localDate;
    }

    boolean isDisableDate(LocalDate localDate) {
        return localDate.isBefore(startDate) || localDate.isAfter(endDate);
    }

    /** A day was tapped: it becomes the selection, turning to its page when it shows another month. */
    void onClickDate(LocalDate localDate) {
        if (isDisableDate(localDate)) {
            return;
        }
        selectDate = localDate;
        callBack(true);
        showSelectPage();
    }

    /** Selects the date (yyyy-MM-dd) as if it had been tapped. */
    void jumpDate(String formatDate) {
        onClickDate(clamp(new LocalDate(formatDate)));
    }

    /** Selects the date without reporting it (keeps the month and week calendars together). */
    void jump(LocalDate localDate) {
        selectDate = clamp(localDate);
        callBackDate = selectDate;
        showSelectPage();
    }

    private void showSelectPage() {
        int count = getTwoDateCount(getPageDate(getCurrentItem()), selectDate);
        if (count != 0) {
            setCurrentItem(getCurrentItem() + count, false);
        } else {
            notifyAllView();
        }
    }

    void toNextPager() {
        if (getCurrentItem() + 1 < getAdapter().getCount()) {
            setCurrentItem(getCurrentItem() + 1, false);
        }
    }

    void toLastPager() {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1, false);
        }
    }

    LocalDate getSelectDate() {
        return selectDate;
    }

    /** The selection as shown on the page of pageDate (moved by the months or weeks between). */
    LocalDate getSelectDate(LocalDate pageDate) {
        return getDate(selectDate, getTwoDateCount(selectDate, pageDate));
    }

    CalendarPainter getCalendarPainter() {
        return nCalendar.getCalendarPainter();
    }

    /** Redraws every page that exists. */
    void notifyAllView() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }
}
