// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdNative, the ad loader. There is no
// ad network, so every request answers later on the main looper with onError "no ad" (code 20001,
// the SDK's no-fill code).
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    /** The SDK's error code for a request that no ad filled. */
    private static final int CODE_NO_AD = 20001;
    private static final String MESSAGE_NO_AD = "没有广告";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener) {
        mainHandler.post(() -> listener.onError(CODE_NO_AD, MESSAGE_NO_AD));
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        mainHandler.post(() -> listener.onError(CODE_NO_AD, MESSAGE_NO_AD));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
    }
}
