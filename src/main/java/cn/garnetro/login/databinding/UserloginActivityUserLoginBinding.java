/*
 * Declares the abstract binding for the userlogin_activity_user_login layout. It holds final
 * references to the layout's views, which a subclass constructor passes in, and a bindable
 * UserLoginViewModel field that the subclass's setViewModel fills. The static inflate overloads
 * build the view hierarchy from that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. The shorter overloads forward to the
 * component-taking ones with DataBindingUtil.getDefaultComponent(). Callers get an instance from
 * inflate or bind, then call setViewModel so view-model values reach the views.
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserLoginViewModel;

public abstract class UserloginActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivChongzhi;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivQqLogin;

  @NonNull
  public final AppCompatImageView ivWeiboLogin;

  @NonNull
  public final AppCompatImageView ivWeixinLogin;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView tv86;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvShuru;

  @NonNull
  public final AppCompatTextView tvXieyi;

  @NonNull
  public final AppCompatTextView tvZhuceText;

  @Bindable
  protected UserLoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass registers; the
   * implementation passes 1, used for the view model's phone number field.
   */
  protected UserloginActivityUserLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etPhone, AppCompatImageView ivChongzhi,
      AppCompatImageView ivClose, AppCompatImageView ivQqLogin, AppCompatImageView ivWeiboLogin,
      AppCompatImageView ivWeixinLogin, View lineView, AppCompatTextView tv86,
      AppCompatTextView tvLogin, AppCompatTextView tvNext, AppCompatTextView tvShuru,
      AppCompatTextView tvXieyi, AppCompatTextView tvZhuceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivChongzhi = ivChongzhi;
    this.ivClose = ivClose;
    this.ivQqLogin = ivQqLogin;
    this.ivWeiboLogin = ivWeiboLogin;
    this.ivWeixinLogin = ivWeixinLogin;
    this.lineView = lineView;
    this.tv86 = tv86;
    this.tvLogin = tvLogin;
    this.tvNext = tvNext;
    this.tvShuru = tvShuru;
    this.tvXieyi = tvXieyi;
    this.tvZhuceText = tvZhuceText;
  }

  /**
   * Implementations store the model and schedule a rebind, so views update on the next binding
   * pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable UserLoginViewModel viewModel);

  @Nullable
  public UserLoginViewModel getViewModel() {
    // Returns null before setViewModel is called or after null was passed to it.
    return mViewModel;
  }

  @NonNull
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a non-null root and attachToRoot true the inflated layout
    // is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes which binding class inflateInternal returns, which is why the
    // result can be typed as this class.
    return ViewDataBinding.<UserloginActivityUserLoginBinding>inflateInternal(inflater, R.layout.userlogin_activity_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<UserloginActivityUserLoginBinding>inflateInternal(inflater, R.layout.userlogin_activity_user_login, null, false, component);
  }

  public static UserloginActivityUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserloginActivityUserLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout resource passed in selects this binding type.
    return (UserloginActivityUserLoginBinding)bind(component, view, R.layout.userlogin_activity_user_login);
  }
}
