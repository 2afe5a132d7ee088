/*
 * Wraps ARouter. init registers every known route group by class name and then starts ARouter; the
 * build, inject and open methods are meant for use after that. One volatile, lazily built instance
 * records whether ARouter has been started.
 */
package cn.garnetro.library.mvvmbase.component.router;

import android.app.Application;
import android.support.v4.app.Fragment;

import cn.garnetro.library.mvvmbase.utils.LogUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 界面路由（ARouter）的入口。
 * ARouter 启动时从安装包的 dex 里找编译生成的路由表，这里找不到，所以 init 先把路由组
 * （com.alibaba.android.arouter.routes.ARouter$$Group$$组名）登记进去，再启动 ARouter。
 * ARouter 自己的 "arouter" 组（注入和拦截服务）必须在启动前登记，否则 inject 不起作用、
 * 走拦截器的跳转也找不到拦截服务。
 */
public class RouterManager {

    /**
     * Appending a group name gives the generated class name, for example this prefix plus "login"
     * for the login group.
     */
    private static final String GROUP_CLASS_PREFIX = "com.alibaba.android.arouter.routes.ARouter$$Group$$";

    /**
     * 要登记的路由组：ARouter 自己的组和各模块的组。某个模块没有编进来时，它的组被略过
     */
    private static final String[] ROUTE_GROUPS = {"arouter", "main", "web", "login", "overwork", "overworkf"};

    private static volatile RouterManager mInstance;

    private boolean mHasInit = false;

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        if (mInstance == null) {
            synchronized (RouterManager.class) {
                if (mInstance == null) {
                    mInstance = new RouterManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 登记路由组并启动 ARouter。ARouter 的状态是静态的：同一进程里再来一个 Application 时
     * （例如 Robolectric 下的下一个测试），先结束上一次的启动，让 ARouter 用新的 Application。
     */
    public synchronized void init(Application application) {
        for (String group : ROUTE_GROUPS) {
            registerGroup(group);
        }
        // Only on a repeat call; the first init has nothing to destroy.
        if (mHasInit) {
            ARouter.getInstance().destroy();
        }
        ARouter.init(application);
        mHasInit = true;
    }

    private void registerGroup(String group) {
        Class<?> groupClass;
        try {
            groupClass = Class.forName(GROUP_CLASS_PREFIX + group);
        } catch (ClassNotFoundException e) {
            LogUtils.w("route group [" + group + "] not found");
            // Skipped with a warning, so an app built without that module still starts.
            return;
        }
        try {
            // The group class needs a public no-argument constructor. A class that exists but
            // cannot be built, or is not an IRouteGroup, stops startup.
            LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) groupClass.getConstructor().newInstance());
        } catch (Exception e) {
            throw new RuntimeException("Cannot register route group " + group, e);
        }
    }

    /**
     * 要跳转的路由，经过拦截器
     */
    public Postcard buildPath(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * 要跳转的路由；greenChannel 为 true 时不经过拦截器
     */
    public Postcard buildPath(String path, boolean greenChannel) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (greenChannel) {
            // greenChannel makes navigation skip every interceptor for this postcard.
            postcard.greenChannel();
        }
        return postcard;
    }

    /**
     * 按路由创建 Fragment
     */
    public Fragment buildFragment(String path) {
        // navigation() returns Object, so the route must point at a support-library Fragment; any
        // other type makes the cast throw ClassCastException.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 把跳转时带来的参数注入到 obj 的 @Autowired 字段
     */
    public void inject(Object obj) {
        ARouter.getInstance().inject(obj);
    }

    /**
     * 打开登录页（手机号登录），不经过拦截器
     */
    public void openLoginPage() {
        // Uses the green channel, so no interceptor can stop or redirect the login page.
        buildPath(RouterActivityPath.Login.PAGER_LOGIN, true).navigation();
    }
}
