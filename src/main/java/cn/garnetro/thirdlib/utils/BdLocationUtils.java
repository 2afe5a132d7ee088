/*
 * Wraps a Baidu LocationClient behind a builder. The Builder creates a client and an option
 * object, each setter writes its value into that option at once, and build() applies the option to
 * the client and copies the builder's fields into a new BdLocationUtils. setLocationLisnter wraps
 * the caller's callback in a BDAbstractLocationListener and registers it on the client straight
 * away. The built object then drives that same client through start, stop, requestLocation and
 * destroy. After destroy() the client reference is null, so start, isStart, stop and
 * requestLocation throw IllegalArgumentException.
 */
package cn.garnetro.thirdlib.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BdLocationUtils {
    private Context mContext;
    private LocationClient mLocationClient;
    private LocationClientOption mClientOption;

    /**
     * The settings fields below hold the values the builder wrote into the option; the client
     * received them through setLocOption in Builder.build(), so these copies are only a record.
     */
    private LocationClientOption.LocationMode mLocationMode;
    /**
     * 返回经纬度数据坐标系类型
     * coorType - 取值有3个： 返回国测局经纬度坐标系：gcj02
     * 返回百度墨卡托坐标系 ：bd09
     * 返回百度经纬度坐标系 ：bd09ll
     */
    private String mCoorType;
    private int mScanSpan;
    /**
     * These boxed flags stay null, not false, when the matching builder setter was never called.
     */
    private Boolean mIsNeedAddr;
    private Boolean mIsOpenGps;
    private Boolean mIsNeedLocationDescribe;//是否需要位置语义化描述。如，在腾讯大厦附近
    private boolean isNeedAltitude;

    /**
     * mLocationListener is the caller's callback; mListener is the SDK wrapper registered on the
     * client, kept so destroy() can unregister it.
     */
    private BdLocationUtils.LocationListener mLocationListener;
    private BDAbstractLocationListener mListener;

    /**
     * Shares the builder's LocationClient and option object rather than creating new ones, so this
     * object and the builder refer to one client.
     */
    public BdLocationUtils(Builder builder) {
        this.mContext = builder.mContext;
        this.mLocationClient = builder.mLocationClient;
        this.mClientOption = builder.mClientOption;

        this.mLocationMode = builder.mLocationMode;
        this.mCoorType = builder.mCoorType;

        this.mScanSpan = builder.mScanSpan;
        this.mIsNeedAddr = builder.mIsNeedAddr;
        this.mIsOpenGps = builder.mIsOpenGps;
        this.mIsNeedLocationDescribe = builder.mIsNeedLocationDescribe;

        this.isNeedAltitude = builder.isNeedAltitude;

        this.mLocationListener = builder.mLocationListener;
        this.mListener = builder.mListener;
    }

    /**
     * start locating
     */
    public void start() {
        // The builder always creates a client, so this guard fires only after destroy() has
        // cleared the reference.
        if (null == mLocationClient) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this startRecord method");
        }
        mLocationClient.start();
    }

    /**
     * whether locating has started
     *
     * @return boolean
     */
    public Boolean isStart() {
        if (null == mLocationClient) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this isStart method");
        }
        // The primitive result of isStarted is boxed into the Boolean return type.
        return mLocationClient.isStarted();
    }

    /**
     * stop locating
     */
    public void stop() {
        if (null == mLocationClient) {
            throw new IllegalArgumentException("locationclien is null.. can't invoke this stop method");
        }
        mLocationClient.stop();
    }

    /**
     * Both branches unregister the wrapper and drop the client; the only difference is that a
     * running client is stopped first. A second call finds null and does nothing.
     */
    public void destroy() {
        if (null != mLocationClient) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
                if (null != mListener) {
                    mLocationClient.unRegisterLocationListener(mListener);
                }
                mLocationClient = null;
            } else {
                if (null != mListener) {
                    mLocationClient.unRegisterLocationListener(mListener);
                }
                mLocationClient = null;
            }
        }
    }

    /**
     * location one times
     */
    public void requestLocation() {
        if (null == mLocationClient) {
            throw new IllegalArgumentException("locationclien is null..can't invoke this requestLocation method");
        }
        // Asks the same client for a single fix, which arrives through the listener registered by
        // the builder.
        mLocationClient.requestLocation();
    }

    /**
     * Returns null once destroy() has run.
     */
    public LocationClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * BdLocation listener
     */
    public interface LocationListener {
        /**
         * Receives each BDLocation forwarded by the wrapper created in Builder.setLocationLisnter.
         */
        void onReceiveLocation(BDLocation bdLocation);
    }

    /**
     * Every setter returns this for chaining and writes into mClientOption, which the constructor
     * creates, so the constructor must run before any setter.
     */
    public static class Builder {
        private Context mContext;
        private LocationClient mLocationClient;
        private LocationClientOption mClientOption;

        private LocationClientOption.LocationMode mLocationMode;
        /**
         * 返回经纬度数据坐标系类型
         * coorType - 取值有3个： 返回国测局经纬度坐标系：gcj02
         * 返回百度墨卡托坐标系 ：bd09
         * 返回百度经纬度坐标系 ：bd09ll
         */
        private String mCoorType;
        private int mScanSpan;
        private Boolean mIsNeedAddr;
        private Boolean mIsOpenGps;
        private Boolean mIsNeedLocationDescribe;//是否需要位置语义化描述。如，在腾讯大厦附近
        /**
         * This flag is written only into the option; the BdLocationUtils constructor does not copy
         * it.
         */
        private Boolean mIsNeedLocationPoiList;//是否需要周围poi
        private boolean isNeedAltitude;

        private LocationListener mLocationListener;
        private BDAbstractLocationListener mListener;

        /**
         * location builder ,must invoke this method at first to invoke
         *
         * @param mContext context
         */
        public Builder(Context mContext) {
            // The field keeps the application context, and LocationClient is built from it, so
            // an Activity passed in is not retained. The null check always passes on a new
            // Builder, so every Builder owns one fresh client and option object.
            this.mContext = mContext.getApplicationContext();
            if (null == this.mLocationClient) {
                mLocationClient = new LocationClient(this.mContext);
                mClientOption = new LocationClientOption();
            }
        }

        public LocationClient getmLocationClient() {
            return mLocationClient;
        }

        /**
         * @param mLocationMode LocationMode.Battery_Saving    低功耗模式
         *                      LocationMode.Device_Sensors   仅设备(Gps)模式
         *                      LocationMode.Hight_Accuracy   高精度模式
         * @return builder
         */
        public Builder setLocationMode(LocationClientOption.LocationMode mLocationMode) {
            this.mLocationMode = mLocationMode;
            // The option is overwritten on each call, so when a setter is called twice the last
            // value wins.
            mClientOption.setLocationMode(mLocationMode);
            return this;
        }

        /**
         * @param mCoorType       BD 百度经纬度坐标系 ：bd09ll
         *                        百度墨卡托坐标系 ：bd09
         *                        国测局(火星)经纬度坐标系：gcj02经纬度坐标系：wgs84
         * @return builder
         */
        public Builder setCoorType(String mCoorType) {
            this.mCoorType = mCoorType;
            mClientOption.setCoorType(mCoorType);
            return this;
        }

        public Builder setIsNeedAltitude(boolean isNeedAltitude) {
            this.isNeedAltitude = isNeedAltitude;
            mClientOption.setIsNeedAltitude(isNeedAltitude);
            return this;
        }

        public Builder setScanSpan(int mScanSpan) {
            this.mScanSpan = mScanSpan;
            // The span goes to the option unchanged; no range check is done here.
            mClientOption.setScanSpan(mScanSpan);
            return this;
        }

        public Builder setIsNeedAddr(boolean mIsNeedAddr) {
            this.mIsNeedAddr = mIsNeedAddr;
            mClientOption.setIsNeedAddress(mIsNeedAddr);
            return this;
        }

        public Builder setIsNeedLocationPoiList(boolean mIsNeedLocationPoiList) {
            this.mIsNeedLocationPoiList = mIsNeedLocationPoiList;
            mClientOption.setIsNeedLocationPoiList(mIsNeedLocationPoiList);
            return this;
        }

        public Builder setIsOpenGps(boolean mIsOpenGps) {
            this.mIsOpenGps = mIsOpenGps;
            mClientOption.setOpenGps(mIsOpenGps);
            return this;
        }

        public Builder setisNeedLocationDescribe(boolean mIsNeedLocationDescribe) {
            this.mIsNeedLocationDescribe = mIsNeedLocationDescribe;
            mClientOption.setIsNeedLocationDescribe(mIsNeedLocationDescribe);
            return this;
        }

        /**
         * Neither auto-notify overload stores a field; both only configure the option.
         */
        public Builder setOpenAutoNotifyMode() {
            mClientOption.setOpenAutoNotifyMode();
            return this;
        }

        public Builder setOpenAutoNotifyMode(int notifySpan, int notifyDistance, int notifyAccuracy) {
            mClientOption.setOpenAutoNotifyMode(notifySpan, notifyDistance, notifyAccuracy);
            return this;
        }

        public Builder setLocationLisnter(final LocationListener locationLisnter) {
            this.mLocationListener = locationLisnter;
            // The wrapper reads mLocationListener when a location arrives, not when it is created,
            // so locationLisnter must be non-null by then or the callback throws
            // NullPointerException.
            this.mListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    mLocationListener.onReceiveLocation(bdLocation);
                }
            };
            // Registration happens here, before build(), so the listener is on the client even if
            // build() is never called.
            mLocationClient.registerLocationListener(mListener);
            return this;
        }

        /**
         * applies the collected options to the client
         *
         * @return BdLocationUtils
         */
        public BdLocationUtils build() {
            // The option is applied only here, so setters called after build() change the shared
            // option object but do not call setLocOption again. Calling build() twice yields two
            // objects that share one client.
            mLocationClient.setLocOption(mClientOption);
            return new BdLocationUtils(this);
        }
    }
}
