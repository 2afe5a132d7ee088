/*
 * Maps the month layout's views once and passes them to the base class. There are no variables or
 * observed fields, so the dirty flag only records the initial full refresh, and executeBindings
 * just clears it without writing any view. The slot table sViewsWithIds is the single link between
 * the views' ids and the constructor's casts.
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
 * Layout without variables or observed fields. The fragment fills the views itself.
 */
public class OverworkFragmentMonthBindingImpl extends OverworkFragmentMonthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and 1 to 9 are the id'd views in layout order, so mapBindings gets
        // 10.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the views' order in the layout and are the indices the private
        // constructor reads.
        sViewsWithIds.put(R.id.tvMoney, 1);
        sViewsWithIds.put(R.id.tvMonthShouRu, 2);
        sViewsWithIds.put(R.id.llMonthOvertime, 3);
        sViewsWithIds.put(R.id.tvOvertimeDay, 4);
        sViewsWithIds.put(R.id.tvOvertimeHour, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.rlMonthGongZi, 7);
        sViewsWithIds.put(R.id.tvJiaBanGongZi, 8);
        sViewsWithIds.put(R.id.tvJiBenGongZi, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Ten slots are needed: the root plus the nine views listed above.
     */
    public OverworkFragmentMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[3] becomes llMonthOvertime and bindings[9] becomes tvJiBenGongZi. Adding a view to
     * the layout shifts later slots, so both the table and these indices must be updated.
     */
    private OverworkFragmentMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is a bound view here; its mapping tag is cleared, and setRootTag then
        // links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for a full refresh; nothing else can set a bit.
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
        // Nothing is stored for any id, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is all this pass does; once cleared, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
