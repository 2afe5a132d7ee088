/*
 * Builds a single banner per instance through chained setters. show() then hops to the activity's
 * UI thread, where attach inflates the layout, adds it to the decor view and schedules the
 * banner's own removal. mAlertView is the shared state: it is non-null while the banner is
 * attached, which makes attach ignore a second show and lets hide run its work only once. Every
 * path that ends a request goes through notifyHidden, whether the banner timed out, was tapped or
 * never showed because the activity was gone or finishing. The hide listener is therefore told
 * once for each show call that did not find a banner already attached.
 */
package cn.garnetro.library.mvvmbase.widget.topAlert;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import cn.garnetro.library.mvvmbase.R;

/**
 * A banner over the top of an activity (title and text), laid on its decor view. It hides itself
 * after the duration or when tapped. show() may be called from any thread.
 */
public class TopAlerter {

    public interface OnShowAlertListener {
        void onShow();
    }

    public interface OnHideAlertListener {
        void onHide();
    }

    /**
     * Three seconds, used unless setDuration is called.
     */
    private static final long DEFAULT_DURATION = 3000L;

    /**
     * Held weakly so that a pending alert does not keep a finished activity in memory; both show
     * and attach must cope with it having been collected.
     */
    private final WeakReference<Activity> mActivity;
    private String mTitle;
    private String mText;
    private long mDuration = DEFAULT_DURATION;
    private View.OnClickListener mOnClickListener;
    private OnShowAlertListener mOnShowListener;
    private OnHideAlertListener mOnHideListener;
    private View mAlertView;
    /**
     * One fixed instance, so the same object that postDelayed schedules can later be cancelled by
     * removeCallbacks.
     */
    private final Runnable mHideRunnable = this::hide;

    /**
     * Private so that instances are made only through create.
     */
    private TopAlerter(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static TopAlerter create(Activity activity) {
        return new TopAlerter(activity);
    }

    public TopAlerter setTitle(String title) {
        mTitle = title;
        return this;
    }

    public TopAlerter setText(String text) {
        mText = text;
        return this;
    }

    /**
     * How long the banner stays, in milliseconds.
     */
    public TopAlerter setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public TopAlerter setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    public TopAlerter setOnShowListener(OnShowAlertListener listener) {
        mOnShowListener = listener;
        return this;
    }

    public TopAlerter setOnHideListener(OnHideAlertListener listener) {
        mOnHideListener = listener;
        return this;
    }

    public void show() {
        // If the activity is already gone, the hide listener runs at once on the calling thread,
        // not on the UI thread.
        Activity activity = mActivity.get();
        if (activity == null) {
            notifyHidden();
            return;
        }
        // runOnUiThread runs attach at once when already on the UI thread, otherwise it posts it
        // there.
        activity.runOnUiThread(this::attach);
    }

    private void attach() {
        Activity activity = mActivity.get();
        // A banner is already showing: this request is dropped, and neither listener is called for
        // it.
        if (mAlertView != null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            // It never showed: tell the hide listener so its owner can show the next one.
            notifyHidden();
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated against the decor view so that the root's layout attributes are resolved, but
        // attachToRoot is false; it is added by hand below.
        View alertView = LayoutInflater.from(activity).inflate(R.layout.base_layout_top_alerter, decorView, false);
        TextView tvTitle = alertView.findViewById(R.id.tvTopAlerterTitle);
        TextView tvText = alertView.findViewById(R.id.tvTopAlerterText);
        setTextOrHide(tvTitle, mTitle);
        setTextOrHide(tvText, mText);
        // Keeps the text below the status bar.
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, and then no extra padding is
        // added.
        if (statusBarId > 0) {
            alertView.setPadding(alertView.getPaddingLeft(),
                    alertView.getPaddingTop() + activity.getResources().getDimensionPixelSize(statusBarId),
                    alertView.getPaddingRight(), alertView.getPaddingBottom());
        }
        alertView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            // A tap runs the caller's listener first and then always dismisses the banner.
            hide();
        });
        decorView.addView(alertView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Set only after the view is added, and hide relies on it to know there is something to
        // remove.
        mAlertView = alertView;
        if (mOnShowListener != null) {
            mOnShowListener.onShow();
        }
        // Posted on the banner's own view, so the timer runs on the UI thread and hide can cancel
        // it through the same view.
        alertView.postDelayed(mHideRunnable, mDuration);
    }

    private void hide() {
        View alertView = mAlertView;
        if (alertView == null) {
            return;
        }
        // Cleared before anything else, so a tap and the timer arriving together remove the view
        // and notify only once.
        mAlertView = null;
        // After a tap, this cancels the timer that would otherwise fire later.
        alertView.removeCallbacks(mHideRunnable);
        ViewGroup parent = (ViewGroup) alertView.getParent();
        if (parent != null) {
            parent.removeView(alertView);
        }
        notifyHidden();
    }

    private void notifyHidden() {
        if (mOnHideListener != null) {
            mOnHideListener.onHide();
        }
    }

    private static void setTextOrHide(TextView view, String text) {
        // Null or empty text hides that line instead of showing an empty row.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
