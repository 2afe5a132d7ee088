package cn.garnetro.library.mvvmbase.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Dotted version names, compared part by part as numbers ("1.10.0" is newer than "1.3.3").
 */
public class VersionCompareUtils {

    private VersionCompareUtils() {
    }

    /**
     * 1 when version1 is newer than version2, -1 when older, 0 when the same. Missing parts count
     * as 0 ("1.2" equals "1.2.0"). A part that is not a number throws NumberFormatException.
     */
    public static int VersionComparison(String version1, String version2) {
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long a = i < parts1.length ? Long.parseLong(parts1[i]) : 0;
            long b = i < parts2.length ? Long.parseLong(parts2[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * The installed app's version name, "" if it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
