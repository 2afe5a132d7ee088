/*
 * Robolectric tests drive the settings, feedback and web pages through their views and check what
 * a user would see: texts, dialogs, toasts and the intents the pages start. Each test builds its
 * activity with Robolectric, clicks views, then either runs idle() for work already posted to the
 * main looper or polls with AppStartTest.poll for work that completes later, such as server
 * answers and image encoding. Tests that talk to the server call TestServer.get() first, which
 * sets the overwork.server.url property; the feedback tests then read what arrived through
 * server.feedback(). Small helpers type into fields, read dialog texts, write picker images and
 * search the analytics log.
 */
package com.norlaro.overwork;

import static com.norlaro.overwork.AppStartTest.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.google.gson.Gson;
import com.norlaro.overwork.suggest.UserSuggestActivity;
import com.norlaro.overwork.suggest.UserSuggestViewModel;
import com.norlaro.overwork.view.AppSetupActivity;
import com.norlaro.overwork.view.AppWebLinkActivity;
import server.StandInServer;
import testsupport.TestServer;

/** The shell's pages: settings, feedback and the web page. */
@RunWith(RobolectricTestRunner.class)
public class ShellPagesTest {

    /**
     * Compared as a string with the class name of the intent the quit row starts.
     */
    private static final String LOGIN_PAGE = "cn.garnetro.login.view.activity.UserLoginActivity";

    /**
     * The first checks need a start with no stored user, so the test waits for isLogin to turn
     * false before building the page. Signing in through userLogin changes the open page's texts
     * only after the main looper runs, hence idle(). Cancelling the confirm dialog must leave the
     * session as it was; only the positive button signs out, and the row text is polled for until
     * it changes back.
     */
    @Test
    public void settingsShowTheSignedOutAndSignedInViewsAndLogOutOnlyAfterConfirming() throws Exception {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        poll(() -> !UserInfoStatusConfig.isLogin()); // this start found no stored user
        AppSetupActivity page = Robolectric.buildActivity(AppSetupActivity.class).setup().get();
        TextView phone = page.findViewById(R.id.tv_phone);
        TextView quit = page.findViewById(R.id.tv_quit);
        assertEquals("请登录", phone.getText().toString());
        assertEquals("点击登录", quit.getText().toString());
        quit.performClick();
        // getNextStartedActivity removes the intent it returns, so later reads see only activities
        // started after this one.
        assertEquals(LOGIN_PAGE, shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The masked mobile field is the value the phone row must show once the login is stored.
        UserInfoStatusConfig.userLogin(new Gson().fromJson("{\"userid\":\"u7\",\"mobile\":\"138****0007\","
                + "\"mobiles\":\"13800000007\",\"token\":\"tok-7\"}", UserLoginEntity.LoginBean.class));
        idle();
        assertEquals("138****0007", phone.getText().toString());
        assertEquals("退出登录", quit.getText().toString());
        quit.performClick();
        // The tap just opened the confirm dialog, so it is the latest one; its message and buttons
        // use the tvLikeIos ids.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出账户吗?", text(confirm, R.id.tvLikeIosMessage));
        confirm.findViewById(R.id.tvLikeIosNegative).performClick();
        assertTrue(UserInfoStatusConfig.isLogin());
        quit.performClick();
        // The second tap opens a fresh dialog, so the latest dialog is read again instead of
        // reusing confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLikeIosPositive).performClick();
        poll(() -> "点击登录".equals(quit.getText().toString()));
        assertEquals("请登录", phone.getText().toString());
        assertFalse(UserInfoStatusConfig.isLogin());
        // Signing out must also write the sign-off event to the analytics log.
        assertTrue(analytics("onProfileSignOff"));
    }

    /** Whether the analytics log holds that line. */
    private static boolean analytics(String line) {
        // ShadowLog keeps every log call; this matches whole messages under that tag exactly, so a
        // message with extra text does not count.
        return ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(item -> line.equals(item.msg));
    }

    /**
     * Runs without TestServer.get(), so nothing here needs the server. After the positive button,
     * the deletion and the label refresh are done through the main looper, so idle() must run
     * before the file and label are checked; an empty cache reads "0 KB" with a space, unlike the
     * two-decimal form of a non-empty one.
     */
    @Test
    public void settingsShowAndClearTheCacheAndOpenRatingAndFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 10240 bytes read "10.00KB", a text that holds "0.0" without being an empty cache.
        File cached = new File(app.getCacheDir(), "page.tmp");
        // The file must exist before the page is built, because the label is asserted right after
        // setup.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[10240]);
        }
        AppSetupActivity page = Robolectric.buildActivity(AppSetupActivity.class).setup().get();
        TextView cache = page.findViewById(R.id.tv_qingchu_huancun);
        assertEquals("清除缓存（10.00KB）", cache.getText().toString());
        page.findViewById(R.id.ll_qingchu_huancun).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要清除相关缓存吗?", text(confirm, R.id.tvLikeIosMessage));
        confirm.findViewById(R.id.tvLikeIosPositive).performClick();
        idle();
        assertFalse(cached.exists());
        assertEquals("清除缓存（0 KB）", cache.getText().toString());

        // No app store on this device: the rating entry says so.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an activity that nothing resolves throws, so the store
        // intent fails and the page shows its toast instead.
        page.findViewById(R.id.ll_pinfen).performClick();
        assertEquals("请先安装应用市场!", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.ll_sug).performClick();
        // The feedback page gets its title in the view.Title extra.
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(UserSuggestActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("用户留言", feedback.getStringExtra("view.Title"));
    }

    /**
     * The settings row starts the web activity, and that same intent, passed to buildActivity,
     * must load the bundled privacy asset and its title. The asset is also read directly to
     * confirm it holds the expected heading. A download is then handed to another app as an
     * ACTION_VIEW intent, which is read only after idle().
     */
    @Test
    public void privacyEntryOpensTheBundledPageAndDownloadsAreHandedToAnotherApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSetupActivity settings = Robolectric.buildActivity(AppSetupActivity.class).setup().get();
        settings.findViewById(R.id.ll_user_privacy).performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(AppWebLinkActivity.class.getName(), privacy.getComponent().getClassName());

        // Reusing the privacy intent gives the page exactly the extras the settings row set.
        AppWebLinkActivity page = Robolectric.buildActivity(AppWebLinkActivity.class, privacy).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_titlebar_title)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/yszc.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = app.getAssets().open("yszc.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>记加班隐私协议</h2>"));
        }

        // Arguments follow WebView's DownloadListener: URL, user agent, content disposition, MIME
        // type and length; only the URL is expected to reach the intent.
        shadowOf(web).getDownloadListener().onDownloadStart("https://example.com/files/report.pdf", "ua",
                "", "application/pdf", 2048);
        idle();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/files/report.pdf", download.getDataString());
        // Checked as a bit mask, since other flags may be set as well.
        assertTrue((download.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * The picker answers with a ClipData of three file Uris, and the list must then show one item
     * per image. Encoding finishes later, so the test polls until urlBase64Sb holds three
     * '|'-separated entries; only the large photo is compressed to disk, which is why the cache
     * directory holds one file. Submitting finishes the page, and the newest feedback on the
     * server carries the typed fields and three images.
     */
    @Test
    public void feedbackWithThreePickedImagesIsCompressedShownAndSubmitted() throws Exception {
        StandInServer server = TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // The add-image flow runs with camera and storage already granted.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        UserSuggestActivity page = Robolectric.buildActivity(UserSuggestActivity.class).setup().get();
        type(page, R.id.et_number, "13800000009");
        type(page, R.id.et_email, "me@example.com");
        type(page, R.id.et_sug, "月底统计少算了一天");

        page.findViewById(R.id.iv_add_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The picker is started for a result with the view model's IMAGE_REQUEST code, which
        // receiveResult answers below.
        assertEquals(UserSuggestViewModel.Companion.getIMAGE_REQUEST(), pick.requestCode);
        // The picker hands back three files: one large photo (over Luban's 100 KB) and two small ones.
        ClipData picked = ClipData.newRawUri("", image(app, "big.jpg", 400, 300));
        picked.addItem(new ClipData.Item(image(app, "a.png", 40, 30)));
        picked.addItem(new ClipData.Item(image(app, "b.png", 30, 40)));
        // The images come back as ClipData items, not as the intent's data Uri.
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, result);
        idle();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        // Three child views means each picked image was bound to an item.
        assertEquals(3, list.getChildCount());

        // Three is the most: the picker no longer opens.
        page.findViewById(R.id.iv_add_image).performClick();
        assertEquals("最多选择三张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        // A tap opens the viewer; back closes it and leaves the page open.
        UserSuggestViewModel vm = new ViewModelProvider(page,
                new ViewModelProvider.AndroidViewModelFactory(app)).get(UserSuggestViewModel.class);
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, vm.getMImageWatcher().getVisibility());
        // While the viewer is visible, back only hides it and does not finish the activity.
        page.onBackPressed();
        assertEquals(View.GONE, vm.getMImageWatcher().getVisibility());
        assertFalse(page.isFinishing());

        // Each encoded image adds one '|'-separated entry; three entries means all picks are ready
        // before submit.
        poll(() -> vm.getUrlBase64Sb().toString().split("\\|").length == 3);
        // Only big.jpg is over the compression threshold, so a single compressed file is expected
        // in luban_disk_cache.
        assertEquals(1, new File(app.getCacheDir(), "luban_disk_cache").list().length);
        page.findViewById(R.id.btn_submit).performClick();
        poll(page::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<StandInServer.Feedback> all = server.feedback();
        // The server keeps submissions in order; the last one is this test's.
        StandInServer.Feedback sent = all.get(all.size() - 1);
        assertEquals("13800000009", sent.phone);
        assertEquals("me@example.com", sent.email);
        assertEquals("月底统计少算了一天", sent.text);
        assertEquals(3, sent.images.size());
    }

    /**
     * Each local check fails with a toast, keeps the form open and sends nothing. Ten phone digits
     * and the address me@example are rejected; a 2000-character email without an at-sign must be
     * rejected within two seconds. A picked file that is not an image gives the failure toast and
     * is not attached. Four spaces pass the length check but the server refuses them, so only the
     * final "abcd" with an empty email is stored, as exactly one new entry.
     */
    @Test
    public void feedbackChecksPhoneEmailAndLengthAndStaysOpenWhenTheServerRefuses() throws Exception {
        StandInServer server = TestServer.get();
        // Feedback from earlier tests is counted, so this test's submission is found at index
        // before.
        int before = server.feedback().size();
        UserSuggestActivity page = Robolectric.buildActivity(UserSuggestActivity.class).setup().get();
        View submit = page.findViewById(R.id.btn_submit);
        type(page, R.id.et_number, "1380000000");
        submit.performClick();
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_number, "13800000009");
        type(page, R.id.et_email, "me@example");
        submit.performClick();
        assertEquals("邮箱不正确", ShadowToast.getTextOfLatestToast());
        // A long run of letters and digits with no at-sign is refused at once.
        type(page, R.id.et_email, "ab12".repeat(500));
        // Timing the click bounds how long the email check takes on 2000 characters.
        long start = System.nanoTime();
        submit.performClick();
        assertEquals("邮箱不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(System.nanoTime() - start < 2_000_000_000L);
        // A picked file that is no image is reported and left out of what is sent.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File note = new File(page.getExternalFilesDir(null), "note.jpg");
        Files.write(note.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        page.findViewById(R.id.iv_add_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(note)));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The failure toast appears only after the picked file is processed, so it is polled for.
        poll(() -> "图片处理失败".equals(ShadowToast.getTextOfLatestToast()));
        // The email may stay empty; the text needs four characters.
        type(page, R.id.et_email, "");
        type(page, R.id.et_sug, "abc");
        submit.performClick();
        assertEquals("意见不得少于4个字符", ShadowToast.getTextOfLatestToast());
        // Four blanks pass the length check; the server refuses them and the form stays open.
        type(page, R.id.et_sug, "    ");
        submit.performClick();
        // The refusal comes back from the server, so its toast is polled for; the page must still
        // be open.
        poll(() -> "请填写意见内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        type(page, R.id.et_sug, "abcd");
        submit.performClick();
        poll(page::isFinishing);
        assertEquals(before + 1, server.feedback().size());
        // A count of before + 1 shows the refused blank text was not stored, so index before holds
        // the "abcd" submission.
        StandInServer.Feedback sent = server.feedback().get(before);
        assertEquals("", sent.email);
        assertEquals("abcd", sent.text);
        // The rejected note.jpg must not be among the sent images.
        assertTrue(sent.images.isEmpty());
    }

    /** An image file the picker returns, as a file Uri. */
    private static Uri image(Application app, String name, int width, int height) throws Exception {
        // Random opaque colours seeded from name.hashCode give the same file on every run yet
        // compress poorly, so a 400 by 300 JPEG at quality 100 stays large while the small PNGs
        // stay small.
        int[] pixels = new int[width * height];
        Random random = new Random(name.hashCode());
        for (int i = 0; i < pixels.length; i++) {
            // ORing in 0xFF000000 makes alpha fully opaque; nextInt(0x1000000) supplies the 24
            // colour bits.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Names ending in .png are written as PNG and every other name as JPEG, both at
            // quality 100.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Sets the text directly without key events; the page reads the field's text when submit is
     * clicked.
     */
    private static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Runs only the tasks already queued on the main looper; it does not wait for other threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
