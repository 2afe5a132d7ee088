/*
 * Abstract binding for the activity_user_suggest layout: it exposes the layout's views as final
 * fields, plus the title bar as a nested binding, and holds a UserSuggestViewModel for a subclass
 * to bind. The inflate overloads build the layout through ViewDataBinding.inflateInternal with
 * R.layout.activity_user_suggest, and the bind overloads wrap an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 * setViewModel is left abstract for the implementation.
 */
package com.norlaro.overwork.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.overwork.R;
import com.norlaro.overwork.suggest.UserSuggestViewModel;

public abstract class ActivityUserSuggestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatEditText etSug;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A binding of its own rather than a view, so callers reach the title bar's views through it.
   */
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected UserSuggestViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views and titleBar arrive already
   * cast by the subclass.
   */
  protected ActivityUserSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, AppCompatEditText etEmail, AppCompatEditText etNumber,
      AppCompatEditText etSug, AppCompatImageView ivAddImage, RecyclerView recycleView,
      BaseLayoutAppTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etNumber = etNumber;
    this.etSug = etSug;
    this.ivAddImage = ivAddImage;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
    // Makes this binding the container of titleBar, so the title bar's rebind requests are routed
    // through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setViewModel(@Nullable UserSuggestViewModel viewModel);

  @Nullable
  public UserSuggestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityUserSuggestBinding>inflateInternal(inflater, R.layout.activity_user_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a container,
    // and the view is left detached.
    return ViewDataBinding.<ActivityUserSuggestBinding>inflateInternal(inflater, R.layout.activity_user_suggest, null, false, component);
  }

  @NonNull
  public static ActivityUserSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which throws unless the view's tag is
    // "layout/activity_user_suggest_0"; the cast relies on that check.
    return (ActivityUserSuggestBinding)bind(component, view, R.layout.activity_user_suggest);
  }
}
