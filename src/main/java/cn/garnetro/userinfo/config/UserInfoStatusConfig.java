/*
 * Keeps the signed-in user's profile as "user.*" entries in the AppConfig store, plus two static
 * in-memory flags that last only for this process. userLogin turns a server login response into a
 * UserInfo, saves it through saveUserInfo and then announces the login on RxBus. initLoginStatus
 * rebuilds the in-memory state at startup from getLoginUser, which reads every key back.
 * userLogout sends a quit request to the server, clears the keys through cleanLoginInfo and posts
 * a logout event. The getters read the store on each call, so they see writes at once, and several
 * of them return "" for a missing key.
 */
package cn.garnetro.userinfo.config;

import android.text.TextUtils;

import cn.garnetro.library.mvvmbase.base.BaseApplication;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.userinfo.pojo.UserInfo;
import cn.garnetro.userinfo.pojo.UserLoginEntity;

import java.util.Properties;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户帮助类
 */
public class UserInfoStatusConfig {

    /**
     * In-memory login flag for this process only; saveUserInfo and initLoginStatus set it,
     * cleanLoginInfo clears it, and it is never read back from the store.
     */
    private static boolean mIsLogin;
    /**
     * Copy of the stored numeric uid; after userLogin it is 1, and cleanLoginInfo resets it to 0.
     */
    private static int mLoginUid;

    /**
     * Answers from the in-memory flag, so it stays false in a new process until initLoginStatus or
     * saveUserInfo runs, even when a token is stored; isUserLogin reads the store instead.
     */
    public static boolean isLogin() {
        return mIsLogin;
    }

    /**
     * 用户登陆成功回调
     *
     * @param loginData 服务器请求返回的json数据
     */
    public static void userLogin(UserLoginEntity.LoginBean loginData) {
        String userId = loginData.getUserid();
        String name = loginData.getName();
        String sex = loginData.getSex();
        String phone = loginData.getMobile();
        String allPhone = loginData.getMobiles();
        String token_user = loginData.getToken();
        String dkuser = loginData.getDkuser();
        String iswanzheng = loginData.getPhoto();
        // Vip and expire time are turned from null into "" here, while the other fields keep their
        // raw values until UserInfo's getters handle them on save.
        String isVip = loginData.getVip() == null ? "" : loginData.getVip();
        String expireTime = loginData.getExpireTime() == null ? "" : loginData.getExpireTime();

        // Only whether the token is empty is logged; a present token shows as "***".
        LogUtils.w("token -> " + (TextUtils.isEmpty(token_user) ? "empty" : "***"));

        UserInfo userInfo = new UserInfo();
        // The fixed id 1 makes the saved "user.uid" positive, which is what initLoginStatus tests
        // on the next start to treat the user as logged in.
        userInfo.setId(1);
        userInfo.setUserId(userId);
        userInfo.setName(name);
        userInfo.setAllMoble(allPhone);
        // Sex code "0" maps to 男; any other value, including null or an empty string, maps to 女.
        if (TextUtils.equals(sex, "0")) {
            userInfo.setSex("男");
        } else {
            userInfo.setSex("女");
        }
        userInfo.setMoble(phone);
        userInfo.setToken_user(token_user);
        userInfo.setIswanzheng(iswanzheng);
        userInfo.setDkuser(dkuser);
        userInfo.setVip(isVip);
        userInfo.setExpireTime(expireTime);

        // Saving comes before the events, so subscribers that react by calling the getters see the
        // new values.
        saveUserInfo(userInfo);
        RxBus.getDefault().post(0, RxCodeConstants.TYPE_USER_LOGIN);
        RxBus.getDefault().post(0, RxCodeConstants.TYPE_NEED_XM_LOGIN);
    }


    /**
     * 设置当前程序是否已经登录，这是一个全局的会话信息
     *
     * @param loginStatusCallBack 已登录时回调
     */
    public static void initLoginStatus(final LoginStatusCallBack loginStatusCallBack) {
        // getLoginUser() is evaluated on the calling thread when just() builds the Observable;
        // subscribeOn only moves the emission to an io thread, and observeOn(immediate) keeps the
        // callback on that same thread, so loginStatusCallBack runs off the main thread.
        Observable.just(getLoginUser())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        // A stored uid of 0, from a missing key or the text "null", fails this
                        // test and removes all user keys; the callback runs only on the logged-in
                        // branch.
                        if (userInfo != null && userInfo.getId() > 0) {
                            mIsLogin = true;
                            mLoginUid = userInfo.getId();
                            loginStatusCallBack.onCallBack();
                        } else {
                            cleanLoginInfo();
                        }
                    }
                });
    }


    /**
     * 获取登录用户的信息
     */
    public static UserInfo getLoginUser() {
        UserInfo userInfo = new UserInfo();
        // Example: with no "user.uid" key, or the value "null", the text "0" is parsed and the id
        // is 0; the value "1" saved by userLogin gives id 1.
        int uid = Integer.parseInt(getProperty("user.uid") == null || getProperty("user.uid").equals("null") ? "0" : getProperty("user.uid"));
        userInfo.setId(uid);
        userInfo.setUserId(getUserId());
        userInfo.setName(getUserName());
        userInfo.setSex(getUserSex());
        userInfo.setToken_user(getUserToken());
        userInfo.setDkuser(getUserDkUser());
        userInfo.setIswanzheng(getUserPhoto());
        // The vip code is read raw here and can be null, while most other fields go through
        // getters with a "" fallback.
        userInfo.setVip(getProperty("user.isvip"));
        userInfo.setExpireTime(getExpireTime());
        userInfo.setMoble(getUserPhone());
        userInfo.setAllMoble(getUserAllPhone());
        return userInfo;
    }

    /**
     * 保存登录信息
     *
     * @param user 用户信息
     */
    public static void saveUserInfo(final UserInfo user) {

        // Only this method, besides initLoginStatus, sets the in-memory flags; updateUserInfo
        // writes the same keys but leaves the flags as they are.
        mLoginUid = user.getId();
        mIsLogin = true;

        // Inside the double-brace initializer, setProperty resolves to the inherited Properties
        // method, not this class's static one, so all eleven values gather in one Properties
        // object that AppConfig receives in a single set call.
        setProperties(new Properties() {{
            setProperty("user.uid", String.valueOf(user.getId()));
            setProperty("user.userId", user.getUserId());
            setProperty("user.name", user.getName());
            setProperty("user.sex", user.getSex());
            setProperty("user.moble", user.getMoble());
            setProperty("user.token_user", user.getToken_user());
            setProperty("user.dkuser", user.getDkuser());
            setProperty("user.iswanzheng", user.getIswanzheng());
            setProperty("user.allMoble", user.getAllMoble());
            setProperty("user.isvip", user.getVIP());
            setProperty("user.expiretime", user.getExpireTime());
        }});
    }

    /**
     * 更新用户信息
     */
    public static void updateUserInfo(final UserInfo user) {
        // Writes the same eleven keys as saveUserInfo, including user.uid, so a UserInfo with id 0
        // here makes the next initLoginStatus treat the user as logged out and clear the keys.
        setProperties(new Properties() {{
            setProperty("user.uid", String.valueOf(user.getId()));
            setProperty("user.userId", user.getUserId());
            setProperty("user.name", user.getName());
            setProperty("user.sex", user.getSex());
            setProperty("user.moble", user.getMoble());
            setProperty("user.token_user", user.getToken_user());
            setProperty("user.dkuser", user.getDkuser());
            setProperty("user.iswanzheng", user.getIswanzheng());
            setProperty("user.allMoble", user.getAllMoble());
            setProperty("user.isvip", user.getVIP());
            setProperty("user.expiretime", user.getExpireTime());
        }});
    }

    /**
     * 清理登录信息
     */
    public static void cleanLoginInfo() {
        // Resets the in-memory flags first, then deletes the eleven keys saveUserInfo writes;
        // afterwards getLoginUser returns id 0, and isUserLogin returns false because the token
        // getter falls back to "".
        mLoginUid = 0;
        mIsLogin = false;
        removeProperty("user.uid",
                "user.userId",
                "user.name",
                "user.sex",
                "user.moble",
                "user.token_user",
                "user.dkuser",
                "user.iswanzheng",
                "user.expiretime",
                "user.isvip",
                "user.allMoble");
    }

    public static void userLogout(LoginStatusCallBack loginStatusCallBack) {
        // The quit request is built here, before the cleanup below is scheduled, so it carries the
        // token while the token is still stored.
        loginQuitToServer();
        // Cleanup and loginStatusCallBack run on an io thread inside doOnNext; observeOn then
        // moves delivery to the main thread, where the logout event is posted.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        cleanLoginInfo();
                        loginStatusCallBack.onCallBack();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The logout event is posted on the main thread whether the cleanup
                        // succeeds or throws.
                        RxBus.getDefault().post(0, RxCodeConstants.TYPE_USER_LOGOUT);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        RxBus.getDefault().post(0, RxCodeConstants.TYPE_USER_LOGOUT);
                    }
                });
    }

    private static void loginQuitToServer() {
        // Every Subscriber callback is empty, so the server's reply and any error are ignored, and
        // the local logout goes ahead either way.
        RetrofitClient.getInstance(BaseApplication.getContext())
                .createUtilsService(AppNetService.class)
                .getEncryptedData(RetrofitUtils.toAesJsonString("type", "QuitLogin", "token", getUserToken()))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }


    private static boolean containsProperty(String key) {
        Properties props = getProperties();
        return props.containsKey(key);
    }

    /**
     * These helpers route every read and write through AppConfig.getAppConfig with the application
     * context, so no caller needs a Context of its own.
     */
    private static void setProperties(Properties ps) {
        AppConfig.getAppConfig(BaseApplication.getContext()).set(ps);
    }

    private static Properties getProperties() {
        return AppConfig.getAppConfig(BaseApplication.getContext()).get();
    }

    private static void setProperty(String key, String value) {
        AppConfig.getAppConfig(BaseApplication.getContext()).set(key, value);
    }

    private static void removeProperty(String... key) {
        AppConfig.getAppConfig(BaseApplication.getContext()).remove(key);
    }

    /**
     * True when the stored token is non-empty; it reads the store on each call, unlike isLogin.
     */
    public static boolean isUserLogin() {
        return !getUserToken().isEmpty();
    }

    /**
     * 获取用户姓名
     */
    public static String getUserName() {
        return getProperty("user.name");
    }

    /**
     * 获取用户性别
     */
    public static String getUserSex() {
        return getProperty("user.sex");
    }

    /**
     * 获取用户电话，主手机号
     */
    public static String getUserPhone() {
        return getProperty("user.moble");
    }

    /**
     * 获取用户所有关联电话号
     */
    public static String getUserAllPhone() {
        // A missing key gives "" rather than null; getUserName, getUserSex and getUserPhone have
        // no such fallback and can return null.
        return getProperty("user.allMoble") == null ? "" : getProperty("user.allMoble");
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        String id = getProperty("user.userId");
        return id == null ? "" : id;
    }

    /**
     * 获取用户token
     */
    public static String getUserToken() {
        return getProperty("user.token_user") == null ? "" : getProperty("user.token_user");
    }

    public static String getUserDkUser() {
        return getProperty("user.dkuser") == null ? "" : getProperty("user.dkuser");
    }

    /**
     * 是否完善了用户信息
     */
    public static String getUserPhoto() {
        return getProperty("user.iswanzheng") == null ? "" : getProperty("user.iswanzheng");
    }


    public static String getExpireTime() {
        return getProperty("user.expiretime") == null ? "" : getProperty("user.expiretime");
    }

    /**
     * True only when the stored value is exactly "0"; a missing key or any other value gives
     * false, the same rule UserInfo.isVip uses.
     */
    public static boolean isVip() {
        return getProperty("user.isvip") != null && getProperty("user.isvip").equals("0");
    }

    private static String getProperty(String key) {
        return AppConfig.getAppConfig(BaseApplication.getContext()).get(key);
    }
}
