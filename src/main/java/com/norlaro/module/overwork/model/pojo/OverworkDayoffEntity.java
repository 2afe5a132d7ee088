/*
 * Carries one day-off record, read only through getters, between Android components. writeToParcel
 * writes five strings and two doubles in a fixed order, and the protected constructor reads them
 * back in that same order, so adding or moving a field means changing both. CREATOR rebuilds
 * instances through that constructor. The public no-argument constructor leaves every string null
 * and both hour values 0.
 */
package com.norlaro.module.overwork.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day-off record: the date, the overtime hours it is taken against (shichang) and the hours
 * taken off (tx_shichang); it can be handed between components as a Parcelable.
 */
public class OverworkDayoffEntity implements Parcelable {
    private String tx_id;
    private String tx_date;
    private double shichang;
    private double tx_shichang;
    private String beizhu;
    private String zhou;
    private String day;

    public String getTx_id() {
        return tx_id;
    }

    public String getTx_date() {
        return tx_date;
    }

    public double getShichang() {
        return shichang;
    }

    public double getTx_shichang() {
        return tx_shichang;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getZhou() {
        return zhou;
    }

    public String getDay() {
        return day;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.tx_id);
        dest.writeString(this.tx_date);
        // Hours are doubles, so half hours such as 1.5 pass through unchanged.
        dest.writeDouble(this.shichang);
        dest.writeDouble(this.tx_shichang);
        dest.writeString(this.beizhu);
        dest.writeString(this.zhou);
        dest.writeString(this.day);
    }

    public OverworkDayoffEntity() {
    }

    protected OverworkDayoffEntity(Parcel in) {
        // A null written by writeString reads back as null, so unset fields survive the trip.
        this.tx_id = in.readString();
        this.tx_date = in.readString();
        this.shichang = in.readDouble();
        this.tx_shichang = in.readDouble();
        this.beizhu = in.readString();
        this.zhou = in.readString();
        this.day = in.readString();
    }

    public static final Parcelable.Creator<OverworkDayoffEntity> CREATOR = new Parcelable.Creator<OverworkDayoffEntity>() {
        @Override
        public OverworkDayoffEntity createFromParcel(Parcel source) {
            return new OverworkDayoffEntity(source);
        }

        @Override
        public OverworkDayoffEntity[] newArray(int size) {
            // Only allocates the array; every element starts null.
            return new OverworkDayoffEntity[size];
        }
    };
}
