/*
 * Declares the typed handle for the overtime home layout. Nineteen public final fields cover its
 * button, images, containers, list and text views, one of them being the included progress-wheel
 * binding from the base library. The static factories inflate overwork_activity_home or attach to
 * an existing tree of it, and the subclass supplies the resolved views through the constructor.
 * The progress wheel is registered as a contained binding so its rebinds run through this parent.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBinding;

import com.norlaro.module.overwork.R;

public abstract class OverworkActivityHomeBinding extends ViewDataBinding {

    // views
    public final AppCompatButton btAddJiaBan;
    public final AppCompatImageView ivAddJiaBan;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivDiXin;
    public final AppCompatImageView ivMine;
    public final AppCompatImageView ivMore;
    public final AppCompatImageView ivRiLi;
    public final AppCompatImageView ivYueShang;
    public final AppCompatImageView ivYueXia;
    public final LinearLayout llKong;
    public final LinearLayout llSetDiXin;
    /**
     * This is the included progress-wheel layout's binding rather than a view.
     */
    public final BaseLayoutProgressWheelBinding progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlShangBu;
    public final AppCompatTextView tvDiXin;
    public final AppCompatTextView tvJiaBanShiChang;
    public final AppCompatTextView tvJiaBanShouRu;
    public final AppCompatTextView tvTitlebarTitle;
    public final AppCompatTextView tvYueShouRu;

  /**
   * Matching is by position. Many parameters share a type (eight AppCompatImageView, five
   * AppCompatTextView), so a misordered call still compiles but binds fields to the wrong views.
   */
  protected OverworkActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton btAddJiaBan, AppCompatImageView ivAddJiaBan
      , AppCompatImageView ivBack, AppCompatImageView ivDiXin
      , AppCompatImageView ivMine, AppCompatImageView ivMore
      , AppCompatImageView ivRiLi, AppCompatImageView ivYueShang
      , AppCompatImageView ivYueXia, LinearLayout llKong
      , LinearLayout llSetDiXin, BaseLayoutProgressWheelBinding progressBar
      , RecyclerView recyclerView, RelativeLayout rlShangBu
      , AppCompatTextView tvDiXin, AppCompatTextView tvJiaBanShiChang
      , AppCompatTextView tvJiaBanShouRu, AppCompatTextView tvTitlebarTitle
      , AppCompatTextView tvYueShouRu
  ) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddJiaBan = btAddJiaBan;
    this.ivAddJiaBan = ivAddJiaBan;
    this.ivBack = ivBack;
    this.ivDiXin = ivDiXin;
    this.ivMine = ivMine;
    this.ivMore = ivMore;
    this.ivRiLi = ivRiLi;
    this.ivYueShang = ivYueShang;
    this.ivYueXia = ivYueXia;
    this.llKong = llKong;
    this.llSetDiXin = llSetDiXin;
    this.progressBar = progressBar;
    // Makes the progress wheel send its rebind requests through this binding instead of scheduling
    // its own.
    setContainedBinding(this.progressBar);
    this.recyclerView = recyclerView;
    this.rlShangBu = rlShangBu;
    this.tvDiXin = tvDiXin;
    this.tvJiaBanShiChang = tvJiaBanShiChang;
    this.tvJiaBanShouRu = tvJiaBanShouRu;
    this.tvTitlebarTitle = tvTitlebarTitle;
    this.tvYueShouRu = tvYueShouRu;
  }

    /**
     * Delegates with the default DataBindingComponent. attachToRoot decides whether the inflated
     * views are added to root or only take layout parameters from it.
     */
    public static OverworkActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OverworkActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.overwork_activity_home and returns its binding, typed as this class.
        return ViewDataBinding.<OverworkActivityHomeBinding>inflateInternal(inflater, R.layout.overwork_activity_home, root, attachToRoot, component);
    }
    public static OverworkActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OverworkActivityHomeBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false mean the views are detached and get no container layout
        // parameters.
        return ViewDataBinding.<OverworkActivityHomeBinding>inflateInternal(inflater, R.layout.overwork_activity_home, null, false, component);
    }
    /**
     * Binds to views already inflated from this layout without creating new ones.
     */
    public static OverworkActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OverworkActivityHomeBinding bind(View view, Object component) {
        // The cast holds only if the view was inflated from overwork_activity_home.
        return (OverworkActivityHomeBinding)bind(component, view, R.layout.overwork_activity_home);
    }
}
