/*
 * Concrete binding: a static table maps each view with an id to a slot, mapBindings collects the
 * root's views into a six-slot array, and the private constructor passes them to the parent in its
 * parameter order. No expressions are bound, so the dirty-flag methods only record that a rebind
 * was requested, and executeBindings just clears the flag.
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
 * Layout without variables or observed fields. The calendar page sets the texts itself.
 */
public class OverworkAdapterCalendarBindingImpl extends OverworkAdapterCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the root and 1 to 5 are the id'd views in layout order, so mapBindings gets 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlZong, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvBeiShu, 3);
        sViewsWithIds.put(R.id.tvHourMoney, 4);
        sViewsWithIds.put(R.id.tvMoney, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OverworkAdapterCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Entry point for inflation and binding: it resolves the view array first, then chains to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Example: bindings[2] is tvTime, the second view with an id in the layout, and it goes last
     * because tvTime is the parent's last parameter.
     */
    private OverworkAdapterCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root at inflation before setRootTag stores this binding on
        // the root, so later lookups of that view find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass; for this layout it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 means fully dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from creation or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no variables, so no id is stored, yet the call still returns true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses; nothing more runs
        // because no expressions need evaluating.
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
