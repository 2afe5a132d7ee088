// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent. Nothing is reported anywhere and
// nothing reads the settings back, so every call is accepted and has no effect.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignOff() {
    }
}
