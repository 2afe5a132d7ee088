/*
 * Gives typed access to the nine id'd views of the month layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.overwork_fragment_month, and bind looks up the
 * binding for an already inflated view and casts it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No variables or observed fields are declared, so callers
 * fill these views directly.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norlaro.module.overwork.R;

/**
 * Fields are the views with ids in overwork_fragment_month: the month's total, the overtime
 * summary and list, and the pay breakdown.
 */
public abstract class OverworkFragmentMonthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMonthOvertime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlMonthGongZi;

  @NonNull
  public final AppCompatTextView tvJiBenGongZi;

  @NonNull
  public final AppCompatTextView tvJiaBanGongZi;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMonthShouRu;

  @NonNull
  public final AppCompatTextView tvOvertimeDay;

  @NonNull
  public final AppCompatTextView tvOvertimeHour;

  /**
   * The subclass passes the views in this parameter order, which is alphabetical by field and not
   * the order of the views in the layout.
   */
  protected OverworkFragmentMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMonthOvertime, RecyclerView recyclerView,
      LinearLayout rlMonthGongZi, AppCompatTextView tvJiBenGongZi,
      AppCompatTextView tvJiaBanGongZi, AppCompatTextView tvMoney, AppCompatTextView tvMonthShouRu,
      AppCompatTextView tvOvertimeDay, AppCompatTextView tvOvertimeHour) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMonthOvertime = llMonthOvertime;
    this.recyclerView = recyclerView;
    this.rlMonthGongZi = rlMonthGongZi;
    this.tvJiBenGongZi = tvJiBenGongZi;
    this.tvJiaBanGongZi = tvJiaBanGongZi;
    this.tvMoney = tvMoney;
    this.tvMonthShouRu = tvMonthShouRu;
    this.tvOvertimeDay = tvOvertimeDay;
    this.tvOvertimeHour = tvOvertimeHour;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the view is not added to it.
   */
  @NonNull
  public static OverworkFragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkFragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast in inflateInternal's type argument is unchecked: the layout id decides which
    // binding class is actually built.
    return ViewDataBinding.<OverworkFragmentMonthBinding>inflateInternal(inflater, R.layout.overwork_fragment_month, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root parameters are not resolved against any
   * container until the view is added.
   */
  @NonNull
  public static OverworkFragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkFragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverworkFragmentMonthBinding>inflateInternal(inflater, R.layout.overwork_fragment_month, null, false, component);
  }

  /**
   * Intended for a view that was inflated from overwork_fragment_month; the returned object is the
   * binding for that view.
   */
  public static OverworkFragmentMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OverworkFragmentMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout. A view from any other layout leads to a
    // cast failure.
    return (OverworkFragmentMonthBinding)bind(component, view, R.layout.overwork_fragment_month);
  }
}
