/*
 * Declares the typed handle for the calendar activity layout. Twelve public final fields hold the
 * views and the included item binding, which a subclass resolves from the inflated tree. The
 * static factories either inflate the layout fresh or attach to views already inflated from it.
 * The included calendar-item binding is registered as contained, so the child routes its rebind
 * requests through this object.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.view.widget.CustomCalendar;

public abstract class OverworkActivityCalendarBinding extends ViewDataBinding {

    // views
    public final AppCompatButton btAddJiaBan;
    /**
     * This is the binding of the included item layout rather than a view, so its own views are
     * reached through it.
     */
    public final OverworkAdapterCalendarBinding includeItem;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivYueShang;
    public final AppCompatImageView ivYueXia;
    public final LinearLayout llNoRecord;
    public final LinearLayout llYouRecord;
    public final CustomCalendar miui9Calendar;
    public final RelativeLayout rlTitle;
    public final AppCompatTextView tvMoney;
    public final AppCompatTextView tvOverTime;
    public final AppCompatTextView tvTitlebarTitle;

    /**
     * Parameters are matched by position. A subclass must pass its cast slots in exactly this
     * order, because two same-typed views swapped would compile yet point fields at the wrong
     * views.
     */
    protected OverworkActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatButton btAddJiaBan, OverworkAdapterCalendarBinding includeItem,
                                              AppCompatImageView ivBack, AppCompatImageView ivYueShang,
                                              AppCompatImageView ivYueXia, LinearLayout llNoRecord,
                                              LinearLayout llYouRecord, CustomCalendar miui9Calendar,
                                              RelativeLayout rlTitle, AppCompatTextView tvMoney,
                                              AppCompatTextView tvOverTime, AppCompatTextView tvTitlebarTitle
    ) {
        // _localFieldCount sizes the superclass's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btAddJiaBan = btAddJiaBan;
        this.includeItem = includeItem;
        // Links the child to this binding, so a rebind the child requests is handled through this
        // parent instead of on its own.
        setContainedBinding(this.includeItem);
        this.ivBack = ivBack;
        this.ivYueShang = ivYueShang;
        this.ivYueXia = ivYueXia;
        this.llNoRecord = llNoRecord;
        this.llYouRecord = llYouRecord;
        this.miui9Calendar = miui9Calendar;
        this.rlTitle = rlTitle;
        this.tvMoney = tvMoney;
        this.tvOverTime = tvOverTime;
        this.tvTitlebarTitle = tvTitlebarTitle;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated views are added
     * to root; with false, root only supplies layout parameters.
     */
    public static OverworkActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverworkActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                          Object component) {
        // Inflates R.layout.overwork_activity_calendar and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<OverworkActivityCalendarBinding>inflateInternal(inflater, R.layout.overwork_activity_calendar, root, attachToRoot, component);
    }

    public static OverworkActivityCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverworkActivityCalendarBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the views are inflated detached and get no layout parameters from a
        // container.
        return ViewDataBinding.<OverworkActivityCalendarBinding>inflateInternal(inflater, R.layout.overwork_activity_calendar, null, false, component);
    }

    /**
     * Used for a view already inflated from this layout; no new views are created.
     */
    public static OverworkActivityCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverworkActivityCalendarBinding bind(View view, Object component) {
        // The cast assumes the view came from overwork_activity_calendar. Binding a view from
        // another layout yields a binding of a different class and fails here.
        return (OverworkActivityCalendarBinding) bind(component, view, R.layout.overwork_activity_calendar);
    }
}
