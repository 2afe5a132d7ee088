/*
 * Concrete binding for overwork_activity_records that maps twenty-eight slots and keeps a two-bit
 * dirty word. mapBindings fills an array with the root LinearLayout in slot 0, the included
 * base_layout_app_titlebar binding in slot 1 and the views in sViewsWithIds in slots 2 to 27. The
 * constructor passes these to the parent in the parent's alphabetical parameter order. The title
 * bar is observed as local field 0: its whole-binding changes set bit 0x1, and invalidateAll sets
 * 0x2. executeBindings clears both bits and runs the title bar's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the title bar, so the two bindings are
 * refreshed together.
 */
package com.norlaro.module.overwork.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.garnetro.library.mvvmbase.R;

import com.norlaro.module.overwork.BR;

public class OverworkActivityRecordsBindingImpl extends OverworkActivityRecordsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 28 matches the count given to mapBindings: the root, the title bar include and 26 id'd
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The unqualified R is the mvvmbase library's R, from the import, because
        // base_layout_app_titlebar is resolved through it. This module's ids below are written
        // with the fully qualified R.
        sIncludes.setIncludes(0, new String[] {"base_layout_app_titlebar"}, new int[] {1}, new int[] {R.layout.base_layout_app_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.rlSelectTime, 2);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvRiQi, 3);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvKaoQinTime, 4);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivRight, 5);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.rl_income, 6);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv_income, 7);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.et_income, 8);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.iv_edit, 9);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv_shichang, 10);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvOvertime, 11);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.recyclerView, 12);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.rlBeiShu, 13);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvO, 14);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvBeiShu, 15);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv, 16);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvMeiHourMoney, 17);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvMei, 18);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivYou, 19);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.rl_zonge, 20);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv_zonge, 21);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvZongMoney, 22);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.ll_dayoff_hour, 23);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.et_dayoff_hour, 24);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.etBeiZhu, 25);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.btDel, 26);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.btBaoCun, 27);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, and the constructor's invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OverworkActivityRecordsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A new id in the map above needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private OverworkActivityRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the observed title bar. For example, tvRiQi is mapped to
        // slot 3 above and bindings[3] is the 24th view argument, which matches the parent's
        // tvRiQi parameter.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatButton) bindings[27]
            , (android.support.v7.widget.AppCompatButton) bindings[26]
            , (android.support.v7.widget.AppCompatEditText) bindings[25]
            , (android.support.v7.widget.AppCompatEditText) bindings[24]
            , (android.support.v7.widget.AppCompatEditText) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[22]
            , (android.support.v7.widget.AppCompatTextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll calls into titleBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. 0x1 is kept for changes reported by the title
                // bar.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar too so its views are rebound in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so both bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar, the only observed field, so any other id falls
                // through to false.
                return onChangeTitleBar((cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding TitleBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true. Any other field id
        // is ignored.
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
        synchronized(this) {
            // Reading and clearing under the lock keeps changes that arrive mid-pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass does nothing except run the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
}
