/*
 * Declares the typed view references of the dialog_layout_tool_index layout and the static entry
 * points that produce a binding for it. The inflate overloads inflate
 * R.layout.dialog_layout_tool_index through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. On both paths the concrete object comes from the mapper's
 * getDataBinder, which returns a DialogLayoutToolIndexBindingImpl for this layout. Overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlaro.module.overwork.R;

public abstract class DialogLayoutToolIndexBinding extends ViewDataBinding {
  /**
   * Both image views are assigned once in the constructor; the Impl passes them in from slots 2
   * and 1 of its mapped views.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  protected DialogLayoutToolIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
  }

  @NonNull
  public static DialogLayoutToolIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLayoutToolIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogLayoutToolIndexBinding>inflateInternal(inflater, R.layout.dialog_layout_tool_index, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLayoutToolIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLayoutToolIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutToolIndexBinding>inflateInternal(inflater, R.layout.dialog_layout_tool_index, null, false, component);
  }

  public static DialogLayoutToolIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLayoutToolIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only runs after the mapper has matched the view's tag to this layout; a view from
    // another layout makes getDataBinder throw first.
    return (DialogLayoutToolIndexBinding)bind(component, view, R.layout.dialog_layout_tool_index);
  }
}
