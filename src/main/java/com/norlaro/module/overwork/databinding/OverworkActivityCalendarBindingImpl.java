/*
 * Builds the calendar screen binding from an inflated view tree. mapBindings fills a thirteen-slot
 * array, the private constructor casts each slot to the type the superclass expects, and the
 * object starts fully invalidated. Unlike the other screens, the included calendar-item layout
 * sits inside llYouRecord (slot 1) rather than the root, and its binding occupies slot 2. That
 * child is the single observed field 0, and each binding pass only clears flags and forwards to
 * it.
 */
package com.norlaro.module.overwork.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlaro.module.overwork.BR;
import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.view.widget.CustomCalendar;

public class OverworkActivityCalendarBindingImpl extends OverworkActivityCalendarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument, 1, names the containing view's slot (llYouRecord), and the int array
        // {2} gives the slot that receives the included binding.
        sIncludes.setIncludes(1, new String[] {"overwork_adapter_calendar"},
                new int[] {2}, new int[] {R.layout.overwork_adapter_calendar});
        // Only slots 3 to 12 come from view ids. Slots 0 and 1 are located by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.ivYueShang, 5);
        sViewsWithIds.put(R.id.tv_titlebar_title, 6);
        sViewsWithIds.put(R.id.ivYueXia, 7);
        sViewsWithIds.put(R.id.tvMoney, 8);
        sViewsWithIds.put(R.id.tvOverTime, 9);
        sViewsWithIds.put(R.id.miui9Calendar, 10);
        sViewsWithIds.put(R.id.llNoRecord, 11);
        sViewsWithIds.put(R.id.btAddJiaBan, 12);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OverworkActivityCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OverworkActivityCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, includeItem is read from slot 2 and llYouRecord from slot 1, the container
        // holding it. Arguments follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[12]
            , (OverworkAdapterCalendarBinding) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (CustomCalendar) bindings[10]
            , (RelativeLayout) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            );
        // llYouRecord was found by its tag rather than an id, so that tag is cleared along with
        // the root's.
        this.llYouRecord.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the invalidate bit, dropping any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it has to be invalidated directly for its views to be
        // rebound too.
        includeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means pending. Otherwise the result depends
            // on the item binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeItem.hasPendingBindings()) {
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
        // Forwarded so the included item observes with the same lifecycle owner.
        includeItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeItem((OverworkAdapterCalendarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeItem(OverworkAdapterCalendarBinding IncludeItem, int fieldId) {
        // Only a whole-object change on the child sets flag 0x1; single-property changes are
        // ignored.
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
        // Snapshot and reset happen together under the lock, so changes during the pass mark the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the item binding's pending work inside this pass.
        executeBindingsOn(includeItem);
    }
    /* flag mapping
        flag 0 (0x1L): includeItem
        flag 1 (0x2L): null
    flag mapping end*/
}
