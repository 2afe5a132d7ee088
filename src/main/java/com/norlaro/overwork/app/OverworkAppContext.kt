/*
 * Sets up the application process. The base class starts first, then module setup runs in two
 * phases around this app's own login and RxBus wiring, and the ad SDK is initialized last. Four
 * RxBus subscriptions drive app-wide behavior. An update JSON can show an update dialog on the
 * current activity. A lost-token message shows a notice that signs the user out and opens the
 * login page. Background and foreground events are reported to the server, and the foreground
 * event also loads a splash ad. Memory callbacks forward to Glide so that image caches shrink with
 * the system's memory pressure.
 */
package com.norlaro.overwork.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.multidex.MultiDex

import cn.garnetro.library.mvvmbase.base.BaseApplication
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants
import cn.garnetro.library.mvvmbase.component.config.ModuleLifecycleConfig
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.config.AppManager
import cn.garnetro.library.mvvmbase.utils.GsonUtil
import cn.garnetro.library.mvvmbase.utils.IntentUtils
import cn.garnetro.library.mvvmbase.utils.LogUtils
import cn.garnetro.library.mvvmbase.utils.system.VersionCompareUtils
import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog
import cn.garnetro.thirdlib.config.ThirdLibConfig
import cn.garnetro.thirdlib.pangle.PangleUtil
import cn.garnetro.userinfo.config.LoginStatusCallBack
import cn.garnetro.userinfo.config.UserInfoStatusConfig

import com.bumptech.glide.Glide
import com.norlaro.overwork.model.pojo.AppUpdateEntity
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity
import com.umeng.analytics.MobclickAgent

import rx.functions.Action1

class OverworkAppContext : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // initModuleAhead runs before this app's own setup and initModuleLow runs after the
        // subscriptions exist, so modules get an early hook and a late hook.
        ModuleLifecycleConfig.getInstance().initModuleAhead(this)
        init()
        initLogin()
        registerRxBus()
        ModuleLifecycleConfig.getInstance().initModuleLow(this)
        //初始化穿山甲
        PangleUtil.getInstance().init(this)
        PangleUtil.getInstance().setIntervalSplashTime(0)
    }

    private fun init() {

    }

    private fun initLogin() {
        // The callback passed here sends the user's phone to the analytics sign-in whenever it
        // fires.
        UserInfoStatusConfig.initLoginStatus(object : LoginStatusCallBack {
            override fun onCallBack() {
                MobclickAgent.onProfileSignIn(UserInfoStatusConfig.getUserPhone())
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed in attachBaseContext, before onCreate, so that classes in
        // secondary dex files can load.
        MultiDex.install(base)
    }

    /**
     * 注册 RxBus 消息：版本更新、云端提示、前后台切换
     */
    private fun registerRxBus() {
        // TYPE_APP_UPDATE carries the update JSON as a string. Parse errors and missing fields land
        // in the catch and are only logged.
        RxBus.getDefault().toObservable(RxCodeConstants.TYPE_APP_UPDATE, String::class.java).subscribe { s ->
            try {
                val entity = GsonUtil.fromJson(s, AppUpdateEntity::class.java)
                // A JSON string with no android section makes the following property reads fail,
                // and that failure lands in the catch below.
                val android = entity.android
                val nets = VersionCompareUtils.VersionComparison(android.version,
                        VersionCompareUtils.getVersion(this@OverworkAppContext))
                // Only a result of 1 shows the dialog, so equal or lower remote versions do
                // nothing.
                if (nets == 1) {//网络版本高
                    // With no current activity the lambda returns early and this update message is
                    // dropped.
                    val activity: Activity = AppManager.currentActivity() ?: return@subscribe
                    LikeIosDialog.Builder(activity)
                            .setTitle(android.title)
                            .setMessage(android.note)
                            .setDialogCanceledOnTouchOutside(false)
                            .setPositiveButton("确定"
                            ) { dialog, _ ->
                                dialog.dismiss()
                                // Confirming dismisses the dialog and opens the update url with
                                // ACTION_VIEW on the same activity.
                                IntentUtils.Builder(activity)
                                        .setAction(Intent.ACTION_VIEW)
                                        .setData(Uri.parse(android.url))
                                        .build()
                                        .startActivity(false)
                            }
                            .show()
                }

            } catch (e: Exception) {
                LogUtils.w("updateBeanError=$e")
            }
        }

        //云端提示：确认后退出登录并跳到登录页
        RxBus.getDefault().toObservable(RxCodeConstants.TYPE_USER_TOKEN_LOST, RxBusBaseMessage::class.java)
                .subscribe(object : Action1<RxBusBaseMessage> {
                    override fun call(message: RxBusBaseMessage) {
                        val activity = AppManager.currentActivity()
                        if (activity != null) {
                            // Publishers must send a String payload; anything else fails this cast
                            // inside the subscriber.
                            val noticeContent = message.`object` as String
                            LikeIosDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(noticeContent)
                                    .setDialogCanceledOnTouchOutside(false)
                                    .setPositiveButton("确定"
                                    ) { dialog, _ ->
                                        dialog.dismiss()
                                        // The phone is read before userLogout runs, so the login
                                        // page receives the number from the signed-in state.
                                        val phone = UserInfoStatusConfig.getUserAllPhone()
                                        UserInfoStatusConfig.userLogout(object : LoginStatusCallBack {
                                            override fun onCallBack() {
                                                MobclickAgent.onProfileSignOff()
                                            }

                                        })
                                        // The login route receives the saved phone as an extra.
                                        RouterManager.getInstance().buildPath("/login/PagerLogin", false)
                                                .withString("phone", phone)
                                                .navigation()
                                        // The main activity stays open under the login page, while
                                        // any other current activity is finished after the
                                        // navigation starts.
                                        if (activity !is OverworkMainActivity) {//不是主页就关闭当前页
                                            activity.finish()
                                        }
                                    }
                                    .show()
                        }
                    }
                })


        // APP_LIFECYCLE_BACKGROUND reports the app going to the background and tells the server.
        RxBus.getDefault().toObservable(RxCodeConstants.APP_LIFECYCLE_BACKGROUND, Activity::class.java).subscribe { _ ->
            LogUtils.w("app处于后台拉")
            // Each background event reports once; the emitted activity is not used.
            ThirdLibConfig.appBackGroundToServer(this@OverworkAppContext)
        }
        // APP_LIFECYCLE_FORREGROUND reports a return to the foreground. It tells the server and
        // loads a splash ad on the current activity's window.
        RxBus.getDefault().toObservable(RxCodeConstants.APP_LIFECYCLE_FORREGROUND, Activity::class.java).subscribe { activity ->
            LogUtils.w("app从后台回到前台")
            ThirdLibConfig.appStartToServer(this@OverworkAppContext)
            // The splash ad is attached through the window manager of the activity carried by the
            // event.
            PangleUtil.getInstance().loadSplashAd(activity.windowManager, null)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // When the UI is hidden, Glide's whole memory cache is dropped.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // 没有UI的时候， 将缓存机制抹去
            Glide.get(this).clearMemory()
        }
        // This runs for every level, including after the clear above, so Glide also trims by the
        // exact level it receives.
        Glide.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // On low memory the cache is cleared outright, without any level check.
        Glide.get(this).clearMemory()
    }
}
