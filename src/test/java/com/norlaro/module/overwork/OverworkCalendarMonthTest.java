/*
 * Drives the overtime calendar and month-statistics activities under Robolectric, on data stored
 * through the OverworkScreens helpers. The calendar's marks are found by drawing the shown month
 * page onto a Canvas that records circles of the dot radius, and mapping each circle centre back
 * to a date. Taps on a day go the other way, from a date to the centre of its grid cell. With the
 * helpers' data, the figures follow hours × multiplier × 20: 2 h at 1.5 gives 60.00. The third
 * test takes the server offline and checks the failure toast on both pages.
 */
package com.norlaro.module.overwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import com.necer.utils.Attrs;
import com.necer.utils.Util;
import com.norlaro.module.overwork.model.OverworkStatisticsFlag;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;
import com.norlaro.module.overwork.view.activity.OverworkCalendarActivity;
import com.norlaro.module.overwork.view.activity.OverworkMonthActivity;
import com.norlaro.module.overwork.view.activity.OverworkRecordsActivity;
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag;
import testsupport.TestServer;
import rx.Subscription;

/** The calendar and the month statistics pages. */
@RunWith(RobolectricTestRunner.class)
public class OverworkCalendarMonthTest extends OverworkScreens {

    /**
     * Each tapDay adds 1000 ms to this, so every touch event carries its own later timestamp.
     */
    private long tapTime = SystemClock.uptimeMillis();

    @Test
    public void calendarMarksRecordDaysShowsTheTappedDayAndPagesMonths() throws Exception {
        LocalDate today = new LocalDate();
        // The 1st of this month, or the 2nd when today is the 1st. It is always in the current
        // month, but never today, so it is a day without a record.
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1);
        LocalDate lastMonth = other.minusMonths(1);
        overtime(today.toString(), "2", "1.5");
        overtime(lastMonth.toString(), "3", "2");

        OverworkCalendarActivity cal = open(OverworkCalendarActivity.class, new Intent());
        View page = view(cal);
        View item = cal.findViewById(R.id.includeItem);
        // 60.00 is 2 h × 1.5 × 20 for today's record. The total only shows once the month fetch
        // has answered.
        waitFor(() -> "60.00".equals(text(page, R.id.tvMoney)));
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", text(page, R.id.tv_titlebar_title));
        assertEquals("2", text(page, R.id.tvOverTime));
        assertEquals(Set.of(today), marks(cal, today));
        // Today is selected and has a record: it shows instead of the add button, and opens it.
        assertEquals(View.GONE, cal.findViewById(R.id.btAddJiaBan).getVisibility());
        assertEquals("1.5", text(item, R.id.tvBeiShu));
        assertEquals("60.00", text(item, R.id.tvMoney));
        tap(item.findViewById(R.id.rlZong));
        ShadowActivity.IntentForResult edit = started(cal);
        assertEquals(OverworkRecordsActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The record page is started for a result with request code 131. The result is later
        // handed back with the same intent in receiveResult.
        assertEquals(131, edit.requestCode);
        assertEquals(today.toString(), edit.intent.getStringExtra("overtime_time"));
        assertEquals("2", ((OverworkJiaBanSelEntity.JiabanriBean) edit.intent
                .getParcelableExtra("overtime_add_or_updata_jiaban")).getShichang());

        // A day without a record offers the add button, for that day.
        tapDay(cal, today, other);
        assertEquals(View.GONE, cal.findViewById(R.id.llYouRecord).getVisibility());
        assertEquals(View.VISIBLE, cal.findViewById(R.id.llNoRecord).getVisibility());
        tap(cal.findViewById(R.id.btAddJiaBan));
        ShadowActivity.IntentForResult add = started(cal);
        assertEquals(other.toString(), add.intent.getStringExtra("overtime_time"));
        assertEquals(FragmentFlag.OVERWORK, add.intent.getSerializableExtra("fragment_flag"));
        assertNull(add.intent.getParcelableExtra("overtime_add_or_updata_jiaban"));
        // The record page saved that day and answered: the month is fetched again, the main page told.
        overtime(other.toString(), "1", "1");
        List<RxBusBaseMessage> told = new ArrayList<>();
        // The result must send one message on RxBus code 4001. The test subscribes just around
        // receiveResult so it counts only that message.
        Subscription main = RxBus.getDefault().toObservable(4001, RxBusBaseMessage.class).subscribe(told::add);
        shadowOf(cal).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        main.unsubscribe();
        assertEquals(1, told.size());
        // 80.00 is 60 for today plus 1 h × 1 × 20 for other.
        waitFor(() -> "80.00".equals(text(page, R.id.tvMoney)));
        assertEquals(View.VISIBLE, cal.findViewById(R.id.llYouRecord).getVisibility());
        assertEquals(new TreeSet<>(Set.of(today, other)), marks(cal, today));

        // Paging back shows last month, its totals and the selected day's date in that month.
        tap(cal.findViewById(R.id.ivYueShang));
        // Last month's only record is 3 h × 2 × 20 = 120.00.
        waitFor(() -> "120.00".equals(text(page, R.id.tvMoney)));
        assertEquals(lastMonth.getYear() + "年" + lastMonth.getMonthOfYear() + "月", text(page, R.id.tv_titlebar_title));
        assertEquals(View.VISIBLE, cal.findViewById(R.id.llYouRecord).getVisibility());
        // The selected day moves into last month. Last month's record was written for
        // other.minusMonths(1), so the item shows its 3 hours.
        assertEquals("3", text(item, R.id.tvTime));
        assertEquals(Set.of(lastMonth), marks(cal, lastMonth));
        tap(cal.findViewById(R.id.ivYueXia));
        waitFor(() -> "80.00".equals(text(page, R.id.tvMoney)));
    }

    @Test
    public void monthStatisticsShowBothTabsAndTheArrowsRefreshBoth() throws Exception {
        // The salary start is set before any record, so the payroll tab has a base salary: 3580.0
        // = 3480 + the 100.00 of overtime.
        salaryFrom("2024-01-01");
        overtime("2024-03-05", "2", "1.5");
        overtime("2024-03-09", "1", "2");
        overtime("2024-02-10", "3", "1");
        // The March entity is fetched through net first, because OverworkMonthActivity takes it as
        // an intent extra rather than loading it.
        OverworkJiaBanSelEntity march = await(net.jiabanSel("2024-3")).getDs().get(0);

        OverworkMonthActivity month = open(OverworkMonthActivity.class, new Intent()
                .putExtra("overtime_month_jiaban", march).putExtra("overtime_time", "2024-03-15"));
        // The page builds one fragment per statistics flag. Waiting for both ensures the tab
        // lookups below find them.
        waitFor(() -> month.getSupportFragmentManager().getFragments().size() == 2);
        assertEquals("2024年3月", text(view(month), R.id.tv_titlebar_title));
        View overtime = tab(month, OverworkStatisticsFlag.MONTH_OVERTIME);
        View pay = tab(month, OverworkStatisticsFlag.MONTH_PAYROLL);
        // March adds 2 h × 1.5 × 20 = 60 and 1 h × 2 × 20 = 40, on 2 days for 3 hours.
        assertEquals("￥100.00", text(overtime, R.id.tvMoney));
        assertEquals("2", text(overtime, R.id.tvOvertimeDay));
        assertEquals("3", text(overtime, R.id.tvOvertimeHour));
        assertEquals(2, ((RecyclerView) overtime.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, overtime.findViewById(R.id.rlMonthGongZi).getVisibility());
        assertEquals("￥3580.0", text(pay, R.id.tvMoney));
        assertEquals("￥100.0", text(pay, R.id.tvJiaBanGongZi));
        assertEquals("￥3480.0", text(pay, R.id.tvJiBenGongZi));
        assertEquals(View.GONE, pay.findViewById(R.id.recyclerView).getVisibility());
        ((ViewGroup) ((ViewGroup) month.findViewById(R.id.slidingTabLayout)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) month.findViewById(R.id.viewPager)).getCurrentItem());

        tap(month.findViewById(R.id.ivYueShang));
        assertEquals("2024年2月", text(view(month), R.id.tv_titlebar_title));
        // February has one record of 3 h × 1 × 20 = 60.00, so payroll becomes 3480 + 60 = 3540.0.
        // The request asks for month 2024-2.
        waitFor(() -> "￥60.00".equals(text(overtime, R.id.tvMoney)));
        assertEquals("1", text(overtime, R.id.tvOvertimeDay));
        assertEquals(1, ((RecyclerView) overtime.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("￥3540.0", text(pay, R.id.tvMoney));
        assertEquals("2024-2", mine("jiaban_sel").get("date_m"));
        tap(month.findViewById(R.id.ivYueXia));
        waitFor(() -> "￥100.00".equals(text(overtime, R.id.tvMoney)));
        assertEquals("￥3580.0", text(pay, R.id.tvMoney));
    }

    @Test
    public void calendarAndMonthPagesReportAFailedFetch() throws Exception {
        // The entity is fetched while the server is still online, because the month page needs it
        // as an extra.
        OverworkJiaBanSelEntity march = await(net.jiabanSel("2024-3")).getDs().get(0);
        TestServer.offline();
        try {
            // The calendar's fetch fails: it says so, and a tapped day shows the empty state.
            OverworkCalendarActivity cal = open(OverworkCalendarActivity.class, new Intent());
            waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            LocalDate today = new LocalDate();
            // The tapped day is the 1st, or the 2nd when today is the 1st. No data arrived, so it
            // must show the no-record state.
            tapDay(cal, today, today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1));
            assertEquals(View.VISIBLE, cal.findViewById(R.id.llNoRecord).getVisibility());
            // The month page's fetch of another month fails the same way, and the page stays open.
            ShadowToast.reset();
            OverworkMonthActivity month = open(OverworkMonthActivity.class, new Intent()
                    .putExtra("overtime_month_jiaban", march).putExtra("overtime_time", "2024-03-15"));
            tap(month.findViewById(R.id.ivYueShang));
            waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(month.isFinishing());
        } finally {
            // This runs whether or not an assertion above failed, so the offline state set by
            // TestServer.offline() does not outlast the test unhandled.
            TestServer.get();
        }
    }

    /** The view of the month page's tab that shows flag. */
    private static View tab(OverworkMonthActivity month, OverworkStatisticsFlag flag) {
        for (Fragment f : month.getSupportFragmentManager().getFragments()) {
            // Each fragment carries its flag in its arguments. The flag is compared by identity,
            // which works for enum values.
            if (f.getArguments().getSerializable("overtime_statistics_flag") == flag) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + flag);
    }

    /** The month calendar's page on show. */
    private static View page(OverworkCalendarActivity cal) {
        ViewPager pager = (ViewPager) ((ViewGroup) cal.findViewById(R.id.miui9Calendar)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The ViewPager scrolls horizontally. The page on show is the child whose left edge
            // equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no month page on show");
    }

    /** The grid index of the cell at (x, y) of a page with the given days. */
    private static int cellAt(View page, List<LocalDate> days, float x, float y) {
        // Rows are days.size() / 7. For 42 days on a page 600 high, y = 250 gives 250 × 42 / 7 /
        // 600 = 2.5, which is row 2. The column is x × 7 / width. Together they give the index row
        // × 7 + column.
        return (int) (y * days.size() / 7 / page.getHeight()) * 7 + (int) (x * 7 / page.getWidth());
    }

    /** The days the painter marks with a dot (a small circle below the day number). */
    private static Set<LocalDate> marks(OverworkCalendarActivity cal, LocalDate pageDay) {
        View page = page(cal);
        // The grid is rebuilt as the calendar lays it out, weeks starting on Sunday, so a cell
        // index maps back to the same date.
        List<LocalDate> days = Util.getMonthCalendar(pageDay, Attrs.SUNDAY);
        // Dots are recognised only by radius: 2.5 dp converted to pixels. A circle of any other
        // radius, such as a selection circle, is ignored.
        float dot = 2.5f * cal.getResources().getDisplayMetrics().density;
        Set<LocalDate> marked = new TreeSet<>();
        // Drawing goes to a throwaway bitmap. Only the overridden drawCircle collects anything,
        // and every other draw call paints as usual.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (radius == dot) {
                    marked.add(days.get(cellAt(page, days, cx, cy)));
                }
            }
        });
        return marked;
    }

    /** Taps a day on the month page of pageDay (taps far apart in time, so none is a double tap). */
    private void tapDay(OverworkCalendarActivity cal, LocalDate pageDay, LocalDate day) throws Exception {
        View page = page(cal);
        List<LocalDate> days = Util.getMonthCalendar(pageDay, Attrs.SUNDAY);
        int i = days.indexOf(day);
        // The tap lands at the centre of cell i. The column is i % 7, and the row height is height
        // × 7 / days.size(). For i = 9 in a 42-day grid: column 2, row 1, so y is 1.5 × height /
        // 6.
        float x = (i % 7 + 0.5f) * page.getWidth() / 7;
        float y = (i / 7 + 0.5f) * page.getHeight() * 7 / days.size();
        tapTime += 1000;
        page.dispatchTouchEvent(MotionEvent.obtain(tapTime, tapTime, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(tapTime, tapTime + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }
}
