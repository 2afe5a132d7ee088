// Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption: the settings LocationClient
// works by (which Android providers to use, coordinate type, address lookup, repeated updates).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        /** GPS and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    /** gcj02, bd09ll or wgs84 (bd09 is given as bd09ll). */
    String coorType = "gcj02";
    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedAltitude;
    boolean isNeedLocationDescribe;
    boolean isNeedLocationPoiList;
    boolean openGps;
    boolean autoNotify;
    int autoNotifySpan = 1000;
    int autoNotifyDistance;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAltitude(boolean need) {
        isNeedAltitude = need;
    }

    /**
     * @param scanSpan ms between fixes; below 1000 only one fix is made per start/requestLocation
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    /** Nearby points of interest are not looked up by this stand-in; the setting is only kept. */
    public void setIsNeedLocationPoiList(boolean need) {
        isNeedLocationPoiList = need;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        isNeedLocationDescribe = need;
    }

    /** Report every change of position while started. */
    public void setOpenAutoNotifyMode() {
        autoNotify = true;
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
        autoNotify = true;
        autoNotifySpan = minTimeInterval;
        autoNotifyDistance = minDistance;
    }
}
