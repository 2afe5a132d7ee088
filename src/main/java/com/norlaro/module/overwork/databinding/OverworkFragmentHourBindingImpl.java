/*
 * Keeps the overwork hour screen in step with OverworkHourViewModel. Each observable the view
 * model exposes owns one bit in mDirtyFlags, and change callbacks set that bit. executeBindings
 * then re-reads, re-registers and applies only the pieces whose bits are set. The constructor maps
 * the layout's views into an array, clears their tags and calls invalidateAll, which sets flag 14
 * so that the first pass also installs the RecyclerView's linear layout manager. setViewModel sets
 * flag 13, which every update mask includes, so replacing the view model refreshes all text,
 * visibility and click commands.
 */
package com.norlaro.module.overwork.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

import com.norlaro.module.overwork.BR;
import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.viewmodel.OverworkHourViewModel;

public class OverworkFragmentHourBindingImpl extends OverworkFragmentHourBinding  {

    /**
     * Describes the one include under root slot 0: the progress wheel layout lands in slot 15 of
     * the 18-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_progress_wheel"},
            new int[] {15},
            new int[] {cn.garnetro.library.mvvmbase.R.layout.base_layout_progress_wheel});
        // Views that carry ids but no bound expressions: rlShangBu is placed in slot 16 and
        // iv_back in slot 17, which the constructor passes on to the rlShangBu and ivBack fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlShangBu, 16);
        sViewsWithIds.put(R.id.iv_back, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click target for the view model's preMonthClick command.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView1;
    /**
     * Shows monthHourText; tvMonthHour shows the separate monthHour value.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView10;
    /**
     * Click target for the view model's nextMonthClick command.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView3;
    /**
     * Shows monthIncomeText, the label paired with tvMonthIncome.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView5;
    /**
     * Its visibility follows centerViewVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shows monthDayoffHourText; the matching value goes to tvYueShouRu.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView8;

    public OverworkFragmentHourBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 18-element array by slot, which
        // the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OverworkFragmentHourBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed local fields and matches onFieldChange cases 0 to 12; each
        // cast assumes its slot holds the view type the layout puts there.
        super(bindingComponent, root, 13
            , (android.support.v7.widget.AppCompatButton) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBinding) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            );
        // Clears the markers the layout placed in view tags for slot lookup; ivBack, rlShangBu and
        // the nested progress wheel are not cleared, since they were found by id or through the
        // include.
        this.btnRecord.setTag(null);
        this.ivRecord.setTag(null);
        this.llNoData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.tvMonthHour.setTag(null);
        this.tvMonthIncome.setTag(null);
        this.tvTitlebarTitle.setTag(null);
        this.tvYueShouRu.setTag(null);
        // Attaches this binding to the root view so the binding utilities can find it again from
        // that view.
        setRootTag(root);
        // Schedules the first full pass; without it no view would receive its initial values or
        // the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones starting value: only
                // flag 14 remains. Every update mask except the progress bar bit includes 0x4000,
                // so one pass refreshes everything.
                mDirtyFlags = 0x4000L;
        }
        // The nested binding is invalidated as well, so the progress wheel is fully refreshed when
        // executeBindingsOn runs it.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including flag 0 for the progress bar, which no view
            // update here uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the nested progress wheel binding also counts as pending for this
        // binding.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable is recognised. Any other id returns false so the caller
            // can tell that the variable is not part of this layout. A value of the wrong type
            // under this id fails the cast with ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((OverworkHourViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable OverworkHourViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 13 is part of every update mask, so the next pass re-reads each observable from
            // the new view model, and updateRegistration drops the listeners on the old view
            // model's observables.
            mDirtyFlags |= 0x2000L;
        }
        // Announces the viewModel property change to anyone observing this binding, separately
        // from the view update scheduled next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the progress wheel binding observes lifecycle-aware data under
        // the same owner as this one.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration. Each case
        // maps it to one dirty bit; for example, 8 goes to onChangeViewModelTitle, which sets
        // 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMonthHourText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMonthHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMonthDayoffHourText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Cases 5, 7, 10 and 11 carry ObservableInt visibility values; the others carry String
            // ObservableFields, except case 0, which is the nested binding.
            case 5 :
                return onChangeViewModelNodateViewVisible((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelMonthIncomeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCenterViewVisible((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMonthIncome((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIvAddVisible((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelListViewVisible((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelMonthDayoffHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown local field marks nothing and reports no change.
        return false;
    }
    private boolean onChangeProgressBar(cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBinding ProgressBar, int fieldId) {
        // Flag 0 lies outside the 0x7ffe mask, so it makes a pass pending but updates none of this
        // binding's own views; the progress wheel refreshes through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthHourText(android.databinding.ObservableField<java.lang.String> ViewModelMonthHourText, int fieldId) {
        // Each callback follows the same rule: a notification whose fieldId is BR._all sets the
        // field's own bit and returns true, while any other fieldId returns false and leaves the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyBtnText(android.databinding.ObservableField<java.lang.String> ViewModelEmptyBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthHour(android.databinding.ObservableField<java.lang.String> ViewModelMonthHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthDayoffHourText(android.databinding.ObservableField<java.lang.String> ViewModelMonthDayoffHourText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNodateViewVisible(android.databinding.ObservableInt ViewModelNodateViewVisible, int fieldId) {
        // Bit 0x20 drives only the visibility of llNoData in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthIncomeText(android.databinding.ObservableField<java.lang.String> ViewModelMonthIncomeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCenterViewVisible(android.databinding.ObservableInt ViewModelCenterViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthIncome(android.databinding.ObservableField<java.lang.String> ViewModelMonthIncome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvAddVisible(android.databinding.ObservableInt ViewModelIvAddVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives only the visibility of recyclerView.
     */
    private boolean onChangeViewModelListViewVisible(android.databinding.ObservableInt ViewModelListViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthDayoffHour(android.databinding.ObservableField<java.lang.String> ViewModelMonthDayoffHour, int fieldId) {
        // Bit 12 is the highest per-field bit; in this class bit 13 is set only by setViewModel
        // and bit 14 only by invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every read in this pass comes from the same view
        // model even if setViewModel runs on another thread partway through.
        com.norlaro.module.overwork.viewmodel.OverworkHourViewModel viewModel = mViewModel;
        BindingCommand<Object> viewModelRecordBtnClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelMonthHour = null;
        java.lang.String viewModelMonthIncomeTextGet = null;
        java.lang.String viewModelMonthHourGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMonthIncome = null;
        java.lang.String viewModelMonthIncomeGet = null;
        BindingCommand<Object> viewModelPreMonthClickCommand = null;
        java.lang.String viewModelMonthHourTextGet = null;
        android.databinding.ObservableInt viewModelListViewVisible = null;
        int viewModelListViewVisibleGet = 0;
        int viewModelNodateViewVisibleGet = 0;
        android.databinding.ObservableInt viewModelIvAddVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelMonthDayoffHourTextGet = null;
        BindingCommand<Object> viewModelNextMonthClickCommand = null;
        int viewModelCenterViewVisibleGet = 0;
        int viewModelIvAddVisibleGet = 0;
        java.lang.String viewModelEmptyBtnTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMonthHourText = null;
        java.lang.String viewModelMonthDayoffHourGet = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEmptyBtnText = null;
        android.databinding.ObservableInt viewModelNodateViewVisible = null;
        android.databinding.ObservableInt viewModelCenterViewVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelMonthIncomeText = null;
        android.databinding.ObservableField<java.lang.String> viewModelMonthDayoffHourText = null;
        android.databinding.ObservableField<java.lang.String> viewModelMonthDayoffHour = null;

        // 0x7ffe covers flags 1 to 14, so a pass triggered only by flag 0 skips every read and
        // leaves each value at its default.
        if ((dirtyFlags & 0x7ffeL) != 0) {


            // Each block tests its own bit plus flags 13 and 14 (0x6000). For example, a title
            // change sets only 0x100; of these masks only 0x6100 matches it, so only title is
            // re-read and only tvTitlebarTitle is reset.
            if ((dirtyFlags & 0x6002L) != 0) {

                    // With a null view model the observable stays null, so registration 1 is
                    // dropped and mboundView10 gets null text.
                    if (viewModel != null) {
                        // read ViewModel.monthHourText
                        viewModelMonthHourText = viewModel.getMonthHourText();
                    }
                    // Points local field 1 at the current observable; a different or null object
                    // removes the listener from the previous one.
                    updateRegistration(1, viewModelMonthHourText);


                    if (viewModelMonthHourText != null) {
                        // read ViewModel.monthHourText.get()
                        viewModelMonthHourTextGet = viewModelMonthHourText.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.emptyBtnText
                        viewModelEmptyBtnText = viewModel.getEmptyBtnText();
                    }
                    updateRegistration(2, viewModelEmptyBtnText);


                    if (viewModelEmptyBtnText != null) {
                        // read ViewModel.emptyBtnText.get()
                        viewModelEmptyBtnTextGet = viewModelEmptyBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.monthHour
                        viewModelMonthHour = viewModel.getMonthHour();
                    }
                    updateRegistration(3, viewModelMonthHour);


                    if (viewModelMonthHour != null) {
                        // read ViewModel.monthHour.get()
                        viewModelMonthHourGet = viewModelMonthHour.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.monthDayoffHourText
                        viewModelMonthDayoffHourText = viewModel.getMonthDayoffHourText();
                    }
                    updateRegistration(4, viewModelMonthDayoffHourText);


                    if (viewModelMonthDayoffHourText != null) {
                        // read ViewModel.monthDayoffHourText.get()
                        viewModelMonthDayoffHourTextGet = viewModelMonthDayoffHourText.get();
                    }
            }
            // The commands come from plain getters, not observables, so they are refreshed only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.recordBtnClick
                        viewModelRecordBtnClickCommand = viewModel.getRecordBtnClick();
                        // read ViewModel.nextMonthClick
                        viewModelNextMonthClickCommand = viewModel.getNextMonthClick();
                        // read ViewModel.preMonthClick
                        viewModelPreMonthClickCommand = viewModel.getPreMonthClick();
                    }
            }
            // With a null view model the int stays 0, which equals View.VISIBLE, so llNoData
            // becomes visible; the same holds for the other visibility fields.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nodateViewVisible
                        viewModelNodateViewVisible = viewModel.getNodateViewVisible();
                    }
                    updateRegistration(5, viewModelNodateViewVisible);


                    if (viewModelNodateViewVisible != null) {
                        // read ViewModel.nodateViewVisible.get()
                        viewModelNodateViewVisibleGet = viewModelNodateViewVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.monthIncomeText
                        viewModelMonthIncomeText = viewModel.getMonthIncomeText();
                    }
                    updateRegistration(6, viewModelMonthIncomeText);


                    if (viewModelMonthIncomeText != null) {
                        // read ViewModel.monthIncomeText.get()
                        viewModelMonthIncomeTextGet = viewModelMonthIncomeText.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.centerViewVisible
                        viewModelCenterViewVisible = viewModel.getCenterViewVisible();
                    }
                    updateRegistration(7, viewModelCenterViewVisible);


                    if (viewModelCenterViewVisible != null) {
                        // read ViewModel.centerViewVisible.get()
                        viewModelCenterViewVisibleGet = viewModelCenterViewVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(8, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.monthIncome
                        viewModelMonthIncome = viewModel.getMonthIncome();
                    }
                    updateRegistration(9, viewModelMonthIncome);


                    if (viewModelMonthIncome != null) {
                        // read ViewModel.monthIncome.get()
                        viewModelMonthIncomeGet = viewModelMonthIncome.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.ivAddVisible
                        viewModelIvAddVisible = viewModel.getIvAddVisible();
                    }
                    updateRegistration(10, viewModelIvAddVisible);


                    if (viewModelIvAddVisible != null) {
                        // read ViewModel.ivAddVisible.get()
                        viewModelIvAddVisibleGet = viewModelIvAddVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.listViewVisible
                        viewModelListViewVisible = viewModel.getListViewVisible();
                    }
                    updateRegistration(11, viewModelListViewVisible);


                    if (viewModelListViewVisible != null) {
                        // read ViewModel.listViewVisible.get()
                        viewModelListViewVisibleGet = viewModelListViewVisible.get();
                    }
            }
            // monthDayoffHour is bit 12 (0x1000), so its mask is 0x7000 rather than 0x6xxx; its
            // value feeds tvYueShouRu.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.monthDayoffHour
                        viewModelMonthDayoffHour = viewModel.getMonthDayoffHour();
                    }
                    updateRegistration(12, viewModelMonthDayoffHour);


                    if (viewModelMonthDayoffHour != null) {
                        // read ViewModel.monthDayoffHour.get()
                        viewModelMonthDayoffHourGet = viewModelMonthDayoffHour.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6004L) != 0) {
            // The label of btnRecord comes from emptyBtnText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnRecord, viewModelEmptyBtnTextGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // btnRecord and ivRecord share the recordBtnClick command, while mboundView1 and
            // mboundView3 get preMonthClick and nextMonthClick. All four are reattached whenever
            // flag 13 or 14 is set.
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRecord, viewModelRecordBtnClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRecord, viewModelRecordBtnClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelPreMonthClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelNextMonthClickCommand, false);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The int is passed straight to setVisibility, so the view model has to hold View
            // visibility constants.
            this.ivRecord.setVisibility(viewModelIvAddVisibleGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.llNoData.setVisibility(viewModelNodateViewVisibleGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // mboundView10 shows monthHourText, while tvMonthHour below shows monthHour: the label
            // and the value come from separate observables.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelMonthHourTextGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMonthIncomeTextGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.mboundView6.setVisibility(viewModelCenterViewVisibleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMonthDayoffHourTextGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Only flag 14 reaches this step, so the layout manager is installed on the first pass
            // and after invalidateAll, but not when the view model is replaced.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.recyclerView.setVisibility(viewModelListViewVisibleGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthHour, viewModelMonthHourGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthIncome, viewModelMonthIncomeGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitlebarTitle, viewModelTitleGet);
        }
        // 0x7000 combines bit 12 with flags 13 and 14.
        if ((dirtyFlags & 0x7000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYueShouRu, viewModelMonthDayoffHourGet);
        }
        // Runs on every pass without a flag check, so pending work in the progress wheel binding
        // is flushed each time this binding executes.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.monthHourText
        flag 2 (0x4L): viewModel.emptyBtnText
        flag 3 (0x8L): viewModel.monthHour
        flag 4 (0x10L): viewModel.monthDayoffHourText
        flag 5 (0x20L): viewModel.nodateViewVisible
        flag 6 (0x40L): viewModel.monthIncomeText
        flag 7 (0x80L): viewModel.centerViewVisible
        flag 8 (0x100L): viewModel.title
        flag 9 (0x200L): viewModel.monthIncome
        flag 10 (0x400L): viewModel.ivAddVisible
        flag 11 (0x800L): viewModel.listViewVisible
        flag 12 (0x1000L): viewModel.monthDayoffHour
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
