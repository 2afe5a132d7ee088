/*
 * Shows a loading layout, reads the push message stored as the "bean" extra, updates the push
 * count by the message's pid, routes by the message, then finishes.
 */
package cn.garnetro.thirdlib.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.garnetro.thirdlib.R;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;

/**
 * 点击推送通知打开的中间页：标记该消息已点击，按 code 跳转后关闭
 */
public class PreloadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.thirdlib_activity_intermediate_loading);
        // Null when the intent has no "bean" extra; then nothing is counted or routed.
        GPushPayloadBean bean = (GPushPayloadBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            ThirdLibConfig.updateGpushCount(bean.getPid());
            ThirdLibConfig.pushJumpToPage(bean);
        }
        // Runs in every case, so the activity never stays open after onCreate.
        finish();
    }
}
