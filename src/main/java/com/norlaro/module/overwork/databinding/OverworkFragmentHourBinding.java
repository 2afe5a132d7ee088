/*
 * Typed view holder for the overwork_fragment_hour layout. It exposes the layout's id-bearing
 * views as final fields and holds the OverworkHourViewModel variable. Its static inflate and bind
 * entry points all end in ViewDataBinding calls for that one layout. Callers get an instance from
 * inflate or bind and then pass a view model to setViewModel, which the concrete subclass
 * implements together with the actual view updates. The included progress wheel is kept as its own
 * nested binding rather than as a plain view.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBinding;

import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.viewmodel.OverworkHourViewModel;

public abstract class OverworkFragmentHourBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Nested binding for the included progress wheel layout, not a View; its views are reached
   * through this binding object.
   */
  @NonNull
  public final BaseLayoutProgressWheelBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlShangBu;

  @NonNull
  public final AppCompatTextView tvMonthHour;

  @NonNull
  public final AppCompatTextView tvMonthIncome;

  @NonNull
  public final AppCompatTextView tvTitlebarTitle;

  @NonNull
  public final AppCompatTextView tvYueShouRu;

  /**
   * Last value handed to setViewModel, kept for getViewModel; it is null until a view model is
   * set, because the constructor never assigns it.
   */
  @Bindable
  protected OverworkHourViewModel mViewModel;

  protected OverworkFragmentHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRecord, AppCompatImageView ivBack, AppCompatImageView ivRecord,
      LinearLayout llNoData, BaseLayoutProgressWheelBinding progressBar,
      RecyclerView recyclerView, RelativeLayout rlShangBu, AppCompatTextView tvMonthHour,
      AppCompatTextView tvMonthIncome, AppCompatTextView tvTitlebarTitle,
      AppCompatTextView tvYueShouRu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.llNoData = llNoData;
    this.progressBar = progressBar;
    // Links the included binding to this one as its container, so rebind requests raised inside
    // the progress wheel are handled through this binding.
    setContainedBinding(this.progressBar);
    this.recyclerView = recyclerView;
    this.rlShangBu = rlShangBu;
    this.tvMonthHour = tvMonthHour;
    this.tvMonthIncome = tvMonthIncome;
    this.tvTitlebarTitle = tvTitlebarTitle;
    this.tvYueShouRu = tvYueShouRu;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and schedules a rebind; null is
   * accepted and leaves the bound views with null text.
   */
  public abstract void setViewModel(@Nullable OverworkHourViewModel viewModel);

  @Nullable
  public OverworkHourViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component; root and attachToRoot have the same meaning
   * as in LayoutInflater.inflate.
   */
  @NonNull
  public static OverworkFragmentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkFragmentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates overwork_fragment_hour and builds the binding for it; the generic
    // argument types the result as this class.
    return ViewDataBinding.<OverworkFragmentHourBinding>inflateInternal(inflater, R.layout.overwork_fragment_hour, root, attachToRoot, component);
  }

  @NonNull
  public static OverworkFragmentHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkFragmentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<OverworkFragmentHourBinding>inflateInternal(inflater, R.layout.overwork_fragment_hour, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from overwork_fragment_hour instead of creating a new
   * one.
   */
  public static OverworkFragmentHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverworkFragmentHourBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks the binding up by the overwork_fragment_hour layout id, and its
    // result is cast to this type.
    return (OverworkFragmentHourBinding)bind(component, view, R.layout.overwork_fragment_hour);
  }
}
