/*
 * Part of the stand-in for the app's server (see StandInServer): sign-in. Verification codes are
 * "sent" by printing them and are remembered per phone; users, their tokens and their linked
 * third-party accounts live in memory.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Accounts {

    static final class User {
        String userid;
        String mobile;
        String name;
        String sex = "";
        String photo = "";
        String token;
    }

    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    /** third-party uid → user it is linked to */
    private final Map<String, User> byThirdUid = new HashMap<>();
    /** third-party uid → profile sent by VerifyThirdPartyUsers, used when the account is completed */
    private final Map<String, Map<String, String>> thirdProfiles = new HashMap<>();
    /** phone → code waiting to be used */
    private final Map<String, String> pendingCodes = new HashMap<>();
    /** phone → last code sent (kept after use, for tests) */
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 10001;

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    /** The last code sent to the phone, or null. */
    String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    /** UserRegisteredSMS_ZJC / UserLoginSpeechNO99: fields mob (clientid, sms_type unused). */
    Map<String, Object> sendCode(Map<String, String> req, boolean voice) {
        String mob = StandInServer.field(req, "mob");
        Map<String, Object> row = new LinkedHashMap<>();
        if (!isMobile(mob)) {
            row.put("result", "fail");
            row.put("msg", "手机号格式不正确");
        } else {
            String code = String.format("%04d", random.nextInt(10000));
            pendingCodes.put(mob, code);
            sentCodes.put(mob, code);
            System.out.println("[server] " + (voice ? "语音验证码" : "短信验证码") + " → " + mob + ": " + code);
            row.put("result", "suc");
            row.put("msg", voice ? "语音验证码已发送，请注意接听" : "验证码已发送");
        }
        return envelope(row);
    }

    /** ToolUserRegistered: fields mob, yzm. Signs in, registering the phone on first use. */
    Map<String, Object> phoneLogin(Map<String, String> req) {
        String mob = StandInServer.field(req, "mob");
        String failure = checkCode(mob, StandInServer.field(req, "yzm"));
        if (failure != null) {
            return envelope(fail(failure));
        }
        return signIn(mob);
    }

    /** Signs the phone in, registering it on first use. */
    private Map<String, Object> signIn(String mob) {
        User user = byMobile.get(mob);
        if (user == null) {
            user = newUser(mob, "");
        }
        return envelope(loginBean(user));
    }

    /**
     * VerifyThirdPartyUsers: fields usid/uid, name, iconurl, gender, loginType, openid, unionid.
     * A linked account signs in; an unknown one answers "replenish" (the app then asks for a phone).
     */
    Map<String, Object> verifyThird(Map<String, String> req) {
        String uid = thirdUid(req);
        if (uid.isEmpty()) {
            return envelope(fail("授权信息不完整，请重新授权"));
        }
        User user = byThirdUid.get(uid);
        if (user != null) {
            String icon = StandInServer.field(req, "iconurl");
            if (user.photo.isEmpty() && !icon.isEmpty()) {
                user.photo = icon;
            }
            return envelope(loginBean(user));
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("name", StandInServer.field(req, "name"));
        profile.put("iconurl", StandInServer.field(req, "iconurl"));
        profile.put("gender", StandInServer.field(req, "gender"));
        profile.put("loginType", StandInServer.field(req, "loginType"));
        thirdProfiles.put(uid, profile);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("result", "replenish");
        row.put("msg", "请补充手机号信息");
        return envelope(row);
    }

    /** ToolThirdParty: fields mobile, yzm, name, usid/uid. Links the third-party account to the phone's user. */
    Map<String, Object> thirdLogin(Map<String, String> req) {
        String mob = StandInServer.field(req, "mobile");
        String uid = thirdUid(req);
        if (uid.isEmpty()) {
            return envelope(fail("授权信息不完整，请重新授权"));
        }
        String failure = checkCode(mob, StandInServer.field(req, "yzm"));
        if (failure != null) {
            return envelope(fail(failure));
        }
        Map<String, String> profile = thirdProfiles.remove(uid);
        User user = byMobile.get(mob);
        if (user == null) {
            user = newUser(mob, StandInServer.field(req, "name"));
            if (profile != null) {
                user.photo = profile.get("iconurl");
                String gender = profile.get("gender");
                user.sex = "男".equals(gender) || "m".equalsIgnoreCase(gender) ? "0"
                        : gender.isEmpty() ? "" : "1";
            }
        }
        byThirdUid.put(uid, user);
        return envelope(loginBean(user));
    }

    /**
     * zjc_shanyan: field accessToken, Base64 of "onekey:" + the device's number (the one-key sign-in
     * stand-in, com.shanyan.onekey). Signs that phone in as ToolUserRegistered does.
     */
    Map<String, Object> oneKeyLogin(Map<String, String> req) {
        String token;
        try {
            token = new String(Base64.getDecoder().decode(StandInServer.field(req, "accessToken")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            token = "";
        }
        String mob = token.startsWith("onekey:") ? token.substring("onekey:".length()) : "";
        if (!isMobile(mob)) {
            return envelope(fail("本机号码认证失败，请使用手机验证码登录"));
        }
        return signIn(mob);
    }

    /** QuitLogin: field token. The token stops being valid. */
    Map<String, Object> quit(Map<String, String> req) {
        User user = byToken.remove(StandInServer.field(req, "token"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (user == null) {
            answer.put("result", "fail");
            answer.put("msg", "未登录");
        } else {
            user.token = null;
            answer.put("result", "suc");
            answer.put("msg", "已退出登录");
        }
        return answer;
    }

    private String checkCode(String mob, String yzm) {
        if (!isMobile(mob)) {
            return "手机号格式不正确";
        }
        String expected = pendingCodes.get(mob);
        if (expected == null) {
            return "请先获取验证码";
        }
        if (!expected.equals(yzm)) {
            return "验证码错误";
        }
        pendingCodes.remove(mob);
        return null;
    }

    private User newUser(String mob, String name) {
        User user = new User();
        user.userid = String.valueOf(nextUserId++);
        user.mobile = mob;
        user.name = name.isEmpty() ? "用户" + mob.substring(mob.length() - 4) : name;
        byMobile.put(mob, user);
        return user;
    }

    private Map<String, Object> loginBean(User user) {
        if (user.token == null) {
            user.token = UUID.randomUUID().toString().replace("-", "");
            byToken.put(user.token, user);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", "suc");
        bean.put("msg", "登录成功");
        bean.put("userid", user.userid);
        bean.put("token", user.token);
        bean.put("name", user.name);
        bean.put("sex", user.sex);
        bean.put("mobile", user.mobile);
        bean.put("mobiles", user.mobile);
        bean.put("dkuser", "");
        bean.put("photo", user.photo);
        // "0" would mark a VIP (UserInfoStatusConfig.isVip); nobody is one here.
        bean.put("vip", "1");
        bean.put("expireTime", "");
        return bean;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("result", "fail");
        row.put("msg", msg);
        return row;
    }

    /** The app reads rows[0]; the outer result and msg repeat it. */
    private static Map<String, Object> envelope(Map<String, Object> row) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", row.get("result"));
        answer.put("msg", row.get("msg"));
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        answer.put("rows", rows);
        return answer;
    }

    private static String thirdUid(Map<String, String> req) {
        String uid = StandInServer.field(req, "uid");
        return uid.isEmpty() ? StandInServer.field(req, "usid") : uid;
    }

    private static boolean isMobile(String mob) {
        return mob != null && mob.matches("1\\d{10}");
    }
}
