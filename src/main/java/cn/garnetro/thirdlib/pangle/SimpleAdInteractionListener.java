/*
 * Keeps `PangleUtil`'s showing flag in step with the splash ad: set on show, cleared on skip, time
 * over or click; subclasses must call super to keep it.
 */
package cn.garnetro.thirdlib.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SimpleAdInteractionListener implements TTSplashAd.AdInteractionListener {
    @Override
    public void onAdSkip() {
        PangleUtil.getInstance().setSplashShowing(false);
    }

    @Override
    public void onAdTimeOver() {
        PangleUtil.getInstance().setSplashShowing(false);
    }

    @Override
    public void onAdShow(View view, int i) {
        PangleUtil.getInstance().setSplashShowing(true);
    }

    @Override
    public void onAdClicked(View view, int i) {
        PangleUtil.getInstance().setSplashShowing(false);
    }
}
