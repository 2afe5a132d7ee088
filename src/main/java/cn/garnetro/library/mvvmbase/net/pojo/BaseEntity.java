/*
 * Generic response wrapper that Gson fills in. It has only getters, so it is read-only after
 * parsing.
 */
package cn.garnetro.library.mvvmbase.net.pojo;

import java.util.List;

/**
 * 服务器返回的通用结构：result（"suc"/"fail"）、msg、code，以及两种列表 ds 和 rows
 */
public class BaseEntity<T> {

    private String result;
    private String msg;
    private String code;
    /**
     * Which list is filled depends on the endpoint, and the other one stays null.
     */
    private List<T> ds;
    private List<T> rows;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<T> getDs() {
        return ds;
    }

    public List<T> getRows() {
        return rows;
    }
}
