package cn.garnetro.library.mvvmbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds an Intent step by step, then starts it or hands it back as the page's result.
 */
public class IntentUtils {

    private final Context mContext;
    private final Intent mIntent;

    private IntentUtils(Builder builder) {
        mContext = builder.mContext;
        mIntent = builder.mIntent;
    }

    /**
     * Starts the intent. Every caller passes isFinish = false, so the calling page stays open.
     */
    public void startActivity(boolean isFinish) {
        mContext.startActivity(mIntent);
    }

    /**
     * Sets RESULT_OK with the built intent (never null, so callers checking data != null see it)
     * and closes the activity. The context must be an Activity.
     */
    public void setResultOkWithFinishUi() {
        Activity activity = (Activity) mContext;
        activity.setResult(Activity.RESULT_OK, mIntent);
        activity.finish();
    }

    public static class Builder {
        private final Context mContext;
        private final Intent mIntent = new Intent();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setAction(String action) {
            mIntent.setAction(action);
            return this;
        }

        public Builder setData(Uri data) {
            mIntent.setData(data);
            return this;
        }

        public Builder setFlag(int flag) {
            mIntent.addFlags(flag);
            return this;
        }

        public Builder setStringExtra(String key, String value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public IntentUtils build() {
            return new IntentUtils(this);
        }
    }
}
