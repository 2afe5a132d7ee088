/*
 * Builds the login network requests and turns their encrypted replies into login results. Each
 * public method reads app and device settings from AppConfig and ThirdLibConfig and combines them
 * with the caller's arguments. RetrofitUtils.toAesJsonString packs these into an AES-encrypted
 * JSON body, which is sent through AppNetService.getNoTokenData using the mRetrofitClient
 * inherited from BaseModel. Replies pass through mapToAesEntity, and the d field of the first row
 * is decrypted and parsed with Gson. The request and the parsing run on the io scheduler, and
 * results reach subscribers on the Android main thread. The only state the methods share is that
 * inherited client.
 */
package cn.garnetro.login.model;

import android.app.Application;
import android.text.TextUtils;

import cn.garnetro.library.mvvmbase.base.BaseModel;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import cn.garnetro.userinfo.pojo.UserShanYanentity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every login method here except getUserYzm follows the same chain: encrypt the request, decrypt
 * rows[0].d into a UserLoginEntity, then emit each LoginBean from its rows as a separate item.
 */
public class UserLoginModel extends BaseModel {

    public UserLoginModel(Application application) {
        super(application);
    }

    /**
     * Sends a "VerifyThirdPartyUsers" request built from the profile and ids a third-party sign-in
     * returned. The "token" key carries the app id, not a user session. If the decoded rows list
     * is empty, the Observable completes without emitting any LoginBean.
     */
    public Observable<UserLoginEntity.LoginBean> userThirdVerify(String usid,
                                                                 String user_name,
                                                                 String icon_url,
                                                                 String gender,
                                                                 String loginType,
                                                                 String sanfang_uid,
                                                                 String openid,
                                                                 String unionid) {
        // These settings are read on every call, so each request carries whatever the
        // configuration holds at that moment.
        String clientID = ThirdLibConfig.getPushCid();
        String appCity = AppConfig.getAppCity();
        String appName = AppConfig.getAppName();
        String appID = AppConfig.getAppId();
        String channel_name = AppConfig.getChannelName();
        String shebeiID = AppConfig.getDeviceImei();

        // shebeiID falls back to the app id when the device IMEI is null or empty, because
        // TextUtils.isEmpty treats both the same way. If the reply has no rows, get(0) throws and
        // subscribers receive that exception through onError. subscribeOn moves the whole upstream
        // chain onto io, including the maps placed before it. observeOn then hands every emitted
        // item to the main thread.
        return mRetrofitClient.createUtilsService(AppNetService.class)
                .getNoTokenData(RetrofitUtils.toAesJsonString(
                        "type", "VerifyThirdPartyUsers",
                        "token", appID,
                        "usid", usid,
                        "name", user_name,
                        "iconurl", icon_url,
                        "gender", gender,
                        "clientid", clientID,
                        "loginType", loginType,
                        "xitong", "Android",
                        "laiyuan", appName,
                        "city", appCity,
                        "channel_name", channel_name,
                        "unionid", unionid,
                        "openid", openid,
                        "uid", sanfang_uid,
                        "shebeiID", TextUtils.isEmpty(shebeiID) ? appID : shebeiID
                )).map(RetrofitUtils.mapToAesEntity())
                .map(aesEntity -> GsonUtil.fromJson(
                        RetrofitUtils.decpytJsonString(
                                aesEntity.getRows().get(0).getD()),
                        UserLoginEntity.class))
                .subscribeOn(Schedulers.io())
                .flatMap(entity -> Observable.from(entity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * yzmType 0 selects "UserRegisteredSMS_ZJC", and any other value, for example 1 or -1, selects
     * "UserLoginSpeechNO99". Unlike the login calls, the whole decoded BaseEntity is emitted as a
     * single item rather than being split into rows. The cast is needed because the TypeToken only
     * gives Gson a raw Type, so fromJson cannot infer the generic result.
     */
    public Observable<BaseEntity<BaseEntity>> getUserYzm(int yzmType, String phone) {
        String clientID = ThirdLibConfig.getPushCid();

        return mRetrofitClient.createUtilsService(AppNetService.class)
                .getNoTokenData(RetrofitUtils.toAesJsonString(
                        "type", yzmType == 0 ? "UserRegisteredSMS_ZJC" : "UserLoginSpeechNO99",
                        "mob", phone,
                        "clientid", clientID,
                        "sms_type", "MQ"))
                .map(RetrofitUtils.mapToAesEntity())
                .map(aesEntity -> (BaseEntity<BaseEntity>) GsonUtil.fromJson(
                        RetrofitUtils.decpytJsonString(
                                aesEntity.getRows().get(0).getD()),
                        new TypeToken<BaseEntity<BaseEntity>>(){}.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends "ToolThirdParty" with the entered mobile number and verification code plus the
     * third-party usid, openid, unionid and uid. Response handling matches userThirdVerify, so an
     * empty or missing row set behaves the same way.
     */
    public Observable<UserLoginEntity.LoginBean> userSuppleLogin(
            String user_name,
            String usid,
            String mobile,
            String yzm,
            String openid,
            String unionid,
            String uid){
        String clientID = ThirdLibConfig.getPushCid();
        String appCity = AppConfig.getAppCity();
        String appName = AppConfig.getAppName();
        String appID = AppConfig.getAppId();
        String channel_name = AppConfig.getChannelName();
        String shebeiID = AppConfig.getDeviceImei();

        return mRetrofitClient.createUtilsService(AppNetService.class)
                .getNoTokenData(RetrofitUtils.toAesJsonString(
                        "type", "ToolThirdParty",
                        "mobile", mobile,
                        "token", appID,
                        "usid", usid,
                        "name", user_name,
                        "yzm", yzm,
                        "xitong", "Android",
                        "laiyuan", appName,
                        "clientid", clientID,
                        "city", appCity,
                        "channel_name", channel_name,
                        "unionid", unionid,
                        "openid", openid,
                        "uid", uid,
                        "shebeiID", TextUtils.isEmpty(shebeiID) ? appID : shebeiID
                )).map(RetrofitUtils.mapToAesEntity())
                .map(aesEntity -> GsonUtil.fromJson(
                        RetrofitUtils.decpytJsonString(
                                aesEntity.getRows().get(0).getD()),
                        UserLoginEntity.class))
                .subscribeOn(Schedulers.io())
                .flatMap(entity -> Observable.from(entity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends "ToolUserRegistered" with the phone number and SMS code under the keys "mob" and
     * "yzm". One LoginBean is emitted per row of the decoded reply.
     */
    public Observable<UserLoginEntity.LoginBean> userLogin(String mob, String yzm) {
        String clientID = ThirdLibConfig.getPushCid();
        String appCity = AppConfig.getAppCity();
        String appName = AppConfig.getAppName();
        String appID = AppConfig.getAppId();
        String channel_name = AppConfig.getChannelName();
        String shebeiID = AppConfig.getDeviceImei();

        return mRetrofitClient.createUtilsService(AppNetService.class)
                .getNoTokenData(RetrofitUtils.toAesJsonString(
                        "type", "ToolUserRegistered",
                        "mob", mob,
                        "token", appID,
                        "yzm", yzm,
                        "xitong", "Android",
                        "laiyuan", appName,
                        "clientid", clientID,
                        "city", appCity,
                        "channel_name", channel_name,
                        "shebeiID", TextUtils.isEmpty(shebeiID) ? appID : shebeiID
                )).map(RetrofitUtils.mapToAesEntity())
                .map(aesEntity -> GsonUtil.fromJson(
                        RetrofitUtils.decpytJsonString(
                                aesEntity.getRows().get(0).getD()),
                        UserLoginEntity.class))
                .subscribeOn(Schedulers.io())
                .flatMap(entity -> Observable.from(entity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the fields of the UserShanYanentity together with the usual app and device
     * settings. A null shanYanentity fails with a NullPointerException right here, before any
     * Observable is returned.
     */
    public Observable<UserLoginEntity.LoginBean> userShanyanLogin(UserShanYanentity shanYanentity) {
        String clientID = ThirdLibConfig.getPushCid();
        String appCity = AppConfig.getAppCity();
        String appName = AppConfig.getAppName();
        String appID = AppConfig.getAppId();
        String channel_name = AppConfig.getChannelName();
        String shebeiID = AppConfig.getDeviceImei();

        // Unlike the other methods, the encrypted string is wrapped in a map under the key "d" by
        // constructMap, and that map is what gets sent. This request also sends "xitong" in lower
        // case, as "android".
        Map<String, String> parametersMap = RetrofitUtils.constructMap("d",
                RetrofitUtils.toAesJsonString(
                        "type", "zjc_shanyan",
                        "appId", shanYanentity.getAppId(),
                        "accessToken", shanYanentity.getAccessToken(),
                        "telecom", shanYanentity.getTelecom(),
                        "timestamp", shanYanentity.getTimestamp(),
                        "randoms", shanYanentity.getRandoms(),
                        "version", shanYanentity.getVersion(),
                        "device", shanYanentity.getDevice(),
                        "sign", shanYanentity.getSign(),
                        "token", appID,
                        "clientid", clientID,
                        "xitong", "android",
                        "laiyuan", appName,
                        "city", appCity,
                        "channel_name", channel_name,
                        "AppKey", "YOUR_APP_KEY",
                        "shebeiID", TextUtils.isEmpty(shebeiID) ? appID : shebeiID
                ));

        // From this point on, decoding, threading and row splitting are the same as in the other
        // login calls.
        return mRetrofitClient.createUtilsService(AppNetService.class)
                .getNoTokenData(parametersMap)
                .map(RetrofitUtils.mapToAesEntity())
                .map(aesEntity -> GsonUtil.fromJson(
                        RetrofitUtils.decpytJsonString(
                                aesEntity.getRows().get(0).getD()),
                        UserLoginEntity.class))
                .subscribeOn(Schedulers.io())
                .flatMap(entity -> Observable.from(entity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
