// Stand-in for the Pangle (穿山甲) ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk. No ad network is
// reached and no ad is ever filled.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager sManager;

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
