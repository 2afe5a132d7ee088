// Stand-in for the Getui push SDK's com.igexin.sdk.PushService, the service the app hands to
// PushManager.initialize. There is no push connection; once started it reports the client id to the
// registered GTIntentService through PushManager.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushManager.getInstance().onPushServiceStarted(this);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
