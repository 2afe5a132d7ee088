/*
 * Builds an alert dialog from a fixed layout and style: the Builder collects title, message,
 * button texts, listeners and the outside-touch flag, and the private constructor applies them all
 * at once to the views of base_dialog_like_ios, hiding whatever was not set. The dialog keeps no
 * reference to the Builder, so later Builder changes need a new build().
 */
package cn.garnetro.library.mvvmbase.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.R;

/**
 * A centred alert in the iOS look: title, message, and one or two buttons side by side
 * (negative left, positive right). Built with LikeIosDialog.Builder.
 */
public class LikeIosDialog extends Dialog {

    /**
     * A button press; the dialog stays open until the listener dismisses it.
     */
    public interface OnClickListener {
        void onClick(LikeIosDialog dialog, View view);
    }

    private LikeIosDialog(Builder builder) {
        super(builder.mContext, R.style.base_LikeIosDialog);
        setContentView(R.layout.base_dialog_like_ios);
        // Outside taps cancel by default, as mCanceledOnTouchOutside starts true in the Builder.
        setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);

        TextView tvTitle = findViewById(R.id.tvLikeIosTitle);
        TextView tvMessage = findViewById(R.id.tvLikeIosMessage);
        TextView tvNegative = findViewById(R.id.tvLikeIosNegative);
        TextView tvPositive = findViewById(R.id.tvLikeIosPositive);
        View buttonDivider = findViewById(R.id.vLikeIosButtonDivider);

        // Title and message hide when null or empty, but a button hides only when its text is
        // null, so an empty string still shows a blank button.
        setTextOrHide(tvTitle, builder.mTitle);
        setTextOrHide(tvMessage, builder.mMessage);
        setButton(tvNegative, builder.mNegativeText, builder.mNegativeListener);
        setButton(tvPositive, builder.mPositiveText, builder.mPositiveListener);
        // The divider between the buttons only when both show.
        buttonDivider.setVisibility(builder.mNegativeText != null && builder.mPositiveText != null
                ? View.VISIBLE : View.GONE);

        Window window = getWindow();
        if (window != null) {
            // Width is three quarters of the screen, e.g. 810 px on a 1080 px wide display; the
            // height follows the content.
            int width = (int) (builder.mContext.getResources().getDisplayMetrics().widthPixels * 0.75f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private void setButton(TextView button, String text, final OnClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        // A null listener makes the button a plain close button; otherwise the listener gets this
        // dialog so it can dismiss it.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, v);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Every setter returns the Builder for chaining; no view is touched until build().
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private boolean mCanceledOnTouchOutside = true;
        /**
         * A null text means no button; calling a setter again replaces both the text and the
         * listener.
         */
        private String mPositiveText;
        private OnClickListener mPositiveListener;
        private String mNegativeText;
        private OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setDialogCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public LikeIosDialog build() {
            return new LikeIosDialog(this);
        }

        /**
         * Builds the dialog and shows it.
         */
        public LikeIosDialog show() {
            // Returns the shown dialog so the caller can dismiss it later.
            LikeIosDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
