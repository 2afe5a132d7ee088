/*
 * Exercises the hourly-work tab, the day-off tab and the daily promotion dialog of
 * OverworkMainActivity. Each add or edit goes through save: the test takes the record page the tab
 * started, fills it in, saves it, and feeds its result back to the main page. It then reads the
 * tab's visible summary columns as text. Promotion tests set both the device clock and the
 * server's tool dialog, and the @After hook clears the tool dialog.
 */
package com.norlaro.module.overwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.norlaro.module.overwork.model.OverworkModel;
import com.norlaro.module.overwork.view.activity.OverworkRecordsActivity;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag;
import com.norlaro.module.overwork.view.fragment.kt.OverworkRecordViewModel;
import com.norlaro.overwork.view.AppWebLinkActivity;

/** The hourly-work and day-off tabs of the main page, and its once-a-day promotion. */
@RunWith(RobolectricTestRunner.class)
public class OverworkHourDayoffTest extends OverworkScreens {

    @After
    public void noPromotion() {
        // The promotion is cleared after every test, so a later test does not find a dialog on the
        // main page.
        server.setToolDialog(null, null);
    }

    @Test
    public void hourAndDayoffTabsShowTotalsAndAddEditAndDeleteThroughTheRecordPage() throws Exception {
        OverworkMainActivity main = openMain();
        View hour = tab(main, R.id.ll_hour);
        waitFor(() -> hour.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals("点我记小时工", text(hour, R.id.btnRecord));
        assertEquals(List.of("0.00 月收入", "0 月时长"), totals(hour));
        assertEquals(View.GONE, hour.findViewById(R.id.ivRecord).getVisibility());

        // Picking an earlier day changes the date only: the typed hourly pay stays open.
        LocalDate second = new LocalDate().withDayOfMonth(Math.min(2, new LocalDate().getDayOfMonth()));
        tap(hour.findViewById(R.id.btnRecord));
        assertNull(save(main, FragmentFlag.HOUR, page -> {
            tap(page.findViewById(R.id.tvKaoQinTime));
            // The third wheel is the day wheel of the date picker.
            turn(wheels().get(2), second.getDayOfMonth());
            pick();
            settle();
            type(page, R.id.et_income, "32.5");
            // Picking the row at index 2 sets the hours. The total then becomes 32.5 × 1.5 =
            // 48.75, so this row stands for 1.5 hours.
            tap(row(page.findViewById(R.id.recyclerView), 2));
            assertTrue(page.findViewById(R.id.et_income).isEnabled());
            assertEquals("48.75", text(view(page), R.id.tvZongMoney));
        }).getParcelableExtra("hour_entity"));
        // The save request must carry the picked date and the typed hourly rate.
        assertEquals(second + " 32.5", mine("xiaoshi_add").get("jb_date") + " " + mine("xiaoshi_add").get("shixin"));
        waitFor(() -> totals(hour).equals(List.of("48.75 月收入", "1.5 月时长")));
        assertEquals(View.GONE, hour.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.VISIBLE, hour.findViewById(R.id.ivRecord).getVisibility());
        assertTrue(texts(firstRow(hour)).containsAll(List.of("1.5小时", "32.5元/小时", "48.75")));

        tap(firstRow(hour).findViewById(R.id.tv_edit));
        assertNotNull(save(main, FragmentFlag.HOUR, page -> {
            assertEquals("32.5", text(view(page), R.id.et_income));
            type(page, R.id.et_income, "30");
        }).getParcelableExtra("hour_entity"));
        // After the rate is edited to 30, the same 1.5 hours give 45.00.
        waitFor(() -> totals(hour).equals(List.of("45.00 月收入", "1.5 月时长")));

        tap(firstRow(hour).findViewById(R.id.tv_del));
        waitFor(() -> hour.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("0.00 月收入", "0 月时长"), totals(hour));

        View off = tab(main, R.id.ll_dayoff);
        waitFor(() -> off.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals("点我记调休", text(off, R.id.btnRecord));
        tap(off.findViewById(R.id.btnRecord));
        save(main, FragmentFlag.DAYOFF, page -> {
            type(page, R.id.et_dayoff_hour, "4");
            // The row at index 3 gives the 2 hours of overtime shown below.
            tap(row(page.findViewById(R.id.recyclerView), 3));
        });
        // 4 hours off show as 0.5 days, and 6 hours as 0.75 days below, which is hours ÷ 8.
        waitFor(() -> totals(off).equals(List.of("0.5 月调休(天)", "4 月调休(时)", "2 月加班时长")));
        assertTrue(texts(firstRow(off)).containsAll(List.of("调休4.0小时", "加班2.0小时")));
        tap(firstRow(off).findViewById(R.id.tv_edit));
        assertNotNull(save(main, FragmentFlag.DAYOFF, page -> {
            assertEquals("4.0", text(view(page), R.id.et_dayoff_hour));
            type(page, R.id.et_dayoff_hour, "6");
        }).getParcelableExtra("dayoff_entity"));
        waitFor(() -> totals(off).equals(List.of("0.75 月调休(天)", "6 月调休(时)", "2 月加班时长")));
        tap(firstRow(off).findViewById(R.id.tv_del));
        waitFor(() -> off.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(List.of("0 月调休(天)", "0 月调休(时)", "0 月加班时长"), totals(off));
    }

    @Test
    public void hourTabListsOnlyTheShownMonthAndReloadsForANewUser() throws Exception {
        LocalDate month = new LocalDate().withDayOfMonth(1);
        OverworkModel model = new OverworkModel(RuntimeEnvironment.getApplication());
        // Records are saved straight through the model before the page opens. This month's record
        // is 20 × 3 = 60.00. Last month has two records, 10 × 1 + 10 × 2 = 30.00 over 3 hours.
        await(model.saveHourData("", "20", month.toString(), "3", "", ""));
        await(model.saveHourData("", "10", month.minusMonths(1).toString(), "1", "", ""));
        await(model.saveHourData("", "10", month.minusMonths(1).plusDays(1).toString(), "2", "", ""));
        OverworkMainActivity main = openMain();
        View hour = tab(main, R.id.ll_hour);
        RecyclerView list = hour.findViewById(R.id.recyclerView);
        waitFor(() -> totals(hour).equals(List.of("60.00 月收入", "3 月时长")));
        assertEquals(1, list.getAdapter().getItemCount());

        // The previous month's rows replace this month's; an empty month shows the empty state.
        arrow(hour, 0);
        waitFor(() -> totals(hour).equals(List.of("30.00 月收入", "3 月时长")));
        assertEquals(2, list.getAdapter().getItemCount());
        arrow(hour, 0);
        waitFor(() -> hour.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, hour.findViewById(R.id.ivRecord).getVisibility());
        arrow(hour, 2);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());

        // Another user signs in: the tab shows that user's (empty) month.
        signIn();
        waitFor(() -> hour.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(List.of("0.00 月收入", "0 月时长"), totals(hour));

        // The tab kept while its view is made anew still opens the month picker from its title.
        Fragment kept = main.getSupportFragmentManager().findFragmentByTag("1");
        // Detaching and attaching the fragment tagged "1" destroys and rebuilds its view, while
        // the fragment object is kept.
        main.getSupportFragmentManager().beginTransaction().detach(kept).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(kept).commitNow();
        tap(kept.getView().findViewById(R.id.tv_titlebar_title));
        assertNotNull(dialog());
        // The month picker has two wheels, year and month.
        assertEquals(2, wheels().size());
    }

    @Test
    public void promotionFromTheServerShowsOnTheMainPageAndOpensItsLink() throws Exception {
        // The device clock is set to the real time, so the once-a-day check and the app's own
        // clock agree on the day.
        deviceClock(System.currentTimeMillis());
        server.setToolDialog(image(), "https://promo.example/a");
        openMain();
        Dialog dialog = promotion();
        dialog.findViewById(R.id.iv_image).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppWebLinkActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://promo.example/a", web.getStringExtra("gongju.URL"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promotionShowsOnceADay() throws Exception {
        long now = System.currentTimeMillis();
        deviceClock(now);
        server.setToolDialog(image(), "https://promo.example/a");
        openMain();
        Dialog first = promotion();
        first.findViewById(R.id.iv_close).performClick();
        assertFalse(first.isShowing());

        // The main page opens again the same day: the promotion is fetched but not shown.
        ShadowDialog.reset();
        OverworkMainActivity again = openMain();
        // The view model is taken with the overtime fragment as owner, so it is the instance that
        // fragment uses. Its tool-dialog command turns non-null once the promotion has been
        // fetched.
        OverworkRecordViewModel vm = new ViewModelProvider(again.getSupportFragmentManager().findFragmentByTag("0"),
                ViewModelProvider.AndroidViewModelFactory.getInstance(again.getApplication()))
                .get(OverworkRecordViewModel.class);
        waitFor(() -> vm.getOnToolDialogCommand().get() != null);
        // After the fetch, a second opening on the same day must not show a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The next day the promotion shows again, with the promotion of that day.
        deviceClock(now + 24 * 3600_000L);
        server.setToolDialog(image(), "https://promo.example/b");
        openMain();
        promotion().findViewById(R.id.iv_image).performClick();
        assertEquals("https://promo.example/b",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("gongju.URL"));
    }

    /**
     * Sets the clock Android's own classes read (DateUtils.isToday); Robolectric starts it in 1970,
     * while the app's code reads the computer's clock.
     */
    private static void deviceClock(long millis) {
        SystemClock.setCurrentTimeMillis(millis);
    }

    /** A new PNG file, as an image address the promotion can name. */
    private static String image() throws Exception {
        // The file is removed when the JVM exits.
        File file = File.createTempFile("promo", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file://" + file.getPath();
    }

    /** The promotion dialog once shown with its image (its close button shows then). */
    private static Dialog promotion() throws InterruptedException {
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
        return dialog();
    }

    /** Lets an answer the page may be waiting for arrive: a second on the main looper. */
    private static void settle() {
        // The main looper is idled over and over for one second of real time, not once, so answers
        // that arrive during that second are also run.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps a bottom tab of the main page and gives the view of the tab's page. */
    private View tab(OverworkMainActivity main, int id) {
        tap(main.findViewById(id));
        // The tab page's fragment tag is "1" for the hourly tab and "2" for any other id.
        return main.getSupportFragmentManager().findFragmentByTag(id == R.id.ll_hour ? "1" : "2").getView();
    }

    private static View firstRow(View tab) throws InterruptedException {
        waitFor(() -> true);
        return row(tab.findViewById(R.id.recyclerView), 0);
    }

    /** Taps the tab's previous (0) or next (2) month arrow beside the title. */
    private void arrow(View tab, int which) {
        tap(((ViewGroup) tab.findViewById(R.id.tv_titlebar_title).getParent()).getChildAt(which));
    }

    /** The summary figures on show, each with its label. */
    private static List<String> totals(View tab) {
        List<String> totals = new ArrayList<>();
        // Each figure's parent is its column, holding the value and its label. Hidden columns are
        // skipped, so the hour tab gives two entries and the day-off tab gives three.
        for (int id : new int[]{R.id.tvMonthIncome, R.id.tvYueShouRu, R.id.tvMonthHour}) {
            View column = (View) tab.findViewById(id).getParent();
            if (column.getVisibility() == View.VISIBLE) {
                // For example, "48.75" and "月收入" join as "48.75 月收入".
                totals.add(String.join(" ", texts(column)));
            }
        }
        return totals;
    }

    private static List<String> texts(View view) {
        // TextViews are collected depth-first, in child order. Any other view contributes nothing.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Opens the record page the tab asked for, fills it in, saves it and hands its answer back to
     * the main page; gives the intent the tab sent.
     */
    private Intent save(OverworkMainActivity main, FragmentFlag flag, Consumer<Activity> fill) throws Exception {
        ShadowActivity.IntentForResult next = started(main);
        assertEquals(OverworkRecordsActivity.class.getName(), next.intent.getComponent().getClassName());
        // Every record page is started with request code 131, with the flag saying which tab
        // asked.
        assertEquals(131, next.requestCode);
        assertEquals(flag, next.intent.getSerializableExtra("fragment_flag"));
        // The record page is opened with the very intent the tab sent, so it sees the same flag
        // and extras.
        OverworkRecordsActivity page = open(OverworkRecordsActivity.class, next.intent);
        waitFor(() -> true);
        fill.accept(page);
        tap(page.findViewById(R.id.btBaoCun));
        // Saving finishes the page once the server has answered. Only then are its result code and
        // intent set.
        waitFor(page::isFinishing);
        // The page's real result is delivered to the main page, which refreshes the tab on it.
        shadowOf(main).receiveResult(next.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return next.intent;
    }
}
