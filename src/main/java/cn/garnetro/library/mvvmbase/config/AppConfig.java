/*
 * Keeps a small key/value store for the app in a Properties file under the app's private storage,
 * and reads app, channel and device details from the platform. Each read loads the whole file
 * again, and each write reads it, changes it and writes the whole file back, all while holding the
 * lock of the shared instance. Static helpers work through the application context from
 * BaseApplication. getAppId uses the same store to keep a generated id when no Android ID is
 * available. The background flag is separate from the file and lives only in memory.
 */
package cn.garnetro.library.mvvmbase.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.garnetro.library.mvvmbase.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.UUID;

/**
 * 应用程序配置：一个保存在应用私有目录里的 Properties 文件（app_config/config），以及应用、渠道、设备等信息
 */
public class AppConfig {

    /**
     * The same name is used for the directory passed to getDir and for the file inside it.
     */
    private final static String APP_CONFIG = "config";

    /**
     * 没有 Android ID 时生成并保存的安装标识
     */
    private final static String CONF_APP_UNIQUEID = "APP_UNIQUEID";

    /**
     * 渠道名写在 manifest 的 meta-data 里
     */
    private final static String CHANNEL_META_DATA = "UMENG_CHANNEL";

    /**
     * There is one shared instance, but it is replaced whenever a different application context
     * asks for it. Callers holding an older instance keep writing through its own lock.
     */
    private static AppConfig appConfig;

    /**
     * 应用是否在后台，由 BaseApplication 在前后台切换时设置；还没有界面显示时算在后台
     */
    private static volatile boolean isAppBackGround = true;

    private Context mContext;

    /**
     * The instance follows the application context it was asked for, so a new application (a new
     * process or a new test) reads its own file.
     */
    public static synchronized AppConfig getAppConfig(Context context) {
        // Falls back to the given context when it reports no application context, so mContext is
        // never null for a non-null argument.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compares by reference. An equal but different Context object also creates a new
        // instance.
        if (appConfig == null || appConfig.mContext != appContext) {
            appConfig = new AppConfig();
            appConfig.mContext = appContext;
        }
        return appConfig;
    }

    public String get(String key) {
        Properties props = get();
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Returns a fresh copy every time, so changing it does not affect the file until set is
     * called. A missing file gives an empty Properties. After an IOException, whatever was loaded
     * before the error is returned.
     */
    public synchronized Properties get() {
        Properties props = new Properties();
        File file = configFile();
        if (!file.exists()) {
            return props;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            props.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(fis);
        }
        return props;
    }

    /**
     * Replaces the file's contents with p. It takes no lock itself, so it relies on the
     * synchronized callers below for read-modify-write ordering.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(configFile());
            p.store(fos, null);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(fos);
        }
    }

    /**
     * The read, merge and write all happen under this instance's lock, so two concurrent set calls
     * on it cannot drop each other's keys. Keys in ps overwrite existing ones.
     */
    public synchronized void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    public synchronized void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * Keys that are not present are ignored, and the file is rewritten even if nothing was
     * removed.
     */
    public synchronized void remove(String... key) {
        Properties props = get();
        for (String k : key) {
            props.remove(k);
        }
        setProps(props);
    }

    private File configFile() {
        // getDir creates the directory if it is missing, so writing never fails because of a
        // missing parent.
        File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
        return new File(dirConf, APP_CONFIG);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static Context context() {
        return BaseApplication.getContext();
    }

    /**
     * 定位得到的城市（保存在配置的 Constants.LOCATION_CITY 下），没有时为 ""
     */
    public static String getAppCity() {
        String city = getAppConfig(context()).get(Constants.LOCATION_CITY);
        return city == null ? "" : city;
    }

    /**
     * 应用名称
     */
    public static String getAppName() {
        Context context = context();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 应用标识：Android ID，取不到时为本次安装生成并保存的 UUID
     */
    public static String getAppId() {
        Context context = context();
        // Returns the Android ID whenever the platform gives a non-empty one; the stored UUID is
        // only consulted otherwise.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        AppConfig config = getAppConfig(context);
        // Uses the same monitor as the instance's synchronized methods, which are reentrant, so
        // checking for the id and storing a new one cannot interleave with another getAppId. The
        // first caller generates the id and later callers read it back.
        synchronized (config) {
            String uniqueID = config.get(CONF_APP_UNIQUEID);
            if (TextUtils.isEmpty(uniqueID)) {
                uniqueID = UUID.randomUUID().toString();
                config.set(CONF_APP_UNIQUEID, uniqueID);
            }
            return uniqueID;
        }
    }

    /**
     * 渠道名（manifest meta-data UMENG_CHANNEL），没有时为 ""
     */
    public static String getChannelName() {
        Context context = context();
        try {
            // Looks up the app's own package, so NameNotFoundException is not expected here. If it
            // does happen, the method falls through to "".
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The value is turned into a string, so a numeric meta-data value such as 1001
                // comes back as "1001".
                Object channel = info.metaData.get(CHANNEL_META_DATA);
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备 IMEI；没有权限或取不到时为 ""，从不为 null
     */
    public static String getDeviceImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service gives "" just like a null id. A SecurityException caused
            // by a missing permission is caught below.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static boolean isAppBackGround() {
        return isAppBackGround;
    }

    public static void setAppBackGround(boolean isBackGround) {
        isAppBackGround = isBackGround;
    }
}
