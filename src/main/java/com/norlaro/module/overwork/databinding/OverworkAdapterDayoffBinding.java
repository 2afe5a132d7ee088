package com.norlaro.module.overwork.databinding;

import android.databinding.Bindable;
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
import com.norlaro.module.overwork.model.pojo.OverworkDayoffEntity;

/**
 * One row of the day-off list. The row shows the bound model; rl_item, tv_edit and tv_del are the
 * views the adapter reports clicks for.
 */
public abstract class OverworkAdapterDayoffBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvDel;

  @NonNull
  public final AppCompatTextView tvEdit;

  @Bindable
  protected OverworkDayoffEntity mModel;

  protected OverworkAdapterDayoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItem, AppCompatTextView tvDel, AppCompatTextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
  }

  public abstract void setModel(@Nullable OverworkDayoffEntity model);

  @Nullable
  public OverworkDayoffEntity getModel() {
    return mModel;
  }

  @NonNull
  public static OverworkAdapterDayoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkAdapterDayoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverworkAdapterDayoffBinding>inflateInternal(inflater, R.layout.overwork_adapter_dayoff, root, attachToRoot, component);
  }

  @NonNull
  public static OverworkAdapterDayoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OverworkAdapterDayoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverworkAdapterDayoffBinding>inflateInternal(inflater, R.layout.overwork_adapter_dayoff, null, false, component);
  }

  public static OverworkAdapterDayoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OverworkAdapterDayoffBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverworkAdapterDayoffBinding)bind(component, view, R.layout.overwork_adapter_dayoff);
  }
}
