// Stand-in for NCalendar's com.necer.utils.Attrs (not served here): the calendar's settings, filled
// by AttrsUtil. Sizes are in pixels, colours are ARGB ints.
package com.necer.utils;

public class Attrs {

    public static final int MONTH = 200;
    public static final int WEEK = 201;

    public static final int SUNDAY = 300;
    public static final int MONDAY = 301;

    /** Height of the unfolded month grid; a week row (and the folded calendar) is a fifth of it. */
    public int monthCalendarHeight;
    /** Length of the fold and unfold animations, in milliseconds. */
    public int duration;
    /** SUNDAY or MONDAY: the weekday of the first column. */
    public int firstDayOfWeek;

    public int bgCalendarColor;
    public int bgChildColor;
}
