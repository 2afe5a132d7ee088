// Stand-in for NCalendar's com.necer.entity.NDate (yannecer's NCalendar, not served here): the date
// handed to painters and to OnCalendarChangedListener. Only the solar date is carried; the
// library's lunar and holiday fields are not used by this project.
package com.necer.entity;

import org.joda.time.LocalDate;

public class NDate {
    public LocalDate localDate;

    public NDate(LocalDate localDate) {
        this.localDate = localDate;
    }
}
