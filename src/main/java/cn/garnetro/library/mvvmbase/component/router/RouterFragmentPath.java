/*
 * Holds the route path strings for fragment pages, grouped by feature in nested classes the same
 * way as the activity paths. Every group prefix here ends in "f" ("/mainf", "/discoverf",
 * "/idphotof", "/recf", "/targetf", "/overworkf"). As a result, no fragment path shares a first
 * segment with an activity path, even where the group names match, such as Main and Target.
 */
package cn.garnetro.library.mvvmbase.component.router;

/**
 * <p>
 * fragment路由仓库地址
 * </p>
 */
public class RouterFragmentPath {
    /**
     * 首页
     */
    public static class Main {
        /**
         * This prefix gives first-level paths such as "/mainf/Home" and "/mainf/Mine".
         */
        private static final String MAIN = "/mainf";
        // 一级页面
        public static final String PAGER_HOME = MAIN + "/Home";//首页界面
        public static final String PAGER_LIFE = MAIN + "/life";//生活界面
        public static final String PAGER_FINANCE = MAIN + "/finance";//理财界面
        public static final String PAGER_WORK = MAIN + "/work";//工作界面
        public static final String PAGER_MINE = MAIN + "/Mine";//我的界面
        public static final String PAGER_XM_MUSIC = MAIN + "/Xm_music";//音乐
        public static final String PAGER_DISCOVER = MAIN + "/Discover";//发现
        /**
         * PAGER_DISCOVER ("/mainf/Discover") and this path ("/mainf/discover_new") are separate
         * routes, even though they carry the same label.
         */
        public static final String PAGER_DISCOVER_NEW = MAIN + "/discover_new";//发现
        public static final String PAGER_DISCOVER_NEW_ITEM = MAIN + "/discover_new_item";//发现item
        public static final String PAGER_CAR = MAIN + "/car";//汽车
        public static final String PAGER_COURSE = MAIN + "/Course";//课表
        public static final String PAGER_SERVICE = MAIN + "/Service";//服务


    }

    /**
     * 发现
     */
    public static class Discover {
        private static final String DISCOVER = "/discoverf";
        public static final String PAGER_MAIN = DISCOVER + "/main";//发现主页
    }

    /**
     * 证件照
     */
    public static class IdPhoto {
        /**
         * Both ID photo fragments live under "/idphotof": "/idphotof/home" and "/idphotof/mine".
         */
        private static final String IDPHOTO = "/idphotof";
        public static final String PAGER_HOME = IDPHOTO + "/home";//证件照主页
        public static final String PAGER_MINE = IDPHOTO + "/mine";//我的页面
    }

    /**
     * 识别
     */
    public static class Recgnize {
        /**
         * The "/recf" prefix makes PAGER_HOME "/recf/PagerHome", apart from the activity routes
         * under "/rec".
         */
        private static final String RECGNIE = "/recf";
        public static final String PAGER_HOME = RECGNIE + "/PagerHome";//首页
    }

    /**
     * 指标
     */
    public static class Target {
        /**
         * For example, PAGER_PUNCH_CLOCK is "/targetf/PagerPunchClock".
         */
        private static final String TARGET = "/targetf";
        public static final String PAGER_TARGET_TASK = TARGET + "/PagerTargetTask";//任务主页
        public static final String PAGER_PUNCH_CLOCK = TARGET + "/PagerPunchClock";//打卡
    }

    /**
     * 加班
     */
    public static class Overwork {
        /**
         * PAGER_RECORD here is "/overworkf/pager_record", while the activity route is
         * "/overwork/pager_record".
         */
        private static final String OVERWORK = "/overworkf";
        public static final String PAGER_DAYOFF = OVERWORK + "/pager_dayoff";//调休
        public static final String PAGER_HOUR = OVERWORK + "/pager_hour";//时长
        public static final String PAGER_RECORD = OVERWORK + "/pager_record";//记录
    }
}
