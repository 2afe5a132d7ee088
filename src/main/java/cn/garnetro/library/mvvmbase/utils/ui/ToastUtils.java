/*
 * Shows a short toast through the application context, so it can be called without an activity at
 * hand.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.widget.Toast;

import cn.garnetro.library.mvvmbase.base.BaseApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
