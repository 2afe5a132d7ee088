/*
 * Wraps the ad SDK behind a lazily created singleton. `init` builds the SDK configuration and
 * keeps the resulting ad loader, and every load method returns silently until that has happened.
 * The windowed splash path checks `shouldShowSplashAd` (a first-launch flag plus a minimum gap
 * since the last shown splash) and the shared showing flag before loading. On load, `showSplashAd`
 * adds the ad view full-screen to the current activity's window and records the show time.
 * `SimpleAdInteractionListener` callbacks set and clear the showing flag.
 */
package cn.garnetro.thirdlib.pangle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import cn.garnetro.library.mvvmbase.config.AppManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.WeakReference;

public class PangleUtil {

    /**
     * Volatile so the double-checked locking in `getInstance` hands other threads a fully
     * constructed instance.
     */
    private static volatile PangleUtil util;

    private PangleUtil() {
    }

    public static PangleUtil getInstance() {
        if (util == null) {
            synchronized (PangleUtil.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (util == null) {
                    util = new PangleUtil();
                }
            }
        }

        return util;
    }

    public static final String APP_ID_PANGLE = "YOUR_PANGLE_APP_ID";

    /**
     * Static and set only by `init`; while it is null, every load method does nothing.
     */
    private static TTAdNative mNative;

    /**
     * Latest splash ad from the windowed load path, replaced on each successful load and read by
     * `showSplashAd`.
     */
    private TTSplashAd mTTSplashAd = null;
    /**
     * Set true on show and false on skip, time over or click by `SimpleAdInteractionListener`; the
     * windowed load refuses to start while it is true.
     */
    private boolean isSplashShowing;

    private boolean isFirstInAfterInstall;
    /**
     * Weak, so this long-lived singleton does not keep the view alive; `hideSplashAd` clears it
     * after removing the view.
     */
    private WeakReference<View> splashView = null;

    /**
     * Epoch milliseconds of the last shown splash; null means none yet, which allows a splash
     * immediately.
     */
    private Long lastSplashTime = null;

    /**
     * Minimum gap between splashes, in minutes; read only once `lastSplashTime` is non-null, so it
     * must be set before then.
     */
    private Long intervalSplashTime = null;

    public void setSplashShowing(boolean splashShowing) {
        isSplashShowing = splashShowing;
    }

    public boolean getSplashShowing() {
        return isSplashShowing;
    }

    /**
     * Must run before any load; it stores the ad loader that every load method checks.
     */
    public void init(Context context) {
        mNative = TTAdSdk.init(
                context,
                new TTAdConfig.Builder()
                        .appId(APP_ID_PANGLE)
                        .useTextureView(true)
                        .appName("麦丘记加班")
                        .titleBarTheme(0)
                        .allowShowNotify(true)
                        .directDownloadNetworkType(4, 5, 3)
                        .supportMultiProcess(true)
                        .asyncInit(true)
                        .needClearTaskReset()
                        .build()
        ).createAdNative(context);
    }


    /**
     * Every request asks for one ad with deep links enabled and a 1080x1920 accepted image size.
     */
    private AdSlot generateAdSlot(String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    public static final String AD_CODE_SPLASH = "YOUR_SPLASH_AD_CODE";

    public void setIntervalSplashTime(Long intervalSplashTime) {
        this.intervalSplashTime = intervalSplashTime;
    }

    public void setLastSplashTime(Long lastSplashTime) {
        this.lastSplashTime = lastSplashTime;
    }


    public void setFirstInAfterInstall(boolean firstInAfterInstall) {
        isFirstInAfterInstall = firstInAfterInstall;
    }

    /**
     * Example: with an interval of 30 the threshold is 30*60*1000 = 1,800,000 ms, so a splash
     * shown 20 minutes (1,200,000 ms) ago gives false and one 31 minutes ago gives true.
     */
    public boolean shouldShowSplashAd() {
        if (isFirstInAfterInstall) {
            return false;
        }
        if (lastSplashTime == null) {
            return true;
        }

        // intervalSplashTime is in minutes
        long timeInterval = System.currentTimeMillis() - lastSplashTime;
        return timeInterval >= intervalSplashTime * 60 * 1000;
    }

    /**
     * Passes the caller's listener straight through, with no interval or showing check and no
     * automatic display.
     */
    public void loadSplashAd(TTAdNative.SplashAdListener splashAdListener) {
        if (mNative == null) {
            return;
        }
        mNative.loadSplashAd(generateAdSlot(AD_CODE_SPLASH), splashAdListener);
    }

    public void loadSplashAd(WindowManager windowManager,  SimpleAdInteractionListener adInteractionListener) {
        if (mNative == null) {
            return;
        }
        // A visible splash blocks a new load, so two ads are never stacked on the window by this
        // path.
        if (!shouldShowSplashAd() || getSplashShowing()) {
            return;
        }
        mNative.loadSplashAd(generateAdSlot(AD_CODE_SPLASH), new TTAdNative.SplashAdListener() {
            // Errors and timeouts are ignored: nothing is shown and no state changes.
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onTimeout() {

            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // Stored first because `showSplashAd` reads the field, not a parameter.
                mTTSplashAd = ttSplashAd;
                showSplashAd(adInteractionListener);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, TTAdNative.RewardVideoAdListener rewardVideoAdListener) {
        if (mNative == null) {
            return;
        }
        mNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    private void showSplashAd(SimpleAdInteractionListener adInteractionListener) {
        Activity activity = AppManager.INSTANCE.currentActivity();
        // The view is attached to the current activity's window, so without a live activity
        // nothing is shown.
        if (mTTSplashAd == null || activity == null || activity.isFinishing()) {
            return;
        }
        WindowManager windowManager = activity.getWindowManager();
        splashView = new WeakReference<>(mTTSplashAd.getSplashView());
        // `MATCH_PARENT` in both directions at origin 0,0 makes the ad cover the whole window.
        WindowManager.LayoutParams  params = new WindowManager.LayoutParams();
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(splashView.get(), params);
        // Recorded at show time, so the interval counts from when the ad appeared.
        setLastSplashTime(System.currentTimeMillis());
        // The default listener calls super first, which clears the showing flag, then removes the
        // view from the same window manager it was added to.
        if (adInteractionListener == null) {
            mTTSplashAd.setSplashInteractionListener(new SimpleAdInteractionListener() {
                @Override
                public void onAdSkip() {
                    super.onAdSkip();
                    hideSplashAd(windowManager);
                }

                @Override
                public void onAdTimeOver() {
                    super.onAdTimeOver();
                    hideSplashAd(windowManager);
                }

                @Override
                public void onAdClicked(View view, int i) {
                    super.onAdClicked(view, i);
                    hideSplashAd(windowManager);
                }
            });
        } else {
            mTTSplashAd.setSplashInteractionListener(adInteractionListener);
        }
    }


    /**
     * Clearing the reference after removal makes a second call do nothing.
     */
    private void hideSplashAd(WindowManager windowManager) {
        if (splashView != null && windowManager != null) {
            windowManager.removeView(splashView.get());
            splashView = null;
        }
    }

}
