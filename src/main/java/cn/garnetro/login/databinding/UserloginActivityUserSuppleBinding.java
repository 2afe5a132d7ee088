/*
 * Declares the abstract binding for the userlogin_activity_user_supple layout. It keeps final
 * references to the layout's views, including a nested binding for an included title bar, and a
 * bindable UserSupplementViewModel that the subclass's setViewModel fills. The inflate overloads
 * create the hierarchy from that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view of it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserSupplementViewModel;

public abstract class UserloginActivityUserSuppleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnWancheng;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etYzm;

  @NonNull
  public final AppCompatImageView ivChongzhi;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * A binding of its own for an included layout, not a plain view; its views are reached through
   * this object.
   */
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  @NonNull
  public final AppCompatTextView tv86;

  @NonNull
  public final AppCompatTextView tvXieyi;

  @NonNull
  public final AppCompatTextView tvYonghuming;

  @NonNull
  public final AppCompatTextView tvYuyinYzm;

  @NonNull
  public final AppCompatTextView tvYzm;

  @Bindable
  protected UserSupplementViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks for this layout.
   */
  protected UserloginActivityUserSuppleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnWancheng, AppCompatEditText etName,
      AppCompatEditText etPhone, AppCompatEditText etYzm, AppCompatImageView ivChongzhi,
      AppCompatImageView ivRight, BaseLayoutAppTitlebarBinding titleBar, AppCompatTextView tv86,
      AppCompatTextView tvXieyi, AppCompatTextView tvYonghuming, AppCompatTextView tvYuyinYzm,
      AppCompatTextView tvYzm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWancheng = btnWancheng;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etYzm = etYzm;
    this.ivChongzhi = ivChongzhi;
    this.ivRight = ivRight;
    this.titleBar = titleBar;
    // Links titleBar to this binding so rebinds the included layout requests are routed through
    // this parent binding.
    setContainedBinding(this.titleBar);
    this.tv86 = tv86;
    this.tvXieyi = tvXieyi;
    this.tvYonghuming = tvYonghuming;
    this.tvYuyinYzm = tvYuyinYzm;
    this.tvYzm = tvYzm;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views update on a later binding
   * pass.
   */
  public abstract void setViewModel(@Nullable UserSupplementViewModel viewModel);

  @Nullable
  public UserSupplementViewModel getViewModel() {
    // Returns null before setViewModel is called or after null was passed to it.
    return mViewModel;
  }

  @NonNull
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.userlogin_activity_user_supple lets inflateInternal produce this binding
    // type.
    return ViewDataBinding.<UserloginActivityUserSuppleBinding>inflateInternal(inflater, R.layout.userlogin_activity_user_supple, root, attachToRoot, component);
  }

  @NonNull
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<UserloginActivityUserSuppleBinding>inflateInternal(inflater, R.layout.userlogin_activity_user_supple, null, false, component);
  }

  public static UserloginActivityUserSuppleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserloginActivityUserSuppleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout resource selects this binding type.
    return (UserloginActivityUserSuppleBinding)bind(component, view, R.layout.userlogin_activity_user_supple);
  }
}
