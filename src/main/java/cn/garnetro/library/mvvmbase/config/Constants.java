/*
 * Holds app-wide constants that other classes read: string keys and action names, integer codes,
 * file and script names, input-checking regular expressions and a few user-facing texts. There are
 * no methods and no state beyond compile-time constants, so nothing here runs or needs a call
 * order. A key links the code that writes a value and the code that reads it only through its
 * exact, case-sensitive string, so both sides must refer to the same constant. Every value is a
 * constant expression, so Java copies it into each class that uses it, and a changed value takes
 * effect there only after that class is recompiled.
 */
package cn.garnetro.library.mvvmbase.config;

/**
 * Declared as an interface, so each field is implicitly public, static and final. A class that
 * implements it can use the names unqualified, while others write Constants.NAME. The block
 * comments group keys by feature, but several blocks mix in keys from other areas, so search by
 * the string value when tracing where a key is used.
 */
public interface Constants {

    /*****充值相关******/
    //阿里支付
    String A_LI_PLAY_APP_ID = "";//阿里支付应用ID（明文）
    //应用私钥（密文）
    String APP_PRIVATE_KEY = "";
    String RSA_PRIVATE = "";//RSA私钥
    String RSA2_PRIVATE = "";//RSA2_PRIVATE

    /*****二维码回调******/
    int QR_CODE_RESULT = 409;
    //内容
    String QR_CODE_CONTENT = "qr_code_content";
    //内容颜色(字体颜色)
    String QR_CODE_COLOR = "qr_code_color";
    //背景颜色
    String QR_CODE_BG_COLOR = "qr_code_bg_color";
    //logo
    String QR_CODE_ICON_BITMAP = "qr_code_icon_bitmap";
    //扫描二维码传回来的Bean
    String QR_CODE_QRCODE_BEAN = "qr_code_qrcode_bean";
    //二维码的类型
    String QR_CODE_TYPE = "qr_code_type";

    /*************料箱出售的缓存******/
    String ZHI_FU_CHENG_GONG = "zhi_fu_cheng_gong";
    //判断有没有筛选提示
    String XIAN_SHI_FA_DONG_JI = "xian_shi_fa_dong_ji";

    /**************省市的筛选的临时筛选条件***********/
    //临时筛选条件
    String SUC_JUMP = "suc_jump";
    //条件选中变色
    String YEMIAN_BIAOJI = "yemian_biaoji";
    //页面筛选的省市区的id
    String ORDER_IDS = "order_ids";
    //页面筛选省市区的name
    String USER_ORDER_IDS = "user_order_ids";
    /**************公共主页跳转***********/
    String JUMP_CATEGORIES_FALG = "JUMP_CATEGORIES_FALG";
    /**
     * The value repeats the constant's own upper-case name, unlike most keys here, which are lower
     * case. The two JUMP_*_FALG values differ only in ALL_, so a writer and a reader paired with
     * the wrong one would not find each other's value.
     */
    String JUMP_ALL_CATEGORIES_FALG = "JUMP_ALL_CATEGORIES_FALG";


    /*********热销爆款**********/
    String HAS_SOUND = "has_sound";
    /**
     * CATEGORY_NAME and CATEGORY_ID have mixed-case values, and lookups are case-sensitive, so
     * "category_id" would be a different key.
     */
    String CATEGORY_NAME = "Category_Name";
    String CATEGORY_ID = "Category_Id";
    String CATEGORY_BEAN = "category_bean";
    String CATEGORIES_LIST = "categories_list";

    /*********视频和相册**********/
    String ALBUM_ID = "Album_Id";
    /**
     * The value mixes case as "Album_TITLE". Any key typed by hand instead of through this
     * constant must copy that exact string.
     */
    String ALBUM_TITLE = "Album_TITLE";
    //音量键控制
    String VOLUME_SET_ENTITY = "volume_set_entity";
    String ALBUMS_LIST = "albums_list";


    //定时器时间
    String REFRESH_TIME = "refresh_time";


    //微信小程序原始ID
    String WX_XCX_ID = "YOUR_WX_XCX_ID";

    //最新状态 添加界面
    String MIND_CARD_MY_ID = "mind_card_my_id";//userId
    String MIND_CARD_SORT_TYPE = "mind_card_sort_type";
    String MIND_CARD_ZM_URL = "mind_card_zm_url";//字母排序界面 跳转到详情界面的url
    String MIND_CARD_FM_URL = "mind_card_fm_url";//分米排序界面 跳转到详情界面的url
    String MIND_CARD_ADD_SCANNER = "mind_card_add_scanner";//扫一扫界面 内容
    String MIND_CARD_ADD_NEW_PERSON = "mind_card_add_new_person";//新增人脉界面 内容
    String MIND_CARD_ADD_STATE = "mind_card_add_state";//新增 扫一扫 和 人脉页面 的状态
    String MIND_CARD_SCANNER_QRCODE = "mind_card_scanner_qrcode";//扫码的url
    String EDIT_TEXT_ENABLED = "0";//我的

    //名片的配置信息
    String GET_VISITING_CARD_ODD = "getvisitingcardodd";//按字母排序
    String GET_VISITING_CARD_NEW_LY = "getvisitingcardnewly";//按最新录入
    String GET_VISITING_CARD_CITY = "getvisitingcardcity";
    String GET_VISITING_CARD_GROUP = "getvisitingcardgroup";
    String GET_VISITING_CARD_NO_GROUP = "getvisitingcardnogroup";
    String GET_VISITING_CARD_POSITION = "getvisitingcardposition";
    String GET_MY_VISITING_CARD_INFO = "getmyvisitingcardinfo";
    /**
     * This value is the constant's own upper-case name, unlike the lower-case action names around
     * it, so it is a separate key from GET_MY_VISITING_CARD_INFO even though the names share a
     * prefix.
     */
    String GET_MY_VISITING_CARD_INFO_ENTITY = "GET_MY_VISITING_CARD_INFO_ENTITY";
    //名片的增删改查
    String GET_VISITING_CARD_INFO = "getvisitingcardinfo";
    String SAVE_VISITING_CARD_INFO = "savevisitingcardinfo";//保存名片
    String SAVE_IMG_VISITING_CARD_INFO = "saveimgvisitingcardinfo";

    String DEL_VISITING_CARD_INFO = "delvisitingcardinfo";
    String SEARCH_NAME = "search_name";
    String GET_NOSAVE_CARD_LIST = "getnosavecardlist";
    String GET_VISITING_CARD_LIST_INFO = "getvisitingcardlistinfo";//获取名片信息（扫一扫）
    String DEL_VISITING_CARD_INFO_LIST = "delvisitingcardinfolist";
    String GET_CARD_INFO = "getcardinfo";
    String GET_MY_CARD_INFO = "getmycardinfo";
    String GET_CARD_INFO_UID = "getcardinfouid";
    String MY_CARD_NAME_ID = "my_card_name_id";
    String MY_CARD_NAME = "my_card_name";
    //是不是我的名片是空的
    String MY_CARD_IS_EMPTY = "my_card_is_Empty";
    String DEL_CONNECTION_INFO = "delconnectioninfo";
    String GET_CONNECTION = "getconnection";
    String UPDATE_OWNER_INFO = "updateownerinfo";
    //人脉页面item的信息
    String GROUP_ITEM_GROUPINGID = "group_item_groupingid";
    String GROUP_ITEM_TYPE = "group_item_type";
    String GROUP_ITEM_NAME = "group_item_name";

    //接受人的获取
    String ACCEPT_CONNECTION_INFO = "acceptconnectioninfo";
    String REFUSE_CONNECTION_INFO = "refuseconnectioninfo";
    //编辑人脉的提交
    String SAVE_CONNECTION_INFO = "saveconnectioninfo";
    String GET_BUSINESS_CARD_GROUPING_LIST = "getbusinesscardgroupinglist";///获取所有的分组列表
    String ADD_CHAT_RECORD = "addchatrecord";
    String GET_CHAT_RECORD_LIST = "getchatrecordlist";

    String SAVE_IMG_VISITING_CARD_INFO_LIST = "saveimgvisitingcardinfolist";
    String SAVE_MY_VISITING_CARD_INFO = "savemyvisitingcardinfo";
    String SAVE_MY_IMG_VISITING_CARD_INFO = "savemyimgvisitingcardinfo";
    String GET_BUSINESS_POSITION_LIST = "getbusinesspositionlist";
    String GET_BUSINESS_CITY_LIST = "getbusinesscitylist";
    String DEL_BUSINESS_CARD_GROUPING_INFO_LIST = "delbusinesscardgroupinginfolist";
    String SAVE_BUSINESS_CARD_GROUPING_INFO_LIST = "savebusinesscardgroupinginfolist";
    String DEL_BUSINESS_CARD_GROUPING_INFO = "delbusinesscardgroupinginfo";
    String SAVE_BUSINESS_CARD_GROUPING_INFO = "savebusinesscardgroupinginfo";
    /**
     * Differs from SAVE_BUSINESS_CARD_GROUPING_INFO_LIST only by a trailing "a" in both name and
     * value, so the two are separate keys. Each side must use the one whose value the other side
     * uses.
     */
    String SAVE_BUSINESS_CARD_GROUPING_INFO_LISTA = "savebusinesscardgroupinginfolista";
    String SAVE_ACCESS_RECORD_INFO = "saveaccessrecordinfo";
    String SAVE_GROUPING_INFO = "savegroupinginfo";
    String GET_GROUPING_INFO = "getgroupinginfo";
    String DEL_GROUPING_INFO = "delgroupinginfo";
    String UP_LOAD_IMG = "uploadimg";
    String GET_CHAT_RECORD_INFO_LIST = "getchatrecordinfolist";
    String GET_ACCESS_RECORD_INFO = "getaccessrecordinfo";
    String GET_ACCESS_URL = "get_access_url";
    String GET_UN_READ_CHAT_RECORD_INFO_LIST = "getunreadchatrecordinfolist";
    /**
     * GetUserInfo and DelUserInfo keep upper-case letters inside the value, unlike the
     * all-lower-case action names before them, so that exact casing must be kept wherever they are
     * compared.
     */
    String GET_USER_INFO = "GetUserInfo";
    String DEL_USER_INFO = "DelUserInfo";
    /**
     * SHISHIDAI_ID_FILE, ZHENGXIN_TIPS_FILE and Iloan_User_File below are bare file names with no
     * directory part, so the code that opens them supplies the folder.
     */
    String SHISHIDAI_ID_FILE = "ssdids.txt";
    String ZHENGXIN_TIPS_FILE = "xzjstips.txt";
    String GET_TIPS = "gettips";

    //鉴权请求码
    String PRE_ORDER = "pre_order";
    //支付成功后回调
    String PAY_ORDER = "payorder";
    //视频获取
    String GET_TAGS = "getTagsBean";//获取标签
    /**
     * TAGS_NAME's value is its own upper-case name, while GET_TAGS and GET_ALBUM_LIST_BEAN mix
     * camel case with underscores. Each must be matched character for character.
     */
    String TAGS_NAME = "TAGS_NAME";
    String GET_ALBUM_LIST_BEAN = "getAlbumList_BEAN";
    String OPEN_PAY_GET_BOUGHT_ALBUMS = "open_pay_get_bought_albums";//查询订阅列表
    String OPEN_PAY_PAID_ALBUMS_BY_TAG = "open_pay_paid_albums_by_tag";//查询订阅的专辑
    String OPEN_PAY_TAGS = "open_pay_tags"; //查询订阅的tag
    String EASECHAT_ServiceIMNumber = "exampleim";//环信客服判断接口
    /**
     * A fully qualified class name held as text, so the compiler does not check it. Renaming or
     * moving that class leaves this string naming a class that no longer exists until the text is
     * edited to match.
     */
    String EASECHAT_UI = "com.hyphenate.helpdesk.easeui.ui.BaseChatActivity";//环信客服界面
    String SERVICE_FEE = "service_fee";
    String TOTAL_PRICE = "total_price";
    String Iloan_User_File = "iloanuser.txt";//原来用户信息文件
    String CHA_WEI_ZHANG_UPLOAD_IMG_TO_SERVER = "uploadimgtoserver";//用户插入要上传的图片
    String UP_LOAD_FILES = "up_load_files";
    String UP_LOAD_FILES_ENTITY = "up_load_files_entity";
    /**
     * UP_LOAD_HEAD_IMAGE and MY_UP_LOAD_HEAD_IMAGE carry the same inline comment but hold distinct
     * values, so they are two separate keys, not aliases.
     */
    String UP_LOAD_HEAD_IMAGE = "uploadheadimage";//上传头像
    String MY_UP_LOAD_HEAD_IMAGE = "myuploadheadimage";//上传头像
    String UP_LOAD_CARD_IMG = "uploadcardimg";//上传名片
    String UP_LOAD_MY_CARD_IMG = "uploadmycardimg";//上传我的名片
    String FRAMENO = "frameno";
    String CHA_WEI_ZHANG_FLAG = "cha_wei_zhang_flag";
    String CHA_WEI_ZHANG_UP_LOAD = "upload";
    String CHA_WEI_ZHANG_UPLOAD_URL = "upload_url";
    String GET_WEI_ZHANG_WZDJ = "getweizhang_wzdj";
    String GET_WEI_ZHANG_ALL = "getweizhang_all";
    String CHA_WEI_ZHANG_TYPE = "savebyweiche";
    String GET_FILES = "getfiles";
    String GET_DATA_FANG_AN = "get_data_fang_an";
    /**
     * Dotted values such as gongju.*, shebao.*, gongjijin.*, car.* and helploan.* group keys by
     * prefix. The group is set by the value, not by the constant's name or its section comment.
     */
    String GONGJU_PAGE_SHARE_TITLE = "gongju.share.title";
    String GONGJU_PAGE_SHARE_CONTENT = "gongju.share.content";
    String SHEBAO_AND_GONGJIJIN_FLAG = "SHEBAO_AND_GONGJIJIN_FLAG";
    String SHEBAO_AND_GONGJIJIN_TIPS = "SHEBAO_AND_GONGJIJIN_TIPS";
    String GONGJU_LINK_NEED_TOUBU = "gongju.link.need.toubu";
    /**
     * The stored value is spelled "bulk_operaion_flag", so any lookup written by hand must copy
     * that spelling, not the constant name.
     */
    String BULK_OPERATION_FLAG = "bulk_operaion_flag";//批量操作的标志
    String RECORD_ID_LIST = "record_id_list";
    String RECORD_ID_STRING_BUILDER = "record_id_string_builder";
    String CAR_BRAND_NAME = "car_brand_name";
    String CAR_SERIES_NAME = "car_series_name";
    String CAR_NAME = "car_name";
    /**
     * The int constants in this interface (409, 110, 111, 122, 131, 132 and 101) all have
     * different values, so one switch over a returned code can tell each of them apart. A new code
     * must avoid these values.
     */
    int CAR_CHOICE = 110;
    String CAR_DATE = "car_date";
    String CAR_TYPE = "car_type";
    String CAR_SOURE = "car_soure";
    String CAR_BID = "car_bid";
    String CAR_SID = "car_sid";
    String CAR_CID = "car_cid";
    int CHE_ZHU_XIN_XI = 111;
    String CAR_WEI_ZHANG_ITEM_ENTITY = "car_wei_zhang_item_entity";
    String CAR_WEI_ZHANG_DAI_JIAO_ENTITY = "car_wei_zhang_dai_jiao_entity";
    String CAR_DETAIL_ITEM_ENTITY = "car_detail_item_entity";
    String CAR_ZHU_XIN_XI_ENTITY = "car_zhu_xin_xi_entity";

    String MY_CARD_FLAG = "MY_CARD_FLAG";
    String MY_CARD_POSITION = "my_card_position";
    String MY_CARD_HEAD_PORTRAIT_URL = "my_card_head_portrait_url";
    String MY_CARD_QRCODE_URL = "my_card_qrcode_url";
    String MY_SORT_TYPE = "MY_SORT_TYPE";
    String ADD_MY_CARD_OR_ADD_CARD = "add_my_card_or_add_card";
    String CARD_BEAN = "card_bean";
    String MY_CARD_BEAN = "my_card_bean";
    String MY_USER_CARD_BEAN = "my_user_card_bean";
    int KECHENG_REQUESTCODE = 122;
    String KE_CHENG_ID = "ke_Cheng_ID";
    String ZHENGXIN_ISCANUSE = "zhengxin.iscanuse";
    String ZHENGXIN_HELP = "zhengxin.help";
    String WZDJ_PAY_OK = "wzdj_pay_ok";
    String ALIPAY_WZDJ = "alipay_wzdj";
    String GET_ORDER_LIST = "getorderlist";//获取订单列表
    String MY_ORDER_LIST_FLAG = "my_order_list_flag";//订单列表标识符
    /**
     * MY_ORDER_LIST_ENTIVY and MY_ORDER_LIST_FLAG share an inline comment but hold different
     * values, so they are distinct keys.
     */
    String MY_ORDER_LIST_ENTIVY = "my_order_list_entivy";//订单列表标识符
    String KE_DAI_JIAO_WEI_ZHANG_NUMBER = "ke_dai_jiao_wei_zhang_number";
    String GET_ORDER_DETAIL = "getorderdetail";//订单详情的接口
    /**
     * The stored key is "Pacel_Entity", spelled differently from the constant name, so anything
     * written by hand must copy the value, not the name.
     */
    String PARCEL_ENTITY = "Pacel_Entity";
    String POSTBOX_INFO_BEAN = "PostboxInfoBean";//单行订单信息
    String PHONE_INFO_BEAN = "PhoneInfoBean";//物流订单信息
    String COMPANY_INFO_BEAN = "CompanyInfoBean";//迁移订单信息
    String MY_ORDER_STATE = "my_order_state";//订单的状态
    String WEI_ZHANG_ITEM_ACITVITY_FLAG = "WEI_ZHANG_ITEM_ACITVITY_FLAG";//从哪个页面来的
    String WEI_ZHANG_ZI_LIAO = "WEI_ZHANG_ZI_LIAO";//总的资料
    String WEI_ZHANG_ITEM_REMARK = "WEI_ZHANG_ITEM_REMARK";//备注文字
    String JIAO_FEI_XU_ZHI_AND_XIE_YI = "jiao_fei_xu_zhi_and_xie_yi";
    String DENSITYDPI = "densitydpi";
    //信车车信息车牌号
    String CHE_PAI = "car.che_pai";
    String CAR_DATA = "car_data";
    String CAR_DETAILS = "car_details";
    String CAR_DATA_ENTRY = "CarDataEntry";
    //中信的js版本标志
    String ZHENGXIN_JSVERSION_FLAG = "zhengxin.jsversion_flag";
    //中信的js路径
    String ZHENGXIN_JSVERSION_URL = "zhengxin.jsversion_url";
    //中信的js版本号
    String ZHENGXIN_JS_VERSION = "zhengxin_js_version";

    /**
     * These car.* keys use upper-case suffixes, while CHE_PAI above uses a lower-case one. Both
     * halves of each key are matched exactly.
     */
    String CAR_IMAGE_URL = "car.IMAGE_URL";
    String CAR_PINPAI = "car.PINPAI";
    String CAR_NIANFEN = "car.NIANFEN";
    String CAR_MODEL = "car.MODEL";
    String CAR_LICHENG = "car.LICHENG";
    String CAR_DIYAJIA = "car.DIYAJIA";
    String CAR_GUZHI_TYPE = "car.GUZHI_TYPE";
    String SHEBAO_GONGJU_TITLE = "shebao.SHEBAO_GONGJU_TITLE";

    String SHEBAO_NAME = "shebao.NAME";
    String SHEBAO_MOBILE = "shebao.MOBILE";
    String SHEBAO_SFZ = "shebao.SFZ";
    String SHEBAO_DETAIL_TIME = "shebao.DETAIL_TIME";
    String SHEBAO_DETAIL_BEAN = "shebao.DETAIL_BEAN";
    //信车获取到的个人信息、车辆信息
    String CAR_DETAIL_ENTITY_DIRFILENO = "CAR_DETAIL_ENTITY_dirFileNo";
    String CAR_DETAIL_ENTITY_DIRNO = "CAR_DETAIL_ENTITY_dirNo";
    String CAR_DETAIL_ENTITY_OWNERNAME = "CAR_DETAIL_ENTITY_OWNERNAME";
    String CAR_DETAIL_ENTITY_OWNERMOBILE = "CAR_DETAIL_ENTITY_OWNERMOBILE";
    String CAR_DETAIL_ENTITY_KDJ = "CAR_DETAIL_ENTITY_KDJ";
    String ID_PHOTO_HISTORY = "id_photo_history";
    String PROCEEDING_ITEM_BEAN = "proceeding_item_bean";//基本信息
    String PROCEEDING_ITEM_CODE = "proceeding_item_code";
    String PROCEEDING_ITEM_ID = "proceeding_item_id";
    //事项提醒
    String ADD_MATTER_TIPS = "AddMatterTips";
    String DELETE_MATTER_TIPS = "DeleteMatterTips";
    String GET_MATTER_TIPS_INFO = "getMatterTipsInfo";
    String GET_MATTER_TIPS_LIST = "getMatterTipsList";
    String GET_INVALID_MATTER_TIPS_LIST = "getInvalidMatterTipsList";
    String GET_METADATA_LIST = "getMetadataList";

    String JUMP_CATEGORIES_CHILD_FALG = "JUMP_CATEGORIES_CHILD_FALG";
    /**
     * The values 131 and 132 keep OVERTIME_HOME_TO_RECORDS and OVERTIME_HOME_TO_SET_DI_XIN apart
     * from each other and from the other int codes here.
     */
    int OVERTIME_HOME_TO_RECORDS = 131;
    int OVERTIME_HOME_TO_SET_DI_XIN = 132;
    String OVERTIME_MONTH_JIABAN = "overtime_month_jiaban";
    String OVERTIME_IS_DI_XIN = "overtime_is_di_xin";
    String OVERTIME_TONGJI_BEAN = "overtime_tongji_bean";
    String OVERTIME_JIABAN_SEL_ENTITY = "overtime_jiaban_sel_entity";
    String OVERTIME_ADD_OR_UPDATA_JIABAN = "overtime_add_or_updata_jiaban";
    String OVERTIME_TIME = "overtime_time";
    String CURLOAN_PRODUCT_ID = "curloan.product_id";
    String CURRENTLOAN_SCREEN = "CurrentLoanScreen";
    String MINE_SCREEN = "MineScreen";
    String PROCEEDING_END_DETAILS_TO_ADD = "proceeding_end_details_to_add";
    String UPLOAD_OR_VIEW_PAPER_PHOTOS = "upload_or_view_paper_photos_flag";

    //信车判断标题栏的图片的点击 若标志为 有js 则向左划的图标 需要执行 急救医院页面; 若标志为 没有js 则向左划的图标执行的是分享
    String GONGJU_HAS_JS = "gongju.has_js";
    String GONGJU_NEED_JS = "gongju.need_js";
    String GONGJU_PAGE_ISSHARE = "gongju.isshare";
    String CREDIT_LINK_RIGHT_TITLE = "credit.link_right_title";
    String CREDIT_LINK_TITLE = "credit.link_title";
    String CREDIT_LINK_URL = "credit.link_url";

    /**
     * The name says NO_CITY, but the stored value is gongju.NEED_CITY. Code is linked by the
     * value, so a search for NEED_CITY finds this same key.
     */
    String GONGJU_NO_CITY = "gongju.NEED_CITY";
    String GONGJU_URL = "gongju.URL";
    String GONGJU_TITLE = "gongju.TITLE";
    String GONGJU_READ_TITLE = "gongju.read.TITLE";
    /**
     * This is not a key but a JavaScript expression. It selects the first html element of a page
     * and yields its outerHTML, which is the markup of the whole document as a string.
     */
    String HTML5_GET_YUANMA_JS = "document.getElementsByTagName('html')[0].outerHTML";
    String JS = "js";
    String ACCOUNT_TITLE = "account_title";
    String ACCOUNT_ZHANGEBN = "account_zhangben";
    String ACCOUNT_ZHANGEBN_ID = "account_zhangben_id";
    /**
     * The value sits under the gongju. prefix even though its suffix names SHEBAO, so prefix-based
     * grouping puts it with the gongju keys.
     */
    String GONGJU_USER_INFO_MAP = "gongju.SHEBAO_USER_INFO_MAP";
    String GONGJU_USER_ITEM_ID = "gongju.GOngJU_USER_ITEM_ID";

    String AGREEMENT_TITLE = "agreement_TITLE";
    String LOGIN_PHONE = "login_phone";
    String AGREEMENT_URL = "agreement_URL";

    String WEATHER_CITY = "weather_city";
    String WEATHER_PROVINCE = "weather_province";
    String WEATHER_COUNT = "weather_count";

    /*------------------------------------------分享相关的ui-----------------------------------*/
    String JIU_GE_QIE_TU_BITMAP = "jiu_ge_qie_tu_bitmap";
    String JIU_GE_QIE_TU_SHARE = "JIU_GE_QIE_TU_SHARE";
    /**
     * Used as a name, not a path: the value has no separator, so the caller builds the full
     * location around it.
     */
    String dir_synthesized_image = "synthesizedImage";

    /*------------------------------------------我的界面的相关跳转-----------------------------------*/
    String USERID = "gongjijin.USERID";
    String XYK_BANK_ID = "xyk.bank_id";
    String XYK_BANK_NAME = "xyk.bank_name";
    String XYK_ZHUTI_CARD = "xyk.zhuti_card";
    String CREDITCARD_TITLE = "creditcard.TITLE";
    String CREDITCARD_URL = "creditcard.URL";
    String EXP_COMPANY_NAME = "express.COMPANY_NAME";
    String LOAN_TITLE = "loan.TITLE";
    String LOAN_URL = "loan.URL";
    String LOAN_ID = "loan.ID";
    String KUAIDI_DANHAO = "kuaidi.DANHAO";

    /*------------------------------------------微信分享相关-----------------------------------*/
    String GONGJU_FLAG = "gongju.GONGJU_FLAG";

    /*------------------------------------------团队添加删除-----------------------------------*/
    String ALTEAM_FALG = "alteam_falg";

    /*------------------------------------------个人信息维护-----------------------------------*/
    String GONFJIJIN_DETAIL_TIME = "gongjijin.DETAIL_TIME";
    String GONGJIJIN_DETAIL_BEAN = "gongjijin.DETAIL_BEAN";
    String GONGJIJIN_ClOSE_URL = "gongjijin.ClOSE_URL";
    String GONGJIJIN_ACCOUNT = "gongjijin.ACCOUNT";
    String GONGJIJIN_NAME = "gongjijin.NAME";
    String GONGJIJIN_USERNAME = "gongjijin.USERNAME";
    String GONGJIJIN_MOBILE = "gongjijin.MOBILE";
    String GONGJIJIN_SFZ = "gongjijin.SFZ";
    String GONGJIJIN_PWD = "gongjijin.PASSWORD";
    /**
     * The constant names end in LOGN, while their values end in LOGIN_FLAG and LOGIN_URL. The
     * SHEBAO_LOGN_* pair below works the same way.
     */
    String GONGJIJIN_LOGN_FLAG = "gongjijin.LOGIN_FLAG";
    String GONGJIJIN_LOGN_URL = "gongjijin.LOGIN_URL";
    String GONGJIJIN_DETAIL_URL = "gongjijin.DETAIL_URL";
    String GET_SOCIAL_SECURITY = "gongjijin.GET_SOCIAL_SECURITY";
    String SHEBAO_DETAIL_URL = "shebao.DETAIL_URL";
    String SHEBAO_ACCOUNT = "shebao.ACCOUNT";
    String SHEBAO_USERNAME = "shebao.USERNAME";
    String SHEBAO_PWD = "shebao.PASSWORD";
    String SHEBAO_LOGN_FLAG = "shebao.LOGIN_FLAG";
    String SHEBAO_LOGN_URL = "shebao.LOGIN_URL";

    /*------------------------------------------模拟登陆-----------------------------------*/
    String ENGINE = "engine";

    /*------------------------------------------政信登陆添加jsversion-----------------------------------*/
    String INTENT_ACTION_SHEBAO_LOGIN = "intent.action.SHEBAO_LOGIN";
    String INTENT_ACTION_GONGJIJIN_LOGIN = "intent.action.GONGJIJIN_LOGIN";
    /**
     * Like EASECHAT_UI, this is a class name held as text, so the compiler does not check it
     * against the real class.
     */
    String SHEBAO_LOGIN_UI = "cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoLoginActivity";
    String HELPLOAN_AGE = "helploan.AGE";
    String HELPLOAN_CITY = "helploan.CITY";
    String HELPLOAN_ZHIYE = "helploan.ZHIYE";
    String HELPLOAN_CREDITCARD = "helploan.CREDITCARD";
    String HELPLOAN_FANGCHAN = "helploan.FANGCHAN";
    String HELPLOAN_SICHE = "helploan.SICHE";
    String HELPLOAN_ISVIP = "helploan.ISVIP";
    String HELPLOAN_DIYA = "helploan.DIYA";
    String HELPLOAN_Q = "helploan.Q";
    String HELPLOAN_BAOXIAN = "helploan.BAOXIAN";
    String HELPLOAN_LEIXING = "helploan.LEIXING";
    String HELPLOAN_TS = "helploan.TS";
    String HELPLOAN_NUMBER = "helploan.NUMBER";
    String SCORE_TYPE = "score_Type";

    /**
     * A literal Chinese title rather than a lookup key, so callers get this text exactly as
     * written.
     */
    String EASECHAT_UI_TITLE = "示例客服";
    String GONGJU_URL_NOT_OPEN_URL = "gongju.url.not.open.url";
    String OPEN_ID = "sanfang.openid";
    String UNIONID_UID = "sanfang.unionid";
    String SANFANG_ICON_URL = "sanfang.icon_url";
    String SANFANG_USER_NAME = "sanfang.user_name";
    String SANFANG_GENDER = "sanfang.gender";
    String SANFANG_UID = "sanfang.uid";
    /**
     * Channel names are compared as exact strings, and several mix upper and lower case, so a
     * channel value must match spelling and case to equal one of these.
     */
    String CHANNEL_HUAWEI = "huawei";
    String CHANNEL_BDXXL_2 = "BDXXL_2";
    String CHANNEL_BD_BTSSZD = "BD_BTSSZD";
    String CHANNEL_BAIDUYINGYONG = "Baiduyingyong";
    String CHANNEL_BAIDUSOUSUO = "BaiduSousuo";
    String CHANNEL_PPZHUSHOU = "ppzhushou";
    String CHANNEL_TITLE = "channel_title";
    String CHANNEL_ID = "channel_id";
    String IS_FIRST_AFTER_INSTALL = "is_first_after_install";
    /**
     * Held as the string "20", not a number, so it can be sent as text directly. Numeric use needs
     * Integer.parseInt, which gives 20.
     */
    String PAGE_SIZE = "20";
    String GET_HOME_INFO = "gethomeinfo";
    String HOMEVIEWPAGER_URL = "homeviewpager.URL";
    String LOGIN_OR_DETAILS = "gongju.LOGIN_OR_DETAILS";
    String VIEW_TITLE = "view.Title";
    String DATEPICKER_TAG = "datepicker";
    String LUNTAN_NICHENG = "luntan.NICHENG";
    /**
     * LOCATION_CITY ("city") and LOCATION_CITY_POSITION ("position") are short bare words.
     * LOCATION_DISTRICT, LOCATION_LONGITUDE and LOCATION_LATITUDE begin with "city.", so a prefix
     * check on "city" matches all four "city" values.
     */
    String LOCATION_CITY = "city";
    String LOCATION_OPTIONAL_CITY = "optional.city";
    String LOCATION_OPTIONAL_PROVINCE = "optional.province";
    String LOCATION_OPTIONAL_LONGITUDE = "optional.longitude";
    String LOCATION_OPTIONAL_LATITUDE = "optional.latitude";
    String LOCATION_OPTIONAL_OTHER = "optional.district";
    String LOCATION_PROVINCE = "location.province";
    /**
     * Its value starts with "loacation.", not the "location." used by LOCATION_PROVINCE and
     * LOCATION_SUBJECT, so a filter on the "location." prefix does not include it.
     */
    String LOCATION_MEIJIE_LOCDATA = "loacation.MEIJIE_LOCDATA";
    String LOCATION_CITY_POSITION = "position";
    String LOCATION_DISTRICT = "city.district";
    String LOCATION_SUBJECT = "location.subject";
    String LOCATION_LONGITUDE = "city.longitude";
    String LOCATION_LATITUDE = "city.latitude";
    String LOCATION_RESULT = "Location.RESULT";
    int LOCATION_REQUEST = 101;
    String IS_LOCATION = "isLocation";
    String CITY_SELECT_GONGJU = "gongju.CITY_SELECT_GONGJU";
    String CITYINFO_GONGJU = "gongju.CITYINFO_GONGJU";
    String GONGJU_ADD = "gongju.GONGJU_ADD";
    /**
     * DW_XZ, DW_DK and SS_DK are script file names ending in .js with a shared tianqi_ prefix.
     * Code that loads them needs these names to match the real files exactly.
     */
    String DW_XZ = "tianqi_dw_xz.js";
    String DW_DK = "tianqi_dw_dk.js";
    String SS_DK = "tianqi_ss_dk.js";
    String CITY_QIEHUAN_FLAG = "city.QIEHUAN_FLAG";
    String SHEBAO_CITY_VERSION = "1.3.3";
    String CLICK_TO_ENLARGE_URL = "click_to_enlarge_url";
    String CLICK_TO_ENLARGE_URL_FLAG = "click_to_enlarge_url_flag";
    String MATERIAL_IMAGEURL = "material.IMAGEURL";
    String GETUI_CLICK_NOTIFICATION = "getui.click_notification";
    String FUGAI_CITY_FLAG = "fugai_city_flag";
    String GPUSH_PRODUCT_ID = "gpush_product_id";
    String GPUSH_PAYLOAD_ID = "gpush_payload_id";
    //地理围栏命令的常量
    String Gpush_CODE_ID = "gpush.code_id";
    String String_Value = "string.Value";
    String RECYCLERVIEW_BEAN = "recyclerview.Bean";
    String GAMEUI_ORITATION = "gameui_oritation";
    String Int_position = "int.Position";
    String ZIDING_LIKE = "ziding_like";
    String ZIDING_LIKE_LIST = "ziding_like_list";
    String ZIDING_IS_LIKE = "ziding_is_like";
    String ZIDING_SHOUCANG = "ziding_shoucang";
    String ZIDING_SHOUCANG_LIST = "ziding_shoucang_list";
    String ZIDING_SHOUCANG_ID = "ziding_shoucang_id";

    String ZHENGXIN_USERID = "zhengxin.USERID";
    String ZHENGXIN_LOGINNAME = "zhengxin.LOGINNAME";
    String ZHENGXIN_PASSWORD = "zhengxin.PASSWORD";
    String GET_SMS = "getsms";
    /**
     * Accepts letters, digits, hyphen, underscore and slash, 6 to 16 of them. With String.matches
     * the whole input is tested, so "ab_12/xy" (8 characters) passes and "ab12" (4) fails.
     */
    String regexZXLoginname = "^[A-Za-z0-9\\-_/]{6,16}";
    /**
     * The two lookaheads reject input made only of digits or only of letters, and the main group
     * then requires 6 to 20 letters or digits. So "abc123" passes, "123456" and "abcdef" fail, and
     * "abc-123" fails on the hyphen.
     */
    String regexZXPwd = "(?!^[0-9]*$)(?!^[a-zA-Z]*$)^([a-zA-Z0-9]{6,20})$";
    /**
     * Matches zero or more CJK ideographs in the range U+4E00 to U+9FA5. Because of the star, an
     * empty string also matches.
     */
    String regexAccountTypeName = "^[\\u4e00-\\u9fa5]*$";
    /**
     * Takes 2 to 8 characters, each a Latin letter or an ideograph from U+4E00 to U+9FA5. Digits
     * are not in the class, so "ab" passes and "a1" fails.
     */
    String regexCHNumEng = "[a-zA-Z\\u4E00-\\u9FA5]{2,8}";
    /**
     * Splits an address at @. The local part and the domain are runs of letters and digits, which
     * may be joined by single hyphens or underscores. These are followed by a dot and a 2- or
     * 3-letter ending, then optionally a dot and 2 more letters. Tracing "a_b@x-y.com.cn": the
     * local part is "a"+"_b", the domain is "x"+"-y", then ".com", then ".cn".
     */
    String regexEmail = "^([-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*)?@[-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$";
    /**
     * A literal 1 followed by exactly ten digits, so with String.matches only 11-digit strings
     * starting with 1 pass, such as "10000000000"; "1000000000" (10 digits) fails.
     */
    String regexPhone = "[1]\\d{10}";
    /**
     * Has two alternatives. The first is 15 digits: a non-zero digit and 7 more, a month field (0
     * then a digit, or 10 to 12), a day field (00 to 31), then 3 digits. The second is 18
     * characters: 6 digits not starting with 0, a 4-digit year not starting with 0, month, day, 3
     * digits, and a final digit or upper-case X. So "10000020000101123X" passes, and the same with
     * a lower-case x fails.
     */
    String regexSfz = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([012]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([012]\\d)|3[0-1])\\d{3}([0-9]|X)$";
    /**
     * Two to eight ideographs from U+4E00 to U+9FA5. regexUsename on the next line has the same
     * class and count without the leading ^. Under String.matches, which anchors the whole input
     * anyway, the two accept exactly the same strings.
     */
    String regexTrueName = "^[\\u4e00-\\u9fa5]{2,8}";
    String regexUsename = "[\\u4e00-\\u9fa5]{2,8}";
    /**
     * Exactly six ASCII digits when checked with String.matches: "123456" passes, while "12345"
     * and "12345a" fail.
     */
    String shebaoRegexPwd = "[0-9]{6}";
    String PHONENUMBER = "PHONENUMBER";
    String IS_MINGXI = "is_mingxi";
    String SUBMIT_ORDER = "submitorder";
    String SUBMIT_ORDER_XCD = "submitorder_xcd";
    String ZHENGXIN_CODE_FLAG = "zhengxin_code_flag";
    String ZHENGXIN_CODE_JUMP = "zhengxin_code_jump";
    String JQ_TIME = "jq_time";
    String JQ_LENGTH = "jq_length";
    String JQ_ZHOUI = "jq_zhouqi";
    String ZHENGXIN_CONTENT_STR = "zhengxin_content_str";
    String WEI_ZHANG_TIME = "WEI_ZHANG_TIME";
    String BAIDU_USER_JINGDU = "baidu.USER_JINGDU";
    String BAIDU_USER_WEIDU = "baidu.USER_WEIDU";
    /**
     * NETWORK_INSTABLE and NO_NETWORK hold ready-made Chinese messages rather than keys, so
     * callers receive this text itself, not something looked up with it.
     */
    String NETWORK_INSTABLE = "网络不稳定,请稍后再试";
    String NO_NETWORK = "网络未连接,请检查网络!";
    String BAIDU_LOCAL_ORIGIN = "baidu.local_origin";
    String BAIDU_LOCAL_DISTANCE = "baidu.local_distance";
    String BAIDU_LOCAL_POI = "baidu.local.poi";
    String BAIDU_LOCAL_TITLE = "baidu.local.title";
    String NOT_FUGAI_CITY = "not_fugai_city";
    String BAIDU_LINE = "baidu.Line";
}
