// Stand-in for Baidu location SDK's com.baidu.location.LocationClient. Fixes come from Android's
// LocationManager: start() and requestLocation() hand on the newest last known location of the
// allowed providers, or ask one provider for a single update when none is known; with a scan span
// (>= 1000 ms) or auto-notify mode, updates follow while started. Each fix becomes a BDLocation in
// the option's coordinate type (WGS-84 turned into GCJ-02 / BD-09 as the Baidu SDK reports them),
// with the address from android.location.Geocoder when asked for, delivered on the main thread to
// every registered listener. A failed attempt is delivered as locType 62, as the Baidu SDK does.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final LocationListener updateListener = this::deliver;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        locateOnce();
        if (option.scanSpan >= 1000 || option.autoNotify) {
            long minTime = option.scanSpan >= 1000 ? option.scanSpan : option.autoNotifySpan;
            try {
                for (String provider : enabledProviders()) {
                    locationManager.requestLocationUpdates(provider, minTime, option.autoNotifyDistance,
                            updateListener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // locateOnce has already reported the failure
            }
        }
    }

    public void stop() {
        started = false;
        try {
            locationManager.removeUpdates(updateListener);
        } catch (SecurityException e) {
            // nothing was registered
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * @return 0 when a fix was asked for, 1 when the client is not started
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        locateOnce();
        return 0;
    }

    /** Providers the option allows that are switched on, network first. */
    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (option.openGps && option.locationMode != LocationClientOption.LocationMode.Battery_Saving
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        return providers;
    }

    private void locateOnce() {
        try {
            List<String> providers = enabledProviders();
            Location newest = null;
            for (String provider : providers) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            }
            if (newest != null) {
                deliver(newest);
            } else if (!providers.isEmpty()) {
                locationManager.requestSingleUpdate(providers.get(0), this::deliver, Looper.getMainLooper());
            } else {
                deliverFailure();
            }
        } catch (SecurityException e) {
            deliverFailure();
        }
    }

    private void deliverFailure() {
        BDLocation bdLocation = new BDLocation();
        bdLocation.locType = BDLocation.TypeCriteriaException;
        bdLocation.coorType = option.coorType;
        bdLocation.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        notifyListeners(bdLocation);
    }

    private void deliver(final Location location) {
        final BDLocation bdLocation = new BDLocation();
        bdLocation.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        double[] latLng = convert(location.getLatitude(), location.getLongitude(), option.coorType);
        bdLocation.latitude = latLng[0];
        bdLocation.longitude = latLng[1];
        bdLocation.coorType = option.coorType;
        if (option.isNeedAltitude && location.hasAltitude()) {
            bdLocation.hasAltitude = true;
            bdLocation.altitude = location.getAltitude();
        }
        bdLocation.radius = location.getAccuracy();
        bdLocation.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime()));
        if ((option.isNeedAddress || option.isNeedLocationDescribe) && Geocoder.isPresent()) {
            // Geocoder blocks on the network, so it runs off the main thread.
            new Thread(() -> {
                fillAddress(bdLocation, location);
                notifyListeners(bdLocation);
            }, "BDLocation-geocoder").start();
        } else {
            notifyListeners(bdLocation);
        }
    }

    private void fillAddress(BDLocation bdLocation, Location location) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            if (option.isNeedAddress) {
                bdLocation.addrStr = orEmpty(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                bdLocation.country = orEmpty(address.getCountryName());
                bdLocation.province = orEmpty(address.getAdminArea());
                bdLocation.city = orEmpty(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                bdLocation.district = orEmpty(address.getSubLocality());
                bdLocation.street = orEmpty(address.getThoroughfare());
                bdLocation.streetNumber = orEmpty(address.getSubThoroughfare());
            }
            if (option.isNeedLocationDescribe && address.getFeatureName() != null) {
                bdLocation.locationDescribe = "在" + address.getFeatureName() + "附近";
            }
        } catch (Exception e) {
            // no geocoder service or no network: the address stays empty
        }
    }

    private void notifyListeners(final BDLocation bdLocation) {
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(bdLocation);
            }
        });
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // WGS-84 -> GCJ-02 (the offset China's maps use) -> BD-09, the published conversion formulas.

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private static double[] convert(double lat, double lng, String coorType) {
        if ("wgs84".equalsIgnoreCase(coorType)) {
            return new double[]{lat, lng};
        }
        double[] gcj = wgs84ToGcj02(lat, lng);
        if (coorType != null && coorType.toLowerCase(Locale.ROOT).startsWith("bd09")) {
            double x = gcj[1];
            double y = gcj[0];
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
            return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
        }
        return gcj;
    }

    private static double[] wgs84ToGcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
