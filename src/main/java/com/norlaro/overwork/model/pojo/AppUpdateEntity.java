/*
 * Update notice for the Android app: its nested AndroidBean gives the newest version, dialog
 * title, notes and download url, all read only through getters.
 */
package com.norlaro.overwork.model.pojo;

/**
 * 版本更新信息（RxBus TYPE_APP_UPDATE 送来的 JSON）：android 为安卓端的最新版本
 */
public class AppUpdateEntity {
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    /**
     * Static, so it can be created without an enclosing AppUpdateEntity.
     */
    public static class AndroidBean {
        /**
         * 最新版本号，如 1.0.1
         */
        private String version;
        /**
         * 更新弹窗标题
         */
        private String title;
        /**
         * 更新说明
         */
        private String note;
        /**
         * 下载地址
         */
        private String url;

        public String getVersion() {
            return version;
        }

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public String getUrl() {
            return url;
        }
    }
}
