/*
 * Connects the home screen's view tree to typed fields. mapBindings fills a twenty-slot array with
 * the root RelativeLayout, the progress-wheel include and eighteen id-mapped views, and the
 * private constructor casts these slots into the superclass. The progress wheel is the one
 * observed child (local field 0): a whole-object change there sets flag 0x1, and invalidateAll
 * sets 0x2. Each binding pass clears the flags under the lock and runs the child's pending
 * bindings, so no values are bound by this class itself.
 */
package com.norlaro.module.overwork.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBinding;

import com.norlaro.module.overwork.BR;

public class OverworkActivityHomeBindingImpl extends OverworkActivityHomeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits in the root (slot 0) and its binding goes to slot 1. Its layout id comes
    // from the library R imported here, while view ids use the module's fully qualified R.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
            new String[] {"base_layout_progress_wheel"},
            new int[] {1},
            new int[] {R.layout.base_layout_progress_wheel});
  // For example, R.id.ivAddJiaBan maps to slot 19, which the constructor passes as the second
  // argument, cast to AppCompatImageView.
  sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.rlShangBu, 2);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.iv_back, 3);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.iv_mine, 4);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivYueShang, 5);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv_titlebar_title, 6);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivYueXia, 7);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivRiLi, 8);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivMore, 9);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.llSetDiXin, 10);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivDiXin, 11);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvDiXin, 12);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvJiaBanShouRu, 13);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvYueShouRu, 14);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvJiaBanShiChang, 15);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.llKong, 16);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.btAddJiaBan, 17);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.recyclerView, 18);
    sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivAddJiaBan, 19);
  }
  // views
  private final RelativeLayout mboundView0;

  // Control Flags
  private long mDirtyFlags = -1L;
  public OverworkActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One tree walk fills the 20-element array that the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private OverworkActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observed local field, used for progressBar.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[17]
        , (AppCompatImageView) bindings[19]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[10]
        , (BaseLayoutProgressWheelBinding) bindings[1]
        , (RecyclerView) bindings[18]
        , (RelativeLayout) bindings[2]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[14]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's layout tag after mapping. setRootTag then ties the root to this binding
    // for later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the first binding pass for this object and the progress wheel.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only the invalidate bit.
        mDirtyFlags = 0x2L;
    }
    // The progress wheel keeps separate flags, so it is invalidated directly.
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, means pending. Otherwise the progress wheel
        // decides.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and reports every variable id as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the progress wheel observes with the same lifecycle owner.
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, so any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBar((BaseLayoutProgressWheelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBar(BaseLayoutProgressWheelBinding ProgressBar, int fieldId) {
    // Only a whole-object change (BR._all) sets flag 0x1; other property ids return false with no
    // flag set.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step keeps changes that arrive mid-pass for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the progress wheel's pending bindings now, as part of this pass.
    executeBindingsOn(progressBar);
  }
  /* flag mapping
      flag 0 (0x1L): progressBar
      flag 1 (0x2L): null
  flag mapping end*/
}
