package com.norlaro.module.overwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.norlaro.module.overwork.view.activity.OverworkRecordsActivity;
import com.norlaro.module.overwork.view.activity.OverworkSetSalaryActivity;
import com.norlaro.module.overwork.view.activity.kt.OverworkMainActivity;
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag;

/** The salary page and the record page (overtime, hourly work, day off). */
@RunWith(RobolectricTestRunner.class)
public class OverworkSalaryAndRecordsTest extends OverworkScreens {

    /**
     * Read once per test instance, and every date below is derived from it.
     */
    private final LocalDate today = LocalDate.now();
    /** Today as the month pages pass it: month and day without zero padding. */
    private final String day = today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
    /**
     * ISO form with zero padding, for example 03-01 for March; day and this value are compared
     * with different page outputs, so the two spellings must not be swapped.
     */
    private final String firstOfMonth = today.withDayOfMonth(1).toString();

    @Test
    public void salaryPageLoadsTheSalaryWorksOutHourlyPayAndSaves() throws Exception {
        salaryFrom(firstOfMonth);
        // Opened with an empty overtime_is_di_xin extra; the test expects the page to fill in the
        // stored 3480 by itself.
        OverworkSetSalaryActivity page = open(OverworkSetSalaryActivity.class, new Intent().putExtra("overtime_is_di_xin", ""));
        View v = view(page);
        waitFor(() -> "3480".equals(text(v, R.id.etYueXin)));
        // The load asks by date_m in the padded first-of-month form, not by today's day.
        assertEquals(firstOfMonth, mine("yue_get_yuexinV2").get("date_m"));
        // Hourly pay 20.00, then 1.5, 2 and 3 times it: 30.00, 40.00, 60.00.
        assertEquals("20.00: 30.00 40.00 60.00", previews(v));
        // Where the device's locale writes a decimal comma, the hourly pay still has a point.
        Locale locale = Locale.getDefault();
        // German formats decimals with a comma, so a locale-bound number format would give 30,00
        // here.
        Locale.setDefault(Locale.GERMANY);
        try {
            ((EditText) v.findViewById(R.id.etYueXin)).setText("5220");
            // 5220 a month gives 30.00, half again the 20.00 that 3480 gives.
            assertEquals("30.00", text(v, R.id.etShiXin));
        } finally {
            Locale.setDefault(locale);
        }
        ((EditText) v.findViewById(R.id.etYueXin)).setText("5220");
        assertEquals("30.00: 45.00 60.00 90.00", previews(v));
        ((EditText) v.findViewById(R.id.etShiXin)).setText("25");
        // The typed 25 stays unformatted, while the previews are 25 × 1.5 = 37.50, 25 × 2 = 50.00
        // and 25 × 3 = 75.00.
        assertEquals("25: 37.50 50.00 75.00", previews(v));
        assertEquals("设置成功", save(v));
        // The page finishes with RESULT_OK and hands back the hourly pay in the salary extra
        // exactly as typed.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("25", shadowOf(page).getResultIntent().getStringExtra("salary"));
        // Read back for today, the server holds 5220 and the hourly pay with two decimals, unlike
        // the extra.
        assertEquals("5220 25.00", await(net.yueGetYueXin(day)).getYuexin() + " " + await(net.yueGetYueXin(day)).getShixin());
    }

    @Test
    public void salaryChecksRefuseAnEmptyOrLowSalaryAndAnEmptyHourlyPay() throws Exception {
        // With the extra set to "401", etYueXin starts empty, as the first refusal below shows.
        OverworkSetSalaryActivity page = open(OverworkSetSalaryActivity.class, new Intent().putExtra("overtime_is_di_xin", "401"));
        View v = view(page);
        EditText monthly = v.findViewById(R.id.etYueXin);
        assertEquals("请输入底薪", save(v));
        monthly.setText("999");
        // 999 is refused and 1000 passes this check, so 1000 is the lowest monthly amount
        // accepted.
        assertEquals("月基本工资不能小于1000元", save(v));
        monthly.setText("1000");
        ((EditText) v.findViewById(R.id.etShiXin)).setText("");
        assertEquals("请输入时薪", save(v));
        // With no hourly pay, the three previews read 0 without decimals.
        assertEquals(": 0 0 0", previews(v));
        // Refusals keep the page open and send no shedingV2 request for this user.
        assertFalse(page.isFinishing());
        assertNull(mine("shedingV2"));
    }

    @Test
    public void overtimePagePaysHoursTimesMultiplierTimesHourlyTakesACustomMultiplierAndSaves() throws Exception {
        salaryFrom(firstOfMonth);
        // openMain returns only once the month fragment shows its empty view or its list.
        OverworkMainActivity main = openMain();
        // The month fragment's add button starts the record page for a result; started catches
        // that intent, so the test can open the page with it.
        tap(month(main).findViewById(R.id.btAddJiaBan));
        ShadowActivity.IntentForResult add = started(main);
        OverworkRecordsActivity page = open(OverworkRecordsActivity.class, add.intent);
        View v = view(page);
        // The day appears here as the month page passes it, without zero padding.
        assertEquals("记加班 " + day, text(v, R.id.tv_titlebar_title) + " " + text(v, R.id.tvKaoQinTime));
        // Taps below wait until et_income has turned disabled.
        waitFor(() -> !v.findViewById(R.id.et_income).isEnabled());

        // Row 3 of the hours list is 2.0 h, so with multiplier 1 the total is 2 × 20 × 1 = 40.0.
        row(v.findViewById(R.id.recyclerView), 3).performClick();
        assertEquals("2.0 h × 1 = 20.0/h, 40.0", figures(v));
        tap(v.findViewById(R.id.rlBeiShu));
        Dialog sheet = dialog();
        RecyclerView multipliers = sheet.findViewById(R.id.recyclerView);
        // The first multiplier shows as chosen, and still does when the list is bound again.
        multipliers.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row(multipliers, 0).findViewById(R.id.ivSelect).getVisibility());
        // The second row shows its rate, 20.0 × 1.5 = 30.0.
        assertEquals("30.0", text(row(multipliers, 1), R.id.tvMeiHourMoney));
        // Choosing a row closes the sheet and recomputes: 2.0 × 30.0 = 60.0.
        row(multipliers, 1).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("2.0 h × 1.5 = 30.0/h, 60.0", figures(v));

        // The reopened sheet is the same Dialog object, so sheet still reaches its views and its
        // showing state.
        tap(v.findViewById(R.id.rlBeiShu));
        tap(sheet.findViewById(R.id.tvZiDingYi));
        Dialog custom = dialog();
        EditText bei = custom.findViewById(R.id.etBeiShu);
        // An empty custom multiplier is refused by a toast.
        custom.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入倍数", ShadowToast.getTextOfLatestToast());
        // 2.0 is refused and leaves the figures at 1.5.
        bei.setText("2.0");
        custom.findViewById(R.id.tvConfirm).performClick();
        assertEquals("已经定义过了", ShadowToast.getTextOfLatestToast());
        assertEquals("2.0 h × 1.5 = 30.0/h, 60.0", figures(v));
        // 2.5 is accepted and closes both dialogs: 20 × 2.5 = 50.0 an hour, and 2.0 × 50.0 = 100.0
        // in all.
        bei.setText("2.5");
        custom.findViewById(R.id.tvConfirm).performClick();
        assertFalse(custom.isShowing() || sheet.isShowing());
        assertEquals("2.0 h × 2.5 = 50.0/h, 100.0", figures(v));

        // Picking the day again fetches the hourly pay again; the total keeps the chosen multiplier.
        ((EditText) v.findViewById(R.id.et_income)).setText("");
        tap(v.findViewById(R.id.tvKaoQinTime));
        pick();
        waitFor(() -> "20.00".equals(text(v, R.id.et_income)));
        assertEquals("2.0 h × 2.5 = 50.0/h, 100.0", figures(v));
        // A later day is refused and changes nothing (none can be picked on the year's last day).
        LocalDate later = today.plusDays(1);
        if (later.getYear() == today.getYear()) {
            tap(v.findViewById(R.id.tvKaoQinTime));
            // wheels() lists year, month and day; only month and day are turned, so the year wheel
            // must already be right.
            turn(wheels().get(1), later.getMonthValue());
            turn(wheels().get(2), later.getDayOfMonth());
            pick();
            assertEquals("未来时间不可设置,请重新设置", notice());
            answerNotice(true);
        }
        // After a pick, the day shows padded, for example 03-05 where the title showed 3-5.
        assertEquals(today.toString(), text(v, R.id.tvKaoQinTime));

        assertEquals("记录成功", save(v));
        Map<String, String> saved = mine("jiaban_addupdate");
        assertEquals(today + " 2.0 2.5 100.0", saved.get("jb_date") + " " + saved.get("shichang") + " "
                + saved.get("jb_beishu") + " " + saved.get("jb_money"));
        // Pages built separately do not pass results to each other, so the record page's result is
        // delivered to the main page by hand.
        shadowOf(main).receiveResult(add.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> "100.00".equals(text(month(main), R.id.tvJiaBanShouRu)));
    }

    @Test
    public void recordedDayAsksBeforeOverwritingAndItsEditPageDeletesIt() throws Exception {
        salaryFrom(firstOfMonth);
        // Seeds 2 hours at multiplier 1 for today through the network service, with no page
        // involved.
        overtime(day, "2", "1");
        String id = await(net.dateIsJiaBan(day)).getJb_id();
        OverworkRecordsActivity page = open(OverworkRecordsActivity.class, recordPage(day));
        View v = view(page);
        waitFor(() -> !v.findViewById(R.id.et_income).isEnabled());
        // Saving a day that already has a record asks first, and the question names the stored 2
        // hours.
        tap(v.findViewById(R.id.btBaoCun));
        waitFor(() -> notice() != null);
        assertEquals(today + "已记录加班2小时，是否覆盖？", notice());
        // Declining sends nothing: the newest jiaban_addupdate is still the seeding one.
        answerNotice(false);
        assertEquals("2", mine("jiaban_addupdate").get("shichang"));
        tap(v.findViewById(R.id.btBaoCun));
        waitFor(() -> notice() != null);
        answerNotice(true);
        waitFor(page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The overwrite reuses the seeded id and sends the page's untouched hours value, 0.5.
        assertEquals(id + " 0.5", mine("jiaban_addupdate").get("jb_id") + " " + mine("jiaban_addupdate").get("shichang"));

        // The month listing is asked for by year and unpadded month; its first day's first record,
        // passed as an extra, opens the page for that record.
        OverworkRecordsActivity edit = open(OverworkRecordsActivity.class, recordPage(day).putExtra("overtime_add_or_updata_jiaban",
                await(net.jiabanSel(today.getYear() + "-" + today.getMonthValue())).getDs().get(0).getJiabanri().get(0)));
        View e = view(edit);
        waitFor(() -> !e.findViewById(R.id.et_income).isEnabled());
        // 0.5 × 20.0 × 1 = 10.0.
        assertEquals("0.5 h × 1 = 20.0/h, 10.0", figures(e));
        tap(e.findViewById(R.id.iv_edit));
        ShadowActivity.IntentForResult toSalary = started(edit);
        assertEquals(132, toSalary.requestCode);
        assertEquals(OverworkSetSalaryActivity.class.getName(), toSalary.intent.getComponent().getClassName());
        // A RESULT_OK carrying salary 25.00 puts that rate into both et_income and tvMeiHourMoney.
        shadowOf(edit).receiveResult(toSalary.intent, Activity.RESULT_OK, new Intent().putExtra("salary", "25.00"));
        assertEquals("25.00 25.00", text(e, R.id.et_income) + " " + text(e, R.id.tvMeiHourMoney));
        tap(e.findViewById(R.id.btDel));
        waitFor(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Once deleted, the day answers with an empty record id.
        assertEquals("", await(net.dateIsJiaBan(day)).getJb_id());
    }

    @Test
    public void recordPageRefusesAFutureDayAndEachModeNeedsItsOwnField() throws Exception {
        // Tomorrow is refused before any lookup of the day, so no date_isjiaban request is sent.
        OverworkRecordsActivity future = open(OverworkRecordsActivity.class, recordPage(today.plusDays(1).toString()));
        assertEquals("不可记录未来时间", save(view(future)));
        assertNull(mine("date_isjiaban"));
        // The HOUR flag hides the multiplier row and needs an hourly wage before saving.
        View h = view(open(OverworkRecordsActivity.class, recordPage(day).putExtra("fragment_flag", FragmentFlag.HOUR)));
        assertEquals("记小时工", text(h, R.id.tv_titlebar_title));
        assertEquals(View.GONE, h.findViewById(R.id.rlBeiShu).getVisibility());
        assertEquals("请输入小时工资", save(h));
        // The DAYOFF flag shows ll_dayoff_hour and needs a length before saving.
        View o = view(open(OverworkRecordsActivity.class, recordPage(day).putExtra("fragment_flag", FragmentFlag.DAYOFF)));
        assertEquals("记调休", text(o, R.id.tv_titlebar_title));
        assertEquals(View.VISIBLE, o.findViewById(R.id.ll_dayoff_hour).getVisibility());
        assertEquals("请输入调休时长", save(o));
        assertNull(mine("xiaoshi_add"));
        assertNull(mine("tiaoxiu_add"));
        assertFalse(future.isFinishing());
    }

    /** The record page as the month page opens it for a new overtime day. */
    private static Intent recordPage(String date) {
        // The date string is passed through as given, padded or not.
        return new Intent().putExtra("fragment_flag", FragmentFlag.OVERWORK).putExtra("overtime_time", date);
    }

    /** Taps the page's save button (保存 or 确定) and returns the message shown. */
    private String save(View page) throws InterruptedException {
        // Reset first, so a toast left from an earlier step is not returned as this save's
        // message.
        ShadowToast.reset();
        // Record pages have btBaoCun and the salary page has btQueDing.
        View button = page.findViewById(R.id.btBaoCun) != null ? page.findViewById(R.id.btBaoCun) : page.findViewById(R.id.btQueDing);
        tap(button);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String figures(View v) {
        // Gives for example "2.0 h × 1.5 = 30.0/h, 60.0"; tvBeiShu is looked up inside rlBeiShu,
        // so only that row's copy is read.
        return text(v, R.id.tvOvertime) + " h × " + text(v.findViewById(R.id.rlBeiShu), R.id.tvBeiShu) + " = "
                + text(v, R.id.tvMeiHourMoney) + "/h, " + text(v, R.id.tvZongMoney);
    }

    /** Hourly pay: the 1.5, 2 and 3 times previews. */
    private static String previews(View v) {
        // The hourly field is read as typed, so "25" stays "25" while the previews carry two
        // decimals.
        return text(v, R.id.etShiXin) + ": " + text(v, R.id.tv_income1) + " " + text(v, R.id.tv_income2) + " "
                + text(v, R.id.tv_income3);
    }
}
