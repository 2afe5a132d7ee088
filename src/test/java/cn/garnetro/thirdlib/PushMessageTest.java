/*
 * Feeds push payloads to GpushIntentService under Robolectric and checks how they are stored,
 * notified, badged and opened. It also reads stored records back through ThirdLibConfig. push()
 * wraps each JSON payload as UTF-8 bytes in a GTTransmitMessage, and login() sets the current user
 * whose id the records' ClientUserID is matched against. Badge counts are read from the last
 * broadcast with the BADGE action, which the first test gives a receiver through
 * launcherTakesBadges(). Bus events are caught with RxBus subscriptions that each test ends
 * itself.
 */
package cn.garnetro.thirdlib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;
import cn.garnetro.thirdlib.service.GpushIntentService;
import cn.garnetro.thirdlib.view.PreloadingActivity;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.google.gson.Gson;
import com.igexin.sdk.message.GTTransmitMessage;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /** What ShortcutBadger broadcasts on Android 8+ when no known launcher is the home app. */
    private static final String BADGE = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void backgroundPushIsStoredOnceNotifiedAndOpenedFromItsNotification() {
        login("42");
        launcherTakesBadges();
        // Marks the app as in the background, where pushes become system notifications.
        AppConfig.setAppBackGround(true);
        GpushIntentService service = Robolectric.buildService(GpushIntentService.class).create().get();

        // This payload has no ClientUserID, yet it is still kept for user 42.
        String mine = "{\"RandID\":\"r1\",\"title\":\"加班提醒\",\"msg\":\"今天加班2小时\",\"code\":\"9\"}";
        push(service, mine);
        // The same RandID a second time adds no second record and no second notification.
        push(service, mine);
        // This payload is meant for user 7, so nothing is stored or shown for it.
        push(service, "{\"ClientUserID\":\"7\",\"RandID\":\"r2\",\"title\":\"别人的\",\"msg\":\"x\",\"code\":\"9\"}");
        push(service, "{\"ClientUserID\":\"42\",\"RandID\":\"r3\",\"title\":\"工资提醒\",\"msg\":\"设置月薪\",\"code\":\"3\"}");

        assertEquals(List.of("r1", "r3"), randIds(ThirdLibConfig.getAllGpushBeanList()));
        // Two stored unclicked messages give a badge of 2.
        assertEquals(2, badge());
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(2, shown.size());
        Notification first = shown.stream()
                .filter(n -> "加班提醒".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("今天加班2小时", first.extras.getString(Notification.EXTRA_TEXT));

        // Tapping it opens the main page with PreloadingActivity above it.
        Intent[] intents = shadowOf(first.contentIntent).getSavedIntents();
        // getSavedIntents returns the stacked intents in order: the main page at index 0 and
        // PreloadingActivity at index 1.
        assertEquals(OverworkMainActivity.class.getName(), intents[0].getComponent().getClassName());
        PreloadingActivity opened = Robolectric.buildActivity(PreloadingActivity.class, intents[1]).create().get();
        assertTrue(opened.isFinishing());
        // PreloadingActivity finishes as soon as it is created, after starting the main page with
        // the record's pid as gpush_payload_id.
        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals(OverworkMainActivity.class.getName(), jump.getComponent().getClassName());
        // r1 is listed first, as asserted above, so this pid belongs to the tapped notification.
        int pid = ThirdLibConfig.getAllGpushBeanList().get(0).getPid();
        assertEquals(pid, jump.getIntExtra("gpush_payload_id", 0));
        // The tap marks r1 clicked, leaving r3 as the only unclicked record and the badge at 1.
        assertEquals(List.of("r3"), randIds(ThirdLibConfig.getNoClickPidList()));
        assertEquals(1, badge());
    }

    @Test
    public void pushInFrontShowsTheTopAlertWhoseTapMarksItClickedAndJumpsByCode() {
        // A plain activity, set up to resumed, gives the alert a window to appear in.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> events = new ArrayList<>();
        List<GPushPayloadBean> jumps = new ArrayList<>();
        // Bus code 0 collects plain Integer events; code 1010101 collects the payload that the
        // alert tap hands on.
        Subscription a = RxBus.getDefault().toObservable(0, Integer.class).subscribe(events::add);
        Subscription b = RxBus.getDefault().toObservable(1010101, RxBusBaseMessage.class)
                .subscribe(m -> jumps.add((GPushPayloadBean) m.getObject()));
        GpushIntentService service = Robolectric.buildService(GpushIntentService.class).create().get();

        push(service, "{\"RandID\":\"r5\",\"title\":\"调休提醒\",\"msg\":\"明天调休\",\"code\":\"3\"}");
        // Runs what the push left on the main looper, including showing the alert.
        shadowOf(getMainLooper()).idle();

        TextView title = page.getWindow().getDecorView().findViewById(R.id.tvTopAlerterTitle);
        assertEquals("调休提醒", title.getText().toString());
        // A code 3 push shown as an alert posts event 22 on bus code 0.
        assertEquals(List.of(22), events);
        // Shown as an alert, the push makes no system notification.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(List.of("r5"), randIds(ThirdLibConfig.getNoClickPidList()));

        ((View) title.getParent()).performClick();
        a.unsubscribe();
        b.unsubscribe();
        // Tapping the alert's view handed the r5 record on over bus code 1010101 and marked it
        // clicked.
        assertEquals(List.of("r5"), randIds(jumps));
        assertTrue(ThirdLibConfig.getNoClickPidList().isEmpty());
        // The tap also removes the alert from the window.
        assertNull(page.getWindow().getDecorView().findViewById(R.id.tvTopAlerterTitle));
    }

    @Test
    public void pushRecordsAreReadForTheUserAndDeletedByPid() {
        login("42");
        // Three records: pid 1 unclicked for user 42, pid 2 clicked with no user, and pid 3
        // unclicked for user 7.
        save("42", "0", 1, "a");
        save("", "1", 2, "b");
        save("7", "0", 3, "c");

        // Only pid 1 is both unclicked and user 42's; pid 3 belongs to user 7.
        assertEquals(List.of("a"), randIds(ThirdLibConfig.getNoClickPidList()));
        // Records with an empty ClientUserID count as the current user's, so b is listed with a,
        // while c is not.
        assertEquals(List.of("a", "b"), randIds(ThirdLibConfig.getAllGpushBeanList()));
        assertEquals("b", ThirdLibConfig.getFirstPidBean(2).getRandID());
        // getFirstPidBean filters by user as well, so user 7's pid 3 gives null.
        assertNull(ThirdLibConfig.getFirstPidBean(3));

        // Deleting pid 1 also removes the only unclicked record.
        ThirdLibConfig.deleteGpushBean(1);
        assertEquals(List.of("b"), randIds(ThirdLibConfig.getAllGpushBeanList()));
        assertTrue(ThirdLibConfig.getNoClickPidList().isEmpty());
    }

    private static void login(String userId) {
        // Builds a login record from JSON and stores it, making userId the current user that
        // records are matched against.
        UserInfoStatusConfig.userLogin(new Gson().fromJson("{\"userid\":\"" + userId
                + "\",\"mobiles\":\"13800000000\",\"token\":\"t\"}", UserLoginEntity.LoginBean.class));
    }

    private static void push(GpushIntentService service, String payload) {
        // The payload goes in as UTF-8 bytes, with fixed task and message ids.
        service.onReceiveMessageData(service,
                new GTTransmitMessage("task", "msg", payload.getBytes(StandardCharsets.UTF_8)));
    }

    private static void save(String user, String clicked, int pid, String randId) {
        GPushPayloadBean bean = new GPushPayloadBean();
        bean.setClientUserID(user);
        bean.setIsclick(clicked);
        bean.setPid(pid);
        bean.setRandID(randId);
        bean.setCode("3");
        // A false result from save() fails the test at once.
        assertTrue(bean.save());
    }

    private static List<String> randIds(List<GPushPayloadBean> beans) {
        // Keeps list order, so the assertions check order as well as content.
        return beans.stream().map(GPushPayloadBean::getRandID).collect(Collectors.toList());
    }

    /** A home app that takes ShortcutBadger's badge broadcast. */
    private void launcherTakesBadges() {
        ComponentName receiver = new ComponentName(app.getPackageName(), "launcher.BadgeReceiver");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registers a receiver in the app's own package and gives it an intent filter for the
        // BADGE action.
        pm.addReceiverIfNotPresent(receiver);
        pm.addIntentFilterForReceiver(receiver, new IntentFilter(BADGE));
    }

    private int badge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> BADGE.equals(i.getAction())).collect(Collectors.toList());
        // The latest badge broadcast wins, and -1 means none was sent or it had no badge_count
        // extra. In the first test this reads 2 after the pushes and 1 after the tap.
        return sent.isEmpty() ? -1 : sent.get(sent.size() - 1).getIntExtra("badge_count", -1);
    }
}
