package cn.garnetro.library.mvvmbase.utils.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image file helpers for uploads.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Decodes the image file at path; null when it is not an image.
     */
    public static Bitmap path2Bitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap as JPEG (quality 100) in one-line Base64; null for a null bitmap.
     */
    public static String bitmap2Base64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
