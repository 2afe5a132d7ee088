// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig: takes each platform's app key. The
// stand-in signs in without the platforms' servers, so the keys are not needed.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
