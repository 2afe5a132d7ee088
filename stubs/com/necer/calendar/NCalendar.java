// Stand-in for NCalendar's com.necer.calendar.NCalendar (yannecer's NCalendar, not served here):
// a month calendar over the content given to it in XML. Dragging up folds it to the selected
// day's week and dragging down unfolds it; the content follows. It pages months (weeks when folded),
// selects a day on a tap and reports the selected date and the fold state to its listener.
package com.necer.calendar;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Attrs;
import com.necer.utils.AttrsUtil;
import com.necer.utils.Util;
import com.necer.view.ChildLayout;

import org.joda.time.LocalDate;

public abstract class NCalendar extends FrameLayout implements NestedScrollingParent, OnCalendarStateChangedListener {

    protected WeekCalendar weekCalendar;
    protected MonthCalendar monthCalendar;
    /** Height of the folded calendar (one week row). */
    protected int weekHeight;
    /** Height of the unfolded month grid. */
    protected int monthHeight;
    /** Holds the XML content; its y is the calendar's visible height. */
    protected ChildLayout childLayout;
    /** Attrs.MONTH or Attrs.WEEK. */
    protected int STATE = Attrs.MONTH;

    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean isFirstScroll = true;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMotionEventSplittingEnabled(false);
        Attrs calendarAttrs = AttrsUtil.getAttrs(context, attrs);
        monthHeight = calendarAttrs.monthCalendarHeight;
        weekHeight = monthHeight / 5;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        monthCalendar = new MonthCalendar(context, calendarAttrs, this);
        weekCalendar = new WeekCalendar(context, calendarAttrs, this);
        childLayout = new ChildLayout(context, monthHeight, weekHeight, calendarAttrs.duration, this);
        monthCalendar.setBackgroundColor(calendarAttrs.bgCalendarColor);
        weekCalendar.setBackgroundColor(calendarAttrs.bgCalendarColor);
        childLayout.setBackgroundColor(calendarAttrs.bgChildColor);
        weekCalendar.setVisibility(INVISIBLE);

        addView(monthCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, monthHeight));
        addView(weekCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekHeight));
        addView(childLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        childLayout.setY(monthHeight);
    }

    /** The views inflated inside the calendar in XML become the content below it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 3) {
            View child = getChildAt(3);
            removeViewAt(3);
            childLayout.addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        monthCalendar.measure(widthSpec, MeasureSpec.makeMeasureSpec(monthHeight, MeasureSpec.EXACTLY));
        weekCalendar.measure(widthSpec, MeasureSpec.makeMeasureSpec(weekHeight, MeasureSpec.EXACTLY));
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            childLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = monthHeight + childLayout.getMeasuredHeight();
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
            // Tall enough to fill the space left when folded.
            childLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height - weekHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        monthCalendar.layout(0, 0, width, monthHeight);
        weekCalendar.layout(0, 0, width, weekHeight);
        // Placed at the top; its y (translation) puts it below the calendar.
        childLayout.layout(0, 0, width, childLayout.getMeasuredHeight());
    }

    /** A month or week calendar selected a date; only the one on show reports it. */
    void onDateChange(BaseCalendar baseCalendar, final LocalDate localDate, boolean isClick) {
        if (baseCalendar == monthCalendar && STATE == Attrs.MONTH) {
            weekCalendar.jump(localDate);
        } else if (baseCalendar == weekCalendar && STATE == Attrs.WEEK) {
            monthCalendar.jump(localDate);
            // The hidden month grid keeps the new date's row at the top, ready to unfold.
            monthCalendar.setY(getMonthYOnWeekState(localDate));
        } else {
            return;
        }
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarDateChanged(Util.getNDate(localDate), isClick);
        }
    }

    /** The content finished sliding: the calendar is now folded or unfolded. */
    @Override
    public void onCalendarStateChanged(boolean isMonthState) {
        if (isMonthState) {
            setCalendarState(Attrs.MONTH);
            weekCalendar.jump(monthCalendar.getSelectDate());
        } else {
            setCalendarState(Attrs.WEEK);
            monthCalendar.jump(weekCalendar.getSelectDate());
            monthCalendar.setY(getMonthYOnWeekState(weekCalendar.getSelectDate()));
        }
    }

    private void setCalendarState(int state) {
        int lastState = STATE;
        STATE = state;
        if (state == Attrs.WEEK) {
            weekCalendar.setVisibility(VISIBLE);
            monthCalendar.setVisibility(INVISIBLE);
        } else {
            weekCalendar.setVisibility(INVISIBLE);
            monthCalendar.setVisibility(VISIBLE);
        }
        if (onCalendarChangedListener != null && lastState != state) {
            onCalendarChangedListener.onCalendarStateChanged(state == Attrs.MONTH);
        }
    }

    void onMonthAnimatorChanged() {
        onSetWeekVisible(0);
    }

    /** Released part-way: finish folding or unfolding, whichever is nearer. */
    private void autoScroll() {
        float childLayoutY = childLayout.getY();
        if (STATE == Attrs.MONTH && monthHeight - childLayoutY < weekHeight) {
            onAutoToMonthState();
        } else if (STATE == Attrs.MONTH) {
            onAutoToWeekState();
        } else if (childLayoutY < weekHeight * 2) {
            onAutoToWeekState();
        } else {
            onAutoToMonthState();
        }
    }

    /**
     * Moves the month grid and the content with the finger: dy > 0 is up (folding), dy < 0 is down
     * (unfolding, once the content cannot scroll down itself).
     */
    protected void gestureMove(int dy, int[] consumed) {
        float monthCalendarY = monthCalendar.getY();
        float childLayoutY = childLayout.getY();
        if (dy > 0 && !childLayout.isWeekState()) {
            monthCalendar.setY(-getGestureMonthUpOffset(dy) + monthCalendarY);
            childLayout.setY(-getGestureChildUpOffset(dy) + childLayoutY);
            if (consumed != null) consumed[1] = dy;
        } else if (dy < 0 && !childLayout.isMonthState() && !childLayout.canScrollVertically(-1)) {
            monthCalendar.setY(getGestureMonthDownOffset(dy) + monthCalendarY);
            childLayout.setY(getGestureChildDownOffset(dy) + childLayoutY);
            if (consumed != null) consumed[1] = dy;
        }
        onSetWeekVisible(dy);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        gestureMove(dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The content flings only once everything is folded.
        return !(childLayout.isWeekState() && monthCalendar.isWeekState());
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        settle();
    }

    /**
     * The finger is lifted: a calendar already at one end takes that state, one part-way finishes
     * the move.
     */
    private void settle() {
        if (monthCalendar.isMonthState() && childLayout.isMonthState() && STATE == Attrs.WEEK) {
            setCalendarState(Attrs.MONTH);
        } else if (monthCalendar.isWeekState() && childLayout.isWeekState() && STATE == Attrs.MONTH) {
            setCalendarState(Attrs.WEEK);
        } else if (!childLayout.isMonthState() && !childLayout.isWeekState()) {
            autoScroll();
        }
    }

    /** A vertical drag that starts on the calendar is taken over to fold or unfold it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float absY = Math.abs(ev.getY() - downY);
                float absX = Math.abs(ev.getX() - downX);
                if (absY > touchSlop && absY > absX && downY < childLayout.getY()) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int dy = (int) (lastY - y);
                if (isFirstScroll) {
                    // The slop already travelled is not applied as one jump.
                    if (dy > touchSlop) {
                        dy -= touchSlop;
                    } else if (dy < -touchSlop) {
                        dy += touchSlop;
                    }
                    isFirstScroll = false;
                }
                gestureMove(dy, null);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isFirstScroll = true;
                settle();
                break;
        }
        return true;
    }

    /** Clamps a move to what is left of the way. */
    protected float getOffset(float offset, float maxOffset) {
        if (offset > maxOffset) {
            return maxOffset;
        }
        return offset;
    }

    /** Animates the month grid and the content to the unfolded positions. */
    protected abstract void onAutoToMonthState();

    /** Animates the month grid and the content to the folded positions. */
    protected abstract void onAutoToWeekState();

    /** Shows the week row or the month grid for where things are now (called while moving). */
    protected abstract void onSetWeekVisible(int dy);

    /** The month grid's y while folded on the given date (negative). */
    protected abstract float getMonthYOnWeekState(LocalDate localDate);

    /** How far the month grid moves up for a finger move of dy. */
    protected abstract float getGestureMonthUpOffset(int dy);

    /** How far the content moves up for a finger move of dy. */
    protected abstract float getGestureChildUpOffset(int dy);

    /** How far the month grid moves down for a finger move of dy (dy < 0). */
    protected abstract float getGestureMonthDownOffset(int dy);

    /** How far the content moves down for a finger move of dy (dy < 0). */
    protected abstract float getGestureChildDownOffset(int dy);

    /** Selects the date (yyyy-MM-dd), turning to its month or week. */
    public void jumpDate(String formatDate) {
        if (STATE == Attrs.MONTH) {
            monthCalendar.jumpDate(formatDate);
        } else {
            weekCalendar.jumpDate(formatDate);
        }
    }

    public void toNextPager() {
        if (STATE == Attrs.MONTH) {
            monthCalendar.toNextPager();
        } else {
            weekCalendar.toNextPager();
        }
    }

    public void toLastPager() {
        if (STATE == Attrs.MONTH) {
            monthCalendar.toLastPager();
        } else {
            weekCalendar.toLastPager();
        }
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    /** Sets what draws the day cells, and redraws. */
    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        notifyAllView();
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    /** Redraws every page, e.g. after the painter's marks changed. */
    public void notifyAllView() {
        monthCalendar.notifyAllView();
        weekCalendar.notifyAllView();
    }
}
