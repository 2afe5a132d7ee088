/*
 * Binds the overtime module's bottom bar, a layout with three tab views and nothing to compute.
 * The public constructor has mapBindings fill four slots from the view tree, using the id table
 * for the tabs. The private constructor hands tabs 3, 2 and 1 to the superclass and keeps the
 * root. All later state is one dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.norlaro.module.overwork.R;

/**
 * Layout without variables or observed fields. It only holds the three tab views.
 */
public class OverworkMainBottomBindingImpl extends OverworkMainBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, 1 to 3 are the tabs in layout order, so mapBindings gets 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_overwork, 1);
        sViewsWithIds.put(R.id.ll_hour, 2);
        sViewsWithIds.put(R.id.ll_dayoff, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OverworkMainBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OverworkMainBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor parameter order: llDayoff, llHour, llOverwork.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag served only mapBindings; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id reports true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bit is the whole rebind, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
