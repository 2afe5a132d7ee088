/*
 * Starts the third-party SDKs, reports app start and background events to a server, keeps push
 * payloads in a local database, shows an in-app alert for a push, starts location updates and
 * sends analytics click events. Every member is static, so state is shared by all callers. The
 * push-alert guard flag allows one alert at a time, and the location helper is built on the first
 * location request and reused after that. Push-payload queries return rows whose ClientUserID is
 * either the current user id or empty. The launcher badge is recomputed from the unclicked rows
 * each time a payload is marked as clicked.
 */
package cn.garnetro.thirdlib.config;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.garnetro.library.mvvmbase.base.BaseApplication;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.database.LitePalManager;
import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.system.AppSystemUtils;
import cn.garnetro.library.mvvmbase.utils.system.NetWorkStateUtils;
import cn.garnetro.library.mvvmbase.widget.topAlert.TopAlerter;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;
import cn.garnetro.thirdlib.service.GPushService;
import cn.garnetro.thirdlib.service.GpushIntentService;
import cn.garnetro.thirdlib.utils.BdLocationUtils;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.shanyan.onekey.OneKeyLoginManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ThirdLibConfig {
    public static boolean isPushToServer = false;

    /**
     * Initializes the SDKs in a fixed order using the same context. The push SDK comes first,
     * followed by analytics and sharing, crash reporting, the map SDK and the one-key login SDK.
     */
    public static void initThirdLib(Context context) {
        //注册个推
        PushManager.getInstance().initialize(context, GPushService.class);
        // Registers the class that receives push callbacks only after initialize has been given
        // the push service class.
        PushManager.getInstance().registerPushIntentService(context, GpushIntentService.class);
        initUmeng(context);
        initBugly(context);
        SDKInitializer.initialize(context);   //百度地图
        initShanyan(context);
    }

    /**
     * Hold the raw result codes returned by the one-key login init and getPhoneInfo calls. They
     * are stored as returned and not interpreted here.
     */
    private static int shanyanPreInitCode;
    private static int shanyanNetworkInitCode;

    /**
     * 闪验
     */
    private static void initShanyan(Context context) {
        shanyanPreInitCode = OneKeyLoginManager.getInstance().init(context);
    }

    /**
     * initThirdLib does not call this, so the phone-info request runs only when a caller invokes
     * this method.
     */
    public static void initShanyanNetwork() {
        shanyanNetworkInitCode = OneKeyLoginManager.getInstance().getPhoneInfo();
    }

    /**
     * 初始化友盟
     */
    private static void initUmeng(Context context) {
        // initialize the device to create session
        UMConfigure.setLogEnabled(false);
        // The channel comes from AppConfig and the device type is phone. The last argument, passed
        // as null, is the push-secret parameter of UMConfigure.init.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppConfig.getChannelName(),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // In manual mode, page views are recorded only where code explicitly marks page start and
        // end.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setEncryptEnabled(true);
        UMShareAPI api = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        // Makes a request for user info go through authorization every time, not only on first
        // login.
        config.isNeedAuthOnGetUserInfo(true);
        api.setShareConfig(config);
        // Registers the per-platform keys that the share and social-login APIs use for each
        // platform.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY",
                "YOUR_WEIBO_APP_SECRET",
                "https://api.weibo.com/oauth2/default.html");
    }

    /**
     * 初始化腾讯bugly
     */
    private static void initBugly(Context context) {
        /*Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：APPID，平台注册时得到,注意替换成你的appId
         * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
         */
        CrashReport.setIsDevelopmentDevice(context, false);
        // The current process name is compared with the package name so that only the main process
        // uploads crash reports.
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // If the name equals the package name, upload is true. A secondary process named
        // "pkg:remote" gives false. If reading /proc fails, the name is null and upload stays
        // true.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel(AppConfig.getChannelName());
        strategy.setAppVersion("1.0.5");
        strategy.setEnableANRCrashMonitor(true);
        // The third argument turns off the SDK's debug mode.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline, which holds the process name followed by
        // NUL separators.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // String.trim removes every char up to U+0020, which strips the trailing NUL padding
            // along with any spaces.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * app启动得时候上传数据到服务端
     */
    public static void appStartToServer(Context context) {
        // Delegates with an empty cid, so the getui_clientid field is sent empty.
        appStartToServer(context, "");
    }

    public static void appStartToServer(Context context, String cid) {
        LogUtils.w("appStartToServer");
        // Observable.just(null) is used only as a trigger. Because of subscribeOn, the flatMap
        // body, including the AppConfig reads and the request, runs on an io thread, and this
        // method returns at once.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> {
                    String appName = AppConfig.getAppName();
                    String shebeiid = AppConfig.getAppId();  //设备id或者安卓是androidid
                    String deviceImei = AppConfig.getDeviceImei();
                    String channelName = AppConfig.getChannelName();
                    // The cid field comes from getPushCid and its fallback chain. The
                    // getui_clientid field below carries the caller's cid argument unchanged.
                    String clientid = getPushCid();
                    String userId = UserInfoStatusConfig.getUserId();
                    String shebeiType = AppSystemUtils.getSystemModel();
                    String appbanben = "1.0.5";
                    String xitongbanben = AppSystemUtils.getSystemVersion();
                    String netWorkState = NetWorkStateUtils.getNetWorkState(context);
                    ArrayMap<String, String> dataMap = new ArrayMap<>();
                    dataMap.put("type", "getcidstart");
                    dataMap.put("cid", clientid);
                    dataMap.put("laiyuan", appName);
                    dataMap.put("deviceToken", shebeiid);
                    dataMap.put("shebeiType", "Android");
                    // Sends the IMEI when it is non-empty and otherwise the AppConfig app id. For
                    // example, an empty IMEI with app id "a1" sends "a1".
                    dataMap.put("shebeiid", deviceImei.isEmpty() ? shebeiid : deviceImei);
                    dataMap.put("userid", userId);
                    dataMap.put("phoneType", shebeiType);
                    dataMap.put("xitongbanben", "android " + xitongbanben);
                    dataMap.put("appbanben", appbanben);
                    dataMap.put("wangluo", netWorkState);//wifi 2g 3g 4g
                    dataMap.put("channel_name", channelName);
                    dataMap.put("getui_clientid", cid);
                    // The response body of this request becomes the single item delivered to the
                    // subscriber.
                    return RetrofitClient.getInstance(context).createUtilsService(AppNetService.class).getDefaultData(dataMap);
                })
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body and closes it, so the
                            // body can be read only once.
                            LogUtils.w("getcidstart :" + responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * app推入后台得时候上传数据到服务端
     */
    public static void appBackGroundToServer(Context context) {
        // Uses the same io-thread pipeline as appStartToServer but sends only the type and device
        // id.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> {
                    String shebeiid = AppConfig.getAppId();
                    String deviceImei = AppConfig.getDeviceImei();
                    ArrayMap<String, String> dataMap = new ArrayMap<>();
                    dataMap.put("type", "exit_log");  //设备id或者安卓是androidid
                    // Uses the same IMEI-or-app-id choice as the start report, so both reports
                    // identify the device the same way.
                    dataMap.put("shebeiid", deviceImei.isEmpty() ? shebeiid : deviceImei);
                    return RetrofitClient.getInstance(context).createUtilsService(AppNetService.class).getDefaultData(dataMap);
                })
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            LogUtils.w("exit_log :" + responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取推送用户id
     *
     * @return 用户id
     */
    public static String getPushCid() {
        // Falls back in order: push client id, then the IMEI, then the app id. For example, a null
        // client id with IMEI "" returns AppConfig.getAppId().
        String clientid = PushManager.getInstance().getClientid(BaseApplication.getContext());
        if (clientid == null || clientid.isEmpty()) {
            if (AppConfig.getDeviceImei() == null || AppConfig.getDeviceImei().isEmpty()) {
                clientid = AppConfig.getAppId();
            } else {
                clientid = AppConfig.getDeviceImei();
            }
        }
        return clientid;
    }

    /**
     * This guard is static, so it blocks a second alert across all activities until the hide
     * listener or the catch block clears it.
     */
    private static boolean isPushDialogIsShow;

    /**
     * 设置角标和同步本地数据库数据
     *
     * @param context context
     */
    public static void updateLaunchIcon(Context context) {
        // Counts the unclicked rows (isclick "0") for the current user or an empty user id and
        // sets that count as the launcher badge.
        List<GPushPayloadBean> unclickPayloadList = LitePalManager.getInstance().findDataWithConditions(
                GPushPayloadBean.class,
                "(ClientUserID = ? or  ClientUserID = ?) and isclick = ? "
                , UserInfoStatusConfig.getUserId(), "", "0");
        ShortcutBadger.applyCount(context, unclickPayloadList.size());
    }

    /**
     * 根据推送dialog点击和悬浮点击更新当前点击的的信息
     *
     * @param pid pid
     */
    public static void updateGpushCount(int pid) {
        // If no row matches the pid, nothing is written and the badge is left unchanged.
        GPushPayloadBean currentPayloadBean = getFirstPidBean(pid);
        if (currentPayloadBean != null) {
            currentPayloadBean.setIsclick("1");
            // The update condition is pid alone, so matching rows under any ClientUserID are
            // marked as clicked, not only the row found above.
            currentPayloadBean.saveOrUpdate("pid = ?", "" + pid);
            // Recomputes the badge because the unclicked count has just dropped.
            updateLaunchIcon(BaseApplication.getContext());
        }
    }

    /**
     * 从本地数据库获取pid对应的数据库数据
     *
     * @param pid pid
     * @return 单个
     */
    public static GPushPayloadBean getFirstPidBean(int pid) {
        // Returns the first row with this pid whose ClientUserID is the current user id or empty.
        // It returns null when none matches, which updateGpushCount checks for.
        return LitePalManager.getInstance().findFirstDataWithConditions(
                GPushPayloadBean.class, "(ClientUserID = ? or ClientUserID = ? ) and pid = ?"
                , UserInfoStatusConfig.getUserId(), "", pid + "");
    }

    /**
     * 获取未点击的数据
     *
     * @return list
     */
    public static List<GPushPayloadBean> getNoClickPidList() {
        // Uses the same filter as updateLaunchIcon, so this list's size equals the badge count set
        // there.
        return LitePalManager.getInstance().findDataWithConditions(
                GPushPayloadBean.class, "(ClientUserID = ? or  ClientUserID = ?) and isclick = ? "
                , UserInfoStatusConfig.getUserId(), "", "0");
    }

    /**
     * 获取所有的推送信息
     *
     * @return list
     */
    public static List<GPushPayloadBean> getAllGpushBeanList() {
        // Returns rows of either user scope whatever their click state.
        return LitePalManager.getInstance().findDataWithConditions(
                GPushPayloadBean.class, "ClientUserID = ? or ClientUserID = ?"
                , UserInfoStatusConfig.getUserId(), "");
    }

    /**
     * 删除pid对应的数据
     *
     * @param pid pid
     */
    public static void deleteGpushBean(int pid) {
        // Deletes every row with this pid regardless of ClientUserID.
        LitePalManager.getInstance().deleteAllData(GPushPayloadBean.class, "pid = ? ", pid + "");
    }

    /**
     * 显示通知dialog
     *
     * @param context context
     * @param recBean recBean
     */
    public static void showPushDialog(Context context, final GPushPayloadBean recBean) {
        // Returns without showing anything if the context is null, a finishing Activity or not an
        // Activity at all, if the bean is null, or if an alert is already up.
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        if (recBean == null) {
            return;
        }
        if (isPushDialogIsShow) {
            return;
        }
        try {
            // The flag is set before show() so a call arriving during creation is turned away. The
            // hide listener clears it again, and so does a failure to create or show the alert.
            isPushDialogIsShow = true;
            // The cast is valid because the checks above return for any non-Activity context. The
            // alert stays up for 4000 ms.
            TopAlerter.create((Activity) context)
                    .setTitle(recBean.getTitle())
                    .setText(recBean.getMsg())
                    .setDuration(4000L)
                    .setOnClickListener(view -> {
                        // Cancels the system notification posted under the id recBean.getPid(),
                        // then marks the row as clicked and routes the push.
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.cancel(recBean.getPid());
                        }
                        updateGpushCount(recBean.getPid());
                        pushJumpToPage(recBean);

                    })
                    .setOnShowListener(() -> isPushDialogIsShow = true)
                    .setOnHideListener(() -> isPushDialogIsShow = false)
                    .show();
        } catch (Exception e) {
            isPushDialogIsShow = false;
            e.printStackTrace();
        }
    }

    /**
     * A code of "9" opens the /main/Main route with the payload pid as the extra
     * "gpush_payload_id". Any other code is posted on RxBus under PUSH_JUMP with the bean wrapped
     * in a message so subscribers can route it.
     */
    public static void pushJumpToPage(final GPushPayloadBean recBean) {
        String code = recBean.getCode();
        switch (code) {
            case "9":
                RouterManager.getInstance().buildPath("/main/Main", true)
                        .withInt("gpush_payload_id", recBean.getPid())
                        .navigation();
                break;
            default:
                RxBus.getDefault().post(RxCodeConstants.PUSH_JUMP, new RxBusBaseMessage(0, recBean));
                break;
        }
    }


    /**
     * Built on the first requestLocation call and reused after that, so the options below are
     * applied only once.
     */
    private static BdLocationUtils mBdLocationUtils;

    /**
     * 开启定位
     */
    public static void requestLocation() {
        // The first call builds and starts the client. Later calls only ask the existing client
        // for a new fix.
        if (mBdLocationUtils == null) {
            // Requests gcj02 coordinates with GPS off, plus address, location description,
            // altitude and a POI list.
            mBdLocationUtils = new BdLocationUtils.Builder(BaseApplication.getContext())
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("gcj02")
                    .setIsNeedAddr(true)
                    .setIsOpenGps(false)
                    .setisNeedLocationDescribe(true)
                    .setOpenAutoNotifyMode()
                    .setIsNeedAltitude(true)
                    .setIsNeedLocationPoiList(true)
                    .setLocationLisnter(new BdLocationUtils.LocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            // Each location fix is broadcast on RxBus under TYPE_GET_BD_LOCATION
                            // rather than returned to the caller.
                            RxBus.getDefault().post(RxCodeConstants.TYPE_GET_BD_LOCATION, location);
                        }
                    })
                    .build();
            mBdLocationUtils.start();
        } else {
            mBdLocationUtils.requestLocation();
        }
    }

    /**
     * 首页头部轮播大图点击
     *
     * @param value value
     */
    public static void onBannerClick(String value) {
        // Each analytics method sends one event whose id is also the single key in its attribute
        // map, with the caller's value. For example, "x" sends FirstBannerClick={FirstBannerClick:
        // x}.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("FirstBannerClick", value);
        MobclickAgent.onEvent(getAppContext(), "FirstBannerClick", map);
    }

    /**
     * Uses the application context, so analytics calls do not depend on a live Activity.
     */
    private static Context getAppContext() {
        return BaseApplication.getContext();
    }

    /**
     * 热门贷款点击
     *
     * @param value value
     */
    public static void onHotProductClick(String value) {
        // Uses the same one-entry map as onBannerClick, here with the event id HotLoanClick.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("HotLoanClick", value);
        MobclickAgent.onEvent(getAppContext(), "HotLoanClick", map);
    }

    /**
     * 贷款列表商品点击
     *
     * @param value value
     */
    public static void onProductClick(String value) {
        // The product list click is sent under its own event id, productClick, separate from
        // HotLoanClick.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("productClick", value);
        MobclickAgent.onEvent(getAppContext(), "productClick", map);
    }

    /**
     * 信用卡点击
     *
     * @param value value
     */
    public static void onCreditCardClick(String value) {
        // Sends only the caller's value and adds no other attributes.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("CreditCardClick", value);
        MobclickAgent.onEvent(getAppContext(), "CreditCardClick", map);
    }

    /**
     * 听书开始播放
     *
     * @param value value
     */
    public static void onPlayMusicStart(String value) {
        // The start and finish events are sent independently. This class does not measure how long
        // playback lasts.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("listenBooksStartPlay", value);
        MobclickAgent.onEvent(getAppContext(), "listenBooksStartPlay", map);
    }

    /**
     * 听书结束播放
     *
     * @param value value
     */
    public static void onPlayMusicFinish(String value) {
        // Pairs with onPlayMusicStart, and each call sends its own event.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("listenBooksFinishPlay", value);
        MobclickAgent.onEvent(getAppContext(), "listenBooksFinishPlay", map);
    }

    /**
     * 听书专辑点击
     *
     * @param value value
     */
    public static void onAlbumClick(String value) {
        // The album click is sent under its own event id, separate from the follow event in
        // onAlbumSubClick.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("listenBooksClickAlbum", value);
        MobclickAgent.onEvent(getAppContext(), "listenBooksClickAlbum", map);
    }

    /**
     * 听书专辑关注
     *
     * @param value value
     */
    public static void onAlbumSubClick(String value) {
        // Records a follow of an album under the event id listenBooksLoveAlbum.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("listenBooksLoveAlbum", value);
        MobclickAgent.onEvent(getAppContext(), "listenBooksLoveAlbum", map);
    }

    /**
     * 听书的喜欢
     *
     * @param value value
     */
    public static void onMusicLoveClick(String value) {
        // Records a like of a single item under listenBooksLoveVoice, separate from following an
        // album.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("listenBooksLoveVoice", value);
        MobclickAgent.onEvent(getAppContext(), "listenBooksLoveVoice", map);
    }

    /**
     * 文章点击
     *
     * @param value value
     */
    public static void onArticleClick(String value) {
        // Sends the caller's value unchanged under ArticleClick.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("ArticleClick", value);
        MobclickAgent.onEvent(getAppContext(), "ArticleClick", map);
    }

    /**
     * 视频播放开始
     *
     * @param value value
     */
    public static void onVideoPlayStart(String value) {
        // Like the audio events, video start and finish are sent separately, and any pairing or
        // duration is left to the caller.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("VideoPlayStart", value);
        MobclickAgent.onEvent(getAppContext(), "VideoPlayStart", map);
    }

    /**
     * 视频播放结束
     *
     * @param value value
     */
    public static void onVideoPlayFinish(String value) {
        // Pairs with onVideoPlayStart under the id VideoPlayFinish.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("VideoPlayFinish", value);
        MobclickAgent.onEvent(getAppContext(), "VideoPlayFinish", map);
    }

    /**
     * 发现类别点击
     *
     * @param value value
     */
    public static void onDiscoverCategoryClick(String value) {
        // Sends the chosen category value under DiscoverCategoryClick through the application
        // context.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("DiscoverCategoryClick", value);
        MobclickAgent.onEvent(getAppContext(), "DiscoverCategoryClick", map);
    }
}
