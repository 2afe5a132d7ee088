// Part of the NCalendar stand-in (yannecer's NCalendar, not served here): one page of a month or
// week calendar. It lays the page's days out in rows of seven, has the calendar's painter draw each
// cell, and turns a tap on a cell into a selection.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.painter.CalendarPainter;
import com.necer.utils.Util;

import org.joda.time.LocalDate;

import java.util.List;

class CalendarView extends View {

    private final BaseCalendar calendar;
    private final LocalDate pageDate;
    private final List<LocalDate> dates;
    private final GestureDetector gestureDetector;

    CalendarView(Context context, BaseCalendar calendar, LocalDate pageDate) {
        super(context);
        this.calendar = calendar;
        this.pageDate = pageDate;
        this.dates = calendar.getPageDates(pageDate);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = getDateAt(e.getX(), e.getY());
                if (date != null) {
                    CalendarView.this.calendar.onClickDate(date);
                }
                return true;
            }
        });
    }

    private int getRows() {
        return dates.size() / 7;
    }

    private Rect getCellRect(int index) {
        int row = index / 7;
        int column = index % 7;
        int width = getWidth();
        int height = getHeight();
        int rows = getRows();
        return new Rect(column * width / 7, row * height / rows, (column + 1) * width / 7, (row + 1) * height / rows);
    }

    private LocalDate getDateAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        int column = (int) (x * 7 / getWidth());
        int row = (int) (y * getRows() / getHeight());
        int index = row * 7 + column;
        if (column < 0 || column > 6 || index < 0 || index >= dates.size()) {
            return null;
        }
        return dates.get(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CalendarPainter painter = calendar.getCalendarPainter();
        if (painter == null) {
            return;
        }
        LocalDate selectDate = calendar.getSelectDate(pageDate);
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            Rect rect = getCellRect(i);
            if (calendar.isDisableDate(date)) {
                painter.onDrawDisableDate(canvas, rect, Util.getNDate(date));
            } else if (calendar.isCurrentPageDate(pageDate, date)) {
                boolean isSelect = date.equals(selectDate);
                if (Util.isToday(date)) {
                    painter.onDrawToday(canvas, rect, Util.getNDate(date), isSelect);
                } else {
                    painter.onDrawCurrentMonthOrWeek(canvas, rect, Util.getNDate(date), isSelect);
                }
            } else {
                painter.onDrawNotCurrentMonth(canvas, rect, Util.getNDate(date));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
