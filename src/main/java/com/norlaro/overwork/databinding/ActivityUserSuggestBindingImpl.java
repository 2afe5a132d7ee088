/*
 * Connects the feedback screen to a UserSuggestViewModel: three edit texts, an add-image button, a
 * submit button, an image list and an included title bar. setViewModel and changes to the observed
 * number field set dirty bits and request a rebind. executeBindings then takes and clears the bits
 * in one step, reads from the view model only what those bits call for, and pushes the results
 * into the views. The number text is the only observed value; click and text commands and the
 * image adapter are attached again only when the model changes or everything is refreshed. The
 * title bar is a nested binding that is invalidated, checked, given the lifecycle owner and
 * executed along with this one.
 */
package com.norlaro.overwork.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.overwork.BR;
import com.norlaro.overwork.suggest.UserSuggestInsertImageAdapter;
import com.norlaro.overwork.suggest.UserSuggestViewModel;

/**
 * Dirty bits are 0x1 titleBar, 0x2 etNumObserver, 0x4 viewModel and 0x8 full refresh. Every
 * view-model mask includes 0x4 and 0x8.
 */
public class ActivityUserSuggestBindingImpl extends ActivityUserSuggestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1..6 are the tagged views, slot 7 the title-bar include directly under the root
        // (slot 0), so 8 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_app_titlebar"},
            new int[] {7},
            new int[] {cn.garnetro.library.mvvmbase.R.layout.base_layout_app_titlebar});
        // No id table, so mapBindings finds the six views by their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six tagged views and the title-bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 titleBar, 1 viewModel.etNumObserver (see onFieldChange).
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[6]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[4]
            , (BaseLayoutAppTitlebarBinding) bindings[7]
            );
        // The tags were needed only to find views during mapBindings.
        this.btnSubmit.setTag(null);
        this.etEmail.setTag(null);
        this.etNumber.setTag(null);
        this.etSug.setTag(null);
        this.ivAddImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView.setTag(null);
        setRootTag(root);
        // The first pass therefore reads and binds everything, the title bar included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing loses nothing, since 0x8 alone passes both tests
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The title bar keeps its own flags, so it is invalidated on its own.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this screen too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and the value is not stored.
        if (BR.viewModel == variableId) {
            setViewModel((UserSuggestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserSuggestViewModel ViewModel) {
        // A null model is allowed: the next pass binds null commands, a null adapter and null
        // text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 re-reads etNumObserver and re-attaches the commands and the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings so the new model's values reach the views.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar observes under the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Title-bar changes only set 0x1, which neither mask in executeBindings tests;
                // executeBindingsOn(titleBar) takes care of them.
                return onChangeTitleBar((BaseLayoutAppTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEtNumObserver((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseLayoutAppTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEtNumObserver(ObservableField<String> ViewModelEtNumObserver, int fieldId) {
        // ObservableField.set notifies with BR._all, so each set on the number field marks 0x2;
        // other ids are reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one model instance.
        UserSuggestViewModel viewModel = mViewModel;
        ObservableField<String> viewModelEtNumObserver = null;
        String viewModelEtNumObserverGet = null;
        BindingCommand<String> viewModelEtNumChange = null;
        BindingCommand<String> viewModelEtEmailChange = null;
        BindingCommand<String> viewModelEtSugChange = null;
        BindingCommand<Object> viewModelAddImageClick = null;
        BindingCommand<Object> viewModelBtnSubmitClick = null;
        UserSuggestInsertImageAdapter viewModelImageAdapter = null;

        // Example: typing a number sets only 0x2, so 0x2 & 0xe is non-zero but 0x2 & 0xc is 0; the
        // text is re-read and set, and the commands and adapter are left as they are.
        if ((dirtyFlags & 0xeL) != 0) {
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.etNumObserver
                            viewModelEtNumObserver = viewModel.getEtNumObserver();
                        }
                        // Moves the observer for local field 1 onto the current field object,
                        // dropping the previous one; with a null field it only unregisters.
                        updateRegistration(1, viewModelEtNumObserver);


                        if (viewModelEtNumObserver != null) {
                            // read viewModel.etNumObserver.get()
                            viewModelEtNumObserverGet = viewModelEtNumObserver.get();
                        }
                }
                // Commands and the adapter are not observable. They are re-read only when the view
                // model changes or everything is refreshed.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.etNumChange
                            viewModelEtNumChange = viewModel.getEtNumChange();
                            // read viewModel.etEmailChange
                            viewModelEtEmailChange = viewModel.getEtEmailChange();
                            // read viewModel.etSugChange
                            viewModelEtSugChange = viewModel.getEtSugChange();
                            // read viewModel.addImageClick
                            viewModelAddImageClick = viewModel.getAddImageClick();
                            // read viewModel.btnSubmitClick
                            viewModelBtnSubmitClick = viewModel.getBtnSubmitClick();
                            // read viewModel.imageAdapter
                            viewModelImageAdapter = viewModel.getImageAdapter();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Guarded by the same 0xc mask as the reads above; under 0x2 alone the locals are
            // still null and would detach the commands and adapter.
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmit, viewModelBtnSubmitClick, false);
            ViewAdapter.addTextChangedListener(this.etEmail, viewModelEtEmailChange);
            ViewAdapter.addTextChangedListener(this.etNumber, viewModelEtNumChange);
            ViewAdapter.addTextChangedListener(this.etSug, viewModelEtSugChange);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAddImage, viewModelAddImageClick, false);
            this.recycleView.setAdapter(viewModelImageAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Also runs for 0x2, so the field follows every set on etNumObserver; setText skips
            // text equal to what is shown, so typed input echoed back is not set again.
            TextViewBindingAdapter.setText(this.etNumber, viewModelEtNumObserverGet);
        }
        // The title bar's own pending bindings run last, in the same pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.etNumObserver
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
