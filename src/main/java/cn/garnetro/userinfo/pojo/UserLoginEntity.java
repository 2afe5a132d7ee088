/*
 * Holds the decoded login response: a rows list of LoginBean entries. Each entry carries the
 * result code, the message and the user's profile fields, all as strings. Only getters exist, so
 * nothing in these classes sets or checks the values.
 */
package cn.garnetro.userinfo.pojo;

import java.util.List;

/**
 * 登录接口（ToolUserRegistered、VerifyThirdPartyUsers、ToolThirdParty、zjc_shanyan）解密后的数据：
 * {"rows":[{"result":"suc","msg":"...","userid":"...",...}]}
 */
public class UserLoginEntity {

    /**
     * Returned as is, so callers get null when the response has no rows.
     */
    private List<LoginBean> rows;

    public List<LoginBean> getRows() {
        return rows;
    }

    /**
     * Static nested, so a LoginBean can exist on its own; the code page's model hands it one
     * directly and the page compares result with "suc".
     */
    public static class LoginBean {
        /**
         * suc 登录成功；replenish 第三方账号需要补充手机号；fail 失败（看 msg）
         */
        private String result;
        private String msg;
        private String userid;
        private String name;
        /**
         * "0" 男，其他 女
         */
        private String sex;
        /**
         * 主手机号
         */
        private String mobile;
        /**
         * 所有关联的手机号
         */
        private String mobiles;
        private String token;
        private String dkuser;
        /**
         * 是否完善了用户信息
         */
        private String photo;
        /**
         * "0" 表示会员
         */
        private String vip;
        /**
         * Kept as the raw string; nothing here parses it as a time.
         */
        private String expireTime;

        public String getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobiles() {
            return mobiles;
        }

        public String getToken() {
            return token;
        }

        public String getDkuser() {
            return dkuser;
        }

        public String getPhoto() {
            return photo;
        }

        public String getVip() {
            return vip;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
