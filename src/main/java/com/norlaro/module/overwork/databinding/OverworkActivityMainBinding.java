/*
 * Gives typed access to the views of the overwork_activity_main layout: a FrameLayout content area
 * and the binding of an included bottom layout. Every inflate and bind overload ends in the data
 * binding library's inflateInternal or bind, called with this layout's resource id. When the
 * caller gives no binding component, the default one is used. The result is cast to this type.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norlaro.module.overwork.R;

public abstract class OverworkActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final OverworkMainBottomBinding mainBottom;

  protected OverworkActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, OverworkMainBottomBinding mainBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.mainBottom = mainBottom;
    // Registers the included binding as a child so that its pending bindings run in this binding's
    // pass. It must come after the field is assigned because it passes that field.
    setContainedBinding(this.mainBottom);
  }

  @NonNull
  public static OverworkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated
    // layout is also added to root.
    return ViewDataBinding.<OverworkActivityMainBinding>inflateInternal(inflater, R.layout.overwork_activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OverworkActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false inflate the layout detached, with no parent layout parameters.
    return ViewDataBinding.<OverworkActivityMainBinding>inflateInternal(inflater, R.layout.overwork_activity_main, null, false, bindingComponent);
  }

  public static OverworkActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverworkActivityMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects a view that was inflated from overwork_activity_main.
    return (OverworkActivityMainBinding)bind(bindingComponent, view, R.layout.overwork_activity_main);
  }
}
