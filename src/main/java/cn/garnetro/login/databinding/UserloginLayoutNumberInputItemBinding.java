/*
 * Exposes the two views of one number pad cell and holds the cell's digit in mNumber, which
 * getNumber returns. The constructor stores the views the subclass located. The inflate overloads
 * create the layout userlogin_layout_number_input_item through ViewDataBinding.inflateInternal,
 * and bind attaches to an existing cell view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.login.R;

/**
 * Holds the views of one number pad cell (layout userlogin_layout_number_input_item) and its one
 * variable, mNumber: the digit the cell shows.
 */
public abstract class UserloginLayoutNumberInputItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvNumber;

  @Bindable
  protected String mNumber;

  /**
   * The subclass passes 0 for _localFieldCount, because the digit is a plain String with no
   * listener.
   */
  protected UserloginLayoutNumberInputItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, AppCompatTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvNumber = tvNumber;
  }

  /**
   * Subclasses store the digit and schedule a rebind; null is accepted.
   */
  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    // Returns the last value given to setNumber, or null before any call.
    return mNumber;
  }

  @NonNull
  public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the RecyclerView as root with attachToRoot false gives the cell its parent's layout
    // parameters without adding it.
    return ViewDataBinding.<UserloginLayoutNumberInputItemBinding>inflateInternal(inflater, R.layout.userlogin_layout_number_input_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the cell root gets no parent layout parameters.
    return ViewDataBinding.<UserloginLayoutNumberInputItemBinding>inflateInternal(inflater, R.layout.userlogin_layout_number_input_item, null, false, component);
  }

  public static UserloginLayoutNumberInputItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserloginLayoutNumberInputItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a cell layout, or the cast cannot hold.
    return (UserloginLayoutNumberInputItemBinding)bind(component, view, R.layout.userlogin_layout_number_input_item);
  }
}
