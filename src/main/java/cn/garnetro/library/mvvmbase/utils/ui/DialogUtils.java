package cn.garnetro.library.mvvmbase.utils.ui;

import android.content.Context;

import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog;

/**
 * Ready-made LikeIosDialog prompts titled "提示".
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * A notice with one button that closes it. Call show() on the result.
     */
    public static LikeIosDialog likeIosDialog(Context context, String msg, String button) {
        return likeIosDialogBuilder(context, msg)
                .setPositiveButton(button, (dialog, view) -> dialog.dismiss())
                .build();
    }

    /**
     * Title and message set; the caller adds the buttons.
     */
    public static LikeIosDialog.Builder likeIosDialogBuilder(Context context, String msg) {
        return new LikeIosDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg);
    }
}
