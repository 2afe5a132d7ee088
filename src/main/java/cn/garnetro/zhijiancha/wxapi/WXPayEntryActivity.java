/*
 * Receives WeChat SDK callbacks for this app's payments and passes them on over RxBus. onCreate
 * and onNewIntent give each launching Intent to IWXAPI.handleIntent, which calls onResp on this
 * object; onResp posts the events and closes the activity.
 */
package cn.garnetro.zhijiancha.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.thirdlib.R;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdlib_pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the Intent handled here when the running activity
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // Posted for every response, before the type check, so listeners hear of non-pay responses
        // too.
        RxBus.getDefault().post(0, RxCodeConstants.WX_RECHARGE);

        LogUtils.w("onPayFinish, errCode = " + resp.errCode);

        // Only pay responses get the message carrying the response and the TYPE_WX_RECHGE event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The WX_CHA_WEI_ZHANG_PAY message carries the full response, so subscribers can read
            // errCode.
            RxBus.getDefault().post(0, new RxBusBaseMessage(RxCodeConstants.WX_CHA_WEI_ZHANG_PAY, resp));
            RxBus.getDefault().post(0, RxCodeConstants.TYPE_WX_RECHGE);
        }

        // The activity finishes after every response, whatever its errCode.
        finish();
    }
}
