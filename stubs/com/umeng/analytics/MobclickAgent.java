// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent. Nothing is reported anywhere; it
// keeps the page collection mode and the signed-in account, the state the calls set.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private static PageMode sPageMode = PageMode.AUTO;
    private static String sProfileId;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onProfileSignIn(String id) {
        sProfileId = id;
    }

    public static void onProfileSignOff() {
        sProfileId = null;
    }
}
