/*
 * Concrete binding for overwork_activity_month, with no included layouts and no observed fields.
 * The constructor has mapBindings fill nine slots: the root LinearLayout at 0 and the eight id'd
 * views at 1 through 8, as listed in sViewsWithIds. It then passes them to the parent in the
 * parent's alphabetical argument order and marks the binding dirty. executeBindings only reads and
 * clears that flag, so a rebind pass leaves every view unchanged.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norlaro.module.overwork.R;

public class OverworkActivityMonthBindingImpl extends OverworkActivityMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. For example, R.id.ivYueXia goes to slot
        // 5, which the constructor passes as the third view argument.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ivYueShang, 3);
        sViewsWithIds.put(R.id.tv_titlebar_title, 4);
        sViewsWithIds.put(R.id.ivYueXia, 5);
        sViewsWithIds.put(R.id.slidingTabLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.tvNoRecord, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public OverworkActivityMonthBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight mapped ids. A new id in the map needs this count raised to
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OverworkActivityMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (cn.garnetro.library.mvvmbase.widget.tab.SlidingTabLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variables or children are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays non-zero from invalidateAll until the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every reported change returns false and nothing is marked
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock is the whole pass, because there are no expressions to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
