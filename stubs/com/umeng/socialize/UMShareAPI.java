// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (third-party sign-in). isInstall asks the
// package manager whether the platform's app is installed. getPlatformInfo does not reach the
// platform: it answers onStart at once and then, on the main looper, onComplete with an account
// derived from the platform and this device (the same device and platform always give the same
// account).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    /** The sign-in never asks for authorisation, so the config changes nothing. */
    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> account = accountOf(platform);
        mainHandler.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, account));
    }

    /**
     * Nothing is started for a result, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private Map<String, String> accountOf(SHARE_MEDIA platform) {
        String deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = md5Hex(platform.name() + ":open:" + deviceId);
        String unionid = md5Hex(platform.name() + ":union:" + deviceId);
        Map<String, String> map = new HashMap<>();
        // uid is the unionid where the platform has one, as the real SDK reports it.
        map.put("uid", platform == SHARE_MEDIA.WEIXIN ? unionid : openid);
        map.put("openid", openid);
        map.put("unionid", unionid);
        map.put("name", platform.getLabel() + "用户" + openid.substring(0, 4));
        map.put("iconurl", "");
        map.put("gender", "");
        return map;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
