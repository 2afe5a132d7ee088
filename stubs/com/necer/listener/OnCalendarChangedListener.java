// Stand-in for NCalendar's com.necer.listener.OnCalendarChangedListener (not served here).
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnCalendarChangedListener {
    /**
     * The selected date changed: isClick is true when the user picked a day (or jumpDate was
     * called), false when paging moved the selection to another month or week.
     */
    void onCalendarDateChanged(NDate date, boolean isClick);

    /** The calendar settled folded (week) or unfolded (month). */
    void onCalendarStateChanged(boolean isMonthSate);
}
