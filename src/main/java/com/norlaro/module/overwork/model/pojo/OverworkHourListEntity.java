/*
 * Extends BaseEntity with OverworkHourEntity as its type argument and adds two string fields,
 * yue_shichang and yue_shouru. Gson binds them by matching the JSON key names.
 */
package com.norlaro.module.overwork.model.pojo;

import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;

public class OverworkHourListEntity extends BaseEntity<OverworkHourEntity> {
    private String yue_shichang;
    private String yue_shouru;

    public String getYue_shichang() {
        return yue_shichang;
    }

    public void setYue_shichang(String yue_shichang) {
        this.yue_shichang = yue_shichang;
    }

    public String getYue_shouru() {
        return yue_shouru;
    }

    public void setYue_shouru(String yue_shouru) {
        this.yue_shouru = yue_shouru;
    }
}
