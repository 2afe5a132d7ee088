// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure. No data leaves the device; it keeps the
// settings given to it.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sLogEnabled;
    private static boolean sEncryptEnabled;
    private static String sAppKey;
    private static String sChannel;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void setEncryptEnabled(boolean enabled) {
        sEncryptEnabled = enabled;
    }
}
