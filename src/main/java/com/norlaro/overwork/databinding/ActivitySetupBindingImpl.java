/*
 * Concrete binding for activity_setup: it takes its views from the array mapBindings fills, then
 * keeps them in step with a SetUpViewModel. Changes are recorded as bits in mDirtyFlags by
 * setViewModel, invalidateAll and the four onChange handlers for the observed
 * ObservableField<String> values. requestRebind then leads to executeBindings, which snapshots and
 * clears the flags, rereads only the parts whose bits are set, and pushes them to views.
 * updateRegistration slots 0–3 tie each observable to its case in onFieldChange.
 */
package com.norlaro.overwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter;
import cn.garnetro.library.mvvmbase.widget.RoundImageView;

import com.norlaro.overwork.BR;
import com.norlaro.overwork.R;
import com.norlaro.overwork.viewmodel.SetUpViewModel;

public class ActivitySetupBindingImpl extends ActivitySetupBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 12–15 of the bindings array are found by view id; the views at the lower indices
        // have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nicheng, 12);
        sViewsWithIds.put(R.id.tv_sync, 13);
        sViewsWithIds.put(R.id.tv_user_sug, 14);
        sViewsWithIds.put(R.id.user_privacy, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Has no public field; it is used only as the click target for userInfoClick.
     */
    @NonNull
    private final LinearLayout mboundView2;

    public ActivitySetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, covering indices 0–15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0–3 in onFieldChange; each cast
        // picks a fixed array index, e.g. ivHead comes from bindings[3] and tvNicheng from
        // bindings[12].
        super(bindingComponent, root, 4
            , (AppCompatImageView) bindings[1]
            , (RoundImageView) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // The tags of the mapped views are reset to null now that the views are held in fields.
        this.ivBack.setTag(null);
        this.ivHead.setTag(null);
        this.llPinfen.setTag(null);
        this.llQingchuHuancun.setTag(null);
        this.llSug.setTag(null);
        this.llSync.setTag(null);
        this.llUserPrivacy.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPhone.setTag(null);
        this.tvQingchuHuancun.setTag(null);
        this.tvQuit.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from the view.
        setRootTag(root);
        // Runs after all fields are assigned, so the first executeBindings can fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value set by the field initializer, and any pending bits,
                // with 0x20 alone; every mask tested in executeBindings (0x31, 0x30, 0x32, 0x34,
                // 0x38) contains 0x20, so the next pass rereads everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bind is pending while any bit is set; only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (1) is accepted; BR.model (2) or BR.number (3) returns false and
        // changes nothing, and a value that is not a SetUpViewModel makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((SetUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask, so a new view model, including null, rereads all values and
     * re-registers all four observables.
     */
    public void setViewModel(@Nullable SetUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; the unchecked
        // casts hold because each slot is only ever registered with an ObservableField<String>.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCacheText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserMob((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginText(ObservableField<String> ViewModelLoginText, int fieldId) {
        // A change to the field itself arrives as BR._all (0); any other property id leaves the
        // flags alone and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1 with bit 0x2, which the 0x32 mask picks up.
     */
    private boolean onChangeViewModelCacheText(ObservableField<String> ViewModelCacheText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2 with bit 0x4, which the 0x34 mask picks up.
     */
    private boolean onChangeViewModelUserMob(ObservableField<String> ViewModelUserMob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3 with bit 0x8, which the 0x38 mask picks up.
     */
    private boolean onChangeViewModelUserAvatar(ObservableField<String> ViewModelUserAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCacheTextGetResources = null;
        String viewModelUserMobGet = null;
        // The view model is read once, so every value in this pass comes from the same object.
        SetUpViewModel viewModel = mViewModel;
        String viewModelLoginTextGet = null;
        ObservableField<String> viewModelLoginText = null;
        BindingCommand<Object> viewModelUserInfoClick = null;
        BindingCommand<Object> viewModelOnGradeClick = null;
        String viewModelUserAvatarGet = null;
        ObservableField<String> viewModelCacheText = null;
        String viewModelCacheTextGet = null;
        ObservableField<String> viewModelUserAvatar = null;
        BindingCommand<Object> viewModelOnUserPrivacyClick = null;
        BindingCommand<Object> viewModelBackClick = null;
        BindingCommand<Object> viewModelOnLoginTextClick = null;
        ObservableField<String> viewModelUserMob = null;
        BindingCommand<Object> viewModelOnClearCacheClick = null;
        BindingCommand<Object> viewModelOnUserFeedbackClick = null;
        BindingCommand<Object> viewModelOnSyncClick = null;

        // 0x3f covers all six bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 is loginText (0x1), viewModel (0x10) and full rebind (0x20); a change to
                // cacheText alone (0x2) skips this block.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loginText
                            viewModelLoginText = viewModel.getLoginText();
                        }
                        // Registers slot 0 on the current field; with no view model it passes
                        // null, which drops any listener left from an earlier view model.
                        updateRegistration(0, viewModelLoginText);


                        if (viewModelLoginText != null) {
                            // read viewModel.loginText.get()
                            viewModelLoginTextGet = viewModelLoginText.get();
                        }
                }
                // The click commands are not observable, so they are reread only when the view
                // model itself changes or on a full rebind.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getBackClick()
                            viewModelBackClick = viewModel.getBackClick();
                            // read viewModel.onGradeClick
                            viewModelOnGradeClick = viewModel.getOnGradeClick();
                            // read viewModel.onClearCacheClick
                            viewModelOnClearCacheClick = viewModel.getOnClearCacheClick();
                            // read viewModel.onSyncClick
                            viewModelOnSyncClick = viewModel.getOnSyncClick();
                            // read viewModel.userInfoClick
                            viewModelUserInfoClick = viewModel.getUserInfoClick();
                            // read viewModel.onLoginTextClick
                            viewModelOnLoginTextClick = viewModel.getOnLoginTextClick();
                            // read viewModel.onUserPrivacyClick
                            viewModelOnUserPrivacyClick = viewModel.getOnUserPrivacyClick();
                            // read viewModel.onUserFeedbackClick
                            viewModelOnUserFeedbackClick = viewModel.getOnUserFeedbackClick();
                        }
                }
                // 0x32: cacheText (0x2) plus the view-model and full-rebind bits.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cacheText
                            viewModelCacheText = viewModel.getCacheText();
                        }
                        updateRegistration(1, viewModelCacheText);


                        if (viewModelCacheText != null) {
                            // read viewModel.cacheText.get()
                            viewModelCacheTextGet = viewModelCacheText.get();
                        }


                        // read String.format(@string/clear_app_cache_size, viewModel.cacheText.get())
                        viewModelCacheTextGetResources = String.format(tvQingchuHuancun.getResources().getString(R.string.clear_app_cache_size), viewModelCacheTextGet);
                }
                // 0x34: userMob (0x4) plus the view-model and full-rebind bits.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userMob
                            viewModelUserMob = viewModel.getUserMob();
                        }
                        updateRegistration(2, viewModelUserMob);


                        if (viewModelUserMob != null) {
                            // read viewModel.userMob.get()
                            viewModelUserMobGet = viewModelUserMob.get();
                        }
                }
                // 0x38: userAvatar (0x8) plus the view-model and full-rebind bits.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userAvatar
                            viewModelUserAvatar = viewModel.getUserAvatar();
                        }
                        updateRegistration(3, viewModelUserAvatar);


                        if (viewModelUserAvatar != null) {
                            // read viewModel.userAvatar.get()
                            viewModelUserAvatarGet = viewModelUserAvatar.get();
                        }
                }
        }
        // Views are written only after all reads, and each write uses the same mask as its read,
        // so a view is touched only when its value was reread.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.ivBack, viewModelBackClick, false);
            ViewAdapter.onClickCommand(this.llPinfen, viewModelOnGradeClick, false);
            ViewAdapter.onClickCommand(this.llQingchuHuancun, viewModelOnClearCacheClick, false);
            ViewAdapter.onClickCommand(this.llSug, viewModelOnUserFeedbackClick, false);
            ViewAdapter.onClickCommand(this.llSync, viewModelOnSyncClick, false);
            ViewAdapter.onClickCommand(this.llUserPrivacy, viewModelOnUserPrivacyClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelUserInfoClick, false);
            ViewAdapter.onClickCommand(this.tvQuit, viewModelOnLoginTextClick, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Passes the avatar string, the xiguan_touxiang drawable and a null string to the
            // library's image adapter for ivHead.
            cn.garnetro.library.mvvmbase.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivHead, viewModelUserAvatarGet, R.drawable.xiguan_touxiang, (String) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, viewModelUserMobGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvQingchuHuancun, viewModelCacheTextGetResources);
        }
        // tvQuit shows the login text here and also carries onLoginTextClick, bound above.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvQuit, viewModelLoginTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
