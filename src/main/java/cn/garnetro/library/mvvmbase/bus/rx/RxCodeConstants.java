/*
 * Declares event codes as int constants on an interface, so every field is implicitly public,
 * static and final, and a class can implement the interface to use the names unqualified. The
 * values are compile-time constants, so the compiler copies them into each class that uses them,
 * and changing a value means recompiling those classes. Codes are grouped by feature under comment
 * headers. Each group picks its own numeric range, some written in hex, and nothing here enforces
 * that two names get different values.
 */
package cn.garnetro.library.mvvmbase.bus.rx;

public interface RxCodeConstants {

    /**
     * 登录相关：
     * status: 0登出，1登录。
     */
    int TYPE_LOGIN_STATUS_CHANGE = -1;

    /**
     * 用户在别处登录，用户状态过期，需要重新登录。
     */
    int TYPE_USER_TOKEN_LOST = 911;

    /**
     * 用户登录。
     */
    int TYPE_USER_LOGIN = 1;

    /**
     * 用户登出。
     */
    int TYPE_USER_LOGOUT = 2;

    /**
     * 检测到新版本。
     */
    int TYPE_APP_UPDATE = 5;

    /**
     * 用户设置了昵称后发出通知。
     */
    int TYPE_USER_SETUP_NICKNAME = 4;

    /**
     * 用户绑定信息改变后发出通知 status: 0解绑手机或邮箱，1绑定手机，2绑定邮箱。
     */
    int TYPE_USER_BINDING_NUM = 3;

    /**
     * 城市变更 home_city_change。
     */
    int TYPE_CITY_CHANGE = 6;             // 城市的切换

    /**
     * 消息中心 所有已阅读 notification_all_read。
     */
    int TYPE_NOTIFICATION_ALL_READ = 230;

    /**
     * Together with TYPE_CHANGE_OTHER_ASSETS this takes 418 and 419. Nearby codes from 403 up to
     * 421 are densely used, so check the whole interface before adding a value in this range.
     */
    int TYPE_CHANGE_HOUSE_ASSETS = 418;

    int TYPE_CHANGE_OTHER_ASSETS = 419;

    /**
     * 显示汽车tab
     */
    int TYPE_SHOW_QICHE_FRAGMENT = 30;

    /**
     * 显示发现tab
     */
    int TYPE_SHOW_DISCOVER_FRAGMENT = 31;

    //--------------记账联系-----------------start
    /**
     * 记账界面所需要的下拉列表弹出
     */
    int TYPE_JIZHANG_CHANGE = 20000;

    /**
     * 20020 lies just past the 20000–20019 values used by the rest of the bookkeeping block.
     */
    int TYPE_JIZHANG_CHANGE2 = 20020;

    /**
     * 会员充值
     */
    int TYPE_VIP_CHANGE = 20001;

    /**
     * 微信充值
     */
    int TYPE_WX_RECHGE = 20001;

    /**
     * 明细点击的对话框
     */
    int TYPE_MINGXI_CHANGE = 20002;

    /**
     * 手机
     */
    int TYPE_PHONE_CHANGE = 20004;

    /**
     * 照片
     */
    int TYPE_PHOTO_CHANGE = 20005;

    /**
     * 账本
     */
    int TYPE_ZHANGBEN_CHANGE = 20006;

    /**
     * 类型弹出列表
     */
    int TYPE_LEIXING_CHANGE = 20007;

    /**
     * 20017 is ten above TYPE_LEIXING_CHANGE (20007). Values in this block are not declared in
     * numeric order, so scan all of it before picking a new one.
     */
    int TYPE_LEIXING_CHANGE_2 = 20017;

    int TYPE_PERSON_CHANGE = 20009;
    /**
     * 支出收入
     */
    int TYPE_ZHIFU_LEIXING = 20016;
    /**
     * 统计图出现的数据的选项 收入
     */
    int TYPE_STATISTIC_HASDATA_SHOURU = 20015;
    /**
     * 统计图出现的数据的选项 支出
     */
    int TYPE_STATISTIC_HASDATA_ZHICHU = 20014;
    /**
     * 统计图没有数据的选项 收入
     */
    int TYPE_STATISTIC_NODATA_SHOURU = 20019;
    /**
     * 统计图没有数据的选项 支出
     */
    int TYPE_STATISTIC_NODATA_ZHICHU = 20018;

    //--------------记账联系-----------------end

    int TYPE_EDIT_MINEUTIL_SUC = 1001;

    //-----------------------------唱歌相关的type-------------------------------------------------------------------------
    int TYPE_MUSIC_FLOATVIEW_CLICK = 601;
    /**
     * The music block uses 601 through 613 in declaration order, one value per constant.
     */
    int TYPE_MUSIC_TRACK_CHANGE = 602;
    //歌曲状态变化
    int TYPE_MUSIC_TRACK_STATUS_CHANGE = 603;
    int TYPE_ONECLICK_PLAY_ICON_CLICK = 604;
    int TYPE_BACK_KEY_CLICK_WHEN_MUSICVIEW_SHOW = 605;
    //音乐缓存进度条完成
    int TYPE_MUSIC_DOWNLOADING = 606;
    //一键获取音乐点击下载
    int TYPE_ONECLICK_DETAIL_SUB_CLICK = 607;
    //专辑页订阅
    int TYPE_ALBUM_SUB = 608;
    //搜索音乐
    int TYPE_MUSIC_SEARCH = 609;
    //下订单成功
    int TYPE_XM_ORDER_SUC = 610;
    //试听完成
    int TYPE_MUSIC_SAMPLE_COMPLETE = 611;
    int TYPE_MUSIC_LOGIN_SUC = 612;
    //返回歌曲需要登录的选项
    int TYPE_NEED_XM_LOGIN = 613;

    //-----------------------------首页底部icon的点击------------------------------------------------
    int TYPE_DISCOVER_BOTTOM_ICON_CLICK = 10001;
    /**
     * 10001 and 10002 pair with TYPE_DISCOVER_BOTTOM_ICON_CLICK, one per bottom icon.
     */
    int TYPE_HOME_BOTTOM_ICON_CLICK = 10002;

    int TYPE_COOK_MEMU_COLLECTION = 701;
    /**
     * Has the same value, 40903, as TYPE_REC_OBJ_GET_BMP, so a receiver comparing the int code
     * gets the same match for either name.
     */
    int TYPE_COLLECT_CHANGE = 40903;


    /**
     * 20010 and 20011 continue the 200xx numbering of the bookkeeping block, although they are
     * declared outside its start and end markers.
     */
    int TYPE_ANACCOUNT_PICK_PHOTO_SHOURU = 20010;//扫码识别得到的收入
    int TYPE_ANACCOUNT_PICK_PHOTO_ZHICHU = 20011; //扫码识别得到的支出
    /**
     * 记账备注
     */
    int TYPE_BEIZHU_ZHICHU = 20012;
    int TYPE_BEIZHU_SHOURU = 20013;

    //社保缴费界面取消固定资产输入页面
    int TYPE_SHEBAO_CLICK_JUMP = 43;
    //公积金缴费界面取消固定资产输入页面
    int TYPE_GJJ_CLICK_JUMP = 44;
    //进入app获取缓存社保成功
    int TYPE_SHEBAO_LOGIN = 20;
    //取消社保的时候清除商保缓存
    int TYPE_SHEBAO_BACKGROUND_LOGIN = 27;

    //公积金缓存
    int TYPE_GONGJIJIN_LOGIN = 21;
    //取消公积金的时候清除公积金缓存
    int TYPE_GJJ_BACKGROUND_LOGIN = 28;

    //jstoapp弹出alpha提示框
    int TYPE_WENTI_YANZHENG_JSALERT = 13;
    //问题验证成功

    int TYPE_WENTI_YANZHENG_SUC = 14;

    //******************************************个人中心问题反馈有未读的回复***************************
    int TYPE_HAVE_BAOGAO = 15;
    //***********************************************************************************************

    int TYPE_ZHENGXIN_LOGIN = 17;
    int TYPE_ZHENGXIN_NOCACHE = 18;

    int TYPE_GETUI_HAVE_NOTIFICATION = 22;
    //打开通知栏
    int TYPE_GETUI_CLICK_NOTIFICATION = 23;

    int TYPE_ANACCOUNT_PICK_PHOTO = 42;   //扫码

    int TYPE_CAR_PINPAI_SELECT = 26; //得到品牌数据

    int TYPE_CAR_VALUATION = 37; //车辆评估未填写资料完成

    int TYPE_DELETE_CAR = 34;  //车辆评估添加车辆删除  清空数据

    int TYPE_FINISH = 36;  //关闭评估数据详情


    int TYPE_UPDATE_CAR = 33;  //车辆评估更新

    int TYPE_HAVE_NEW_EXPDATA = 35; //车辆评估返回今日更新数据


    int TYPE_KEEP_ANACCOUNT_SUC = 41;   //补记

    /**
     * 5154 follows PROCEEDING_SETTING_BACKGROUND_ICON through PROCEEDING_DEL_SUC (5150–5153),
     * which are declared further down.
     */
    int CLOSE_PROCEEDING = 5154; // 提交后关闭当前界面

    //请求提交数据需要网络监听
    int TYPE_NETWORK_CHANGED_CONNECTED = 29;

    //实时天气数据更新
    int TYPE_CHANGE_LIFE_WEATHER = 45;
    //home天气
    int TYPE_CHANGE_HOME_WEATHER = 46;
    //交通违章
    int TYPE_WEI_ZHANG_MONEY_UPDATE = 403;
    //关闭当前界面
    int TYPE_WEI_ZHANG_CLOSE = 406;

    int CLOSE_WEIZHANG = 408;
    int WEI_ZHANG_ITEM_ACITVITY_FLAG = 407;
    /**
     * 410 is also the value of UPDATE_JSZ, so the two names compare equal.
     */
    int TYPE_INSERT_IMAGE = 410;
    int FINISH_LICENSE_DETAIL = 413;
    int FINISH_BIND_LICENSE = 412;
    //更改资料需要删除某一个资料
    int TYPE_DELETE_MATERIAL = 414;
    //更改资料相关
    int TYPE_UPDATE_MATERIAL = 415;

    /**
     * 0x132 is 306 and 0x131 on the next line is 305. Neither clashes with the decimal codes here.
     */
    int TYPE_GET_BD_LOCATION = 0x132;
    int TYPE_ADD_FL = 0x131;
    int CLOSE_SETTING_GESTURE_LOGIN_DETAIL = 409;
    int UPDATE_JSZ = 410;
    int UPDATE_JSZ_DETAIL = 411;
    //修改驾证驾照完毕
    int UPDATE_BY = 416;

    //订阅的新闻详情页的分享
    int TYPE_DISCOVER_DETAIL_SHARE_SUC = 0X2329;

    /**
     * 0X2329 to 0X232D are 9001 to 9005, one consecutive run from the share code through the
     * collection cancel.
     */
    int TYPE_DISCOVER_DETAIL_GOODJOB_CLICK = 0X232A;
    int TYPE_DISCOVER_DETAIL_GOODJOB_CANCLE = 0X232B;
    int TYPE_DISCOVER_DETAIL_COLLECTION_CLICK = 0X232C;
    int TYPE_DISCOVER_DETAIL_COLLECTION_CANCLE = 0X232D;

    int CLOSE_DETAIL = 417;
    /**
     * 0xC80, 0xC81 and 0xC82 are 3200, 3201 and 3202.
     */
    int TYPE_COURSE_SEARCH = 0xC80;
    int TYPE_KESHI_DOWNLOAD = 0xC81;
    int TYPE_KESHI_DOWNLOAD_PROGRESS = 0xC82;

    int TYPE_ORDER_CHANGE = 3501;

    int TYPE_ORDER_FAIL = 3502;

    int TYPE_EDIT_VOICE_SUC = 3302;
    int TYPE_VOICE_SUC = 3301;
    int TYPE_TRANALATE_VOICE_SUC = 3303;

    /**
     * 21000 to 21002 do not overlap TYPE_GONGJIJIN_LOGIN, which is 21.
     */
    int TYPE_PASSWORD_ADD = 21001;
    int TYPE_PASSWORD_DETELE = 21002;
    int TYPE_PASSWORD_CHANGE = 21000;

    //加班

    int TYPE_OVERTIME_CALENDAR_ADD = 0xFA1;

    /**
     * 0xFA0 is 4000, one below TYPE_OVERTIME_CALENDAR_ADD at 0xFA1 (4001).
     */
    int TYPE_OVERTIME_JIA_BAN_SEL_ENTITY = 0xFA0;


    //添加心情成功刷新界面
    int TYPE_ADD_MOOD_SUC = 0xd49;     //添加心情
    /**
     * 0xd49, 0xd4a and 0xd4b are 3401, 3402 and 3403, and the decimal 3404 below continues the
     * same run.
     */
    int TYPE_DELETE_MOOD_SUC = 0xd4a;     //通知删除成功
    int TYPE_DELETE_PHOTO = 0xd4b;      //通知删除图片
    int TYPE_UPLOAD_PHOTO_SUC = 3404;


    //添加/取消考勤成功刷新对应界面
    int TYPE_PUNCH_CLOCK_SUC = 0xd4e;     //通知添加打卡考勤
    /**
     * 0xd4d, 0xd4e and 0xd4f are 3405, 3406 and 3407, so the punch-clock codes pick up right after
     * the mood and photo run ending at 3404.
     */
    int TYPE_CANCLE_PUNCH_CLOCK_SUC = 0xd4f; //通知取消打卡考勤
    int TYPE_EDIT_PUNCH = 0xd4d;

    /**
     * Equal to TYPE_COLLECT_CHANGE (40903). The next two codes, 40901 and 40902, are distinct.
     */
    int TYPE_REC_OBJ_GET_BMP = 40903;
    int TYPE_REC_OBJ_SUC = 40901;
    int TYPE_OBJ_DELETE_SUC = 40902;

    //计划书相关
    int TYPE_TARGET_ITEM_CHOICE_CLICK = 30011;  //选中计划书标题

    /**
     * The plan block uses 30010 through 30017, and the declaration order does not follow the
     * values.
     */
    int TYPE_TARGET_CREATE_PUNCH_CLOCK = 30013;  //插入打卡考勤
    int TYPE_TARGET_PUNCKCLOCK_INSERT_IMAGE = 30012;
    int TYPE_TARGET_CLASSITY_ENTITY = 30010;

    int TYPE_TARGET_SITUATION_ADD = 30014;

    //拖动实现

    int TYPE_TARGET_SITUATION_SORT = 30015;


    int TYPE_TARGET_SITUATION_DELETE = 30017;

    int TYPE_TARGET_HOBIT_DELETE_SUC = 30016;

    //首页天气
    int TYPE_TIANQI_CLICK_JUMP = 3002;
    int TYPE_TIANQI_DELETE = 3003;  //首页天气删除
    int TYPE_TIANQI_CHANGE = 3004;  //设默认城市
    int TYPE_TIANQI_SHOW = 3005;  //显示默认城市天气
    int TYPE_TIANQI_UPDATE = 3006; //刷新天气

    int TYPE_ACOOUNT_LEIXING = 40;


    int TYPE_ACCOUNT_MODEL_ITEM_CLICK = 5002;
    int TYPE_ACCOUNT_MODEL_EDIT_CLICK = 5003;
    int TYPE_ACCOUNT_MODEL_EDIT_COMPLETE = 5004;
    /**
     * 0x1389 is 5001, one below TYPE_ACCOUNT_MODEL_ITEM_CLICK (5002). 0x07D1 on the next line is
     * 2001.
     */
    int TYPE_ACCOUNT_SAVE_MODEL_SUC = 0x1389;
    int TYPE_ACCOUNT_SELF_DEFINED_TYPE_COMPLETE = 0x07D1;


    //各种各样
    int WX_CHA_WEI_ZHANG_PAY = 421;
    int WX_RECHARGE = 420;

    int TYPE_MORE_DISCOVER_SUBCRIBE_CLICK = 6000;

    //日记
    int TYPE_DIARY_EDIT_COMPLETE = 6001;
    int TYPE_DIARY_DELETE_SUC = 6002;

    //文章详情页相关联响应
    int TYPE_VIDEO_PLAY_ERROR = 0X1771;
    /**
     * 0X1771 and 0X1772 are 6001 and 6002, the same values as TYPE_DIARY_EDIT_COMPLETE and
     * TYPE_DIARY_DELETE_SUC. A receiver that switches on the int gets the same case for the video
     * and diary names. 0X1773 is 6003.
     */
    int TYPE_VIDEO_PLAY_COMPLETE = 0X1772;
    int TYPE_VIDEO_URL_SETUP_CORRECT = 0X1773;

    int TYPE_BOTTOM_DIALOG_OUTSIDE_TOUCH = 50101;
    int TYPE_BOTTOM_DIALOG_BACK_KEYEVENT_TOUCH = 50102;


    /**
     * 0x1F41 and 0x1F42 are 8001 and 8002.
     */
    int TYPE_WINDOW_CHANGE_ORIENTATION_LANDSCAPE = 0x1F41;
    int TYPE_WINDOW_CHANGE_ORIENTATION_PORTRAIT = 0x1F42;

    /**
     * 0x1b59 and 0x1b5a are 7001 and 7002.
     */
    int TYPE_MEDIA_VOLUME_CHANGE_UP = 0x1b59;
    int TYPE_MEDIA_VOLUME_CHANGE_DOWN = 0x1b5a;

    /**
     * The card codes use 5101 to 5109, and the proceeding codes below continue at 5150.
     */
    int MIND_CARD_ADDRESS_BOOK_IMPORT = 5102;

    int MIND_CARD_ADD_OR_UPDADE_CARD_SUC = 5103;

    int MIND_CARD_ADD_OR_UPDATE_PHONE = 5101;
    int MIND_CARD_SET_GROUP_SUC = 5104;

    int MY_CARD_BEAN = 5105;
    int MIND_CARD_ADD_OR_UPDADE_PAPER_PHOTOS_SUC = 5106;

    int MIND_CARD_DEL_CARD_OR_CARD_LIST_SUC = 5107;

    int MIND_CARD_UPDADE_PHOTO_SUC = 5108; //名片照片修改刷新界面

    int PROCEEDING_SETTING_BACKGROUND_ICON = 5150;
    int PROCEEDING_SETTING_BACKGROUND_ICON_CROUP = 5151;
    int PROCEEDING_ADD_SUC = 5152;
    int PROCEEDING_DEL_SUC = 5153;

    int MIND_CARD_CLICK_ACCEPT = 5109; //添加和导入名片的点击
    /**
     * 0X00 is 0, which is also the default of an int field that was never assigned. A holder whose
     * code was never set therefore reads as JUMP_TYPE.
     */
    int JUMP_TYPE = 0X00;
    int JUMP_TYPE_RETROFILT__DOWNLOAD = 9090;

    //搜索
    int SEARCH_BEAN = 0x1451;
    /**
     * 0x1451 to 0x1454, on this line and the surrounding ones, are 5201 to 5204.
     */
    int SEARCH_SEARCH_TO_COMPLETE = 0x1452;

    int ALTEAM_ON_REFRESH_LISTENER = 0x1453;
    int ALTEAM_DOWNLOAD_DETAILS_DEL = 0x1454;

    /**
     * 1001002 and 1001003 are far above every other code here except PUSH_JUMP (1010101), so they
     * cannot collide with the feature ranges.
     */
    int APP_LIFECYCLE_BACKGROUND = 1001002;
    int APP_LIFECYCLE_FORREGROUND = 1001003;

    /**
     * 推送消息跳转码点
     */
    int PUSH_JUMP = 1010101;
}
