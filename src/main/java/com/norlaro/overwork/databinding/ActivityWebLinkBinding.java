/*
 * Gives the activity_web_link layout a typed binding: every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or its layout-mapper bind. The shorter overloads only add
 * DataBindingUtil's default component. A concrete subclass passes in the title bar and web view,
 * and the title bar is registered as a contained binding so that its pending bindings run with
 * this one.
 */
package com.norlaro.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.library.mvvmbase.widget.jsbridge.LineBridgeWebView;

import com.norlaro.overwork.R;

/**
 * Abstract binding for activity_web_link. Fields are the included title bar and the web view, set
 * once in the constructor.
 */
public abstract class ActivityWebLinkBinding extends ViewDataBinding {
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  @NonNull
  public final LineBridgeWebView webView;

  protected ActivityWebLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLayoutAppTitlebarBinding titleBar, LineBridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
    // Must come after the field is assigned, since it reads this.titleBar; any earlier and null
    // would be registered.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component set through DataBindingUtil.setDefaultComponent, if any, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityWebLinkBinding>inflateInternal(inflater, R.layout.activity_web_link, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned view is detached until the caller adds it.
    return ViewDataBinding.<ActivityWebLinkBinding>inflateInternal(inflater, R.layout.activity_web_link, null, false, component);
  }

  @NonNull
  public static ActivityWebLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the layout mapper, which throws if the view's tag is not
    // "layout/activity_web_link_0".
    return (ActivityWebLinkBinding)bind(component, view, R.layout.activity_web_link);
  }
}
