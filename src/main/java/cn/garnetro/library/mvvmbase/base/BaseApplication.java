/*
 * Application base that keeps a static reference to itself and counts started activities to detect
 * when the whole app leaves or returns to the screen. The background flag goes to AppConfig, and
 * each switch is posted on RxBus.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.config.AppManager;

/**
 * 应用的基类：提供全局 Context，并跟踪界面的创建/销毁（AppManager 栈）和应用的前后台切换。
 * 最后一个可见的界面停止时应用进入后台，发出 APP_LIFECYCLE_BACKGROUND；之后再有界面可见时回到前台，
 * 发出 APP_LIFECYCLE_FORREGROUND。两个事件的内容都是触发切换的 Activity。
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new AppActivityLifecycle());
    }

    private static class AppActivityLifecycle implements ActivityLifecycleCallbacks {
        /**
         * 已启动（可见）的界面数
         */
        private int mStartedCount = 0;
        /**
         * 应用进过后台；第一次启动时不算回到前台
         */
        private boolean mHasBeenBackground = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppManager.INSTANCE.addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStartedCount++;
            // Only the step from 0 to 1 counts. When one activity starts another, the new one
            // starts before the old one stops, so the count stays above 0 and no switch is
            // reported.
            if (mStartedCount == 1) {
                AppConfig.setAppBackGround(false);
                if (mHasBeenBackground) {
                    RxBus.getDefault().post(RxCodeConstants.APP_LIFECYCLE_FORREGROUND, activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedCount--;
            // Example: with one visible activity, pressing Home stops it and the count drops from
            // 1 to 0, so the background event carries that activity. Opening the app again takes
            // the count back to 1 and posts the foreground event.
            if (mStartedCount == 0) {
                AppConfig.setAppBackGround(true);
                mHasBeenBackground = true;
                RxBus.getDefault().post(RxCodeConstants.APP_LIFECYCLE_BACKGROUND, activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.INSTANCE.removeActivity(activity);
        }
    }
}
