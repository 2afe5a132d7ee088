/*
 * LitePal maps this class to a local table: each private field becomes a column, and the unique
 * constraint on RandID keeps one row per message id. It is also Serializable so it can travel as
 * an Intent extra; PreloadingActivity reads it under "bean" and uses pid and the message fields
 * from it.
 */
package cn.garnetro.thirdlib.dao;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 个推透传消息，按 RandID 去重保存在本地数据库
 */
public class GPushPayloadBean extends LitePalSupport implements Serializable {
    private String ClientUserID;
    /**
     * Write-only here: there is a setter but no getter.
     */
    private String isclick;
    private int pid;
    private String phone;
    /**
     * A second message with the same RandID breaks the unique column, so the database refuses to
     * store it twice.
     */
    @Column(unique = true)
    private String RandID;
    private String title;
    private String msg;
    private String code;

    public String getClientUserID() {
        return ClientUserID;
    }

    public void setClientUserID(String clientUserID) {
        ClientUserID = clientUserID;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRandID() {
        return RandID;
    }

    public void setRandID(String randID) {
        RandID = randID;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
