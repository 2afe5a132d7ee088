/*
 * Abstract binding for the overwork_adapter_calendar layout. It keeps the five views that have ids
 * as final fields, set once by the protected constructor that the Impl class calls. Every inflate
 * and bind factory ends in one ViewDataBinding call with this layout's id. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norlaro.module.overwork.R;

/**
 * Fields are the views with ids in overwork_adapter_calendar, the record card the calendar page
 * shows for the chosen day.
 */
public abstract class OverworkAdapterCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlZong;

  @NonNull
  public final AppCompatTextView tvBeiShu;

  @NonNull
  public final AppCompatTextView tvHourMoney;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Parameters come in alphabetical order (rlZong, tvBeiShu, tvHourMoney, tvMoney, tvTime), not
   * layout order, so the Impl reorders its slots to match. _localFieldCount is the number of
   * observed fields, 0 for this layout.
   */
  protected OverworkAdapterCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlZong, AppCompatTextView tvBeiShu,
      AppCompatTextView tvHourMoney, AppCompatTextView tvMoney, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlZong = rlZong;
    this.tvBeiShu = tvBeiShu;
    this.tvHourMoney = tvHourMoney;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @NonNull
  public static OverworkAdapterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkAdapterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<OverworkAdapterCalendarBinding>inflateInternal(inflater, R.layout.overwork_adapter_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static OverworkAdapterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a root, but there is no parent to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkAdapterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view gets no layout params from a parent, and the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<OverworkAdapterCalendarBinding>inflateInternal(inflater, R.layout.overwork_adapter_calendar, null, false, component);
  }

  public static OverworkAdapterCalendarBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OverworkAdapterCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind gets this layout's id, and its result is cast to this type.
    return (OverworkAdapterCalendarBinding)bind(component, view, R.layout.overwork_adapter_calendar);
  }
}
