/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder. Both public calls walk the folders recursively, through getFolderSize or
 * deleteDir, and getFormatSize turns the byte total into a unit string.
 */
package cn.garnetro.library.mvvmbase.utils.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class DataCleanUtils {

    private DataCleanUtils() {
    }

    /**
     * Total size of the cache folders as text, e.g. "0.0Byte", "12.34KB", "1.5MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external folder counts only while storage is mounted; getExternalCacheDir may still
        // return null, which getFolderSize reads as 0.
        if (isExternalMounted()) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (isExternalMounted()) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null on an I/O error, and the folder is then left as it is.
        if (children == null) {
            return;
        }
        // Depth first: a folder's children go before the folder, since File.delete removes only
        // empty folders. A failed delete returns false and is ignored, so leftovers stay without
        // notice.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 bytes the raw double is printed, e.g. 512 gives "512.0Byte"; each larger unit
        // divides by 1024 again, so 1536 bytes is 1.5 KB, shown as "1.50KB".
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps BigDecimal from carrying the double's full
            // binary fraction before rounding to two places, half up.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
