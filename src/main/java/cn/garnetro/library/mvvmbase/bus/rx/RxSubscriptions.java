/*
 * Keeps bus subscriptions in one static CompositeSubscription shared by the whole process.
 */
package cn.garnetro.library.mvvmbase.bus.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 总线订阅的登记处：界面 add 自己的订阅，销毁时 remove（同时取消订阅）
 */
public class RxSubscriptions {

    private static final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private RxSubscriptions() {
    }

    public static void add(Subscription s) {
        // add and remove both ignore null, so callers need not check.
        if (s != null) {
            mSubscriptions.add(s);
        }
    }

    /**
     * 移除并取消这个订阅
     */
    public static void remove(Subscription s) {
        if (s != null) {
            mSubscriptions.remove(s);
        }
    }
}
