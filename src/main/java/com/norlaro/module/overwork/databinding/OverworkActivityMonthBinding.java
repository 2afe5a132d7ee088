/*
 * Exposes the views of the overwork_activity_month layout as public final fields. They are a
 * RelativeLayout rlTitle, the image views ivBack, ivYueShang and ivYueXia, a title text view, a
 * SlidingTabLayout from the mvvmbase library, a ViewPager and a LinearLayout named tvNoRecord. No
 * data variables are declared, so callers work with the fields directly. All inflate and bind
 * overloads go through the data binding library with this layout's resource id. The deprecated
 * variants take an explicit binding component, and the others pass the default one.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.widget.tab.SlidingTabLayout;

import com.norlaro.module.overwork.R;

public abstract class OverworkActivityMonthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivYueShang;

  @NonNull
  public final AppCompatImageView ivYueXia;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final LinearLayout tvNoRecord;

  @NonNull
  public final AppCompatTextView tvTitlebarTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view arguments come in alphabetical order of field name, not layout order. The subclass
   * passes them in exactly this order, so both must change together.
   */
  protected OverworkActivityMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivYueShang,
      AppCompatImageView ivYueXia, RelativeLayout rlTitle, SlidingTabLayout slidingTabLayout,
      LinearLayout tvNoRecord, AppCompatTextView tvTitlebarTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivYueShang = ivYueShang;
    this.ivYueXia = ivYueXia;
    this.rlTitle = rlTitle;
    this.slidingTabLayout = slidingTabLayout;
    this.tvNoRecord = tvNoRecord;
    this.tvTitlebarTitle = tvTitlebarTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OverworkActivityMonthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkActivityMonthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<OverworkActivityMonthBinding>inflateInternal(inflater, R.layout.overwork_activity_month, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OverworkActivityMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkActivityMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: there is no parent and no parent layout parameters.
    return ViewDataBinding.<OverworkActivityMonthBinding>inflateInternal(inflater, R.layout.overwork_activity_month, null, false, bindingComponent);
  }

  public static OverworkActivityMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverworkActivityMonthBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects a view that was inflated from overwork_activity_month.
    return (OverworkActivityMonthBinding)bind(bindingComponent, view, R.layout.overwork_activity_month);
  }
}
