/*
 * Process-wide event bus. One lazily created instance wraps a subject. post wraps a code and its
 * content in an RxBusBaseMessage, and toObservable filters messages by code and content type.
 */
package cn.garnetro.library.mvvmbase.bus.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 进程内的事件总线：post(code, obj) 发出，toObservable(code, 类型) 只收到这个事件码下、这个类型的内容。
 * 订阅者在发出事件的线程上收到事件。
 */
public class RxBus {

    private static volatile RxBus mDefaultInstance;

    /**
     * Serialized so posts from several threads reach subscribers one at a time. A PublishSubject
     * gives each subscriber only the events posted after it subscribed.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    /**
     * 按事件码发出一个事件
     */
    public void post(int code, Object o) {
        mBus.onNext(new RxBusBaseMessage(code, o));
    }

    /**
     * 事件码为 code 且内容是 eventType 实例的事件；同一事件码下其他类型的内容被略过
     */
    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return mBus.ofType(RxBusBaseMessage.class)
                .filter(new Func1<RxBusBaseMessage, Boolean>() {
                    @Override
                    public Boolean call(RxBusBaseMessage message) {
                        // Example: after post(5, "x"), toObservable(5, String.class) emits "x",
                        // while toObservable(5, Integer.class) and toObservable(6, String.class)
                        // emit nothing. A null content never passes isInstance.
                        return message.getCode() == code && eventType.isInstance(message.getObject());
                    }
                })
                .map(new Func1<RxBusBaseMessage, T>() {
                    @Override
                    public T call(RxBusBaseMessage message) {
                        return eventType.cast(message.getObject());
                    }
                });
    }
}
