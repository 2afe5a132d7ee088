/*
 * Base view model that reaches its screen only through the injected lifecycle provider. Dialog,
 * progress wheel, finish and back calls are forwarded to the BaseActivity or BaseFragment that
 * owns it. They do nothing for any other provider or before injection. The model is created by
 * reflection from the generic argument M.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.v4.app.Fragment;
import android.view.View;

import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 视图模型的基类。mModel 由 initModel() 按泛型参数 M 创建；lifecycleProvider 是持有它的界面
 * （BaseActivity 或 BaseFragment），加载框、进度圈、关闭和返回都交给这个界面处理。
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {

    protected M mModel;

    /**
     * Null until injectLifecycleProvider runs. After a configuration change it points to the new
     * activity or fragment.
     */
    private LifecycleProvider<?> lifecycleProvider;

    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * 用子类声明的 M 创建 mModel（M 需要一个 Application 参数的构造方法）
     */
    @SuppressWarnings("unchecked")
    protected void initModel() {
        // BaseViewModel itself never calls initModel, so mModel stays null until a subclass does.
        // Index 0 is M; without a fixed class argument, a plain BaseModel is made.
        Class<?> modelClass = BaseActivity.typeArgument(getClass(), BaseViewModel.class, 0, BaseModel.class);
        try {
            // getConstructor finds only public constructors, so M needs a public (Application)
            // constructor. Any failure, including one thrown inside that constructor, ends in the
            // RuntimeException below.
            mModel = (M) modelClass.getConstructor(Application.class).newInstance(getApplication());
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
    }

    /**
     * 由 BaseActivity / BaseFragment 在创建视图模型后注入自己
     */
    public void injectLifecycleProvider(LifecycleProvider<?> lifecycle) {
        this.lifecycleProvider = lifecycle;
    }

    public LifecycleProvider<?> getLifecycleProvider() {
        return lifecycleProvider;
    }

    private Activity activity() {
        if (lifecycleProvider instanceof Activity) {
            return (Activity) lifecycleProvider;
        }
        if (lifecycleProvider instanceof Fragment) {
            // A fragment's getActivity() is null once the fragment is detached, and then finish
            // and back do nothing.
            return ((Fragment) lifecycleProvider).getActivity();
        }
        return null;
    }

    public void showLoadingDialog() {
        showLoadingDialog("请稍后...");
    }

    public void showLoadingDialog(String title) {
        if (lifecycleProvider instanceof BaseActivity) {
            ((BaseActivity<?, ?>) lifecycleProvider).showLoadingDialog(title);
        } else if (lifecycleProvider instanceof BaseFragment) {
            ((BaseFragment<?, ?>) lifecycleProvider).showLoadingDialog(title);
        }
    }

    public void hideLoadingDialog() {
        if (lifecycleProvider instanceof BaseActivity) {
            ((BaseActivity<?, ?>) lifecycleProvider).hideLoadingDialog();
        } else if (lifecycleProvider instanceof BaseFragment) {
            ((BaseFragment<?, ?>) lifecycleProvider).hideLoadingDialog();
        }
    }

    /**
     * 隐藏所在 Fragment 布局里的进度圈
     */
    public void hideProgressWheel() {
        // Only fragments have a progress wheel; for an activity this call does nothing.
        if (lifecycleProvider instanceof BaseFragment) {
            View progressWheel = ((BaseFragment<?, ?>) lifecycleProvider).progressWheel;
            if (progressWheel != null) {
                progressWheel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关闭所在的界面
     */
    public void finishView() {
        Activity activity = activity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 按返回键
     */
    public void onBackPressed() {
        Activity activity = activity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * 界面创建后订阅总线事件；子类覆盖，并把订阅登记到 RxSubscriptions
     */
    public void registerRxBus() {
    }

    /**
     * 界面销毁时移除 registerRxBus 里的订阅
     */
    public void removeRxBus() {
    }

    /**
     * 所在界面销毁时调用
     */
    public void onDestroy() {
    }
}
