/*
 * Connects the supplementary sign-in screen's views to a UserSupplementViewModel. The model's
 * observable text and enabled fields feed etName, etPhone, etYzm, tvYzm and tvYuyinYzm, and its
 * commands are attached as click and text-change handlers. Changes are tracked as bits in
 * mDirtyFlags: setViewModel, invalidateAll and the onChange handlers set bits under the object's
 * lock and request a rebind. executeBindings then takes and clears the bits, re-reads only the
 * values whose masks they hit and writes them to the views. The included title bar keeps its own
 * state, and invalidation, pending checks, the lifecycle owner and execution are each passed on to
 * it.
 */
package cn.garnetro.login.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserSupplementViewModel;

/**
 * Dirty bits are 0x1 userName, 0x2 userPhone, 0x4 userYzm, 0x8 userGetYzm, 0x10 userGetYzmEnable,
 * 0x20 userGetVoiceYzm, 0x40 userGetVoiceYzmEnable, 0x80 titleBar, 0x100 viewModel and 0x200 full
 * refresh. Every mask in executeBindings includes 0x100 and 0x200.
 */
public class UserloginActivityUserSuppleBindingImpl extends UserloginActivityUserSuppleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the title-bar include, slots 2..9 the bound views and slots
        // 10..12 the views that have only an id: 13 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits directly under the root (index 0), and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"base_layout_app_titlebar"}, new int[] {1}, new int[] {cn.garnetro.library.mvvmbase.R.layout.base_layout_app_titlebar});
        // Views that have an id but no binding expression are found by id and placed in slots 10
        // to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_yonghuming, 10);
        sViewsWithIds.put(R.id.tv_86, 11);
        sViewsWithIds.put(R.id.iv_right, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public UserloginActivityUserSuppleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-slot array, which the private constructor
        // then hands out by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are fixed by sIncludes and sViewsWithIds, so each cast here must match the
     * view type in that slot.
     */
    private UserloginActivityUserSuppleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields: the seven observable fields (ids 0..6) and the title bar (id 7).
        super(bindingComponent, root, 8
            , (AppCompatButton) bindings[8]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[12]
            , (BaseLayoutAppTitlebarBinding) bindings[1]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        // These views were located through their tags during mapping; the tags are cleared now
        // that the views are held in fields.
        this.btnWancheng.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etYzm.setTag(null);
        this.ivChongzhi.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvXieyi.setTag(null);
        this.tvYuyinYzm.setTag(null);
        this.tvYzm.setTag(null);
        // Stores this binding on the root view, where it can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are populated even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x200 alone is enough because every mask in
                // executeBindings tests it.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending state counts too, so this returns true if either binding still
        // has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel (id 1) is accepted. For any other id this returns false to tell the
        // caller the variable is not used by this layout, and a value of the wrong type for
        // viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UserSupplementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserSupplementViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it once into a local at the
        // start of a pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every mask, so a new model, including null, re-reads all fields
            // and commands and moves every registration to the new model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Requests a rebind of this binding, dispatched to the superclass implementation.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same owner, so both bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 to 6 here in the same order as
        // dirty bits 0x1 to 0x40, and slot 7 is the title bar. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserYzm((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserGetYzm((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserGetYzmEnable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUserGetVoiceYzm((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelUserGetVoiceYzmEnable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTitleBar((BaseLayoutAppTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        // ObservableField.set and ObservableBoolean.set notify with BR._all (0), so only that id
        // marks the field dirty; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserPhone(ObservableField<String> ViewModelUserPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserYzm(ObservableField<String> ViewModelUserYzm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGetYzm(ObservableField<String> ViewModelUserGetYzm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGetYzmEnable(ObservableBoolean ViewModelUserGetYzmEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGetVoiceYzm(ObservableField<String> ViewModelUserGetVoiceYzm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGetVoiceYzmEnable(ObservableBoolean ViewModelUserGetVoiceYzmEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseLayoutAppTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, and that is what the views receive when the model
        // or one of its fields is null.
        ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGet = null;
        ObservableField<String> viewModelUserPhone = null;
        String viewModelUserPhoneGet = null;
        ObservableField<String> viewModelUserYzm = null;
        String viewModelUserYzmGet = null;
        ObservableField<String> viewModelUserGetYzm = null;
        String viewModelUserGetYzmGet = null;
        ObservableBoolean viewModelUserGetYzmEnable = null;
        boolean viewModelUserGetYzmEnableGet = false;
        ObservableField<String> viewModelUserGetVoiceYzm = null;
        String viewModelUserGetVoiceYzmGet = null;
        ObservableBoolean viewModelUserGetVoiceYzmEnable = null;
        boolean viewModelUserGetVoiceYzmEnableGet = false;
        BindingCommand<String> viewModelUserNameChanged = null;
        BindingCommand<String> viewModelUserPhoneChanged = null;
        BindingCommand<String> viewModelUserYzmChanged = null;
        BindingCommand viewModelOnIvResetClick = null;
        BindingCommand viewModelOnGetYzmClick = null;
        BindingCommand viewModelOnGetVoiceYzmClick = null;
        BindingCommand viewModelOnBtnCompleteClick = null;
        BindingCommand viewModelOnProtocolClick = null;
        // The model is read into a local once, so the whole pass works from a single model even if
        // setViewModel runs meanwhile.
        UserSupplementViewModel viewModel = mViewModel;

        // 0x37f is bits 0x1 to 0x40 plus 0x100 and 0x200, so a pass marked only by the title bar
        // (0x80) skips every model read and runs just the title bar below.
        if ((dirtyFlags & 0x37fL) != 0) {

                // Example: after userName.set, the flags are 0x1; 0x1 & 0x301 is non-zero, so
                // userName is re-read and etName updated, while 0x1 & 0x300 is zero, so the
                // commands are left as they were.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        // Moves the slot-0 listener to the current field. If the model is gone,
                        // the field is null and the slot stops listening, so an old model no
                        // longer triggers rebinds.
                        updateRegistration(0, viewModelUserName);

                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userPhone
                            viewModelUserPhone = viewModel.userPhone;
                        }
                        // Slot 1 follows userPhone the same way slot 0 follows userName.
                        updateRegistration(1, viewModelUserPhone);

                        if (viewModelUserPhone != null) {
                            // read viewModel.userPhone.get()
                            viewModelUserPhoneGet = viewModelUserPhone.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userYzm
                            viewModelUserYzm = viewModel.userYzm;
                        }
                        // Slot 2 follows userYzm, with dirty bit 0x4.
                        updateRegistration(2, viewModelUserYzm);

                        if (viewModelUserYzm != null) {
                            // read viewModel.userYzm.get()
                            viewModelUserYzmGet = viewModelUserYzm.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userGetYzm
                            viewModelUserGetYzm = viewModel.userGetYzm;
                        }
                        // Slot 3 follows userGetYzm, which supplies tvYzm's text.
                        updateRegistration(3, viewModelUserGetYzm);

                        if (viewModelUserGetYzm != null) {
                            // read viewModel.userGetYzm.get()
                            viewModelUserGetYzmGet = viewModelUserGetYzm.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userGetYzmEnable
                            viewModelUserGetYzmEnable = viewModel.userGetYzmEnable;
                        }
                        // Slot 4 follows userGetYzmEnable, which decides whether tvYzm is enabled.
                        updateRegistration(4, viewModelUserGetYzmEnable);

                        if (viewModelUserGetYzmEnable != null) {
                            // read viewModel.userGetYzmEnable.get()
                            viewModelUserGetYzmEnableGet = viewModelUserGetYzmEnable.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userGetVoiceYzm
                            viewModelUserGetVoiceYzm = viewModel.userGetVoiceYzm;
                        }
                        // Slot 5 follows userGetVoiceYzm, which supplies tvYuyinYzm's text.
                        updateRegistration(5, viewModelUserGetVoiceYzm);

                        if (viewModelUserGetVoiceYzm != null) {
                            // read viewModel.userGetVoiceYzm.get()
                            viewModelUserGetVoiceYzmGet = viewModelUserGetVoiceYzm.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userGetVoiceYzmEnable
                            viewModelUserGetVoiceYzmEnable = viewModel.userGetVoiceYzmEnable;
                        }
                        // Slot 6 follows userGetVoiceYzmEnable, which decides whether tvYuyinYzm
                        // is enabled.
                        updateRegistration(6, viewModelUserGetVoiceYzmEnable);

                        if (viewModelUserGetVoiceYzmEnable != null) {
                            // read viewModel.userGetVoiceYzmEnable.get()
                            viewModelUserGetVoiceYzmEnableGet = viewModelUserGetVoiceYzmEnable.get();
                        }
                }
                // Commands are not observable; they are re-read only for a new model or a full
                // refresh.
                if ((dirtyFlags & 0x300L) != 0) {
                        // With a null model all eight commands stay null and are passed to the
                        // adapters as null.
                        if (viewModel != null) {
                            // read viewModel.userNameChanged
                            viewModelUserNameChanged = viewModel.userNameChanged;
                            // read viewModel.userPhoneChanged
                            viewModelUserPhoneChanged = viewModel.userPhoneChanged;
                            // read viewModel.userYzmChanged
                            viewModelUserYzmChanged = viewModel.userYzmChanged;
                            // read viewModel.onIvResetClick
                            viewModelOnIvResetClick = viewModel.onIvResetClick;
                            // read viewModel.onGetYzmClick
                            viewModelOnGetYzmClick = viewModel.onGetYzmClick;
                            // read viewModel.onGetVoiceYzmClick
                            viewModelOnGetVoiceYzmClick = viewModel.onGetVoiceYzmClick;
                            // read viewModel.onBtnCompleteClick
                            viewModelOnBtnCompleteClick = viewModel.onBtnCompleteClick;
                            // read viewModel.onProtocolClick
                            viewModelOnProtocolClick = viewModel.onProtocolClick;
                        }
                }
        }
        // The same 0x300 test as the reads above, so handlers are attached only in passes where
        // the commands were actually read.
        if ((dirtyFlags & 0x300L) != 0) {
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnWancheng, viewModelOnBtnCompleteClick, false);
            ViewAdapter.addTextChangedListener(this.etName, viewModelUserNameChanged);
            ViewAdapter.addTextChangedListener(this.etPhone, viewModelUserPhoneChanged);
            ViewAdapter.addTextChangedListener(this.etYzm, viewModelUserYzmChanged);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivChongzhi, viewModelOnIvResetClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvXieyi, viewModelOnProtocolClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvYuyinYzm, viewModelOnGetVoiceYzmClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvYzm, viewModelOnGetYzmClick, false);
        }
        // Each write below uses the same mask as its read, so a view changes only when its own
        // field, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.etName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelUserPhoneGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.etYzm, viewModelUserYzmGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvYuyinYzm, viewModelUserGetVoiceYzmGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // A false value, including one caused by a null model or a null field, leaves
            // tvYuyinYzm disabled.
            this.tvYuyinYzm.setEnabled(viewModelUserGetVoiceYzmEnableGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvYzm, viewModelUserGetYzmGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // tvYzm is enabled or disabled by userGetYzmEnable, defaulting to disabled when
            // nothing is bound.
            this.tvYzm.setEnabled(viewModelUserGetYzmEnableGet);
        }
        // Runs on every pass, whatever the flags, so the title bar's own pending changes are
        // applied together with this screen's.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.userPhone
        flag 2 (0x4L): viewModel.userYzm
        flag 3 (0x8L): viewModel.userGetYzm
        flag 4 (0x10L): viewModel.userGetYzmEnable
        flag 5 (0x20L): viewModel.userGetVoiceYzm
        flag 6 (0x40L): viewModel.userGetVoiceYzmEnable
        flag 7 (0x80L): titleBar
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
