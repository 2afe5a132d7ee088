package cn.garnetro.library.mvvmbase.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.R;

/**
 * Abstract binding for base_layout_app_titlebar, the title bar other layouts include. Each final
 * field is a view with an id in that layout and is set once, in the constructor.
 */
public abstract class BaseLayoutAppTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The root of the layout. Inside an include it carries the include's id, not rl_titlebar.
   */
  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final AppCompatTextView tvTitlebarTitle;

  protected BaseLayoutAppTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RelativeLayout rlTitlebar, AppCompatTextView tvTitlebarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlTitlebar = rlTitlebar;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @NonNull
  public static BaseLayoutAppTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutAppTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseLayoutAppTitlebarBinding>inflateInternal(inflater, R.layout.base_layout_app_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutAppTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutAppTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseLayoutAppTitlebarBinding>inflateInternal(inflater, R.layout.base_layout_app_titlebar, null, false, component);
  }

  @NonNull
  public static BaseLayoutAppTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutAppTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the layout mapper, which throws if the view's tag is not this layout's tag.
    return (BaseLayoutAppTitlebarBinding)bind(component, view, R.layout.base_layout_app_titlebar);
  }
}
