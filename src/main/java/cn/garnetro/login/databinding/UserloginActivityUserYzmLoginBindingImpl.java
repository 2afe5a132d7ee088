/*
 * Binds the code page by mapping the layout's tagged views into slots, then tracks what must be
 * redrawn in mDirtyFlags, a bit set guarded by synchronizing on this. setViewModel and the change
 * callbacks of the model's observable fields only set bits and request a rebind. executeBindings
 * later takes and clears all bits in one locked step, reads only the model members the bits
 * select, moves its listeners onto the observables it read, and writes the values into the views.
 * The constructor's invalidateAll call sets the full-refresh bit, so the first pass fills every
 * view.
 */
package cn.garnetro.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.view.adapter.YzmNumberInputAdatper;
import cn.garnetro.login.viewmodel.UserYzmLoginViewModel;

/**
 * Dirty bits are 0x1 yzmText, 0x2 yzmOne, 0x4 yzmTwo, 0x8 yzmThree, 0x10 yzmFour, 0x20 userGetYzm,
 * 0x40 userGetYzmEnable, 0x80 viewModel and 0x100 full refresh. Every mask in executeBindings
 * includes 0x80 and 0x100.
 */
public class UserloginActivityUserYzmLoginBindingImpl extends UserloginActivityUserYzmLoginBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The one view with an id but no bound expression takes slot 9, after the tagged slots
        // 0..8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public UserloginActivityUserYzmLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0..9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments are picked by slot to match the parameter order of the abstract
     * constructor. For example, bindings[7] becomes tvGetYzm and bindings[9], the id-only slot,
     * becomes tvTitle.
     */
    private UserloginActivityUserYzmLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable fields, local ids 0..6 (see onFieldChange).
        super(bindingComponent, root, 7
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find the views, once each view is held
        // in a field.
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tvGetYzm.setTag(null);
        this.tvYzm1.setTag(null);
        this.tvYzm2.setTag(null);
        this.tvYzm3.setTag(null);
        this.tvYzm4.setTag(null);
        this.tvYzmText.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Must run last, after every field is set, so that the first executeBindings has all its
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because the full-refresh bit alone selects every
                // branch, so no pending bit is lost by overwriting.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at all ones and only executeBindings sets it back to 0, so this
            // is true from construction until the first pass and again after any change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout, so any other id returns false. A
        // value of the wrong type under BR.viewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((UserYzmLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserYzmLoginViewModel ViewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads the new model.
        // notifyPropertyChanged tells anyone observing this binding's @Bindable property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes the next pass re-read every member from the new model and move each
            // listener from the old observables to the new ones.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            // An unknown local id falls through to false, so no rebind is caused.
            case 0 :
                return onChangeViewModelYzmText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelYzmOne((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelYzmTwo((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelYzmThree((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelYzmFour((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserGetYzm((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelUserGetYzmEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelYzmText(ObservableField<String> ViewModelYzmText, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its value is set, marks the field
        // dirty. Any other id returns false and needs no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYzmOne(ObservableField<String> ViewModelYzmOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYzmTwo(ObservableField<String> ViewModelYzmTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYzmThree(ObservableField<String> ViewModelYzmThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYzmFour(ObservableField<String> ViewModelYzmFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGetYzm(ObservableField<String> ViewModelUserGetYzm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGetYzmEnable(ObservableBoolean ViewModelUserGetYzmEnable, int fieldId) {
        // An ObservableBoolean reports its set the same way, so the same BR._all check applies.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelYzmText = null;
        String viewModelYzmTextGet = null;
        ObservableField<String> viewModelYzmOne = null;
        String viewModelYzmOneGet = null;
        ObservableField<String> viewModelYzmTwo = null;
        String viewModelYzmTwoGet = null;
        ObservableField<String> viewModelYzmThree = null;
        String viewModelYzmThreeGet = null;
        ObservableField<String> viewModelYzmFour = null;
        String viewModelYzmFourGet = null;
        ObservableField<String> viewModelUserGetYzm = null;
        String viewModelUserGetYzmGet = null;
        ObservableBoolean viewModelUserGetYzmEnable = null;
        boolean viewModelUserGetYzmEnableGet = false;
        BindingCommand viewModelFinishViewClick = null;
        BindingCommand viewModelOnGetYzmClick = null;
        YzmNumberInputAdatper viewModelNumberAdapter = null;
        // Read once into a local, so a setViewModel call during the pass cannot mix members of two
        // models.
        UserYzmLoginViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits, so the block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Each block tests its own bit plus the model and full-refresh bits. For example,
                // if only yzmOne changed, dirtyFlags is 0x2: then 0x2 & 0x181 is 0 and this block
                // is skipped, while 0x2 & 0x182 is 0x2 and the yzmOne block runs.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.yzmText
                            viewModelYzmText = viewModel.yzmText;
                        }
                        // Called even with a null value. It drops the listener on whatever
                        // observable held slot 0 before, so a null model leaves no listeners
                        // behind.
                        updateRegistration(0, viewModelYzmText);

                        // With a null model or a null field, the value stays null and the text
                        // view is later given null.
                        if (viewModelYzmText != null) {
                            // read viewModel.yzmText.get()
                            viewModelYzmTextGet = viewModelYzmText.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.yzmOne
                            viewModelYzmOne = viewModel.yzmOne;
                        }
                        // Slot 1 must match case 1 in onFieldChange, or yzmOne changes would set
                        // the wrong bit.
                        updateRegistration(1, viewModelYzmOne);

                        if (viewModelYzmOne != null) {
                            // read viewModel.yzmOne.get()
                            viewModelYzmOneGet = viewModelYzmOne.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.yzmTwo
                            viewModelYzmTwo = viewModel.yzmTwo;
                        }
                        updateRegistration(2, viewModelYzmTwo);

                        if (viewModelYzmTwo != null) {
                            // read viewModel.yzmTwo.get()
                            viewModelYzmTwoGet = viewModelYzmTwo.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.yzmThree
                            viewModelYzmThree = viewModel.yzmThree;
                        }
                        updateRegistration(3, viewModelYzmThree);

                        if (viewModelYzmThree != null) {
                            // read viewModel.yzmThree.get()
                            viewModelYzmThreeGet = viewModelYzmThree.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.yzmFour
                            viewModelYzmFour = viewModel.yzmFour;
                        }
                        updateRegistration(4, viewModelYzmFour);

                        if (viewModelYzmFour != null) {
                            // read viewModel.yzmFour.get()
                            viewModelYzmFourGet = viewModelYzmFour.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userGetYzm
                            viewModelUserGetYzm = viewModel.userGetYzm;
                        }
                        // Slot 5 feeds the label of tvGetYzm, separate from its enabled state in
                        // slot 6.
                        updateRegistration(5, viewModelUserGetYzm);

                        if (viewModelUserGetYzm != null) {
                            // read viewModel.userGetYzm.get()
                            viewModelUserGetYzmGet = viewModelUserGetYzm.get();
                        }
                }
                // A missing model or field leaves the boolean at its false default.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userGetYzmEnable
                            viewModelUserGetYzmEnable = viewModel.userGetYzmEnable;
                        }
                        updateRegistration(6, viewModelUserGetYzmEnable);

                        if (viewModelUserGetYzmEnable != null) {
                            // read viewModel.userGetYzmEnable.get()
                            viewModelUserGetYzmEnableGet = viewModelUserGetYzmEnable.get();
                        }
                }
                // Commands and the pad adapter are not observable; they are re-read only for a new
                // model or a full refresh.
                if ((dirtyFlags & 0x180L) != 0) {
                        // With a null model, all three stay null and are passed on as null.
                        if (viewModel != null) {
                            // read viewModel.finishViewClick
                            viewModelFinishViewClick = viewModel.finishViewClick;
                            // read viewModel.onGetYzmClick
                            viewModelOnGetYzmClick = viewModel.onGetYzmClick;
                            // read viewModel.numberAdapter
                            viewModelNumberAdapter = viewModel.numberAdapter;
                        }
                }
        }
        // The click commands and the pad adapter are written only under the model or full-refresh
        // bits, matching when they are read above. A null adapter clears the number pad.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewAdapter.onClickCommand(this.ivBack, viewModelFinishViewClick, false);
            this.recyclerView.setAdapter(viewModelNumberAdapter);
            ViewAdapter.onClickCommand(this.tvGetYzm, viewModelOnGetYzmClick, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The button is disabled whenever the model or its userGetYzmEnable field is null.
            this.tvGetYzm.setEnabled(viewModelUserGetYzmEnableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so a full refresh does not reset the views needlessly.
            TextViewBindingAdapter.setText(this.tvGetYzm, viewModelUserGetYzmGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The four boxes are written independently, so a change to one box redraws only that
            // box unless the model or full-refresh bit is set.
            TextViewBindingAdapter.setText(this.tvYzm1, viewModelYzmOneGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.tvYzm2, viewModelYzmTwoGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.tvYzm3, viewModelYzmThreeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.tvYzm4, viewModelYzmFourGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Written under the same mask that selected the read of yzmText, so the value is never
            // left at its unset null default while the view is still updated.
            TextViewBindingAdapter.setText(this.tvYzmText, viewModelYzmTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.yzmText
        flag 1 (0x2L): viewModel.yzmOne
        flag 2 (0x4L): viewModel.yzmTwo
        flag 3 (0x8L): viewModel.yzmThree
        flag 4 (0x10L): viewModel.yzmFour
        flag 5 (0x20L): viewModel.userGetYzm
        flag 6 (0x40L): viewModel.userGetYzmEnable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
