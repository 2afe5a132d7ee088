/*
 * Serializable bean holding one user's profile as strings plus a numeric id; UserInfoStatusConfig
 * fills it from a login response or from the store and writes its getter values back as
 * properties. Most getters return "" in place of null, while getId and getAllMoble return the
 * field as it is.
 */
package cn.garnetro.userinfo.pojo;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private int id;
    /**
     * isVip holds the raw vip code, read through getVIP for the text and through isVip for the
     * yes/no test.
     */
    private String userId, name, sex, moble, allMoble, token_user, dkuser, iswanzheng, expireTime, isVip;

    public UserInfo() {

    }

    /**
     * The token argument fills the token_user field.
     */
    public UserInfo(int id, String userId, String name, String sex, String moble, String allMoble,
                    String token, String dkuser, String iswanzheng, String expireTime, String isVip) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.sex = sex;
        this.moble = moble;
        this.allMoble = allMoble;
        this.token_user = token;
        this.dkuser = dkuser;
        this.iswanzheng = iswanzheng;
        this.expireTime = expireTime;
        this.isVip = isVip;
    }

    public void setExpireTime(String time) {
        this.expireTime = time;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    /**
     * True only for the code "0"; null or any other code gives false.
     */
    public boolean isVip() {
        return isVip != null && isVip.equals("0");
    }

    /**
     * Returns the raw code with null turned into "", which is the value saveUserInfo stores under
     * user.isvip.
     */
    public String getVIP() {
        return isVip == null ? "" : isVip;
    }

    public void setVip(String vip) {
        this.isVip = vip;
    }

    /**
     * Unlike most getters here, this one returns null when the field is unset.
     */
    public String getAllMoble() {
        return allMoble;
    }

    public void setAllMoble(String allMoble) {
        this.allMoble = allMoble;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMoble() {
        return moble == null ? "" : moble;
    }

    public void setMoble(String moble) {
        this.moble = moble;
    }

    public String getToken_user() {
        return token_user == null ? "" : token_user;
    }

    public void setToken_user(String token_user) {
        this.token_user = token_user;
    }

    public String getDkuser() {
        return dkuser == null ? "" : dkuser;
    }

    public void setDkuser(String dkuser) {
        this.dkuser = dkuser;
    }

    public String getIswanzheng() {
        return iswanzheng == null ? "" : iswanzheng;
    }

    public void setIswanzheng(String iswanzheng) {
        this.iswanzheng = iswanzheng;
    }
}
