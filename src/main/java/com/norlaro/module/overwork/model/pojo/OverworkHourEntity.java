/*
 * Record of one overtime entry whose field names match JSON keys, so Gson can fill it, and which
 * implements Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor handle the twelve fields in the same order and with the same types, and CREATOR
 * links the two for the framework.
 */
package com.norlaro.module.overwork.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class OverworkHourEntity implements Parcelable {
    private String jb_id;
    /**
     * Amounts are held as doubles, so Gson converts JSON numbers into them and an absent key
     * leaves 0.
     */
    private double shixin;
    private String jb_date;
    private double shichang;
    private double jb_money;
    private String beizhu;
    private String addtime;
    private String updatetime;
    private String uid;
    /**
     * The only int field; it is written with writeInt and read with readInt, and every other field
     * uses a string or double call.
     */
    private int del;
    private String zhou;
    private String day;

    public String getJb_id() {
        return jb_id;
    }

    public void setJb_id(String jb_id) {
        this.jb_id = jb_id;
    }

    public double getShixin() {
        return shixin;
    }

    public void setShixin(double shixin) {
        this.shixin = shixin;
    }

    public String getJb_date() {
        return jb_date;
    }

    public void setJb_date(String jb_date) {
        this.jb_date = jb_date;
    }

    public double getShichang() {
        return shichang;
    }

    public void setShichang(double shichang) {
        this.shichang = shichang;
    }

    public double getJb_money() {
        return jb_money;
    }

    public void setJb_money(double jb_money) {
        this.jb_money = jb_money;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getZhou() {
        return zhou;
    }

    public void setZhou(String zhou) {
        this.zhou = zhou;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, doubles and one int are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout. The constructor reads the same sequence, so adding or
        // reordering a field means changing both places together, or values shift into the wrong
        // fields.
        dest.writeString(this.jb_id);
        dest.writeDouble(this.shixin);
        dest.writeString(this.jb_date);
        dest.writeDouble(this.shichang);
        dest.writeDouble(this.jb_money);
        dest.writeString(this.beizhu);
        dest.writeString(this.addtime);
        dest.writeString(this.updatetime);
        dest.writeString(this.uid);
        dest.writeInt(this.del);
        dest.writeString(this.zhou);
        dest.writeString(this.day);
    }

    /**
     * No-arg constructor, which Gson uses when building the object from JSON; unset fields keep
     * Java defaults: null strings and 0 numbers.
     */
    public OverworkHourEntity() {
    }

    /**
     * Rebuilds the entry from a Parcel, reading the twelve values in exactly the order
     * writeToParcel wrote them.
     */
    protected OverworkHourEntity(Parcel in) {
        this.jb_id = in.readString();
        this.shixin = in.readDouble();
        this.jb_date = in.readString();
        this.shichang = in.readDouble();
        this.jb_money = in.readDouble();
        this.beizhu = in.readString();
        this.addtime = in.readString();
        this.updatetime = in.readString();
        this.uid = in.readString();
        this.del = in.readInt();
        this.zhou = in.readString();
        this.day = in.readString();
    }

    /**
     * Android finds this static field named CREATOR by reflection when unparcelling, for example
     * when reading an Intent extra.
     */
    public static final Parcelable.Creator<OverworkHourEntity> CREATOR = new Parcelable.Creator<OverworkHourEntity>() {
        @Override
        public OverworkHourEntity createFromParcel(Parcel source) {
            return new OverworkHourEntity(source);
        }

        @Override
        public OverworkHourEntity[] newArray(int size) {
            // Only allocates the array; the elements stay null until the framework fills them.
            return new OverworkHourEntity[size];
        }
    };
}
