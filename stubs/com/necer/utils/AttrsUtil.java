// Stand-in for NCalendar's com.necer.utils.AttrsUtil (not served here). The library's styleable
// attributes are not declared in this project's resources, so no XML attribute can be given; the
// settings are the library's defaults scaled to the screen density.
package com.necer.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class AttrsUtil {

    public static Attrs getAttrs(Context context, AttributeSet attributeSet) {
        Attrs attrs = new Attrs();
        attrs.monthCalendarHeight = (int) Util.dp2px(context, 300);
        attrs.duration = 240;
        attrs.firstDayOfWeek = Attrs.SUNDAY;
        attrs.bgCalendarColor = Color.WHITE;
        attrs.bgChildColor = Color.WHITE;
        return attrs;
    }
}
