/*
 * Singleton that starts routing and the LitePal database. Later it looks up the optional
 * third-party module by class name and runs that module's static initThirdLib(Context).
 */
package cn.garnetro.library.mvvmbase.component.config;

import android.app.Application;
import android.content.Context;

import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.utils.LogUtils;

import org.litepal.LitePal;

import java.lang.reflect.InvocationTargetException;

/**
 * 各模块在 Application.onCreate 里的初始化，分两段：
 * initModuleAhead 在登录状态和总线订阅之前（路由、数据库），initModuleLow 在它们之后（第三方服务）。
 */
public class ModuleLifecycleConfig {

    /**
     * 第三方服务模块的初始化入口；本库不依赖那个模块，按类名调用
     */
    private static final String THIRD_LIB_CONFIG = "cn.garnetro.thirdlib.config.ThirdLibConfig";

    /**
     * The holder builds INSTANCE on the first getInstance call, and the JVM's class initialization
     * does the locking.
     */
    private static class SingletonHolder {
        private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();
    }

    private ModuleLifecycleConfig() {
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initModuleAhead(Application application) {
        RouterManager.getInstance().init(application);
        LitePal.initialize(application);
    }

    public void initModuleLow(Application application) {
        try {
            Class.forName(THIRD_LIB_CONFIG).getMethod("initThirdLib", Context.class).invoke(null, application);
        } catch (ClassNotFoundException e) {
            // A missing module is only logged, so an app built without it still starts.
            LogUtils.w("ThirdLibConfig not found, third-party services not started");
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside initThirdLib so the crash shows its real cause.
            // This catch must stay above the ReflectiveOperationException one, which would also
            // match it.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
