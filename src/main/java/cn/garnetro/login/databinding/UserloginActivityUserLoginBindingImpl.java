/*
 * Concrete binding for the login layout that finds views by index and pushes view-model state into
 * them. setViewModel and phone-number changes set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then snapshots and clears the mask, reads phoneNumber and the command
 * fields from the model, and applies the text and handlers only for the bit groups that are set.
 * phoneNumber is registered as local field 0, so its change notifications return through
 * onFieldChange.
 */
package cn.garnetro.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserLoginViewModel;

public class UserloginActivityUserLoginBindingImpl extends UserloginActivityUserLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps IDs of views that carry no binding expressions to their slots 10–13 in the bindings
        // array; slots 0–9 hold the root and the bound views.
        sViewsWithIds.put(R.id.tv_zhuce_text, 10);
        sViewsWithIds.put(R.id.tv_shuru, 11);
        sViewsWithIds.put(R.id.tv_86, 12);
        sViewsWithIds.put(R.id.line_view, 13);
    }
    /**
     * Root ConstraintLayout from slot 0; kept here because the abstract class exposes no field for
     * it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserloginActivityUserLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array, one slot per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserloginActivityUserLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: etPhone comes from bindings[2] and ivClose from
        // bindings[1], so a changed slot index must be matched here.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (View) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate views, leaving each view's tag free for
        // other use.
        this.etPhone.setTag(null);
        this.ivChongzhi.setTag(null);
        this.ivClose.setTag(null);
        this.ivQqLogin.setTag(null);
        this.ivWeiboLogin.setTag(null);
        this.ivWeixinLogin.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNext.setTag(null);
        this.tvXieyi.setTag(null);
        // Stores this binding on the root so DataBindingUtil can later retrieve it from the view.
        setRootTag(root);
        // mDirtyFlags starts with all bits set, but this call replaces it with 0x4 before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; flag 2 alone is enough, since 0x4 & 0x7 and 0x4 & 0x6
                // are both non-zero, so both binding groups run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) hits both masks: 0x2 & 0x7 rebinds the phone text and re-registers
            // phoneNumber, and 0x2 & 0x6 reattaches every command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is ever registered through updateRegistration, so any other index reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        // Only a BR._all notification marks flag 0. Returning true makes the base class schedule a
        // rebind.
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
            // Reading and clearing together under the lock keeps changes that arrive during this
            // pass in fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneNumberGet = null;
        BindingCommand<String> viewModelNumberChanged = null;
        BindingCommand viewModelClearPhoneNumberClick = null;
        BindingCommand viewModelWechatClick = null;
        ObservableField<String> viewModelPhoneNumber = null;
        BindingCommand viewModelProtocolClick = null;
        BindingCommand viewModelFinishViewClick = null;
        BindingCommand viewModelOneLoginClick = null;
        BindingCommand viewModelQqClick = null;
        BindingCommand viewModelWeiboClick = null;
        BindingCommand viewModelNextStepClick = null;
        UserLoginViewModel viewModel = mViewModel;

        // Runs for a phoneNumber change, a new view model or a full invalidate. Example:
        // phoneNumber.set(...) sets only 0x1, and 0x1 & 0x6 = 0, so the listeners below are not
        // reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                // Called even with null so that swapping or clearing the view model drops the
                // listener on the previous phoneNumber field.
                updateRegistration(0, viewModelPhoneNumber);


                // A null view model or field leaves the text null, which clears the field.
                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
        }
        // Commands are reread only when the view model itself changes or everything is
        // invalidated, not on text changes.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.numberChanged
                    viewModelNumberChanged = viewModel.numberChanged;
                    // read viewModel.clearPhoneNumberClick
                    viewModelClearPhoneNumberClick = viewModel.clearPhoneNumberClick;
                    // read viewModel.wechatClick
                    viewModelWechatClick = viewModel.wechatClick;
                    // read viewModel.protocolClick
                    viewModelProtocolClick = viewModel.protocolClick;
                    // read viewModel.finishViewClick
                    viewModelFinishViewClick = viewModel.finishViewClick;
                    // read viewModel.oneLoginClick
                    viewModelOneLoginClick = viewModel.oneLoginClick;
                    // read viewModel.qqClick
                    viewModelQqClick = viewModel.qqClick;
                    // read viewModel.weiboClick
                    viewModelWeiboClick = viewModel.weiboClick;
                    // read viewModel.nextStepClick
                    viewModelNextStepClick = viewModel.nextStepClick;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // echoing typed input back does not reset the cursor.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model every command here is null, so the views get null commands.
            ViewAdapter.addTextChangedListener(this.etPhone, viewModelNumberChanged);
            // Each click binding passes the same false third argument.
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivChongzhi, viewModelClearPhoneNumberClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClose, viewModelFinishViewClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivQqLogin, viewModelQqClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivWeiboLogin, viewModelWeiboClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivWeixinLogin, viewModelWechatClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLogin, viewModelOneLoginClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNext, viewModelNextStepClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvXieyi, viewModelProtocolClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
