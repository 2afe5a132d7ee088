/*
 * Sends the overtime module's remote requests and turns each reply into an entity, as Observables
 * that do the work on an IO thread and deliver on the Android main thread. The six overtime
 * methods share one pattern. They pack a type tag, the current uid and token, and their arguments
 * into one string with RetrofitUtils.toAesJsonString, and post it as form field d to
 * OverworkService's C_JiaBan/JiaBan path. They then unwrap the reply with
 * RetrofitUtils.mapAesCode, log it and parse it with GsonUtil. getToolIndexDialog instead uses a
 * separate tools Retrofit and AppNetService, and decodes the first row itself. The enum keeps no
 * state: uid and token are read again each time a request string is built.
 */
package com.norlaro.module.overwork.model.api;

import android.content.Context;

import cn.garnetro.library.mvvmbase.base.BaseApplication;
import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.net.pojo.AesEntity;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.google.gson.reflect.TypeToken;
import com.norlaro.module.overwork.model.pojo.OverworkDateIsJiaBan;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;
import com.norlaro.module.overwork.model.pojo.OverworkYueGetYueXinEntity;
import com.norlaro.module.overwork.model.pojo.ToolDialogEntity;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 加班模块Model层，主要封装远程数据业务
 */
public enum OverworkNetService {
    //单例实现，所有界面共用同一个网络服务实例
    INSTANCE;

    /**
     * 获取全局上下文环境
     */
    private Context getAppContext() {
        // Returns the application-wide context, which getService passes to
        // RetrofitClient.getInstance.
        return BaseApplication.getContext();
    }

    /**
     * 获取uid
     */
    private String getUid() {
        // Read on every request instead of being cached, so a change of login applies to the next
        // call; it is captured when the request string is built, before the Observable is
        // subscribed.
        return UserInfoStatusConfig.getUserId();
    }

    /**
     * 获取用户token
     */
    private String getUserToken() {
        return UserInfoStatusConfig.getUserToken();
    }

    private OverworkService getService() {
        // Asks the shared RetrofitClient for an OverworkService proxy on each call, so the base
        // URL and HTTP client setup come from RetrofitClient.
        return RetrofitClient.getInstance(getAppContext()).createUtilsService(OverworkService.class);
    }

    /**
     * 设置加班配置
     * @param yuexin          月薪
     * @param shixin          时薪
     * @param jbSdId          设定id
     * @param kaoqinKaishi    考勤开始
     * @param tzWanzhou       周期(tz_zhouqi)
     */
    public Observable<BaseEntity> setSheding(String yuexin, String shixin, String jbSdId, String kaoqinKaishi, String tzWanzhou) {

        // Arguments alternate key, value; type shedingV2 selects the server action. The tzWanzhou
        // argument is sent under the key tz_zhouqi, so the parameter name and the wire key differ.
        String d = RetrofitUtils.toAesJsonString(
                "type", "shedingV2",
                "uid", getUid(),
                "jb_sd_id", jbSdId,
                "yuexin", yuexin,
                "shixin", shixin,
                "kaoqin_kaishi", kaoqinKaishi,
                "tz_zhouqi", tzWanzhou,
                "token", getUserToken()
        );

        // Uses the setSheding endpoint, which posts to the same path with the same field as
        // getShedingSel. subscribeOn placed after the maps still moves the whole upstream chain,
        // including the network call and parsing, onto the IO scheduler.
        return getService()
                .setSheding(d)
                .map(RetrofitUtils.mapAesCode())
                .map(json -> {
                    LogUtils.e("sheding--->" + json);
                    // Parsed against the raw BaseEntity class with no type argument, so no typed
                    // payload is bound.
                    return GsonUtil.fromJson(json, BaseEntity.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 加班列表
     * @param startDateM  月份(date_m)
     */
    public Observable<BaseEntity<OverworkJiaBanSelEntity>> jiabanSel(String startDateM) {

        // date_m takes the month string exactly as given; no format check is made here.
        String d = RetrofitUtils.toAesJsonString(
                "type", "jiaban_sel",
                "uid", getUid(),
                "date_m", startDateM,
                "token", getUserToken()
        );

        // subscribeOn sits before the maps here and after them in setSheding; either way the
        // request and both map steps run on the IO thread, and only the result moves to the main
        // thread.
        return getService()
                .getShedingSel(d)
                .subscribeOn(Schedulers.io())
                .map(RetrofitUtils.mapAesCode())
                .map(json -> {
                    LogUtils.e("jiaban_sel--->" + json);
                    // The anonymous TypeToken subclass keeps the generic argument at runtime,
                    // letting Gson fill BaseEntity's payload as OverworkJiaBanSelEntity; a plain
                    // BaseEntity.class would lose that type through erasure.
                    return GsonUtil.fromJson(json, new TypeToken<BaseEntity<OverworkJiaBanSelEntity>>(){});
                })
                .observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * 增加覆盖添加加班
     * @param jbSdId  设定id
     * @param jbId     加班id 修改用
     * @param jbDate  日期
     * @param shichang  时长
     * @param jbBeishu  加班倍数
     * @param jbMoney   加班补贴
     * @param beizhu        备注
     * @param shixin       时薪
     * @param yuexin       月薪
     */
    public Observable<BaseEntity> jiaBanAddUpdate(String jbSdId,
                                                   String jbId, String jbDate, String shichang,
                                                   String jbBeishu, String jbMoney,
                                                   String beizhu, String shixin, String yuexin) {
        // Adding and updating share type jiaban_addupdate. The method's parameter order differs
        // from the key order here, so callers have to match arguments by name, not by position
        // against this list.
        String d = RetrofitUtils.toAesJsonString(
                "type", "jiaban_addupdate",
                "uid", getUid(),
                "jb_id", jbId,
                "jb_sd_id", jbSdId,
                "jb_date", jbDate,
                "shichang", shichang,
                "jb_beishu", jbBeishu,
                "beizhu", beizhu,
                "jb_money", jbMoney,
                "shixin", shixin,
                "yuexin", yuexin,
                "token", getUserToken()
        );

        return getService()
                .getShedingSel(d)
                .subscribeOn(Schedulers.io())
                .map(RetrofitUtils.mapAesCode())
                .map(json -> {
                    LogUtils.e("jiaban_addupdate--->" + json);
                    return GsonUtil.fromJson(json, BaseEntity.class);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查询某日的加班情况
     * @param jbDate      日期
     */
    public Observable<OverworkDateIsJiaBan> dateIsJiaBan(String jbDate) {

        String d = RetrofitUtils.toAesJsonString(
                "type", "date_isjiaban",
                "uid", getUid(),
                "jb_date", jbDate,
                "token", getUserToken()
        );

        return getService()
                .getShedingSel(d)
                .subscribeOn(Schedulers.io())
                .map(RetrofitUtils.mapAesCode())
                .map(json -> {
                    LogUtils.e("date_isjiaban--->" + json);
                    // Parsed directly into OverworkDateIsJiaBan rather than inside a BaseEntity
                    // wrapper, so the reply's top-level keys map onto that class's fields.
                    return GsonUtil.fromJson(json, OverworkDateIsJiaBan.class);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除加班
     * @param jbId       加班id
     *
     */
    public Observable<BaseEntity> jiabanDel(String jbId) {

        // The entry to delete is identified only by jb_id, sent together with the user's uid and
        // token.
        String d = RetrofitUtils.toAesJsonString(
                "type", "jiaban_del",
                "uid", getUid(),
                "jb_id", jbId,
                "token", getUserToken()
        );

        return getService()
                .getShedingSel(d)
                .subscribeOn(Schedulers.io())
                .map(RetrofitUtils.mapAesCode())
                .map(json -> {
                    LogUtils.e("jiaban_del--->" + json);
                    return GsonUtil.fromJson(json, BaseEntity.class);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取月薪信息
     * @param date       月份(date_m)
     *
     */
    public Observable<OverworkYueGetYueXinEntity> yueGetYueXin(String date) {
        // Uses the same date_m month key as jiabanSel, under type yue_get_yuexinV2.
        String d = RetrofitUtils.toAesJsonString(
                "type", "yue_get_yuexinV2",
                "uid", getUid(),
                "date_m", date,
                "token", getUserToken()
        );

        return getService()
                .getShedingSel(d)
                .subscribeOn(Schedulers.io())
                .map(RetrofitUtils.mapAesCode())
                .map(json -> {
                    // Logged at warn level under a generic tag, unlike the other calls, which log
                    // at error level with their type name.
                    LogUtils.w("json->"+json);
                    return GsonUtil.fromJson(json, OverworkYueGetYueXinEntity.class);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取弹窗
    public Observable<ToolDialogEntity> getToolIndexDialog() {
        // Only a type and an app name are sent; this request carries no uid or token.
        String d = RetrofitUtils.toAesJsonString(
                "type", "gettoolindextanchu",
                "appname", "shiwu"
        );

        // Unlike the overtime calls, the string is wrapped in a map under key d and passed to
        // getToolDialogData.
        HashMap<String, String> params = new HashMap<>();
        params.put("d", d);

        Context appContext = BaseApplication.getContext();

        // Builds a separate tools Retrofit and uses AppNetService, so this request goes to the
        // host that generateToolsRetrofit sets up. Threading comes from RxUtils.applySchedulers at
        // the end of the chain instead of explicit subscribeOn and observeOn.
        return RetrofitClient.getInstance(appContext)
                .generateToolsRetrofit(appContext)
                .createToolsService(AppNetService.class)
                .getToolDialogData(params)
                .map(RetrofitUtils.mapToAesEntity())
                .map(aesEntity -> {
                    // mapToAesEntity yields the row envelope; only the first row's d value is
                    // decoded and parsed, and any further rows are ignored.
                    List<AesEntity.RowsBean> rows = aesEntity.getRows();
                    // With a null or empty rows list the map emits null, so subscribers receive a
                    // null ToolDialogEntity.
                    if (rows != null && rows.size() > 0) {
                        String dJson = RetrofitUtils.decpytJsonString(rows.get(0).getD());
                        // Printed to standard output rather than through LogUtils.
                        System.out.println("response json : " + dJson);
                        return GsonUtil.fromJson(dJson, ToolDialogEntity.class);
                    }
                    return null;
                })
                .compose(RxUtils.applySchedulers());
    }

}
