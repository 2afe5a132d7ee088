package cn.garnetro.library.mvvmbase.utils;

import android.util.Log;

/**
 * Short log calls over android.util.Log with one tag for the app.
 */
public class LogUtils {

    private static final String TAG = "Overwork";

    private LogUtils() {
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
