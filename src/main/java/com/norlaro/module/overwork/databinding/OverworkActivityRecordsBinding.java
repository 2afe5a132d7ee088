/*
 * Holds references to the views of the overwork_activity_records layout. These are text views,
 * edit texts, image views, containers, a RecyclerView, two buttons and the binding of an included
 * title bar layout from the mvvmbase library. The protected constructor stores each view in a
 * final field and registers the title bar binding as a contained child. The static inflate and
 * bind methods look up this layout's resource id through the data binding library and cast the
 * result. Callers reach views through these fields, for example binding.etIncome, instead of
 * looking them up by id.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.module.overwork.R;

public abstract class OverworkActivityRecordsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btBaoCun;

  @NonNull
  public final AppCompatButton btDel;

  @NonNull
  public final AppCompatEditText etBeiZhu;

  @NonNull
  public final AppCompatEditText etDayoffHour;

  @NonNull
  public final AppCompatEditText etIncome;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivYou;

  @NonNull
  public final LinearLayout llDayoffHour;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBeiShu;

  @NonNull
  public final LinearLayout rlIncome;

  @NonNull
  public final RelativeLayout rlSelectTime;

  @NonNull
  public final RelativeLayout rlZonge;

  /**
   * This is a binding, not a view. The title bar's own views are reached through its fields.
   */
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvBeiShu;

  @NonNull
  public final AppCompatTextView tvIncome;

  @NonNull
  public final AppCompatTextView tvKaoQinTime;

  @NonNull
  public final AppCompatTextView tvMei;

  @NonNull
  public final AppCompatTextView tvMeiHourMoney;

  @NonNull
  public final AppCompatTextView tvO;

  @NonNull
  public final AppCompatTextView tvOvertime;

  @NonNull
  public final AppCompatTextView tvRiQi;

  @NonNull
  public final AppCompatTextView tvShichang;

  @NonNull
  public final AppCompatTextView tvZongMoney;

  @NonNull
  public final AppCompatTextView tvZonge;

  /**
   * The view parameters follow alphabetical field order, with titleBar as the fifteenth. The
   * subclass fills them from numbered slots of its bindings array, so any reordering here must be
   * matched in that call.
   */
  protected OverworkActivityRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btBaoCun, AppCompatButton btDel,
      AppCompatEditText etBeiZhu, AppCompatEditText etDayoffHour, AppCompatEditText etIncome,
      AppCompatImageView ivEdit, AppCompatImageView ivRight, AppCompatImageView ivYou,
      LinearLayout llDayoffHour, RecyclerView recyclerView, RelativeLayout rlBeiShu,
      LinearLayout rlIncome, RelativeLayout rlSelectTime, RelativeLayout rlZonge,
      BaseLayoutAppTitlebarBinding titleBar, AppCompatTextView tv, AppCompatTextView tvBeiShu,
      AppCompatTextView tvIncome, AppCompatTextView tvKaoQinTime, AppCompatTextView tvMei,
      AppCompatTextView tvMeiHourMoney, AppCompatTextView tvO, AppCompatTextView tvOvertime,
      AppCompatTextView tvRiQi, AppCompatTextView tvShichang, AppCompatTextView tvZongMoney,
      AppCompatTextView tvZonge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBaoCun = btBaoCun;
    this.btDel = btDel;
    this.etBeiZhu = etBeiZhu;
    this.etDayoffHour = etDayoffHour;
    this.etIncome = etIncome;
    this.ivEdit = ivEdit;
    this.ivRight = ivRight;
    this.ivYou = ivYou;
    this.llDayoffHour = llDayoffHour;
    this.recyclerView = recyclerView;
    this.rlBeiShu = rlBeiShu;
    this.rlIncome = rlIncome;
    this.rlSelectTime = rlSelectTime;
    this.rlZonge = rlZonge;
    this.titleBar = titleBar;
    // Registered as a contained binding so that this binding's rebind pass also runs the title
    // bar's pending bindings.
    setContainedBinding(this.titleBar);
    this.tv = tv;
    this.tvBeiShu = tvBeiShu;
    this.tvIncome = tvIncome;
    this.tvKaoQinTime = tvKaoQinTime;
    this.tvMei = tvMei;
    this.tvMeiHourMoney = tvMeiHourMoney;
    this.tvO = tvO;
    this.tvOvertime = tvOvertime;
    this.tvRiQi = tvRiQi;
    this.tvShichang = tvShichang;
    this.tvZongMoney = tvZongMoney;
    this.tvZonge = tvZonge;
  }

  @NonNull
  public static OverworkActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<OverworkActivityRecordsBinding>inflateInternal(inflater, R.layout.overwork_activity_records, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OverworkActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverworkActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false inflate the layout detached.
    return ViewDataBinding.<OverworkActivityRecordsBinding>inflateInternal(inflater, R.layout.overwork_activity_records, null, false, bindingComponent);
  }

  public static OverworkActivityRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverworkActivityRecordsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects a view that was inflated from overwork_activity_records.
    return (OverworkActivityRecordsBinding)bind(bindingComponent, view, R.layout.overwork_activity_records);
  }
}
