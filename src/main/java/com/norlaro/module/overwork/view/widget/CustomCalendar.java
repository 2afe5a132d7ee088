/*
 * Overrides MiuiCalendar's drag handling so the month view moves in proportion to the content
 * below it, passing each distance and bound to the inherited getOffset; parsed XML attributes sit
 * in a static field, so the last instance built sets them for all.
 */
package com.norlaro.module.overwork.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.calendar.MiuiCalendar;
import com.necer.utils.Attrs;
import com.necer.utils.AttrsUtil;

public class CustomCalendar extends MiuiCalendar {
    public static Attrs attrs;
    public CustomCalendar(Context context, AttributeSet attrs1) {
        super(context, attrs1);
        attrs = AttrsUtil.getAttrs(context,attrs1);
    }

    @Override
    protected float getGestureMonthUpOffset(int offset) {
        float max = monthCalendar.getMonthCalendarOffset() - Math.abs(monthCalendar.getY());
        // With a month offset of 300, a child offset of 600 and a drag of 40, the month view moves
        // 20.
        return getOffset((float) monthCalendar.getMonthCalendarOffset() * offset / childLayout.getChildLayoutOffset(),max);
    }

    @Override
    protected float getGestureMonthDownOffset(int offset) {
        float max = Math.abs(monthCalendar.getY());
        return getOffset(Math.abs((float) monthCalendar.getMonthCalendarOffset() * offset / childLayout.getChildLayoutOffset()),max);
    }

    @Override
    protected float getGestureChildDownOffset(int offset) {
        // The bound is the gap between the content's top and the month view's full height.
        float max = monthHeight-childLayout.getY();
        return getOffset(Math.abs(offset),max);
    }

    @Override
    protected float getGestureChildUpOffset(int offset) {
        return getOffset(offset,childLayout.getY()-weekHeight);
    }
}
