// Stand-in for Baidu location SDK's com.baidu.location.BDLocation: one fix made by LocationClient from
// Android's LocationManager, in the coordinate type asked for, with the address from Android's
// Geocoder when one was asked for and could be found (otherwise the address fields are empty).
package com.baidu.location;

public class BDLocation {
    /** Fix from GPS. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be made (no permission, no provider on, or nothing known). */
    public static final int TypeCriteriaException = 62;
    /** Fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    double altitude;
    boolean hasAltitude;
    float radius;
    String coorType = "";
    String time = "";
    String addrStr = "";
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNumber = "";
    String locationDescribe = "";

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    /** Fix time as yyyy-MM-dd HH:mm:ss. */
    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", " + latitude + "," + longitude + " (" + coorType + ")"
                + ", addr=" + addrStr + ", time=" + time + "}";
    }
}
