/*
 * Holds the route path strings for activity screens, with one nested class per feature, plus two
 * integer interceptor flags. Each path is a private feature prefix followed by a page suffix, so
 * every page in a group shares one first segment, such as "/login". All values are compile-time
 * constants, so they can be used in annotations and switch labels. Two paths count as the same
 * route only if the whole strings match, letter case included, so "/main/Main" and "/target/main"
 * are different routes.
 */
package cn.garnetro.library.mvvmbase.component.router;

/**
 * <p>
 *  界面路由地址仓库
 * 一级界面默认有两个拦截器
 *
 * </p>
 */
public class RouterActivityPath {
    /**
     * The two flags have distinct values, 1 and 2, so they can be told apart. Nothing in this
     * class reads them.
     */
    public static final int LOGIN_INTERCEPTOR=1;
    public static final int TARGET_GUIDE_INTERCEPTOR=2;

    /**
     * 首页
     */
    public static class Main {
        /**
         * This prefix is private, so only full paths are exposed. It becomes the first segment of
         * each path, e.g. PAGER_SETUP is "/main" + "/setup" = "/main/setup".
         */
        private static final String MAIN = "/main";
        public static final String PAGER_MAIN = MAIN+ "/Main";
        public static final String PAGER_SETUP = MAIN+ "/setup";//设置
        public static final String PAGE_CONTAINER = MAIN+ "/container";//容器
        public static final String PAGE_USER_SUGGESTION=MAIN+"/user_suggest";//用户反馈
    }


    /**
     * 引导
     */
    public static class Guide {
        /**
         * This resolves to "/guide/pager_guide". Target.PAGET_GUIDE is a separate route,
         * "/target/guide".
         */
        private static final String GUIDE = "/guide";
        public static final String PAGET_GUIDE = GUIDE+ "/pager_guide";//引导页
    }

    /**
     * 登录
     */
    public static class Login {
        /**
         * The three login routes share the "/login" segment, e.g. PAGER_YZM_LOGIN becomes
         * "/login/PagerYzmLogin". A page added to this group should build on this prefix so it
         * stays in the group.
         */
        private static final String LOGIN = "/login";
        public static final String PAGER_LOGIN = LOGIN + "/PagerLogin";//密码登录
        public static final String PAGER_YZM_LOGIN = LOGIN + "/PagerYzmLogin";//验证码登录
        public static final String PAGER_LOGIN_SUPPLEMENT = LOGIN + "/PagerLoginSupplement";//补全用户信息
    }

    /**
     * 快递
     */
    public static class Express {
        /**
         * For example, PAGER_RESULT resolves to "/express/PagerResult".
         */
        private static final String EXPRESS = "/express";
        public static final String PAGER_QUERY = EXPRESS + "/PagerQuery";//快递查询
        public static final String PAGER_RESULT = EXPRESS + "/PagerResult";//快递查询结果
        public static final String PAGER_COMPANY = EXPRESS + "/PagerCompany";//快递公司列表
    }

    /**
     * 通知
     */
    public static class Notify {
        private static final String NOTIFY = "/notify";
        public static final String PAGER_NOTIFY = NOTIFY + "/PagerNotify";//通知主页
        public static final String PAGER_NOTTIFY_LIST = NOTIFY + "/PagerNotifyList";//通知列表
    }

    /**
     * 发现
     */
    public static class Discover {
        /**
         * These activity routes sit under "/discover". The fragment route
         * RouterFragmentPath.Discover.PAGER_MAIN sits under "/discoverf" instead.
         */
        private static final String DISCOVER = "/discover";
        public static final String PAGER_MINE = DISCOVER + "/PagerMIne";//发现我
        public static final String PAGER_VIDEO = DISCOVER + "/PagerVideo";//视频主页
        public static final String PAGER_VIDEO_LIST = DISCOVER + "/PagerVideoList";//视频列表
        public static final String PAGER_ARTICLE = DISCOVER + "/PagerArticle";//文章
    }

    /**
     * 证件照
     */
    public static class IdPhoto{
        /**
         * ID photo pages resolve under "/idphoto", e.g. PAGER_IDPHOTO_PAY_ORDER is
         * "/idphoto/PagerIdphotoPayOrder". The matching fragments use "/idphotof".
         */
        private static final String IDPHOTO="/idphoto";
        public static final String  PAGER_IDPHOTO_TAKE_PHOTO_INTRODUCE=IDPHOTO+"/PagerIdphotoTakePhotoIntroduce";//拍照须知
        public static final String  PAGER_IDPHOTO_MAIN=IDPHOTO+"/PagerIdphotoMain";//证件照主页
        public static final String  PAGER_IDPHOTO_SEARCHSIZE=IDPHOTO+"/PagerIdphotoSearchSize";//根据名称或尺寸查找照片
        public static final String  PAGER_IDPHOTO_TAKEPHOTO=IDPHOTO+"/PagerIdphotoTakePhoto";//拍摄页面
        public static final String  PAGER_IDPHOTO_MORESIZE=IDPHOTO+"/PagerIdphotoMoreSize";//更多尺寸选择
        public static final String  PAGER_IDPHOTO_WATER_PHOTO=IDPHOTO+"/PagerIdphotoWaterPhoto";//美颜加水印界面
        public static final String  PAGER_IDPHOTO_PAY_ORDER=IDPHOTO+"/PagerIdphotoPayOrder";//下单支付界面
        public static final String  PAGER_IDPHOTO_ORDER_DETAIL=IDPHOTO+"/PagerIdphotoOrderDetail";//订单界面
    }

    /**
     * 识别
     */
    public static class Recognize {
        /**
         * The prefix is "/rec", so REC_UI is "/rec/Rec_ui". It does not clash with "/recordtools",
         * because the first segments differ as whole strings.
         */
        private static final String REC = "/rec";
        public static final String PAGER_MAIN = REC + "/Main";
        public static final String PAGER_COLLECT = REC + "/UserCollect";
        public static final String REC_UI = REC + "/Rec_ui";
        public static final String REC_INFO_DETAIL = REC + "/Rec_info_detail";
        public static final String PAGER_BAIKE = REC + "/PagerBaike";
    }

    /*
    指标
     */
    public static class Target {
        /**
         * This Target group holds eleven routes, all under "/target". PAGER_MAIN here is
         * "/target/main", which is distinct from Main.PAGER_MAIN, "/main/Main".
         */
        private static final String TARGET = "/target";
        public static final String TARGET_SHOW_PHOTO = TARGET + "/ShowMaterial";//展示图片
        public static final String PAGER_CREATE_TARGET = TARGET + "/PagerCreateTarget";//创建页
        public static final String PAGET_ADD_SITUATION = TARGET + "/PagerAddSituation";//添加情况
        public static final String PAGER_CLASSIFY=TARGET+"/PagerClassify";//分类选择页面
        public static final String PAGER_MAIN = TARGET + "/main";//主页
        public static final String TARGET_MOOD_LIST = TARGET + "/MoodList";//心情短文列表
        public static final String TARGET_MOOD_DETAIL = TARGET + "/MoodDetail";//心情短文详情
        public static final String TARGET_DETAIL = TARGET + "/TargetDetail";//指标详情
        public static final String TARGET_SELECT_LOCATION = TARGET + "/SelectLocation";//地图选择
        public static final String PAGET_SET = TARGET + "/set";//指标设置
        public static final String PAGET_GUIDE = TARGET + "/guide";//引导页
    }

    /*
    编年史
     */
    public static class Recordtools{

        /**
         * For example, CHRONICLE_WRITE resolves to "/recordtools/ChronicleWriting".
         */
        private static final String RECORDTOOLS="/recordtools";

        public static final String CHRONICLE_WRITE=RECORDTOOLS+"/ChronicleWriting";//编年史书写页面
        public static final String RECORD_HOME=RECORDTOOLS+"/RecordHome";//首页
        public static final String INTERVIEW_RECOR=RECORDTOOLS+"/InterviewRecording";//采访记录
        public static final String SEARCH_VOICE=RECORDTOOLS+"/SearchVoice";//搜索语音
        public static final String VOICE_DETAIL=RECORDTOOLS+"/VoiceDetail";//语音详情
        public static final String EDIT_VOICE=RECORDTOOLS+"/EditVoice";//编辑语音
    }

    /**
     *加班
     */
    public static class Overwork{
        /**
         * Routes such as "/overwork/pager_record" share their suffix with the fragment route
         * "/overworkf/pager_record". Only the prefix tells them apart.
         */
        private static final String OVERWORK="/overwork";
        public static final String PAGER_MONTH=OVERWORK+"/pager_month";//月度记录
        public static final String PAGER_RECORD=OVERWORK+"/pager_record";//添加记录
        public static final String PAGER_CALENDAR=OVERWORK+"/pager_calendar";//日历
        public static final String PAGER_SALARY=OVERWORK+"/pager_salary";//薪资
        public static final String PAGER_MAIN=OVERWORK+"/pager_main";//主页
    }

    /**
     *web
     */
    public static class Web{
        /**
         * This is the only web route, "/web/webview".
         */
        private static final String WEB="/web";
        public static final String PAGER_WEB=WEB+"/webview";//web页面
    }
    }
