package com.norlaro.module.overwork;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.google.gson.Gson;
import com.norlaro.module.overwork.model.api.OverworkNetService;
import com.norlaro.module.overwork.view.activity.PrivacyUtilsKt;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.StandInServer;
import testsupport.TestServer;

/**
 * Shared by the overtime screen tests: each test signs in its own user (its own book on the server
 * stand-in), and taps run on a clock the test moves, so the one-second click throttle needs no waiting.
 */
abstract class OverworkScreens {

    final OverworkNetService net = OverworkNetService.INSTANCE;
    /**
     * Moves only when tap advances it, so timed work on the computation scheduler stays frozen
     * between taps.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Every controller that open builds, kept for teardown.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();
    StandInServer server;

    @Before
    public void signIn() {
        server = TestServer.get();
        server.setToolDialog(null, null);
        // Every computation-scheduler lookup returns the test clock until closePages resets the
        // hooks.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        // A random token per test lets mine tell this test's requests from other tests' requests
        // on the shared server.
        String token = "t3a-" + UUID.randomUUID();
        // Gson's fromJson(String) parses leniently, which is why single-quoted JSON is accepted.
        UserInfoStatusConfig.userLogin(new Gson().fromJson("{'userid':'" + token + "','token':'" + token
                + "','sex':'0','name':'t3a','mobile':'','mobiles':'','dkuser':'','photo':'1'}", UserLoginEntity.LoginBean.class));
        agreePrivacy(true);
    }

    @After
    public void closePages() {
        for (ActivityController<?> page : pages) {
            // Runs each page through pause, stop and destroy so none outlive the test.
            page.pause().stop().destroy();
        }
        // Reset after the pages are destroyed, so teardown still runs on the test clock.
        RxJavaHooks.reset();
    }

    static void agreePrivacy(boolean agreed) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(PrivacyUtilsKt.ARG_HAS_AGREE_PRIVACY, agreed).commit();
    }

    /** A salary of 3480 a month, 20.00 an hour, from that day on. */
    void salaryFrom(String day) throws InterruptedException {
        // Blocks until the server answers, so pages opened next find the salary already stored.
        await(net.setSheding("3480", "20.00", "", "1", day));
    }

    void overtime(String day, String hours, String multiplier) throws InterruptedException {
        // Seeds a record at the same 20.00 an hour and 3480 a month that salaryFrom stores.
        await(net.jiaBanAddUpdate("", "", day, hours, multiplier, "", "", "20.00", "3480"));
    }

    <T extends Activity> T open(Class<T> page, Intent intent) {
        // setClass points the intent at the page, so an intent caught by started can be reused as
        // is; setup brings the page up to resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(page,
                intent.setClass(RuntimeEnvironment.getApplication(), page)).setup();
        pages.add(controller);
        return controller.get();
    }

    OverworkMainActivity openMain() throws InterruptedException {
        OverworkMainActivity main = open(OverworkMainActivity.class, new Intent());
        // Either view becoming visible means the month fragment has loaded, with or without
        // records.
        waitFor(() -> month(main).findViewById(R.id.llKong).getVisibility() == View.VISIBLE
                || month(main).findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        return main;
    }

    static View month(OverworkMainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("0").getView();
    }

    static View view(Activity page) {
        return page.getWindow().getDecorView();
    }

    void tap(View view) {
        // One second per tap clears the one-second throttle left by the previous tap.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        view.performClick();
        // Runs whatever the click posted to the main looper before returning.
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest, so a dialog opened over another is found first; returns null when
        // none shows.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The showing LikeIosDialog's message, or null. */
    static String notice() {
        // Also null when the showing dialog has no tvLikeIosMessage, as with a picker.
        TextView message = dialog() == null ? null : dialog().findViewById(R.id.tvLikeIosMessage);
        return message == null ? null : message.getText().toString();
    }

    static void answerNotice(boolean ok) {
        dialog().findViewById(ok ? R.id.tvLikeIosPositive : R.id.tvLikeIosNegative).performClick();
    }

    /** The showing picker's wheels: year, month[, day]. */
    static List<NumberPicker> wheels() {
        List<NumberPicker> found = new ArrayList<>();
        // Collected depth-first in layout order.
        collect(dialog().getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static void turn(NumberPicker wheel, int value) {
        // Only the listener is called and the wheel keeps its old value, so the page learns of the
        // change through the listener alone.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), value);
    }

    /** The picker's 确定. */
    static void pick() {
        ArrayList<View> found = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first view carrying that label is clicked.
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    static ShadowActivity.IntentForResult started(Activity from) throws InterruptedException {
        // A one-element array lets the lambda hand out what it read.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the start it returns, so each start is caught
        // once.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    static String startedPage(Activity from) throws InterruptedException {
        // The simple class name: everything up to the last dot is dropped.
        return started(from).intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** This test's newest request of that type, or null. */
    Map<String, String> mine(String type) {
        Map<String, String> request = server.lastRequest(type);
        // Null when the newest request of that type came from another user, even if this user sent
        // an earlier one.
        return request != null && UserInfoStatusConfig.getUserToken().equals(request.get("token")) ? request : null;
    }

    static <T> T await(Observable<T> request) throws InterruptedException {
        List<T> answer = new ArrayList<>();
        request.subscribe(answer::add, e -> { throw new AssertionError(e); });
        // Only the first answer is returned.
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }
}
