/*
 * Holds the typed view reference for the progress-wheel layout and offers static factories that
 * inflate or bind it. The versions without a component pass the default binding component. The
 * deprecated versions hand the layout id to ViewDataBinding, which creates the concrete binding
 * class.
 */
package cn.garnetro.library.mvvmbase.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.garnetro.library.mvvmbase.R;

/**
 * Abstract binding for base_layout_progress_wheel, the loading spinner other layouts include.
 */
public abstract class BaseLayoutProgressWheelBinding extends ViewDataBinding {
  /**
   * This is the only view with an id in this layout. It is set once in the constructor and is
   * never null.
   */
  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Called by the concrete binding with the views it found, in the slot order that the concrete
   * class defines.
   */
  protected BaseLayoutProgressWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressWheel = progressWheel;
  }

  @NonNull
  public static BaseLayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates base_layout_progress_wheel into root. When attachToRoot is true, the view is added
    // to root and root's layout params apply.
    return ViewDataBinding.<BaseLayoutProgressWheelBinding>inflateInternal(inflater, R.layout.base_layout_progress_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated on its own, and the caller
    // must add it somewhere.
    return ViewDataBinding.<BaseLayoutProgressWheelBinding>inflateInternal(inflater, R.layout.base_layout_progress_wheel, null, false, component);
  }

  @NonNull
  public static BaseLayoutProgressWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutProgressWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from this layout, because the layout mapper checks the
    // view's tag against this layout.
    return (BaseLayoutProgressWheelBinding)bind(component, view, R.layout.base_layout_progress_wheel);
  }
}
