/*
 * Shows the launch screen and then opens the main page through the router. On the first launch
 * after install it goes straight on. On later launches it loads a Pangle splash ad into
 * layoutContainer. Every way out of the screen calls init(): an ad error, a load timeout, skip,
 * time-over, a download-type click, a missing container or ad, or a resume after a click. The
 * hasEntered guard makes sure that only the first of these calls does anything. init() checks
 * location, phone-state and storage permissions before it opens the main page. The splash finishes
 * only once the navigation arrives.
 */
package com.norlaro.overwork.view

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils
import cn.garnetro.library.mvvmbase.utils.SpUtils
import cn.garnetro.thirdlib.config.ThirdLibConfig
import cn.garnetro.thirdlib.pangle.PangleUtil
import cn.garnetro.thirdlib.pangle.SimpleAdInteractionListener

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.norlaro.overwork.R
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

class AppSplash : RxAppCompatActivity() {
    var layoutContainer: RelativeLayout? = null
    var splashView: View? = null

    /**
     * Set by any ad click, so that coming back to this screen after a click moves on through
     * onResume.
     */
    var hasClickedSplash = false

    /**
     * Set by the first init, so that a later skip, time-over, click or resume does not open the
     * main page again.
     */
    private var hasEntered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadSplash()
    }

    override fun onResume() {
        super.onResume()
        if (hasClickedSplash) init()
    }

    fun init() {
        if (hasEntered) return
        hasEntered = true
        // Both the success path and the error path open the main page. Only the success path also
        // calls ThirdLibConfig.appStartToServer.
        RxPermissionUtils.checkPermission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe({
            openMainPage()
            ThirdLibConfig.appStartToServer(applicationContext)
        }, {
            openMainPage()
        })
    }

    private fun loadSplash() {
        // A true flag skips the ad completely. The flag is cleared at once, so later launches load
        // the ad.
        val firstSplash = SpUtils.getBoolean("is_first_after_install")
        if (firstSplash) {
            //第一次开屏
            SpUtils.putBoolean("is_first_after_install", false)
            // firstSplash is always true in this branch, so PangleUtil is told that this is the
            // first launch.
            PangleUtil.getInstance().setFirstInAfterInstall(firstSplash)
            init()
        } else {
            PangleUtil.getInstance().loadSplashAd(object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String?) {
                    Logger.w("$code -> $message")
                    init()
                }

                override fun onTimeout() {
                    init()
                }

                override fun onSplashAdLoad(ad: TTSplashAd?) {
                    layoutContainer = findViewById(R.id.layoutContainer)
                    // Skip and time-over enter the app. A click goes to the lambda below. A null
                    // ad gets no listener, because of ad?.
                    ad?.setSplashInteractionListener(SimpleAdInteraction(enter = {
                        init()
                    }) { interactionType ->
                        hasClickedSplash = true
                        // 如果没有自动跳转，此处的处理如下
                        try {
                            // A download-type click waits 500 ms and then enters the app. Any
                            // other click waits 200 ms and removes the ad view. Entry then waits
                            // for onResume.
                            if (TTAdConstant.INTERACTION_TYPE_DOWNLOAD == interactionType) {
                                Thread.sleep(500L)
                                init()
                            } else {
                                Thread.sleep(200L)
                                layoutContainer?.removeView(splashView)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                    // Without a container or an ad nothing can be shown, so the app is entered
                    // directly.
                    if (layoutContainer == null || ad == null) {
                        init()
                    } else {
                        splashView = ad.splashView
                        layoutContainer?.addView(splashView)
                    }
                }

            })
        }
    }

    /**
     * finish() runs only in onArrival, so the splash stays below the main page until the route
     * arrives.
     */
    private fun openMainPage() {
        RouterManager.getInstance().buildPath("/overwork/pager_main")
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })

    }

    /**
     * Turns the listener into two lambdas. Skip and time-over both call enter. A click passes its
     * interaction type to click. Each override still calls the base method first.
     */
    class SimpleAdInteraction(val enter: () -> Unit, val click: (interactionType: Int) -> Unit) : SimpleAdInteractionListener() {
        override fun onAdClicked(view: View?, interactionType: Int) {
            super.onAdClicked(view, interactionType)
            click.invoke(interactionType)
        }

        override fun onAdSkip() {
            super.onAdSkip()
            enter.invoke()
        }

        override fun onAdTimeOver() {
            super.onAdTimeOver()
            enter.invoke()
        }

    }

}
