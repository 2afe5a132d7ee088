// Stand-in for NCalendar's com.necer.listener.OnCalendarStateChangedListener (not served here):
// how the calendar's content layout reports that it finished moving to the month or week position.
package com.necer.listener;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChanged(boolean isMonthState);
}
