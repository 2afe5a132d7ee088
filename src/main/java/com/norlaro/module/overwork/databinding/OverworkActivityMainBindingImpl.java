/*
 * Concrete binding for overwork_activity_main that keeps one dirty-flag word and passes most of
 * its work to the included bottom binding. The constructor has mapBindings fill a three-slot
 * array: the root LinearLayout at 0, the included binding at 1 and fl_content at 2. It hands these
 * to the abstract parent, then marks the binding dirty. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the included binding. A whole-binding change reported by
 * that child sets bit 0x1, so executeBindings runs again and executes the child's pending work.
 */
package com.norlaro.module.overwork.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norlaro.module.overwork.BR;
import com.norlaro.module.overwork.R;

public class OverworkActivityMainBindingImpl extends OverworkActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots, the same count that is passed to mapBindings. The include declared on slot
        // 0 (the root) puts overwork_main_bottom's binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"overwork_main_bottom"}, new int[] {1}, new int[] {R.layout.overwork_main_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OverworkActivityMainBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OverworkActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is observed as local field 0,
        // the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.norlaro.module.overwork.databinding.OverworkMainBottomBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full invalidation. 0x1 is kept for changes reported by the
                // child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well so that its views are rebound in the same pass.
        mainBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (mainBottom.hasPendingBindings()) {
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
        // Gives the included binding the same lifecycle owner so both follow one lifecycle.
        mainBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainBottom((com.norlaro.module.overwork.databinding.OverworkMainBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainBottom(com.norlaro.module.overwork.databinding.OverworkMainBottomBinding MainBottom, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. Any other field id
        // returns false and is ignored.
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
            // Reading and clearing the flags under the lock keeps changes that arrive during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass does nothing except run the included binding's pending bindings.
        executeBindingsOn(mainBottom);
    }
}
