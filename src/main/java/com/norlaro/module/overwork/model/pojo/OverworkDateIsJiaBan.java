package com.norlaro.module.overwork.model.pojo;

/**
 * Answer to date_isjiaban: whether the date already holds an overtime record. jb_id is empty when
 * it does not, otherwise the id of that record; msg is the question shown before overwriting it.
 */
public class OverworkDateIsJiaBan {
    private String result;
    private String msg;
    private String jb_id;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getJb_id() {
        return jb_id;
    }
}
