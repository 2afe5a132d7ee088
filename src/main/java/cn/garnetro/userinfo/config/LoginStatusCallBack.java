/*
 * Single no-argument callback: callers get the notice but no status value.
 */
package cn.garnetro.userinfo.config;

/**
 * 登录状态回调：已登录（initLoginStatus）或退出登录完成（userLogout）时调用
 */
public interface LoginStatusCallBack {

    void onCallBack();
}
