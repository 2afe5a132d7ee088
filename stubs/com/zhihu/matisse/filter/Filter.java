// Stand-in for the Matisse image picker's com.zhihu.matisse.filter.Filter: a rule that refuses picked
// items of some media types. Matisse.obtainResult applies every filter added to the selection.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    public static final int K = 1024;

    /** The media types this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** @return why the item cannot be picked, or null when it may */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of one of constraintTypes(). */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
