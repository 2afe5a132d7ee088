/*
 * Receives push SDK callbacks and turns pass-through messages into notifications. Each payload is
 * acknowledged, parsed as JSON and filtered to the signed-in user. It is stored for de-duplication
 * when it carries a random ID. It is then shown as a system notification when the app is in the
 * background, or as an in-app dialog on the main thread otherwise; both branches post the same bus
 * event. The client ID callback saves the first ID received and reports app start at most once per
 * process.
 */
package cn.garnetro.thirdlib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.config.AppManager;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.SpUtils;
import cn.garnetro.thirdlib.R;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;
import cn.garnetro.thirdlib.pojo.GPushBean;
import cn.garnetro.thirdlib.view.PreloadingActivity;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GpushIntentService extends GTIntentService {
/**
 * Latest payload wrapper; also kept in `mArray` under its pid.
 */
private GPushBean mBean;
private boolean isPushToServer = false;
/**
 * Maps each notification's pid to its payload wrapper; the shown code only adds entries.
 */
private SparseArray<GPushBean> mArray = new SparseArray<>();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.w("onReceiveServicePid: pid===>" + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 第三方回执调用接口
        PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), 90001);
        // Payload bytes are decoded with the platform default charset.
        String payload = new String(msg.getPayload());
        mBean = new GPushBean();
        mBean.isNotification =true;
        mBean.payload = payload;
        // The message hash becomes the pid, used as `mArray` key, PendingIntent request code and
        // notification ID, so separate messages normally get separate notifications.
        int pid = msg.hashCode();
        mArray.put(pid,mBean);
        showNotification(context,pid ,payload);

    }
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Static flag, so the body runs once per process even if the SDK reports the client ID
        // again.
        if (!ThirdLibConfig.isPushToServer) {
            LogUtils.w("onReceiveClientId -> " + "clientid = " + clientid);
            ThirdLibConfig.isPushToServer =true;
          String  savedCid = SpUtils.getString("g_push_cid");
            // Only when no ID was saved before is this one stored and app start reported; an empty
            // incoming ID still triggers the report but is not saved.
            if(savedCid.isEmpty()){
                LogUtils.w("GpushIntentService getcidstart");
                if(clientid !=null && !clientid.isEmpty()){
                    SpUtils.putString("g_push_cid",clientid);
                }

               ThirdLibConfig.appStartToServer(context,"1");

            }
        }
    }
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.w("onReceiveOnlineState: online-->>bo>>" + online);
        // 此方法是 判断是否在线, 并非接收客户端id
    }
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.w("onReceiveCommandResult: " + cmdMessage);
    }
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    private void showNotification(Context context,int pid ,String payload) {
        GPushPayloadBean gPushPayloadBean = GsonUtil.fromJson(payload, GPushPayloadBean.class);
        // Drops messages addressed to another user, ignoring case: payload ID "ABC" with signed-in
        // user "abc" passes, "xyz" returns here. A message with no payload ID, or when nobody is
        // signed in, is kept.
        if (gPushPayloadBean.getClientUserID() != null && !gPushPayloadBean.getClientUserID().isEmpty() &&
                !UserInfoStatusConfig.getUserId().isEmpty() && !gPushPayloadBean.getClientUserID().toLowerCase().equals(UserInfoStatusConfig.getUserId().toLowerCase()) ) {
            return;
        }
        // Unaddressed messages are assigned to the current user, then the ID is lowercased so
        // stored IDs share one case.
        if(gPushPayloadBean.getClientUserID() ==null || gPushPayloadBean.getClientUserID().isEmpty()){
            gPushPayloadBean.setClientUserID(UserInfoStatusConfig.getUserId());
        }
        gPushPayloadBean.setClientUserID(gPushPayloadBean.getClientUserID().toLowerCase());
        gPushPayloadBean.setIsclick("0");
        gPushPayloadBean.setPid(pid);
        gPushPayloadBean.setPhone(UserInfoStatusConfig.getUserAllPhone());
        // Only messages with a random ID are saved. A false save result or a constraint violation
        // stops here, so a message that cannot be stored is not shown; messages without a random
        // ID are shown unsaved.
        if (gPushPayloadBean.getRandID() != null && !gPushPayloadBean.getRandID().equals("")) {
            try {
                if (!gPushPayloadBean.save()) {
                    return;
                }
            } catch (SQLiteConstraintException e) {
                return;
            }
        }
        ThirdLibConfig.updateLaunchIcon(getApplicationContext());
        // Background gets a system notification; foreground gets an in-app dialog instead.
        if (AppConfig.isAppBackGround()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // From API 26 a notification needs a channel; channel "1" is created here and set on
            // the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = "1";
                String name = "Channel1";

                NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(false);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            Intent intent = new Intent(context, PreloadingActivity.class);
            intent.putExtra("bean",gPushPayloadBean);
            Class<?> mainClass = null;
            try {
                mainClass = Class.forName("com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Intent mainIntent = new Intent(context, mainClass);
            // The main activity sits under `PreloadingActivity`, which receives the payload, so
            // leaving it returns to the main screen.
            Intent[] intents = {mainIntent, intent};
            // A per-message request code keeps each PendingIntent distinct; a shared code with
            // `FLAG_UPDATE_CURRENT` would overwrite earlier notifications' extras.
            PendingIntent pendingIntent = PendingIntent.getActivities(context, pid , intents, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent).setSmallIcon(R.drawable.thirdlib_push_logo).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_icon_launcher)).
                    setContentTitle(gPushPayloadBean.getTitle()).setContentText(gPushPayloadBean.getMsg()).setAutoCancel(true).setOnlyAlertOnce(true).setDefaults(Notification.DEFAULT_SOUND).
                    setSound(RingtoneManager.getActualDefaultRingtoneUri(this.getBaseContext(), RingtoneManager.TYPE_NOTIFICATION));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("1");
            }
            if (notificationManager != null) {
                notificationManager.notify( pid , builder.build());
            }
            // The bus post is moved to the main thread because SDK callbacks arrive on a worker
            // thread.
            Observable.just(null).observeOn(AndroidSchedulers.mainThread()).subscribe((it) -> {
                RxBus.getDefault().post(0, RxCodeConstants.TYPE_GETUI_HAVE_NOTIFICATION);
            });
        }else
        {
            // Posts the same bus event, then shows the dialog on whatever activity is current,
            // both on the main thread.
            Observable.just("1").observeOn(AndroidSchedulers.mainThread()).subscribe((it) -> {
                LogUtils.w("app顶部弹出dialog");

                RxBus.getDefault().post(0, RxCodeConstants.TYPE_GETUI_HAVE_NOTIFICATION);
                ThirdLibConfig.showPushDialog(AppManager.INSTANCE.currentActivity(),gPushPayloadBean);
            });

        }


    }

}
