/*
 * The eight string fields have getters but no setters or constructor, so nothing in this class
 * changes them once they are filled.
 */
package cn.garnetro.userinfo.pojo;

/**
 * 一键登录（闪验）SDK 返回的取号结果，原样交给服务器（zjc_shanyan）换取登录信息
 */
public class UserShanYanentity {

    private String appId;
    private String accessToken;
    private String telecom;
    private String timestamp;
    private String randoms;
    private String version;
    private String device;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRandoms() {
        return randoms;
    }

    public String getVersion() {
        return version;
    }

    public String getDevice() {
        return device;
    }

    public String getSign() {
        return sign;
    }
}
