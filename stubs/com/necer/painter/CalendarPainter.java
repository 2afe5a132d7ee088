// Stand-in for NCalendar's com.necer.painter.CalendarPainter (not served here): what draws each day
// cell of the month and week pages. rect is the cell; the painter draws inside it.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.necer.entity.NDate;

public interface CalendarPainter {
    /** Today's cell; isSelect when today is also the selected day. */
    void onDrawToday(Canvas canvas, Rect rect, NDate nDate, boolean isSelect);

    /** A day of the shown month (or week) other than today. */
    void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate nDate, boolean isSelect);

    /** A day of the previous or next month shown to fill the month grid. */
    void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate nDate);

    /** A day outside the calendar's date range; it cannot be selected. */
    void onDrawDisableDate(Canvas canvas, Rect rect, NDate nDate);
}
