/*
 * Holds three string values, shixin, yuexin and jb_sz_id, on top of BaseEntity, each with a plain
 * getter and setter; nothing is parsed or checked, so any value that is set, null included, comes
 * back unchanged.
 */
package com.norlaro.module.overwork.model.pojo;

import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;

public class OverworkYueGetYueXinEntity extends BaseEntity {
    private String shixin;
    private String yuexin;
    private String jb_sz_id;

    public String getShixin() {
        return shixin;
    }

    public void setShixin(String shixin) {
        this.shixin = shixin;
    }

    public String getYuexin() {
        return yuexin;
    }

    public void setYuexin(String yuexin) {
        this.yuexin = yuexin;
    }

    public String getJb_sz_id() {
        return jb_sz_id;
    }

    public void setJb_sz_id(String jb_sz_id) {
        this.jb_sz_id = jb_sz_id;
    }
}
