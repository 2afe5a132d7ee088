/*
 * Extends BaseEntity with OverworkDayoffEntity as its type argument and adds three string fields,
 * yue_shichang, yue_tx and day_tx. Gson binds them by matching the JSON key names.
 */
package com.norlaro.module.overwork.model.pojo;

import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;

public class OverworkDayoffListEntity extends BaseEntity<OverworkDayoffEntity> {
    private String yue_shichang;
    private String yue_tx;

    private String day_tx;

    public String getYue_shichang() {
        return yue_shichang;
    }

    public void setYue_shichang(String yue_shichang) {
        this.yue_shichang = yue_shichang;
    }

    public String getYue_tx() {
        return yue_tx;
    }

    public void setYue_tx(String yue_tx) {
        this.yue_tx = yue_tx;
    }

    public String getDay_tx() {
        return day_tx;
    }

    public void setDay_tx(String day_tx) {
        this.day_tx = day_tx;
    }
}
