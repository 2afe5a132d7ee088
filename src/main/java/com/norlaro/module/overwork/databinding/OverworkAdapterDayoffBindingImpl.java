/*
 * Binds one row of the day-off list. setModel stores an OverworkDayoffEntity and marks it dirty,
 * and a later executeBindings copies its day, zhou, beizhu and two hour values into five text
 * views. The three views with ids (rl_item, tv_edit, tv_del) are handed to the base class and get
 * no expressions. mDirtyFlags is the state these methods share: setModel and invalidateAll set
 * bits under the instance lock, and executeBindings takes and clears them under the same lock
 * before it touches any view.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.norlaro.module.overwork.BR;
import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.model.pojo.OverworkDayoffEntity;

public class OverworkAdapterDayoffBindingImpl extends OverworkAdapterDayoffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the bound views (tags binding_1 to binding_5). The id'd views without
        // expressions follow in slots 6 to 8, so mapBindings gets 9.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor (6 to rlItem, 8 to
        // tvDel, 7 to tvEdit), so changing one means changing both.
        sViewsWithIds.put(R.id.rl_item, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
        sViewsWithIds.put(R.id.tv_del, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView5;

    /**
     * mapBindings walks root once and fills a 9-element array, with the root at slot 0 and each
     * tagged or listed view at its slot.
     */
    public OverworkAdapterDayoffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OverworkAdapterDayoffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The model is a plain object, not an observable, so no local field is registered.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the tag after mapping leaves the inner views without the tag mapBindings used
        // to find them; the root is tagged again below by setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills all five views even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits, including the all-ones starting
                // value of mDirtyFlags, are replaced by the single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both an undrawn model change and the startup refresh report
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted. For that id, a value of another type makes the cast throw
        // ClassCastException; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((OverworkDayoffEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no same-object check, so passing the same entity again still sets the bit and
     * causes a rebind.
     */
    public void setModel(@Nullable OverworkDayoffEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind only schedules the work. The entity's fields are read when executeBindings
        // runs, not at this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change arrives here and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setModel that lands after this
        // block sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDay = null;
        java.lang.String modelZhou = null;
        double modelTxShichang = 0.0;
        java.lang.String javaLangStringStringValueOfModelTxShichangJavaLangString = null;
        double modelShichang = 0.0;
        java.lang.String javaLangStringStringValueOfModelShichangJavaLangString = null;
        java.lang.String modelBeizhu = null;
        // The model is copied into a local once, so the whole pass uses one entity even if mModel
        // is replaced meanwhile.
        OverworkDayoffEntity model = mModel;

        // Either bit (0x1 for the model, 0x2 for a full refresh) recomputes every value. There is
        // no per-field tracking, so all five views are written together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null and both hours stay 0.0, so the two hour
                // texts still show "0.0" between their fixed words. String.valueOf on a double
                // always keeps a decimal part: a tx_shichang of 1.5 gives "1.5", and 8 gives
                // "8.0".
                if (model != null) {
                    // read model.day
                    modelDay = model.getDay();
                    // read model.zhou
                    modelZhou = model.getZhou();
                    // read model.tx_shichang
                    modelTxShichang = model.getTx_shichang();
                    // read model.shichang
                    modelShichang = model.getShichang();
                    // read model.beizhu
                    modelBeizhu = model.getBeizhu();
                }


                // read (("调休") + (String.valueOf(model.tx_shichang))) + ("小时")
                javaLangStringStringValueOfModelTxShichangJavaLangString = (("调休") + (java.lang.String.valueOf(modelTxShichang))) + ("小时");
                // read (("加班") + (String.valueOf(model.shichang))) + ("小时")
                javaLangStringStringValueOfModelShichangJavaLangString = (("加班") + (java.lang.String.valueOf(modelShichang))) + ("小时");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelZhou);
            // Views 3 and 4 receive the composed hour texts. Their slot numbers follow the binding
            // tags, so the tags must stay in the order day, zhou, tx_shichang, shichang, beizhu.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringStringValueOfModelTxShichangJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringStringValueOfModelShichangJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelBeizhu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
