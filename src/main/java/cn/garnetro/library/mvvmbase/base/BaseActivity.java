/*
 * Base activity that turns a data-binding layout and a view model class into a running screen, and
 * hands itself to the view model so the view model can show dialogs or finish it. The loading
 * dialog is created lazily and shared by every showLoadingDialog call. onDestroy dismisses the
 * dialog and ends the view model's subscriptions. The static typeArgument helper, also used by
 * BaseFragment and BaseViewModel, reads a generic argument of the concrete subclass to pick the
 * class to create.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.garnetro.library.mvvmbase.config.Constants;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 界面的基类。子类给出布局（initContentView）和视图模型在布局里的变量号（initVariableId），
 * 视图模型的类型取自泛型参数 VM。创建顺序：布局绑定 mVB、视图模型 mVM、状态栏 setStatusBar()、
 * initView()、initData()、initViewObservable()，最后视图模型订阅总线。
 * 布局里包含了标题栏（base_layout_app_titlebar）时，mTitleBarBinding 指向它：标题取 Intent 的
 * "view.Title"，返回键执行 onBackPressed()。
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {

    protected V mVB;
    protected VM mVM;
    protected Context mContext;
    protected BaseLayoutAppTitlebarBinding mTitleBarBinding;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initViewDataBinding(savedInstanceState);
        // Needs mVB, so it must come after initViewDataBinding. It runs before initView, so a
        // subclass can still replace the title or the back action.
        initTitleBar();
        setStatusBar();
        initView();
        initData();
        initViewObservable();
        // Runs last, so handlers that react to bus events find the view model and views already
        // set up.
        mVM.registerRxBus();
    }

    /**
     * 布局资源 id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 视图模型在布局里的变量号（BR），没有时返回 0
     */
    public abstract int initVariableId();

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        mVB = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Index 1 is VM in BaseActivity<V, VM>. If the subclass does not fix VM to a class, a
        // plain BaseViewModel is created.
        Class<VM> modelClass = (Class<VM>) typeArgument(getClass(), BaseActivity.class, 1, BaseViewModel.class);
        // ViewModelProvider keeps the instance in this activity's ViewModelStore, so after a
        // configuration change the same view model returns and only its lifecycle provider is
        // replaced.
        mVM = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(modelClass);
        mVB.setVariable(initVariableId(), mVM);
        mVM.injectLifecycleProvider(this);
    }

    /**
     * 子类在 baseClass 上声明的第 index 个泛型参数；没有声明时为 fallback
     */
    static Class<?> typeArgument(Class<?> clazz, Class<?> baseClass, int index, Class<?> fallback) {
        // Walks up the superclass chain, passing over intermediate base classes. For MainActivity
        // extends BaseActivity<MainBinding, MainViewModel>, the first step already matches and
        // index 1 gives MainViewModel.
        while (clazz != null && clazz != baseClass) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == baseClass) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                // A type variable, such as when an intermediate generic class passes VM through
                // unchanged, cannot be resolved here, so the search ends with fallback.
                break;
            }
            clazz = clazz.getSuperclass();
        }
        return fallback;
    }

    /**
     * 布局绑定里包含的标题栏绑定（生成的绑定类把它作为公开字段）
     */
    private void initTitleBar() {
        // getFields lists only public fields, which is how the generated binding exposes included
        // layouts; the first field of title-bar type wins.
        for (Field field : mVB.getClass().getFields()) {
            if (BaseLayoutAppTitlebarBinding.class.isAssignableFrom(field.getType())) {
                try {
                    mTitleBarBinding = (BaseLayoutAppTitlebarBinding) field.get(mVB);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
        }
        if (mTitleBarBinding == null) {
            return;
        }
        // An absent or empty extra keeps the title text the layout already has.
        String title = getIntent().getStringExtra(Constants.VIEW_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTitleBarBinding.tvTitlebarTitle.setText(title);
        }
        // The back arrow behaves like the system back key, so a subclass that overrides
        // onBackPressed also changes this button.
        mTitleBarBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置状态栏，子类按需覆盖
     */
    protected void setStatusBar() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void finishActivity() {
        finish();
    }

    public void showLoadingDialog(String title) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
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
    protected void onDestroy() {
        // Dismissed before the activity is torn down, because a dialog still showing when its
        // activity is destroyed is reported as a leaked window.
        hideLoadingDialog();
        super.onDestroy();
        // mVM is null if onCreate failed before setting it. Subscriptions are removed before the
        // view model's own onDestroy runs.
        if (mVM != null) {
            mVM.removeRxBus();
            mVM.onDestroy();
        }
    }
}
