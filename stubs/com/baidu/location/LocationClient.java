// Stand-in for Baidu location SDK's com.baidu.location.LocationClient. Fixes come from Android's
// LocationManager: start() and requestLocation() hand on the newest last known location of the
// allowed providers, or ask one provider for a single update when none is known; with a scan span
// (>= 1000 ms) or auto-notify mode, updates follow while started. Each fix becomes a BDLocation in
// GCJ-02 coordinates (WGS-84 turned into GCJ-02 as the Baidu SDK reports them; the app asks for
// gcj02), delivered on the main thread to every registered listener. A failed attempt is delivered
// as locType 62, as the Baidu SDK does.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final LocationListener updateListener = this::deliver;

    public LocationClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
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

    /** Providers the option allows that are switched on, network first (GPS only when opened). */
    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (option.openGps && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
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
        notifyListeners(bdLocation);
    }

    private void deliver(Location location) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        double[] latLng = wgs84ToGcj02(location.getLatitude(), location.getLongitude());
        bdLocation.latitude = latLng[0];
        bdLocation.longitude = latLng[1];
        bdLocation.coorType = option.coorType;
        notifyListeners(bdLocation);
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

    // WGS-84 -> GCJ-02 (the offset China's maps use), the published conversion formulas.

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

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
