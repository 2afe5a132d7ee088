/*
 * Drives the sign-in pages under Robolectric against the server that TestServer.get() returns. The
 * pages covered are phone-number entry, the code page with its on-screen number pad, third-party
 * sign-in with the supplement page for unknown accounts, and one-key sign-in with the device's own
 * number. Pages are opened through open(), which keeps each controller so closePages() can tear it
 * down after every test. Results that arrive later are awaited with waitFor, and pad and button
 * taps run the main looper right after each tap so the next assertion sees their effects. Where a
 * test calls TestServer.offline(), it does so only around opening one page and calls
 * TestServer.get() in a finally; that page's requests still fail later, which the tests rely on.
 */
package cn.garnetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.login.view.activity.UserLoginActivity;
import cn.garnetro.login.view.activity.UserSupplementActivity;
import cn.garnetro.login.view.activity.UserYzmLoginActivity;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import server.StandInServer;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller open() has built, kept so closePages() can end each page after the test,
     * including pages the test no longer holds a reference to.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void closePages() {
        // Ends the countdowns, which are bound to the pages' lifecycle.
        for (ActivityController<?> page : pages) {
            // open() set each page up through resume, so the calls walk the lifecycle backwards:
            // pause, then stop, then destroy.
            page.pause().stop().destroy();
        }
    }

    @Test
    public void phoneSignInRefusesAWrongNumberAndOpensTheCodePage() {
        TestServer.get();
        // The phone extra fills the number field; this number has only ten digits.
        UserLoginActivity login = open(UserLoginActivity.class, new Intent().putExtra("phone", "1380013800"));
        EditText phone = login.findViewById(R.id.et_phone);
        assertEquals("1380013800", phone.getText().toString());
        // Ten digits are refused with a toast, and no page is started.
        login.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入正确的手机号.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        phone.setText("13800000001");
        login.findViewById(R.id.tv_next).performClick();
        // Eleven digits start the code page for a result, passing the number as login_phone under
        // request code 110.
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(UserYzmLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("13800000001", next.intent.getStringExtra("login_phone"));
        assertEquals(110, next.requestCode);
    }

    @Test
    public void codePageSignsInWithTheSentCodeAndClosesBothPages() throws Exception {
        StandInServer server = TestServer.get();
        String mob = "13800000002";
        UserLoginActivity login = open(UserLoginActivity.class, new Intent().putExtra("phone", mob));
        login.findViewById(R.id.tv_next).performClick();
        ShadowActivity.IntentForResult start = shadowOf(login).getNextStartedActivityForResult();
        // Reuses the intent the login page started, so the code page gets the same login_phone.
        UserYzmLoginActivity yzm = open(UserYzmLoginActivity.class, start.intent);

        // Opening asks for a code and starts the resend countdown.
        assertEquals("验证码发送至  " + mob, text(yzm, R.id.tv_yzm_text));
        // Accepts 60 or anything from 50 to 59, since the countdown may already have ticked before
        // this check.
        assertTrue(text(yzm, R.id.tv_get_yzm).matches("(60|5\\d)秒后重试"));
        assertFalse(yzm.findViewById(R.id.tv_get_yzm).isEnabled());
        // The code is only known once the server has recorded sending it, so the test polls for
        // it.
        waitFor(() -> server.lastCode(mob) != null);
        String code = server.lastCode(mob);

        // A wrong fourth digit signs in with a wrong code: the server's message, empty boxes.
        RecyclerView pad = yzm.findViewById(R.id.recycler_view);
        // The fourth digit is raised by one modulo 10: for a code 4829 the pad gets 4820. Filling
        // the fourth box sends the sign-in at once.
        type(pad, code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failed sign-in empties every box, so the first box reads empty.
        assertEquals("", text(yzm, R.id.tv_yzm1));

        type(pad, code.substring(0, 3));
        // Three taps fill three boxes; the third box holds the code's third digit.
        assertEquals(code.substring(2, 3), text(yzm, R.id.tv_yzm3));
        // The last digit completes the code and triggers the sign-in with the correct value.
        type(pad, code.substring(3));
        waitFor(yzm::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(yzm).getResultCode());
        assertEquals(mob, UserInfoStatusConfig.getUserPhone());
        // The server saw the typed code in the yzm field of its ToolUserRegistered request.
        assertEquals(code, server.lastRequest("ToolUserRegistered").get("yzm"));

        // Hands the code page's result back to the login page under the intent it started;
        // RESULT_OK makes the login page finish as well.
        shadowOf(login).receiveResult(start.intent, shadowOf(yzm).getResultCode(), shadowOf(yzm).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void codePageFailureStopsTheCountdownAndThePadEditsTheCode() throws Exception {
        TestServer.get();
        // The server is offline only while the code page opens, and the finally calls
        // TestServer.get() whether or not opening throws. The code request made on opening fails.
        TestServer.offline();
        UserYzmLoginActivity yzm;
        try {
            yzm = open(UserYzmLoginActivity.class, new Intent().putExtra("login_phone", "13800000003"));
        } finally {
            TestServer.get();
        }
        TextView getYzm = yzm.findViewById(R.id.tv_get_yzm);
        // The failed code request stops the countdown and re-enables the button under its retry
        // label.
        waitFor(() -> "重新获取验证码".equals(getYzm.getText().toString()));
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(getYzm.isEnabled());
        // The stopped countdown does not tick on (its first tick would come after one second).
        Thread.sleep(1300);
        // Runs whatever is due on the main looper after more than a second of real time, so a tick
        // from a countdown that was still running would show here.
        ShadowLooper.idleMainLooper();
        assertEquals("重新获取验证码", getYzm.getText().toString());
        assertTrue(getYzm.isEnabled());

        RecyclerView pad = yzm.findViewById(R.id.recycler_view);
        // Adapter position 9 is the clear key, drawn as an icon with its number text hidden.
        View clear = pad.findViewHolderForAdapterPosition(9).itemView;
        assertEquals(View.VISIBLE, clear.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.GONE, clear.findViewById(R.id.tv_number).getVisibility());
        // The keys map to positions 0, 1 and 11: the third tap removes the 2, leaving only the
        // first box filled.
        type(pad, "12<");
        assertEquals("1", text(yzm, R.id.tv_yzm1));
        assertEquals("", text(yzm, R.id.tv_yzm2));
        // After 7 and 8 fill boxes two and three, C empties all the boxes.
        type(pad, "78C");
        assertEquals("", text(yzm, R.id.tv_yzm1));
        // A sign-in that fails on the network empties the boxes too.
        ShadowToast.reset();
        // Four digits fill every box and send the sign-in, which fails because this page's
        // requests cannot reach the server.
        type(pad, "9012");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(yzm, R.id.tv_yzm4));
        assertFalse(yzm.isFinishing());
    }

    @Test
    public void thirdPartySignInNeedsThePlatformAppAndSendsAnUnknownAccountToSupplement() throws Exception {
        StandInServer server = TestServer.get();
        UserLoginActivity login = open(UserLoginActivity.class, new Intent());
        login.findViewById(R.id.iv_qq_login).performClick();
        // Runs the main-looper work the click left before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // With the QQ package registered, the same tap goes on to sign in.
        install("com.tencent.mobileqq");
        ShadowActivity.IntentForResult next = signInWith(login, R.id.iv_qq_login);
        // The supplement page must receive the same account fields the server was asked to verify.
        Map<String, String> verify = server.lastRequest("VerifyThirdPartyUsers");
        assertEquals("qq", verify.get("loginType"));
        assertEquals(UserSupplementActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(110, next.requestCode);
        assertEquals(verify.get("uid"), next.intent.getStringExtra("sanfang.uid"));
        assertEquals(verify.get("name"), next.intent.getStringExtra("sanfang.user_name"));
        assertEquals(verify.get("openid"), next.intent.getStringExtra("sanfang.openid"));
    }

    @Test
    public void supplementSendsCodesAndCompletesTheThirdPartySignIn() throws Exception {
        StandInServer server = TestServer.get();
        String mob = "13800000005";
        // Registers the WeChat package so the WeChat button can sign in.
        install("com.tencent.mm");
        UserLoginActivity login = open(UserLoginActivity.class, new Intent());
        ShadowActivity.IntentForResult start = signInWith(login, R.id.iv_weixin_login);
        // The supplement page opens with the extras the login page passed, so its name field shows
        // the third-party user name.
        UserSupplementActivity sup = open(UserSupplementActivity.class, start.intent);
        assertEquals(start.intent.getStringExtra("sanfang.user_name"), text(sup, R.id.et_name));

        ((EditText) sup.findViewById(R.id.et_phone)).setText(mob);
        click(sup, R.id.tv_yzm);
        // click() has run the main looper, yet the label still shows the full 60 seconds because
        // no second has passed.
        assertEquals("60秒后重试", text(sup, R.id.tv_yzm));
        waitFor(() -> server.lastCode(mob) != null);
        click(sup, R.id.tv_yuyin_yzm);
        assertEquals("60秒后重试", text(sup, R.id.tv_yuyin_yzm));
        // lastRequest can be null before the voice request arrives, so it is checked before get().
        waitFor(() -> server.lastRequest("UserLoginSpeechNO99") != null
                && mob.equals(server.lastRequest("UserLoginSpeechNO99").get("mob")));
        // Both count down once a second with their buttons off.
        waitFor(() -> text(sup, R.id.tv_yzm).matches("5\\d秒后重试") && text(sup, R.id.tv_yuyin_yzm).matches("5\\d秒后重试"));
        assertFalse(sup.findViewById(R.id.tv_yzm).isEnabled());
        assertFalse(sup.findViewById(R.id.tv_yuyin_yzm).isEnabled());

        ((EditText) sup.findViewById(R.id.et_yzm)).setText(server.lastCode(mob));
        // Finishing sends the code the server sent for this number, which was typed into the code
        // field.
        sup.findViewById(R.id.btn_wancheng).performClick();
        waitFor(sup::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sup).getResultCode());
        assertEquals(mob, UserInfoStatusConfig.getUserPhone());
        // The ToolThirdParty request carried the uid that the supplement page got from the login
        // page.
        assertEquals(start.intent.getStringExtra("sanfang.uid"), server.lastRequest("ToolThirdParty").get("uid"));
        // RESULT_OK handed back under the started intent makes the login page finish.
        shadowOf(login).receiveResult(start.intent, Activity.RESULT_OK, shadowOf(sup).getResultIntent());
        assertTrue(login.isFinishing());

        // The account is linked now: the next WeChat sign-in is done at once.
        UserInfoStatusConfig.cleanLoginInfo();
        // With the stored login cleared, a fresh login page starts signed out.
        UserLoginActivity again = open(UserLoginActivity.class, new Intent());
        again.findViewById(R.id.iv_weixin_login).performClick();
        waitFor(again::isFinishing);
        // Nothing is started for a result, because the linked account signs straight in.
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        assertEquals(mob, UserInfoStatusConfig.getUserPhone());
    }

    @Test
    public void supplementChecksItsFieldsAndResetsTheCodeButtonOnFailure() throws Exception {
        StandInServer server = TestServer.get();
        String mob = "13800000006";
        // Opens the supplement page directly with a third-party uid and name, without going
        // through the login page.
        Intent account = new Intent().putExtra("sanfang.uid", "t4-uid-6").putExtra("sanfang.user_name", "小明");
        UserSupplementActivity sup = open(UserSupplementActivity.class, account);
        EditText phone = sup.findViewById(R.id.et_phone);
        EditText code = sup.findViewById(R.id.et_yzm);

        phone.setText("1380000000");
        // Ten digits again: the code button refuses with a toast and keeps its label, so no
        // countdown has started.
        click(sup, R.id.tv_yzm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(sup, R.id.tv_yzm));
        // The reset button empties the name field.
        click(sup, R.id.iv_chongzhi);
        assertEquals("", text(sup, R.id.et_name));
        // complete() returns the toast from one tap on the finish button. The checks run name,
        // then phone, then code length, each shown once the one before it passes.
        assertEquals("请输入用户名", complete(sup));
        ((EditText) sup.findViewById(R.id.et_name)).setText("小明");
        assertEquals("请输入正确的手机号", complete(sup));
        phone.setText(mob);
        code.setText("123");
        // Three code characters are refused on the page itself.
        assertEquals("请输入正确的验证码", complete(sup));
        // No request named this number as mobile, so none of these checks reached the server.
        assertTrue(server.requests().stream().noneMatch(r -> mob.equals(r.get("mobile"))));
        // Four characters go to the server, which refuses a code it never sent; the page stays.
        code.setText("1234");
        sup.findViewById(R.id.btn_wancheng).performClick();
        waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sup.isFinishing());

        // A voice code request that fails stops its own countdown only.
        TestServer.offline();
        UserSupplementActivity offline;
        try {
            // This page opens while the server is offline, and its requests keep failing
            // afterwards.
            offline = open(UserSupplementActivity.class, account);
        } finally {
            TestServer.get();
        }
        ((EditText) offline.findViewById(R.id.et_phone)).setText(mob);
        click(offline, R.id.tv_yuyin_yzm);
        waitFor(() -> "重新获取语音验证码".equals(text(offline, R.id.tv_yuyin_yzm)));
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.findViewById(R.id.tv_yuyin_yzm).isEnabled());
        // The SMS code button was never touched and keeps its first label.
        assertEquals("获取验证码", text(offline, R.id.tv_yzm));
        // Both asked before either answers: each failure resets the button of its own request.
        offline.findViewById(R.id.tv_yzm).performClick();
        offline.findViewById(R.id.tv_yuyin_yzm).performClick();
        // Waits for the SMS request's failure. The voice button's label is then checked as reset
        // by its own failure.
        waitFor(() -> "重新获取验证码".equals(text(offline, R.id.tv_yzm)));
        assertEquals("重新获取语音验证码", text(offline, R.id.tv_yuyin_yzm));
    }

    @Test
    public void oneKeySignInSignsTheDeviceNumberInAsTheCodeSignInDoes() throws Exception {
        StandInServer server = TestServer.get();
        String mob = "13812345678";
        // Reading the device number needs READ_PHONE_STATE. No line-1 number is set yet, so the
        // first attempt finds none.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        UserLoginActivity login = open(UserLoginActivity.class, new Intent());
        click(login, R.id.tv_login);
        assertEquals("未能获取本机号码，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        // The latest dialog is closed again after the failed attempt.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With a line-1 number set, one-key sign-in goes through with that number.
        phone.setLine1Number(mob);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(mob, UserInfoStatusConfig.getUserPhone());
        // Keeps the user id to compare with a code sign-in of the same number.
        String user = UserInfoStatusConfig.getUserId();

        UserInfoStatusConfig.cleanLoginInfo();
        UserYzmLoginActivity yzm = open(UserYzmLoginActivity.class, new Intent().putExtra("login_phone", mob));
        waitFor(() -> server.lastCode(mob) != null);
        // Types the whole sent code on the pad, which signs in with it.
        type(yzm.findViewById(R.id.recycler_view), server.lastCode(mob));
        waitFor(yzm::isFinishing);
        // Both ways of signing in the same number give the same user id.
        assertEquals(user, UserInfoStatusConfig.getUserId());
    }

    private <T extends Activity> T open(Class<T> page, Intent intent) {
        // Sets the passed intent's component to the page (changing that intent), then runs
        // Robolectric's setup() to bring the page to resumed and visible. The controller is kept
        // for closePages().
        ActivityController<T> controller = Robolectric.buildActivity(page, intent.setClass(app, page)).setup();
        pages.add(controller);
        return controller.get();
    }

    /** Taps the pad: digits, '<' = back one digit (cell 11), 'C' = clear (cell 9). */
    private static void type(RecyclerView pad, String keys) {
        for (char key : keys.toCharArray()) {
            // Digits 1 to 9 sit at positions 0 to 8, C at 9, 0 at 10 and < at 11; '7' gives '7' -
            // '1' = 6.
            int cell = key == 'C' ? 9 : key == '<' ? 11 : key == '0' ? 10 : key - '1';
            pad.findViewHolderForAdapterPosition(cell).itemView.performClick();
            // The main looper runs after every tap, so each key's effect is done before the next
            // key.
            ShadowLooper.idleMainLooper();
        }
    }

    private static String complete(Activity sup) {
        // Starts from no toast, so the result is only what the finish tap raised, or null if it
        // raised none.
        ShadowToast.reset();
        sup.findViewById(R.id.btn_wancheng).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private ShadowActivity.IntentForResult signInWith(Activity login, int platform) throws Exception {
        login.findViewById(platform).performClick();
        // A one-slot array holds the result because the lambda cannot assign a local.
        // getNextStartedActivityForResult removes what it returns, so the value must be kept from
        // the poll that found it.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private void install(String packageName) {
        // A minimal package entry, with only the package names set, is what the page's
        // installed-app check finds here.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Runs the main looper after the click, so work the click posted is done before the caller
        // reads the page.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity page, int id) {
        // Casts to TextView, which also covers EditText fields.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
