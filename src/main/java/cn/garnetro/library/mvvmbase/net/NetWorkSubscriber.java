/*
 * Passes each emitted value to onResult and handles errors by logging and showing a fixed toast.
 * Subclasses implement only onResult, and completion does nothing.
 */
package cn.garnetro.library.mvvmbase.net;

import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;

import rx.Subscriber;

/**
 * 网络请求的订阅者：结果交给 onResult，出错时记日志并提示
 */
public abstract class NetWorkSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("NetWorkSubscriber onError : " + e);
        // The error details are only logged. The user sees the same generic message for every
        // failure.
        ToastUtils.showToast("网络请求失败，请稍后重试");
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);
}
