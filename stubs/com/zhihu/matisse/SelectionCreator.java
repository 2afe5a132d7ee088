// Stand-in for the Matisse image picker's com.zhihu.matisse.SelectionCreator, the builder returned by
// Matisse.choose. The count, filters and capture settings are used by forResult and by
// Matisse.obtainResult; the settings of Matisse's own grid screen (countable, grid size, orientation,
// thumbnail scale, image engine, original-size switch) are accepted but have no effect on the
// system's picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    final Context appContext;
    private final Set<MimeType> mimeTypes;
    int maxSelectable = 1;
    final List<Filter> filters = new ArrayList<>();
    private boolean capture;
    private CaptureStrategy captureStrategy;
    /** Where the camera writes, when capture was offered by the last forResult. */
    File captureFile;
    Uri captureUri;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    /** Opens the picker; its answer comes to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        List<String> names = mimeTypeNames();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(names.size() == 1 ? names.get(0) : "image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, names.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Intent intent = pick;
        captureFile = null;
        captureUri = null;
        if (capture && captureStrategy != null) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (camera.resolveActivity(activity.getPackageManager()) != null) {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
                }
                dir.mkdirs();
                captureFile = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        .format(new Date()) + ".jpg");
                captureUri = FileProvider.getUriForFile(activity, captureStrategy.authority, captureFile);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent = Intent.createChooser(pick, null)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        // The builder is kept in a static field for the result step. Real Matisse has no such
        // field, because its screen returns the picked Uris as extras of the result Intent.
        Matisse.sLastSelection = this;
        activity.startActivityForResult(intent, requestCode);
    }

    List<String> mimeTypeNames() {
        List<String> names = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            names.add(type.toString());
        }
        return names;
    }
}
