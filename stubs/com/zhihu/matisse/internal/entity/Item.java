// Stand-in for the Matisse image picker's com.zhihu.matisse.internal.entity.Item: one picked medium
// (its Uri, media type and size in bytes) as handed to a Filter.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final String mimeType;
    private final Uri uri;
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
