// Stand-in for the carrier one-key sign-in SDK (闪验), a sign-in service that is not rebuilt: the
// device's own number (TelephonyManager's line number) stands in for the carrier's lookup. The
// one-key result's access token is Base64 of "onekey:" + that number, which the server stand-in
// (server.Accounts, zjc_shanyan) reads back. Only the members the app calls.
package com.shanyan.onekey;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OneKeyLoginManager {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAILURE = 1001;

    public interface OneKeyLoginListener {
        void getOneKeyLoginStatus(int code, String result);
    }

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private Context mContext;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public int init(Context context) {
        mContext = context.getApplicationContext();
        return CODE_SUCCESS;
    }

    /** Prepares the device's number: CODE_SUCCESS when the device has one. */
    public int getPhoneInfo() {
        return TextUtils.isEmpty(lineNumber()) ? CODE_FAILURE : CODE_SUCCESS;
    }

    /**
     * Answers on the main thread with CODE_SUCCESS and the one-key result as JSON, or with
     * CODE_FAILURE and a message when the device has no number.
     */
    public void getOneKeyLoginResult(OneKeyLoginListener listener) {
        String number = lineNumber();
        int code = CODE_FAILURE;
        String result = "未能获取本机号码，请使用验证码登录";
        if (!TextUtils.isEmpty(number)) {
            try {
                String appId = mContext.getPackageName();
                String token = Base64.encodeToString(("onekey:" + number).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String randoms = UUID.randomUUID().toString();
                String telecom = telephony().getSimOperatorName();
                result = new JSONObject()
                        .put("appId", appId)
                        .put("accessToken", token)
                        .put("telecom", telecom == null ? "" : telecom)
                        .put("timestamp", timestamp)
                        .put("randoms", randoms)
                        .put("version", "stand-in")
                        .put("device", Build.MODEL)
                        .put("sign", UUID.nameUUIDFromBytes((appId + token + timestamp + randoms)
                                .getBytes(StandardCharsets.UTF_8)).toString())
                        .toString();
                code = CODE_SUCCESS;
            } catch (JSONException e) {
                result = e.getMessage();
            }
        }
        int answerCode = code;
        String answer = result;
        new Handler(Looper.getMainLooper()).post(() -> listener.getOneKeyLoginStatus(answerCode, answer));
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The device's own number; null before init or without the permission to read it. */
    private String lineNumber() {
        try {
            return mContext == null ? null : telephony().getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
