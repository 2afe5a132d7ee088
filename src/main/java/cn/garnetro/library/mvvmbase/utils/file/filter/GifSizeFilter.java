/*
 * Matisse picker filter that refuses GIFs under a minimum width and height or over a byte limit,
 * answering with a dialog message. Items that needFiltering leaves out for the GIF-only
 * constraintTypes get null, which accepts them.
 */
package cn.garnetro.library.mvvmbase.utils.file.filter;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * Picker rule for GIFs: at least minWidth × minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    /**
     * mMaxSize is in bytes and is compared with item.size.
     */
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: BitmapFactory fills outWidth and outHeight without allocating the
        // pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            // Unreadable: its bounds stay -1 and it is refused below.
        }
        // Any one failing check refuses the item; e.g. with 320×320 and a 5242880-byte limit, a
        // 400×200 GIF fails on height. The message shows the limit in megabytes, here 5.0.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || item.size > mMaxSize) {
            return new IncapableCause(IncapableCause.DIALOG, String.format(Locale.CHINA,
                    "GIF 图片需至少 %d×%d 像素，且不超过 %.1f M", mMinWidth, mMinHeight, mMaxSize / 1024f / 1024f));
        }
        return null;
    }
}
