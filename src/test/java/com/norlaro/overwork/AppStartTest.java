package com.norlaro.overwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.google.gson.Gson;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;
import com.norlaro.overwork.view.AppSetupActivity;
import com.norlaro.overwork.view.AppSplash;
import server.StandInServer;
import testsupport.TestServer;

/** The app's start (Application + splash) and its bus handlers: update notice (5) and cloud notice (911). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Compared with assertArrayEquals, so the splash must ask for exactly these four, in this
     * order.
     */
    private static final String[] SPLASH_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Test
    public void startRestoresSessionSkipsFirstAdAsksPermissionsOpensMainAndReports() throws Exception {
        StandInServer server = TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // This start found no stored user (clearing the session writes the config file).
        File config = new File(app.getDir("config", Context.MODE_PRIVATE), "config");
        poll(config::exists);
        // Stays signed out until a user is stored and the Application runs again.
        assertFalse(UserInfoStatusConfig.isLogin());
        // The next start of the app on a device where a user is stored restores the session.
        Properties user = new Properties();
        user.setProperty("user.uid", "1");
        user.setProperty("user.userId", "u-restored");
        user.setProperty("user.token_user", "tok-restored");
        // The restart below reads these three properties back into a session, and isLogin turning
        // true proves it.
        AppConfig.getAppConfig(app).set(user);
        app.onCreate();
        poll(UserInfoStatusConfig::isLogin);
        // The launcher intent resolves to the splash, so the splash is started the way the system
        // would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppSplash.class.getName(), launch.getComponent().getClassName());

        // First launch after install: no ad; the permissions are asked for, and granting them opens the
        // main page and reports the start.
        ActivityController<AppSplash> firstPage = Robolectric.buildActivity(AppSplash.class, launch).create();
        AppSplash first = firstPage.get();
        answerPermissions(first, PackageManager.PERMISSION_GRANTED);
        assertMainPageOpened(app);
        assertTrue(first.isFinishing());
        // Coming back to the splash after an ad click does not open the main page again.
        first.setHasClickedSplash(true);
        firstPage.start().resume();
        assertNull(shadowOf(first).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The start report getcidstart carries the restored user's id.
        poll(() -> server.lastRequest("getcidstart") != null
                && "u-restored".equals(server.lastRequest("getcidstart").get("userid")));

        // Later launches ask the ad stand-in first; it never fills, so the splash goes on. A refusal
        // still opens the main page.
        AppSplash second = Robolectric.buildActivity(AppSplash.class, launch).create().get();
        // A later launch makes no request in onCreate; it comes only after the main looper has
        // run.
        assertNull(shadowOf(second).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idle();
        // Denying all four still opens the main page.
        answerPermissions(second, PackageManager.PERMISSION_DENIED);
        assertMainPageOpened(app);
        assertTrue(second.isFinishing());
    }

    @Test
    public void updateJsonNewerThanTheAppShowsTheDialogWhoseButtonOpensTheLink() {
        // AppSetupActivity hosts the bus handlers, so it is set up before anything is posted.
        Activity page = Robolectric.buildActivity(AppSetupActivity.class).setup().get();
        RxBus.getDefault().post(5, update("1.0.6"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本", text(dialog, R.id.tvLikeIosTitle));
        assertEquals("修复问题", text(dialog, R.id.tvLikeIosMessage));
        // The positive button closes the dialog and opens the JSON's url with ACTION_VIEW.
        dialog.findViewById(R.id.tvLikeIosPositive).performClick();
        assertFalse(dialog.isShowing());
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app.apk", view.getDataString());
    }

    @Test
    public void updateDialogOnlyForANewerVersionAndBadJsonDoesNotStopTheHandler() {
        Robolectric.buildActivity(AppSetupActivity.class).setup();
        // Same version (missing parts count as 0), older, not a number, then broken JSON: no dialog, and
        // the handler still answers the next update.
        for (String s : new String[]{update("1.0.5"), update("1.0.5.0"), update("1.0.3"), update("0.10.0"), update("1.x"),
                "{\"android\":", "{}"}) {
            // Parts compare from the left: 0.10.0 is older despite 10 over 5, because its first
            // part 0 is below 1; the last two are broken JSON and JSON without an android object.
            RxBus.getDefault().post(5, s);
        }
        // Null means none of those posts built a dialog at all, not even a hidden one.
        assertNull(ShadowDialog.getLatestDialog());
        // Newer only by its fourth part, and that is enough.
        RxBus.getDefault().post(5, update("1.0.5.1"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cloudNoticeLogsOutAndOpensTheLoginPageWithThePhone() throws Exception {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // mobile is masked and mobiles holds the full number, which is the one the login page must
        // receive.
        UserInfoStatusConfig.userLogin(new Gson().fromJson("{\"userid\":\"u911\",\"mobile\":\"139****0002\","
                + "\"mobiles\":\"13900000002\",\"token\":\"tok-911\",\"sex\":\"0\"}", UserLoginEntity.LoginBean.class));
        Activity page = Robolectric.buildActivity(AppSetupActivity.class).setup().get();
        RxBus.getDefault().post(911, new RxBusBaseMessage(0, "账号已在别处登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号已在别处登录", text(dialog, R.id.tvLikeIosMessage));
        // The login page is started from the application context, and the current page finishes.
        dialog.findViewById(R.id.tvLikeIosPositive).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.garnetro.login.view.activity.UserLoginActivity", login.getComponent().getClassName());
        assertEquals("13900000002", login.getStringExtra("phone"));
        assertTrue(page.isFinishing());
        // Logout completes after the click returns, so poll waits for it.
        poll(() -> !UserInfoStatusConfig.isLogin());
        assertEquals("", UserInfoStatusConfig.getUserToken());
    }

    /** The splash asked for its permissions (the system's prompt opened); the user answers. */
    private static void answerPermissions(AppSplash splash, int answer) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(SPLASH_PERMISSIONS, asked.requestedPermissions);
        // The system prompt shows up as a started activity, and nothing else may start before the
        // answer.
        Intent prompt = shadowOf(splash).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        int[] answers = new int[SPLASH_PERMISSIONS.length];
        Arrays.fill(answers, answer);
        // Delivered with the request's own code and the same answer for all four.
        splash.onRequestPermissionsResult(asked.requestCode, SPLASH_PERMISSIONS, answers);
    }

    private static void assertMainPageOpened(Application app) {
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(OverworkMainActivity.class.getName(), main.getComponent().getClassName());
    }

    private static String update(String version) {
        // Only the version varies; title, note and url are what the first update test checks.
        return "{\"android\":{\"version\":\"" + version + "\",\"title\":\"新版本\",\"note\":\"修复问题\","
                + "\"url\":\"https://example.com/app.apk\"}}";
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Drives the main looper until the condition holds (answers arrive on io threads), at most 10 s. */
    static void poll(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // After 10 s the loop fails with "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Each round runs what has been posted to the main looper, then sleeps 20 ms before
            // checking again.
            Thread.sleep(20);
        }
    }
}
