/*
 * Abstract binding for the activity_setup layout: it exposes the layout's views as final fields
 * and holds the SetUpViewModel that a subclass binds. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal with R.layout.activity_setup. The bind overloads wrap a
 * view that already exists. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. setViewModel is left abstract; ActivitySetupBindingImpl
 * implements it by storing into mViewModel and scheduling a rebind.
 */
package com.norlaro.overwork.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.widget.RoundImageView;

import com.norlaro.overwork.R;
import com.norlaro.overwork.viewmodel.SetUpViewModel;

public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final LinearLayout llPinfen;

  @NonNull
  public final LinearLayout llQingchuHuancun;

  @NonNull
  public final LinearLayout llSug;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final LinearLayout llUserPrivacy;

  @NonNull
  public final AppCompatTextView tvNicheng;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final TextView tvQingchuHuancun;

  @NonNull
  public final AppCompatTextView tvQuit;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvUserSug;

  @NonNull
  public final TextView userPrivacy;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a view model
   * has been set.
   */
  @Bindable
  protected SetUpViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks
   * (ActivitySetupBindingImpl passes 4); the views arrive already cast from the mapped bindings
   * array.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RoundImageView ivHead, LinearLayout llPinfen,
      LinearLayout llQingchuHuancun, LinearLayout llSug, LinearLayout llSync,
      LinearLayout llUserPrivacy, AppCompatTextView tvNicheng, AppCompatTextView tvPhone,
      TextView tvQingchuHuancun, AppCompatTextView tvQuit, TextView tvSync, TextView tvUserSug,
      TextView userPrivacy) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.llPinfen = llPinfen;
    this.llQingchuHuancun = llQingchuHuancun;
    this.llSug = llSug;
    this.llSync = llSync;
    this.llUserPrivacy = llUserPrivacy;
    this.tvNicheng = tvNicheng;
    this.tvPhone = tvPhone;
    this.tvQingchuHuancun = tvQingchuHuancun;
    this.tvQuit = tvQuit;
    this.tvSync = tvSync;
    this.tvUserSug = tvUserSug;
    this.userPrivacy = userPrivacy;
  }

  public abstract void setViewModel(@Nullable SetUpViewModel viewModel);

  @Nullable
  public SetUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a container,
    // and the view is left detached.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper: DataBinderMapperImpl throws unless the view's tag is
    // "layout/activity_setup_0", so the cast only sees an ActivitySetupBindingImpl.
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
