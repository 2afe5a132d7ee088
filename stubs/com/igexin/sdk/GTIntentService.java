// Stand-in for the Getui push SDK's com.igexin.sdk.GTIntentService: the base class whose callbacks
// the app overrides. Intents sent by PushManager are handed to the matching callback on the
// service's worker thread; a test may also call the callbacks directly.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Hands each intent to the pid, client-id or online-state callback by its int action extra; unlike
 * the Getui SDK, which also delivers pass-through messages, command results and notification
 * events, this stub never calls those callbacks itself.
 */
public abstract class GTIntentService extends IntentService {
    static final String EXTRA_ACTION = "com.igexin.sdk.action";
    static final String EXTRA_VALUE = "com.igexin.sdk.value";
    static final int ACTION_PID = 1;
    static final int ACTION_CLIENT_ID = 2;
    static final int ACTION_ONLINE_STATE = 3;

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_ACTION, 0)) {
            case ACTION_PID:
                onReceiveServicePid(this, intent.getIntExtra(EXTRA_VALUE, 0));
                break;
            case ACTION_CLIENT_ID:
                onReceiveClientId(this, intent.getStringExtra(EXTRA_VALUE));
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_VALUE, false));
                break;
            default:
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
