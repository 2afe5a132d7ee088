// Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption: the settings LocationClient
// works by (whether GPS may be used, coordinate type, repeated updates). Address, altitude, place
// description and nearby points are not read from a fix by this app, so those settings have no effect.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        /** GPS and network. */
        Hight_Accuracy
    }

    /** The type reported with each fix; the app asks for gcj02, the coordinates LocationClient makes. */
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps;
    boolean autoNotify;
    int autoNotifySpan = 1000;
    int autoNotifyDistance;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAltitude(boolean need) {
    }

    /**
     * @param scanSpan ms between fixes; below 1000 only one fix is made per start/requestLocation
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedLocationDescribe(boolean need) {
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
