/*
 * Declares typed references to the views of the overwork_activity_basic_salary layout, plus static
 * factories that inflate or bind that layout. The included title bar is exposed as its own
 * BaseLayoutAppTitlebarBinding. The protected constructor only stores the references it receives
 * and registers that included binding; locating the views falls to
 * OverworkActivityBasicSalaryBindingImpl, which DataBinderMapperImpl constructs. The inflate
 * overloads go through ViewDataBinding.inflateInternal with
 * R.layout.overwork_activity_basic_salary, and the bind overloads hand an existing view to the
 * mapper, which checks its tag first. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.module.overwork.R;

public abstract class OverworkActivityBasicSalaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btQueDing;

  @NonNull
  public final AppCompatEditText etShiXin;

  @NonNull
  public final AppCompatEditText etYueXin;

  @NonNull
  public final AppCompatImageView ivShi;

  @NonNull
  public final AppCompatImageView ivYou;

  @NonNull
  public final AppCompatImageView ivYue;

  @NonNull
  public final AppCompatImageView ivYueKaoQin;

  @NonNull
  public final RelativeLayout llSelectTime;

  @NonNull
  public final RelativeLayout rlShiXin;

  @NonNull
  public final RelativeLayout rlYueJiBen;

  /**
   * Unlike the other fields this holds a binding, not a view: the included layout keeps its own
   * binding object, and its views are reached through it.
   */
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvIncome1;

  @NonNull
  public final AppCompatTextView tvIncome2;

  @NonNull
  public final AppCompatTextView tvIncome3;

  @NonNull
  public final AppCompatTextView tvKaoQinStartTime;

  @NonNull
  public final AppCompatTextView tvShi;

  @NonNull
  public final AppCompatTextView tvTiShi;

  @NonNull
  public final AppCompatTextView tvYue;

  @NonNull
  public final AppCompatTextView tvYueKaoQin;

  /**
   * Several neighbouring parameters share a type, so passing two of them in swapped order would
   * still compile and silently assign the wrong views to the fields.
   */
  protected OverworkActivityBasicSalaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btQueDing, AppCompatEditText etShiXin,
      AppCompatEditText etYueXin, AppCompatImageView ivShi, AppCompatImageView ivYou,
      AppCompatImageView ivYue, AppCompatImageView ivYueKaoQin, RelativeLayout llSelectTime,
      RelativeLayout rlShiXin, RelativeLayout rlYueJiBen, BaseLayoutAppTitlebarBinding titleBar,
      AppCompatTextView tvIncome1, AppCompatTextView tvIncome2, AppCompatTextView tvIncome3,
      AppCompatTextView tvKaoQinStartTime, AppCompatTextView tvShi, AppCompatTextView tvTiShi,
      AppCompatTextView tvYue, AppCompatTextView tvYueKaoQin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btQueDing = btQueDing;
    this.etShiXin = etShiXin;
    this.etYueXin = etYueXin;
    this.ivShi = ivShi;
    this.ivYou = ivYou;
    this.ivYue = ivYue;
    this.ivYueKaoQin = ivYueKaoQin;
    this.llSelectTime = llSelectTime;
    this.rlShiXin = rlShiXin;
    this.rlYueJiBen = rlYueJiBen;
    this.titleBar = titleBar;
    // Registering titleBar as a contained binding means a rebind the title bar requests is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.titleBar);
    this.tvIncome1 = tvIncome1;
    this.tvIncome2 = tvIncome2;
    this.tvIncome3 = tvIncome3;
    this.tvKaoQinStartTime = tvKaoQinStartTime;
    this.tvShi = tvShi;
    this.tvTiShi = tvTiShi;
    this.tvYue = tvYue;
    this.tvYueKaoQin = tvYueKaoQin;
  }

  @NonNull
  public static OverworkActivityBasicSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkActivityBasicSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OverworkActivityBasicSalaryBinding>inflateInternal(inflater, R.layout.overwork_activity_basic_salary, root, attachToRoot, component);
  }

  @NonNull
  public static OverworkActivityBasicSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkActivityBasicSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_* attributes on the layout's root element have no
    // parent to be resolved against.
    return ViewDataBinding.<OverworkActivityBasicSalaryBinding>inflateInternal(inflater, R.layout.overwork_activity_basic_salary, null, false, component);
  }

  /**
   * The default component is whatever was last set on DataBindingUtil, and it may be null if none
   * was set.
   */
  public static OverworkActivityBasicSalaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OverworkActivityBasicSalaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view was inflated from another layout, its tag does not match, and the mapper throws
    // IllegalArgumentException before this cast is reached.
    return (OverworkActivityBasicSalaryBinding)bind(component, view, R.layout.overwork_activity_basic_salary);
  }
}
