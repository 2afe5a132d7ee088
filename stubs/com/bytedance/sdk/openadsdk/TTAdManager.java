// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdManager, returned by TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
