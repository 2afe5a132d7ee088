/*
 * Base fragment that creates its binding in onCreateView and its view model work in onViewCreated,
 * so that work runs once per view rather than once per fragment. Bus subscriptions follow the
 * view: they are registered in onViewCreated and removed in onDestroyView. The view model's
 * onDestroy runs only when the fragment itself is destroyed.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBinding;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.lang.reflect.Field;

/**
 * Fragment 的基类，和 BaseActivity 一样由布局（initContentView）、变量号（initVariableId）和泛型参数 VM
 * 建立 mVB、mVM，然后依次调用 initView()、initData()、initViewObservable()。
 * 布局里包含了进度圈（base_layout_progress_wheel）时，progressWheel 是它的根视图。
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {

    protected V mVB;
    protected VM mVM;
    protected View progressWheel;

    private ProgressDialog mLoadingDialog;

    /**
     * 布局资源 id
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 视图模型在布局里的变量号（BR），没有时返回 0
     */
    public abstract int initVariableId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root to
        // container itself.
        mVB = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return mVB.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> modelClass = (Class<VM>) BaseActivity.typeArgument(getClass(), BaseFragment.class, 1, BaseViewModel.class);
        // Scoped to this fragment, so a view recreated from the back stack gets the same view
        // model again. getActivity() is set while onViewCreated runs.
        mVM = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(modelClass);
        mVB.setVariable(initVariableId(), mVM);
        mVM.injectLifecycleProvider(this);
        initProgressWheel();
        initView();
        initData();
        initViewObservable();
        mVM.registerRxBus();
    }

    /**
     * 布局绑定里包含的进度圈绑定（生成的绑定类把它作为公开字段）
     */
    private void initProgressWheel() {
        // Reset first because onViewCreated can run again for a new view, and the wheel of the old
        // view must not be kept.
        progressWheel = null;
        for (Field field : mVB.getClass().getFields()) {
            if (BaseLayoutProgressWheelBinding.class.isAssignableFrom(field.getType())) {
                try {
                    BaseLayoutProgressWheelBinding binding = (BaseLayoutProgressWheelBinding) field.get(mVB);
                    if (binding != null) {
                        progressWheel = binding.getRoot();
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void showLoadingDialog(String title) {
        // Does nothing once the fragment is detached or its activity is finishing, since there is
        // no window to show the dialog in.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(title);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // Cleared together with the view, so the next showLoadingDialog builds a new dialog.
        mLoadingDialog = null;
        if (mVM != null) {
            // Paired with registerRxBus in onViewCreated, so returning from the back stack does
            // not leave two sets of subscriptions.
            mVM.removeRxBus();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVM != null) {
            // mVM is null if no view was ever created.
            mVM.onDestroy();
        }
    }
}
