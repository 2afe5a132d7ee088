/*
 * Connects the basic-salary screen's view tree to typed fields. mapBindings fills a twenty-slot
 * array with the root LinearLayout, the title-bar include and eighteen id-mapped views, and the
 * private constructor casts these slots into the superclass. The title-bar binding is the only
 * observed local field (id 0): a whole-object change there sets flag 0x1, and invalidateAll sets
 * flag 0x2. Each binding pass clears the flags under the object lock and then only runs the title
 * bar's pending bindings, so this class binds no values of its own.
 */
package com.norlaro.module.overwork.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.module.overwork.BR;

public class OverworkActivityBasicSalaryBindingImpl extends OverworkActivityBasicSalaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, hosts the title-bar include, whose binding lands in slot 1. The
        // include's layout id comes from the library's R, while the view ids below use this
        // module's fully qualified R.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"base_layout_app_titlebar"}, new int[]{1}, new int[]{R.layout.base_layout_app_titlebar});
        // Each id is tied to a fixed slot. For example, R.id.btQueDing maps to 19, and the private
        // constructor casts slot 19 to AppCompatButton as its first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.rlYueJiBen, 2);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivYue, 3);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvYue, 4);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.etYueXin, 5);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.rlShiXin, 6);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivShi, 7);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvShi, 8);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.etShiXin, 9);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvTiShi, 10);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv_income1, 11);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv_income2, 12);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tv_income3, 13);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.llSelectTime, 14);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivYueKaoQin, 15);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvYueKaoQin, 16);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.tvKaoQinStartTime, 17);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.ivYou, 18);
        sViewsWithIds.put(com.norlaro.module.overwork.R.id.btQueDing, 19);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the object counts as pending even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OverworkActivityBasicSalaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once, using the include table and the id table to fill the
        // 20-element array consumed by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OverworkActivityBasicSalaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange later sees as id 0 for the
        // title bar. The casts follow the superclass constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[19]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[15]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (BaseLayoutAppTitlebarBinding) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[16]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done, and setRootTag then marks the
        // root with this binding so later lookups on the same view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the invalidate bit remains. The title bar keeps its
            // own flags and is invalidated separately on the next line.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1. If none are set, the answer
            // depends on the title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((BaseLayoutAppTitlebarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(BaseLayoutAppTitlebarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A single-property change
        // on the title bar returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving during the
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass rather than waiting for a
        // separate rebind of the child.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
