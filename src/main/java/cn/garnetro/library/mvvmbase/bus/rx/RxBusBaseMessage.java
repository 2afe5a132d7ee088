/*
 * Holds the event code and content that RxBus pushes through its subject and later filters and
 * unwraps in toObservable.
 */
package cn.garnetro.library.mvvmbase.bus.rx;

/**
 * RxBus 上传递的消息：事件码 code 和任意内容 object
 */
public class RxBusBaseMessage {

    private int code;
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
