// Stand-in for NCalendar's com.necer.view.ChildLayout (not served here): the frame that holds the
// content placed inside the calendar in XML. It sits below the calendar and moves between the
// unfolded position (y = month height) and the folded one (y = week height).
package com.necer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.necer.listener.OnCalendarStateChangedListener;

public class ChildLayout extends FrameLayout {

    private final int monthHeight;
    private final int weekHeight;
    private final ValueAnimator animator;
    private final OnCalendarStateChangedListener stateListener;
    private boolean animatingToMonth;

    public ChildLayout(Context context, int monthHeight, int weekHeight, int duration, OnCalendarStateChangedListener stateListener) {
        super(context);
        this.monthHeight = monthHeight;
        this.weekHeight = weekHeight;
        this.stateListener = stateListener;
        animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setY((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stateListener.onCalendarStateChanged(animatingToMonth);
            }
        });
    }

    /** Slides down to below the whole month grid. */
    public void autoToMonth() {
        animateTo(monthHeight, true);
    }

    /** Slides up to just below the one-week row. */
    public void autoToWeek() {
        animateTo(weekHeight, false);
    }

    private void animateTo(float end, boolean toMonth) {
        animator.cancel();
        animatingToMonth = toMonth;
        animator.setFloatValues(getY(), end);
        animator.start();
    }

    public boolean isMonthState() {
        return getY() >= monthHeight;
    }

    public boolean isWeekState() {
        return getY() <= weekHeight;
    }

    /** How far this layout travels between the two positions. */
    public int getChildLayoutOffset() {
        return monthHeight - weekHeight;
    }

    /** Whether the scrollable content inside can still scroll that way (so it scrolls first). */
    @Override
    public boolean canScrollVertically(int direction) {
        return canScroll(this, direction);
    }

    private static boolean canScroll(View view, int direction) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && (child.canScrollVertically(direction) || canScroll(child, direction))) {
                    return true;
                }
            }
        }
        return false;
    }
}
