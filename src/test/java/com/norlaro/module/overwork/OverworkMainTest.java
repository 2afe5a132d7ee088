/*
 * Tests the overtime main page under Robolectric. The page keeps one fragment per bottom tab,
 * tagged "0", "1" and "2", and each tab is hidden and shown rather than rebuilt. The page shows a
 * non-cancelable privacy dialog until the user agrees. The overtime tab asks for a base salary
 * before anything else, lists a month's records with totals, and moves between months by arrow or
 * by picker. Records are stored through the OverworkScreens helpers. With a salary of 3480 and 20
 * an hour, the month income is the salary plus the overtime pay.
 */
package com.norlaro.module.overwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;
import com.norlaro.module.overwork.view.activity.OverworkSetSalaryActivity;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;

/** The main page (tabs, privacy dialog) and its first tab, the overtime month. */
@RunWith(RobolectricTestRunner.class)
public class OverworkMainTest extends OverworkScreens {

    private final LocalDate today = LocalDate.now();
    private final LocalDate lastMonth = today.minusMonths(1);

    @Test
    public void tabsSwitchAndKeepTheirState() throws Exception {
        OverworkMainActivity main = openMain();
        FragmentManager tabs = main.getSupportFragmentManager();
        Fragment overtime = tabs.findFragmentByTag("0");
        // The overtime tab is paged back one month before switching. Finding last month's title on
        // return shows that the fragment and its state were kept.
        month(main).findViewById(R.id.ivYueShang).performClick();
        tap(main.findViewById(R.id.ll_hour));
        // Each of the other tabs loads its list when first shown. The wait is for that request.
        waitFor(() -> mine("xiaoshi_list") != null);
        Fragment hour = tabs.findFragmentByTag("1");
        assertTrue(hour.isVisible() && overtime.isHidden() && main.findViewById(R.id.ll_hour).isSelected());
        tap(main.findViewById(R.id.ll_dayoff));
        waitFor(() -> mine("tiaoxiu_list") != null);
        assertTrue(tabs.findFragmentByTag("2").isVisible() && hour.isHidden());

        tap(main.findViewById(R.id.ll_overwork));
        assertSame(overtime, tabs.findFragmentByTag("0"));
        assertTrue(overtime.isVisible() && hour.isHidden() && tabs.findFragmentByTag("2").isHidden());
        assertEquals(lastMonth.getYear() + "年" + lastMonth.getMonthValue() + "月", text(month(main), R.id.tv_titlebar_title));

        // Re-created on another tab (as after a rotation), the page shows its first tab alone.
        ActivityController<OverworkMainActivity> turned = Robolectric.buildActivity(OverworkMainActivity.class).setup();
        tap(turned.get().findViewById(R.id.ll_hour));
        turned.recreate();
        List<String> shown = new ArrayList<>();
        for (Fragment tab : turned.get().getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                shown.add(tab.getTag());
            }
        }
        // After recreate, only the overtime tab "0" is visible, even though the hour tab was
        // selected before.
        assertEquals(List.of("0"), shown);
        turned.pause().stop().destroy();
    }

    @Test
    public void privacyDialogShowsUntilAgreedAndDecliningExits() throws Exception {
        // The stored agreement is cleared, so the first opening must show the dialog.
        agreePrivacy(false);
        OverworkMainActivity first = openMain();
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.userPrivacyContent).contains("《记加班隐私政策》"));
        // The two links draw in the accent colour, not underlined; the rest of the text keeps its colour.
        TextView content = dialog().findViewById(R.id.userPrivacyContent);
        int colour = content.getCurrentTextColor();
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The privacy text holds exactly two links.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            TextPaint paint = new TextPaint();
            link.updateDrawState(paint);
            assertEquals(ContextCompat.getColor(first, R.color.base_colorAccent), paint.getColor());
            assertFalse(paint.isUnderlineText());
        }
        // Styling the links must not change the colour of the rest of the text.
        assertEquals(colour, content.getCurrentTextColor());
        assertFalse(shadowOf(dialog()).isCancelable());
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertNull(dialog());
        // Declining closes the dialog and finishes the page.
        assertTrue(first.isFinishing());

        OverworkMainActivity second = openMain();
        dialog().findViewById(R.id.tv_submit).performClick();
        assertNull(dialog());
        assertFalse(second.isFinishing());
        // Once agreed on the second opening, the agreement is kept, so a third opening shows no
        // dialog.
        openMain();
        assertNull(dialog());
    }

    @Test
    public void monthWithoutSalaryAsksForOneAndShowsTotalsOnceItIsSet() throws Exception {
        OverworkMainActivity main = openMain();
        View page = month(main);
        assertEquals("设置底薪", text(page, R.id.tvDiXin));
        // Each of the three buttons, tapped without a salary, shows the same notice. Declining it
        // starts nothing.
        for (int button : new int[]{R.id.ivMore, R.id.ivRiLi, R.id.btAddJiaBan}) {
            tap(page.findViewById(button));
            assertEquals("请设置底薪", notice());
            answerNotice(false);
        }
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        tap(page.findViewById(R.id.btAddJiaBan));
        answerNotice(true);
        ShadowActivity.IntentForResult toSalary = started(main);
        // Accepting opens the salary page with request code 132 and extra "401".
        assertEquals(132, toSalary.requestCode);
        assertEquals("401", toSalary.intent.getStringExtra("overtime_is_di_xin"));

        OverworkSetSalaryActivity salary = open(OverworkSetSalaryActivity.class, toSalary.intent);
        ((EditText) view(salary).findViewById(R.id.etYueXin)).setText("3480");
        tap(view(salary).findViewById(R.id.btQueDing));
        waitFor(salary::isFinishing);
        shadowOf(main).receiveResult(toSalary.intent, Activity.RESULT_OK, shadowOf(salary).getResultIntent());
        waitFor(() -> "3480.00".equals(text(page, R.id.tvYueShouRu)));
        // After the salary is set, the month shows 3480.00 income with 0.00 overtime pay, and the
        // salary button's label changes.
        assertEquals("修改底薪 0.00", text(page, R.id.tvDiXin) + " " + text(page, R.id.tvJiaBanShouRu));
    }

    @Test
    public void monthListsRecordsWithTotalsEditsDeletesAndOpensItsPages() throws Exception {
        salaryFrom(lastMonth.withDayOfMonth(1).toString());
        overtime(lastMonth.withDayOfMonth(3).toString(), "2", "1.5");
        overtime(lastMonth.withDayOfMonth(10).toString(), "3.5", "2");
        OverworkMainActivity main = openMain();
        View page = month(main);
        View list = page.findViewById(R.id.recyclerView);
        // Paging back requests last month. The query's date_m uses the unpadded month value.
        page.findViewById(R.id.ivYueShang).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(lastMonth.getYear() + "-" + lastMonth.getMonthValue(), mine("jiaban_sel").get("date_m"));
        // 2 h × 1.5 × 20 = 60 and 3.5 h × 2 × 20 = 140, newest day first; the month adds the salary.
        assertEquals("200.00 3680.00 5.5", totals(page));
        assertEquals("2倍工资  3.5小时 140.00", text(row(list, 0), R.id.tvTime) + " " + text(row(list, 0), R.id.tvMoney));

        // Rows are newest first, so row 1 is the record on day 3.
        row(list, 1).findViewById(R.id.tv_edit).performClick();
        Intent edit = started(main).intent;
        OverworkJiaBanSelEntity.JiabanriBean bean = edit.getParcelableExtra("overtime_add_or_updata_jiaban");
        assertEquals(lastMonth.withDayOfMonth(3).toString(), bean.getDate());
        assertEquals(bean.getDate(), edit.getStringExtra("overtime_time"));
        row(list, 0).findViewById(R.id.tv_del).performClick();
        // Deleting row 0 removes 140 and 3.5 hours: 60.00 pay, 3480 + 60 = 3540.00 income, and 2
        // hours.
        waitFor(() -> "60.00 3540.00 2".equals(totals(page)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.ivMore));
        assertEquals("OverworkMonthActivity", startedPage(main));
        tap(page.findViewById(R.id.ivRiLi));
        assertEquals("OverworkCalendarActivity", startedPage(main));
        page.findViewById(R.id.iv_mine).performClick();
        assertEquals("AppSetupActivity", startedPage(main));
        page.findViewById(R.id.ivYueXia).performClick();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(page, R.id.tv_titlebar_title));
    }

    @Test
    public void monthPickerLoadsAPastMonthAndRefusesALaterOne() throws Exception {
        LocalDate yearAgo = today.minusYears(1).withDayOfMonth(5);
        salaryFrom(yearAgo.toString());
        overtime(yearAgo.toString(), "1", "1");
        OverworkMainActivity main = openMain();
        View page = month(main);
        // The picker sends and shows the month with two digits, for example 03.
        String mm = String.format("%02d", today.getMonthValue());
        tap(page.findViewById(R.id.tv_titlebar_title));
        turn(wheels().get(0), today.getYear() - 1);
        pick();
        assertEquals(yearAgo.getYear() + "年" + mm + "月", text(page, R.id.tv_titlebar_title));
        // The record a year back is 1 h × 1 × 20 = 20.00.
        waitFor(() -> "20.00".equals(text(page, R.id.tvJiaBanShouRu)));
        assertEquals(yearAgo.getYear() + "-" + mm, mine("jiaban_sel").get("date_m"));

        // The wheels end at December of this year; a month after this one is refused.
        tap(page.findViewById(R.id.tv_titlebar_title));
        turn(wheels().get(0), today.getYear());
        turn(wheels().get(1), 12);
        pick();
        // December of this year is later than today in every month except December. In December
        // the pick is taken and no notice shows, so the expected title and notice depend on today.
        boolean later = today.getMonthValue() < 12;
        assertEquals(later ? "未来时间不可设置,请重新设置" : null, notice());
        assertEquals((later ? yearAgo.getYear() + "年" + mm : today.getYear() + "年12") + "月",
                text(page, R.id.tv_titlebar_title));
    }

    /** Overtime pay, month income, overtime hours. */
    private static String totals(View page) {
        // The three figures are joined with spaces, for example "200.00 3680.00 5.5".
        return text(page, R.id.tvJiaBanShouRu) + " " + text(page, R.id.tvYueShouRu) + " " + text(page, R.id.tvJiaBanShiChang);
    }
}
