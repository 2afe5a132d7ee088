/*
 * Backs a settings screen: observable text fields feed data binding, and click commands open pages
 * through the router, show confirm dialogs, clear the cache or open an app-store page. initUser
 * refreshes the avatar, phone and login-button fields from UserInfoStatusConfig. It runs after the
 * logout callback and on login or logout events from RxBus. registerRxBus keeps its subscription
 * in loginSubscribe so that removeRxBus can drop the same one, so the two calls must be paired.
 * loginText starts empty until initUser runs, and cacheText starts empty until initTotalCache
 * runs.
 */
package com.norlaro.overwork.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.databinding.ObservableField
import android.net.Uri

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.binding.command.BindingAction
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.IntentUtils
import cn.garnetro.library.mvvmbase.utils.LogUtils
import cn.garnetro.library.mvvmbase.utils.file.DataCleanUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils
import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog
import cn.garnetro.userinfo.config.LoginStatusCallBack
import cn.garnetro.userinfo.config.UserInfoStatusConfig

import com.umeng.analytics.MobclickAgent

import rx.Subscription

class SetUpViewModel(app : Application) : BaseViewModel<BaseModel>(app) {

    //缓存显示
    var cacheText: ObservableField<String> = ObservableField("")

    //退出账号显示
    var loginText: ObservableField<String> = ObservableField("")

    //用户头像显示
    var userAvatar: ObservableField<String> = ObservableField(UserInfoStatusConfig.getUserPhoto())

    //用户手机号显示
    var userMob: ObservableField<String> = ObservableField(UserInfoStatusConfig.getUserPhone())

    //返回
    var backClick: BindingCommand<Any> = BindingCommand(BindingAction {
        // Closes the screen through the base class, with no confirmation.
        finishView()
    })

    //未登录时跳转登录
    var userInfoClick: BindingCommand<Any> = BindingCommand(BindingAction {
        // Signed-in users get no action here; only a signed-out tap opens the login page.
        if (!UserInfoStatusConfig.isLogin())
            RouterManager.getInstance().openLoginPage()
    })

    //跳转设备同步
    var onSyncClick: BindingCommand<Any> = BindingCommand(BindingAction {
        // Each router call passes a page title under the "view.Title" key for the target page to
        // read.
        RouterManager.getInstance().buildPath("/target/set").withString("view.Title", "同步设备").navigation()
    })

    //清除缓存
    var onClearCacheClick: BindingCommand<Any> = BindingCommand(BindingAction {
        // lifecycleProvider is cast to Context for the dialog, so it must be a Context such as the
        // hosting Activity, or the cast throws ClassCastException.
        LikeIosDialog.Builder(lifecycleProvider as Context)
                .setTitle("提示")
                .setMessage("确定要清除相关缓存吗?")
                .setDialogCanceledOnTouchOutside(true)
                .setPositiveButton(
                        "确定",
                        LikeIosDialog.OnClickListener { likeIosDialog, _ ->
                            likeIosDialog.dismiss()
                            // Clearing uses the application context, not the provider.
                            DataCleanUtils.clearAllCache(app)
                            // The label is set directly rather than measured again through
                            // initTotalCache, so it reads "0 KB" right after clearing.
                            cacheText.set("0 KB")

                        })
                .setNegativeButton(
                        "取消",
                        LikeIosDialog.OnClickListener { likeIosDialog, _ -> likeIosDialog.dismiss() })
                .show()

    })

    //给咱评分
    var onGradeClick: BindingCommand<Any> = BindingCommand(BindingAction {
        try {
            // If no installed app handles the market URI, or the Context cast fails, the exception
            // falls into the catch below and the screen stays put.
            IntentUtils.Builder(lifecycleProvider as Context)
                    .setAction(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=com.norlaro.jijiaban"))
                    .setFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .build().startActivity(false)
        } catch (e : Exception) {
            // The toast assumes the failure came from a missing store app, but the log line keeps
            // the real message.
            ToastUtils.showToast("请先安装应用市场!")
            LogUtils.e("评分出错了 :" + e.message)
        }
    })

    //用户留言
    var onUserFeedbackClick: BindingCommand<Any> = BindingCommand(BindingAction {
        RouterManager.getInstance().buildPath("/main/user_suggest").withString("view.Title", "用户留言").navigation()

    })

    //隐私协议
    var onUserPrivacyClick: BindingCommand<Any> = BindingCommand(BindingAction {
        // The privacy page is a bundled asset file, passed as a URL under "gongju.URL" to the web
        // view page.
        RouterManager.getInstance()
                .buildPath("/web/webview")
                .withString("view.Title", "隐私协议")
                .withString("gongju.URL", "file:///android_asset/yszc.html")
                .navigation()
    })

    //已登录时确认退出，未登录时跳转登录
    var onLoginTextClick: BindingCommand<Any> = BindingCommand(BindingAction {
        if (UserInfoStatusConfig.isLogin()) {
            LikeIosDialog.Builder(lifecycleProvider as Context)
                    .setTitle("提示")
                    .setMessage("确定退出账户吗?")
                    .setDialogCanceledOnTouchOutside(true)
                    .setPositiveButton(
                            "确定",
                            LikeIosDialog.OnClickListener { likeIosDialog, _ ->
                                likeIosDialog.dismiss()
                                // The fields are refreshed only inside this callback, not straight
                                // after the call, so the screen shows the old user until logout
                                // reports back.
                                UserInfoStatusConfig.userLogout(object : LoginStatusCallBack {
                                    override fun onCallBack() {
                                        // Ends the analytics user profile to match the local
                                        // sign-out.
                                        MobclickAgent.onProfileSignOff()
                                        initUser()
                                    }
                                })
                            })
                    .setNegativeButton(
                            "取消",
                            LikeIosDialog.OnClickListener { likeIosDialog, _ -> likeIosDialog.dismiss() })
                    .show()
        } else {
            // Signed out, this button works as a login entry, which matches the "点击登录" label that
            // initUser gives it.
            RouterManager.getInstance().openLoginPage()
        }
    })

    //登录状态变化订阅
    var loginSubscribe: Subscription? = null

    /**
     * Both branches set all three fields, so no old user data stays after a change. Signed out,
     * the avatar becomes an empty string and the phone line becomes a prompt.
     */
    fun initUser() {
        if (UserInfoStatusConfig.isLogin()) {
            userAvatar.set(UserInfoStatusConfig.getUserPhoto())
            userMob.set(UserInfoStatusConfig.getUserPhone())
            loginText.set("退出登录")
        } else {
            userAvatar.set("")
            userMob.set("请登录")
            loginText.set("点击登录")
        }
    }


    fun initTotalCache() {
        // The size comes back as formatted text, not a number, which is why the check below tests
        // its prefix.
        var cacheSize = DataCleanUtils.getTotalCacheSize(getApplication<Application>())
        // An empty cache ("0.0Byte") is shown as "0 KB", the same text the clear-cache
        // confirmation sets, so an empty cache reads the same both ways.
        if (cacheSize.startsWith("0.0")) cacheSize = "0 KB"
        cacheText.set(cacheSize)
    }

    override fun registerRxBus() {
        // Listens for Int events under code 0; sign-in and sign-out both refresh the user fields,
        // and other values are ignored.
        loginSubscribe = RxBus.getDefault().toObservable(0, Int::class.javaObjectType)
                .subscribe { t: Int ->
                    when (t) {
                        RxCodeConstants.TYPE_USER_LOGIN -> initUser()
                        RxCodeConstants.TYPE_USER_LOGOUT -> initUser()
                    }
                }
        // Adding the subscription to RxSubscriptions lets removeRxBus find it again through
        // loginSubscribe.
        RxSubscriptions.add(loginSubscribe)

    }

    override fun removeRxBus() {
        // Drops the subscription stored by registerRxBus, so bus events no longer call initUser.
        RxSubscriptions.remove(loginSubscribe)
    }
}
