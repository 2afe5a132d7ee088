package cn.garnetro.library.mvvmbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.garnetro.library.mvvmbase.base.BaseApplication;
import cn.garnetro.library.mvvmbase.config.Constants;

/**
 * Small values kept in the app's SharedPreferences. Missing keys read as "", 0 and false, except
 * Constants.IS_FIRST_AFTER_INSTALL, which a fresh install holds as true until it is written.
 */
public class SpUtils {

    private static final String SP_NAME = "app_sp";

    private SpUtils() {
    }

    private static SharedPreferences sp() {
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (!sp.contains(Constants.IS_FIRST_AFTER_INSTALL)) {
            // First use after install: the file has never held the mark.
            sp.edit().putBoolean(Constants.IS_FIRST_AFTER_INSTALL, true).commit();
        }
        return sp;
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
