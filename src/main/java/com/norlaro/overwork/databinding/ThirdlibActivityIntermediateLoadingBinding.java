/*
 * Abstract binding for the loading layout, holding no views or variables of its own; the static
 * helpers inflate that layout or attach to an inflated one, always with the default binding
 * component.
 */
package com.norlaro.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlaro.overwork.R;

/**
 * Abstract base for the push message loading page. The layout has no views with ids.
 */
public abstract class ThirdlibActivityIntermediateLoadingBinding extends ViewDataBinding {

  protected ThirdlibActivityIntermediateLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ThirdlibActivityIntermediateLoadingBinding>inflateInternal(inflater, R.layout.thirdlib_activity_intermediate_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout; the data binding mapper returns the matching binding,
   * which is cast here.
   */
  public static ThirdlibActivityIntermediateLoadingBinding bind(@NonNull View view) {
    return (ThirdlibActivityIntermediateLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.thirdlib_activity_intermediate_loading);
  }
}
