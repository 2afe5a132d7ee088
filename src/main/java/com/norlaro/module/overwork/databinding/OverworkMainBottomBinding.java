package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norlaro.module.overwork.R;

/**
 * Typed holder for the overwork_main_bottom layout: the three tabs of the main page's bottom bar.
 */
public abstract class OverworkMainBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDayoff;

  @NonNull
  public final LinearLayout llHour;

  @NonNull
  public final LinearLayout llOverwork;

  protected OverworkMainBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDayoff, LinearLayout llHour, LinearLayout llOverwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDayoff = llDayoff;
    this.llHour = llHour;
    this.llOverwork = llOverwork;
  }

  @NonNull
  public static OverworkMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverworkMainBottomBinding>inflateInternal(inflater, R.layout.overwork_main_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static OverworkMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverworkMainBottomBinding>inflateInternal(inflater, R.layout.overwork_main_bottom, null, false, component);
  }

  public static OverworkMainBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OverworkMainBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverworkMainBottomBinding)bind(component, view, R.layout.overwork_main_bottom);
  }
}
