/*
 * Exposes the views of the code page layout as final fields and holds the page's model in
 * mViewModel, which getViewModel returns. The constructor stores views the subclass has already
 * located, so each field is set exactly once. The inflate overloads create the layout
 * userlogin_activity_user_yzm_login through ViewDataBinding.inflateInternal, and bind attaches to
 * a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the data binding library supplies the concrete
 * subclass.
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserYzmLoginViewModel;

/**
 * Holds the views of layout userlogin_activity_user_yzm_login (the code page: four code boxes and
 * the number pad) and its one variable, mViewModel.
 */
public abstract class UserloginActivityUserYzmLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvGetYzm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYzm1;

  @NonNull
  public final AppCompatTextView tvYzm2;

  @NonNull
  public final AppCompatTextView tvYzm3;

  @NonNull
  public final AppCompatTextView tvYzm4;

  @NonNull
  public final AppCompatTextView tvYzmText;

  @Bindable
  protected UserYzmLoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to; the code page
   * subclass passes 7. The view arguments must arrive in this order, because a subclass passes
   * them positionally.
   */
  protected UserloginActivityUserYzmLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, RecyclerView recyclerView,
      AppCompatTextView tvGetYzm, AppCompatTextView tvTitle, AppCompatTextView tvYzm1,
      AppCompatTextView tvYzm2, AppCompatTextView tvYzm3, AppCompatTextView tvYzm4,
      AppCompatTextView tvYzmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvGetYzm = tvGetYzm;
    this.tvTitle = tvTitle;
    this.tvYzm1 = tvYzm1;
    this.tvYzm2 = tvYzm2;
    this.tvYzm3 = tvYzm3;
    this.tvYzm4 = tvYzm4;
    this.tvYzmText = tvYzmText;
  }

  /**
   * Subclasses store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable UserYzmLoginViewModel viewModel);

  @Nullable
  public UserYzmLoginViewModel getViewModel() {
    // Returns whatever setViewModel last stored, so the result is null before the first call or
    // after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a custom component is only needed through the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated root view, and the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<UserloginActivityUserYzmLoginBinding>inflateInternal(inflater, R.layout.userlogin_activity_user_yzm_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<UserloginActivityUserYzmLoginBinding>inflateInternal(inflater, R.layout.userlogin_activity_user_yzm_login, null, false, component);
  }

  public static UserloginActivityUserYzmLoginBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserloginActivityUserYzmLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a binding of this type.
    return (UserloginActivityUserYzmLoginBinding)bind(component, view, R.layout.userlogin_activity_user_yzm_login);
  }
}
