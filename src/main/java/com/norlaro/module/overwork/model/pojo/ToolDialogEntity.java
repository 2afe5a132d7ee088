/*
 * Read-only holder of four strings filled by Gson reflection: tanchuImgurl and tanchuLinkurl come
 * from the JSON keys tanchu_imgurl and tanchu_linkurl, while result and msg map by their own field
 * names.
 */
package com.norlaro.module.overwork.model.pojo;

import com.google.gson.annotations.SerializedName;

public class ToolDialogEntity {
    private String result;
    private String msg;
    @SerializedName("tanchu_imgurl")
    private String tanchuImgurl;
    @SerializedName("tanchu_linkurl")
    private String tanchuLinkurl;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getTanchuLinkurl() {
        return tanchuLinkurl;
    }

    public String getTanchuImgurl() {
        return tanchuImgurl;
    }
}
