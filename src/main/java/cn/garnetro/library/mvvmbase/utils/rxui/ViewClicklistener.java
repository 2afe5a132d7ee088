package cn.garnetro.library.mvvmbase.utils.rxui;

/**
 * A click on a view, after RxViewUtils has dropped the repeats.
 */
public interface ViewClicklistener {
    void onViewClick();
}
