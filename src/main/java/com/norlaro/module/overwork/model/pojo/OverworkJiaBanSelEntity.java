/*
 * Models the payload that OverworkNetService.jiabanSel parses. It holds a tongji summary, a
 * tongji_zhouqi summary and a jiabanri list of per-day entries, each with string fields named
 * after the JSON keys so Gson can fill them. Every class here is Parcelable, so the whole tree can
 * go into a Bundle or Intent. The outer writeToParcel delegates to the nested types: the two
 * summaries go through writeParcelable and the list through writeTypedList. The two summary
 * classes share six fields and differ only in date_m versus zhouqi.
 */
package com.norlaro.module.overwork.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 加班列表
 */

public class OverworkJiaBanSelEntity implements Parcelable {


    /**
     * Bound from the JSON key tongji; written with writeParcelable, so a null value comes back as
     * null after the round trip.
     */
    private TongjiBean tongji;
    /**
     * Bound from the key tongji_zhouqi and shaped like tongji, but with zhouqi in place of date_m.
     */
    private TongjiZhouqiBean tongji_zhouqi;
    /**
     * Bound from the key jiabanri and null if the key is absent; writeTypedList and
     * createTypedArrayList keep a null list as null.
     */
    private List<JiabanriBean> jiabanri;

    public TongjiBean getTongji() {
        return tongji;
    }

    public void setTongji(TongjiBean tongji) {
        this.tongji = tongji;
    }

    public TongjiZhouqiBean getTongji_zhouqi() {
        return tongji_zhouqi;
    }

    public void setTongji_zhouqi(TongjiZhouqiBean tongji_zhouqi) {
        this.tongji_zhouqi = tongji_zhouqi;
    }

    public List<JiabanriBean> getJiabanri() {
        return jiabanri;
    }

    public void setJiabanri(List<JiabanriBean> jiabanri) {
        this.jiabanri = jiabanri;
    }

    /**
     * Month summary in which every value, amounts included, is a String, so callers convert
     * numbers themselves.
     */
    public static class TongjiBean implements Parcelable {

        private String jb_sd_id;
        private String jiaban_money;
        private String shichang;
        private String shixin;
        private String tian;
        private String yuexin;
        private String date_m;

        public String getJb_sd_id() {
            return jb_sd_id;
        }

        public void setJb_sd_id(String jb_sd_id) {
            this.jb_sd_id = jb_sd_id;
        }

        public String getJiaban_money() {
            return jiaban_money;
        }

        public void setJiaban_money(String jiaban_money) {
            this.jiaban_money = jiaban_money;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }

        public String getShixin() {
            return shixin;
        }

        public void setShixin(String shixin) {
            this.shixin = shixin;
        }

        public String getTian() {
            return tian;
        }

        public void setTian(String tian) {
            this.tian = tian;
        }

        public String getYuexin() {
            return yuexin;
        }

        public void setYuexin(String yuexin) {
            this.yuexin = yuexin;
        }

        public String getDate_m() {
            return date_m;
        }

        public void setDate_m(String date_m) {
            this.date_m = date_m;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven strings in a fixed order; the Parcel constructor reads them back in the same
            // sequence.
            dest.writeString(this.jb_sd_id);
            dest.writeString(this.jiaban_money);
            dest.writeString(this.shichang);
            dest.writeString(this.shixin);
            dest.writeString(this.tian);
            dest.writeString(this.yuexin);
            dest.writeString(this.date_m);
        }

        /**
         * The class's only constructor, so Gson creates instances without calling a constructor;
         * fields missing from the JSON stay null.
         */
        protected TongjiBean(Parcel in) {
            this.jb_sd_id = in.readString();
            this.jiaban_money = in.readString();
            this.shichang = in.readString();
            this.shixin = in.readString();
            this.tian = in.readString();
            this.yuexin = in.readString();
            this.date_m = in.readString();
        }

        /**
         * Used when the outer class calls readParcelable, which looks up this field on the class
         * named in the Parcel.
         */
        public static final Parcelable.Creator<TongjiBean> CREATOR = new Parcelable.Creator<TongjiBean>() {
            @Override
            public TongjiBean createFromParcel(Parcel source) {
                return new TongjiBean(source);
            }

            @Override
            public TongjiBean[] newArray(int size) {
                return new TongjiBean[size];
            }
        };
    }

    /**
     * Same six fields as TongjiBean, with zhouqi where TongjiBean has date_m. The two are not
     * interchangeable in a Parcel, because readParcelable restores the class name that was
     * written.
     */
    public static class TongjiZhouqiBean implements Parcelable {

        private String jb_sd_id;
        private String jiaban_money;
        private String shichang;
        private String shixin;
        private String tian;
        private String yuexin;
        private String zhouqi;

        public String getJb_sd_id() {
            return jb_sd_id;
        }

        public void setJb_sd_id(String jb_sd_id) {
            this.jb_sd_id = jb_sd_id;
        }

        public String getJiaban_money() {
            return jiaban_money;
        }

        public void setJiaban_money(String jiaban_money) {
            this.jiaban_money = jiaban_money;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }

        public String getShixin() {
            return shixin;
        }

        public void setShixin(String shixin) {
            this.shixin = shixin;
        }

        public String getTian() {
            return tian;
        }

        public void setTian(String tian) {
            this.tian = tian;
        }

        public String getYuexin() {
            return yuexin;
        }

        public void setYuexin(String yuexin) {
            this.yuexin = yuexin;
        }

        public String getZhouqi() {
            return zhouqi;
        }

        public void setZhouqi(String zhouqi) {
            this.zhouqi = zhouqi;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order matches the constructor below; zhouqi sits last, in the slot date_m
            // takes in TongjiBean.
            dest.writeString(this.jb_sd_id);
            dest.writeString(this.jiaban_money);
            dest.writeString(this.shichang);
            dest.writeString(this.shixin);
            dest.writeString(this.tian);
            dest.writeString(this.yuexin);
            dest.writeString(this.zhouqi);
        }

        /**
         * Only constructor; reads the seven strings in writeToParcel's order, and Gson builds
         * instances without calling it.
         */
        protected TongjiZhouqiBean(Parcel in) {
            this.jb_sd_id = in.readString();
            this.jiaban_money = in.readString();
            this.shichang = in.readString();
            this.shixin = in.readString();
            this.tian = in.readString();
            this.yuexin = in.readString();
            this.zhouqi = in.readString();
        }

        /**
         * Found through the class loader passed to readParcelable in the outer constructor.
         */
        public static final Parcelable.Creator<TongjiZhouqiBean> CREATOR = new Parcelable.Creator<TongjiZhouqiBean>() {
            @Override
            public TongjiZhouqiBean createFromParcel(Parcel source) {
                return new TongjiZhouqiBean(source);
            }

            @Override
            public TongjiZhouqiBean[] newArray(int size) {
                return new TongjiZhouqiBean[size];
            }
        };
    }

    /**
     * One day's overtime entry from the jiabanri list, with twelve string fields. Its jb_id and
     * jb_sd_id keys are the same names that jiaBanAddUpdate sends.
     */
    public static class JiabanriBean implements Parcelable {

        private String bei;
        private String beizhu;
        private String date;
        private String day;
        private String jb_id;
        private String jb_sd_id;
        private String money;
        private String shichang;
        private String shixin;
        private String shixin_beishu;
        private String yuexin;
        private String zhou;

        public String getBei() {
            return bei;
        }

        public void setBei(String bei) {
            this.bei = bei;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getJb_id() {
            return jb_id;
        }

        public void setJb_id(String jb_id) {
            this.jb_id = jb_id;
        }

        public String getJb_sd_id() {
            return jb_sd_id;
        }

        public void setJb_sd_id(String jb_sd_id) {
            this.jb_sd_id = jb_sd_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }

        public String getShixin() {
            return shixin;
        }

        public void setShixin(String shixin) {
            this.shixin = shixin;
        }

        public String getShixin_beishu() {
            return shixin_beishu;
        }

        public void setShixin_beishu(String shixin_beishu) {
            this.shixin_beishu = shixin_beishu;
        }

        public String getYuexin() {
            return yuexin;
        }

        public void setYuexin(String yuexin) {
            this.yuexin = yuexin;
        }

        public String getZhou() {
            return zhou;
        }

        public void setZhou(String zhou) {
            this.zhou = zhou;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twelve strings; the constructor reads them back in exactly this order, so a field
            // added on one side goes at the same position on the other.
            dest.writeString(this.bei);
            dest.writeString(this.beizhu);
            dest.writeString(this.date);
            dest.writeString(this.day);
            dest.writeString(this.jb_id);
            dest.writeString(this.jb_sd_id);
            dest.writeString(this.money);
            dest.writeString(this.shichang);
            dest.writeString(this.shixin);
            dest.writeString(this.shixin_beishu);
            dest.writeString(this.yuexin);
            dest.writeString(this.zhou);
        }

        /**
         * Reads in writeToParcel's order; Gson builds instances without calling this constructor.
         */
        protected JiabanriBean(Parcel in) {
            this.bei = in.readString();
            this.beizhu = in.readString();
            this.date = in.readString();
            this.day = in.readString();
            this.jb_id = in.readString();
            this.jb_sd_id = in.readString();
            this.money = in.readString();
            this.shichang = in.readString();
            this.shixin = in.readString();
            this.shixin_beishu = in.readString();
            this.yuexin = in.readString();
            this.zhou = in.readString();
        }

        /**
         * Passed explicitly to createTypedArrayList by the outer constructor to rebuild each list
         * element.
         */
        public static final Parcelable.Creator<JiabanriBean> CREATOR = new Parcelable.Creator<JiabanriBean>() {
            @Override
            public JiabanriBean createFromParcel(Parcel source) {
                return new JiabanriBean(source);
            }

            @Override
            public JiabanriBean[] newArray(int size) {
                return new JiabanriBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the tree writes a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags through to the nested writeToParcel calls. writeParcelable also records
        // each object's class name ahead of its data, and readParcelable uses that name to find
        // the matching CREATOR.
        dest.writeParcelable(this.tongji, flags);
        dest.writeParcelable(this.tongji_zhouqi, flags);
        // writeTypedList writes the size and then each element without class names, so the reader
        // has to supply JiabanriBean.CREATOR itself.
        dest.writeTypedList(this.jiabanri);
    }

    /**
     * Public no-arg constructor, which Gson uses when building the outer object from JSON.
     */
    public OverworkJiaBanSelEntity() {
    }

    protected OverworkJiaBanSelEntity(Parcel in) {
        // Reads follow the write order: tongji, then tongji_zhouqi, then the list. The class
        // loaders let the framework resolve the nested classes by name.
        this.tongji = in.readParcelable(TongjiBean.class.getClassLoader());
        this.tongji_zhouqi = in.readParcelable(TongjiZhouqiBean.class.getClassLoader());
        // Returns null when a null list was written; otherwise it returns a new ArrayList holding
        // the rebuilt elements.
        this.jiabanri = in.createTypedArrayList(JiabanriBean.CREATOR);
    }

    /**
     * The bare Creator name resolves because the class implements Parcelable and so inherits that
     * nested interface.
     */
    public static final Creator<OverworkJiaBanSelEntity> CREATOR = new Creator<OverworkJiaBanSelEntity>() {
        @Override
        public OverworkJiaBanSelEntity createFromParcel(Parcel source) {
            return new OverworkJiaBanSelEntity(source);
        }

        @Override
        public OverworkJiaBanSelEntity[] newArray(int size) {
            return new OverworkJiaBanSelEntity[size];
        }
    };
}
