// Stand-in for the Matisse image picker's com.zhihu.matisse.internal.entity.IncapableCause: why a
// Filter refused an item, and how to tell the user.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

public class IncapableCause {
    public static final int DIALOG = 0x01;

    private final String mMessage;

    public IncapableCause(int form, String message) {
        mMessage = message;
    }

    /**
     * Tells the user. The picker screen is the system's and already closed when the result is read,
     * so a dialog cause is shown as a toast too.
     */
    public static void handleCause(Context context, IncapableCause cause) {
        Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
    }
}
