/*
 * Shows one month of overtime records on a calendar, starting from an entity passed in the Intent
 * and refetching by month through OverworkNetService.jiabanSel. Paging fetches the new month with
 * getData, while tapping a day only reruns judgeData against the records already held; both paths
 * share mDateMonth, mLocalDate, mJiabanri and mPointList. mPointList is the same list the
 * CustomPainter draws dots from, so it is refilled in place and the calendar repainted. Adding or
 * editing a record opens the record page with request code 131, and a returned Intent triggers a
 * refetch and an RxBus post.
 */
package com.norlaro.module.overwork.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.rxui.RxViewUtils;
import cn.garnetro.library.mvvmbase.utils.ui.DialogUtils;
import cn.garnetro.library.mvvmbase.utils.ui.PickerViewUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.databinding.OverworkActivityCalendarBinding;
import com.norlaro.module.overwork.model.api.OverworkNetService;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;
import com.norlaro.module.overwork.model.util.TimeUtils;
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag;
import com.norlaro.module.overwork.view.widget.CustomPainter;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历
 */
public class OverworkCalendarActivity extends BaseActivity<OverworkActivityCalendarBinding, BaseViewModel> {

    /**
     * Painter read back from the calendar after installation; getData hands it the point list
     * before each repaint.
     */
    private CustomPainter mInnerPainter;
    /**
     * Month key sent to jiabanSel as year-month; the calendar listener writes the month without
     * padding, so month 3 gives a key ending in "-3", while the picker writes two digits.
     */
    private String mDateMonth = "";
    /**
     * Dates of the loaded month's records; the painter holds this same instance, so it is cleared
     * and refilled rather than replaced.
     */
    private List<String> mPointList = new ArrayList<>();
    private TimePickerView.Builder mTimePicker;
    /**
     * Month totals shown in tvMoney and tvOverTime and forwarded to the record page.
     */
    private OverworkJiaBanSelEntity.TongjiBean mTongji;
    private List<OverworkJiaBanSelEntity.JiabanriBean> mJiabanri = new ArrayList<>();
    /**
     * Assigned on each pass of judgeData's scan; after a match it is the record that tapping the
     * record row sends for editing.
     */
    private OverworkJiaBanSelEntity.JiabanriBean mJiabanriBean;
    private OverworkJiaBanSelEntity mJiaBanSelEntity;
    private String mBeanDate;
    /**
     * Selected day as a string; judgeData compares it exactly with each record's date, and it is
     * passed to the record page as overtime_time.
     */
    private String mLocalDate;
    /**
     * Becomes true on the first day tap or arrow tap and is never reset; while it is false,
     * getData replaces mLocalDate with today.
     */
    private boolean mIsClicks = false;

    @Override
    protected void setStatusBar() {
        // From Android M on, the bar gets the dark primary colour with alpha 0; older versions get
        // a translucent bar with alpha 68.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.base_colorPrimaryDark), 0);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.overwork_activity_calendar;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        // The entity may be absent; then the totals stay empty and the calendar starts without
        // dots until getData runs.
        mJiaBanSelEntity = getIntent().getParcelableExtra("overtime_month_jiaban");
        if (mJiaBanSelEntity != null) {
            mTongji = mJiaBanSelEntity.getTongji();
            mJiabanri = mJiaBanSelEntity.getJiabanri();
            mVB.tvMoney.setText(mTongji.getJiaban_money());
            mVB.tvOverTime.setText(mTongji.getShichang());
            for (int i = 0; i < mJiabanri.size(); i++) {
                mPointList.add(mJiabanri.get(i).getDate());
            }
        }
        // The painter is read back after installation and given mPointList, so later in-place
        // changes to that list show on the next repaint.
        CustomPainter miui9Painter = new CustomPainter(this);
        mVB.miui9Calendar.setCalendarPainter(miui9Painter);
        mInnerPainter = (CustomPainter) mVB.miui9Calendar.getCalendarPainter();
        mInnerPainter.setPointList(mPointList);
        // 注册事件
        initEvent();
    }

    protected void initEvent() {
        mVB.ivBack.setOnClickListener(v -> finishActivity());
        // Arrow taps set mIsClicks before paging, so a later getData keeps the date the calendar
        // reports instead of switching to today.
        mVB.ivYueShang.setOnClickListener(v -> {
            mIsClicks = true;
            mVB.miui9Calendar.toLastPager();
        });
        mVB.ivYueXia.setOnClickListener(v -> {
            mIsClicks = true;
            mVB.miui9Calendar.toNextPager();
        });
        // The add button passes no bean; the record row passes the bean judgeData last matched.
        RxViewUtils.onViewClick(mVB.btAddJiaBan, v -> addOrUpdataJiaBan(null));
        RxViewUtils.onViewClick(mVB.includeItem.rlZong, v -> addOrUpdataJiaBan(mJiabanriBean));

        mVB.miui9Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarDateChanged(NDate date, boolean isClick) {
                // The title and the query key both use the unpadded month number; mLocalDate takes
                // the day's string form, which judgeData compares with record dates.
                mVB.tvTitlebarTitle.setText(date.localDate.getYear() + "年" + date.localDate.getMonthOfYear() + "月");
                mDateMonth = date.localDate.getYear() + "-" + date.localDate.getMonthOfYear();
                mLocalDate = date.localDate + "";
                // A tap only reselects within the loaded records; any other change, such as
                // paging, refetches the whole month.
                if (isClick) {
                    mIsClicks = true;
                    judgeData();
                } else {
                    getData();
                }
            }

            @Override
            public void onCalendarStateChanged(boolean isMonthSate) {
            }
        });
        RxViewUtils.onViewClick(mVB.tvTitlebarTitle, v -> {
            // The picker is built in onResume, so a tap before that does nothing; the range spans
            // the last ten years up to the current one, with only the year and month columns
            // shown.
            if (mTimePicker != null)
                mTimePicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.getInstance().get(Calendar.YEAR))//设置年份选择的范围
                        .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                        .build()
                        .show();
        });
    }

    /**
     * Only a "suc" result changes state; any other result leaves the view as it was, and a failed
     * request is reported. Records and points are refreshed before judgeData and the repaint.
     */
    private void getData() {
        OverworkNetService.INSTANCE.jiabanSel(mDateMonth)
                .compose(bindToLifecycle())
                .subscribe(entity -> {
                    switch (entity.getResult()) {
                        case "suc":
                            // Only the first element of ds is used; its records and totals replace
                            // the current ones.
                            mJiaBanSelEntity = entity.getDs().get(0);
                            mJiabanri = mJiaBanSelEntity.getJiabanri();
                            mTongji = mJiaBanSelEntity.getTongji();
                            mVB.tvMoney.setText(mTongji.getJiaban_money());
                            mVB.tvOverTime.setText(mTongji.getShichang());
                            mPointList.clear();
                            for (int i = 0; i < mJiabanri.size(); i++) {
                                mPointList.add(mJiabanri.get(i).getDate());
                            }
                            // Before any tap, the shown record is today's, formatted as yyyy-MM-dd
                            // to match the record dates.
                            if (!mIsClicks) {
                                mLocalDate = TimeUtils.dateToYMD(System.currentTimeMillis());
                            }
                            judgeData();
                            mInnerPainter.setPointList(mPointList);
                            mVB.miui9Calendar.notifyAllView();
                            break;
                        default:
                            break;
                    }
                }, e -> ToastUtils.showToast("网络请求失败，请稍后重试"));
    }

    /**
     * Shows the record whose date string equals mLocalDate exactly. Otherwise it shows the empty
     * state with the add button. mJiabanri is empty until a month has been loaded.
     */
    private void judgeData() {
        boolean isNoRecord = true;
        for (int i = 0; i < mJiabanri.size(); i++) {
            mJiabanriBean = mJiabanri.get(i);
            mBeanDate = mJiabanriBean.getDate();
            // Exact string match, so both sides must share one format; the first matching record
            // wins.
            if (mBeanDate.equals(mLocalDate)) {
                mVB.llYouRecord.setVisibility(View.VISIBLE);
                mVB.llNoRecord.setVisibility(View.GONE);
                mVB.btAddJiaBan.setVisibility(View.GONE);
                mVB.includeItem.tvBeiShu.setText(mJiabanriBean.getBei());
                mVB.includeItem.tvHourMoney.setText(mJiabanriBean.getShixin());
                mVB.includeItem.tvMoney.setText(mJiabanriBean.getMoney());
                mVB.includeItem.tvTime.setText(mJiabanriBean.getShichang());
                isNoRecord = false;
                break;
            }
        }
        // No match, or no records at all, shows the empty state and the add button.
        if (isNoRecord) {
            mVB.llYouRecord.setVisibility(View.GONE);
            mVB.llNoRecord.setVisibility(View.VISIBLE);
            mVB.btAddJiaBan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进入记录页面，
     *
     * @param  jiabanriBean 存在为修改，null 为新增
     */
    private void addOrUpdataJiaBan(OverworkJiaBanSelEntity.JiabanriBean jiabanriBean) {
        // Request code 131 routes the result back to onActivityResult; mTongji and mLocalDate give
        // the record page the month totals and the chosen day.
        RouterManager.getInstance().buildPath("/overwork/pager_record")
                .withParcelable("overtime_tongji_bean", mTongji)
                .withParcelable("overtime_add_or_updata_jiaban", jiabanriBean)
                .withString("overtime_time", mLocalDate)
                .withSerializable("fragment_flag", FragmentFlag.OVERWORK)
                .navigation(this, 131);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 131 and 132 are handled alike; any other code is ignored.
        switch (requestCode) {
            case 131:
            case 132:
                // A result without an Intent is ignored. Otherwise the month is refetched and
                // TYPE_OVERTIME_CALENDAR_ADD is posted on RxBus.
                if (data != null) {
                    getData();
                    RxBus.getDefault().post(RxCodeConstants.TYPE_OVERTIME_CALENDAR_ADD, new RxBusBaseMessage(0, ""));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker builder is created once per activity and reused on later resumes.
        if (mTimePicker == null) {
            mTimePicker = PickerViewUtils.getTimePickerView(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    try {
                        // Formatting and reparsing makes chooseTime midnight of the chosen day, so
                        // any day up to today passes the check below.
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        String[] chooseDate = format.split("-");
                        // stringToDate returns null if parsing fails; the NullPointerException
                        // that follows is caught below and only printed.
                        Date chooseTime = TimeUtils.stringToDate(format);
                        Date now = new Date(System.currentTimeMillis());
                        long timeStamp = now.getTime();
                        //如果选择的值大于当前值，返回。
                        if (chooseTime.getTime() > timeStamp) {
                            DialogUtils.likeIosDialog(mContext, "未来时间不可设置,请重新设置", "确定").show();
                            return;
                        }
                        mVB.miui9Calendar.jumpDate(format);
                        // Unlike the calendar listener, this key carries the two-digit month taken
                        // from the yyyy-MM-dd string.
                        mDateMonth = chooseDate[0] + "-" + chooseDate[1];
                        LogUtils.e("选择月份--->>>" + mDateMonth);
                        mVB.tvTitlebarTitle.setText(chooseDate[0] + "年" + chooseDate[1] + "月");
                        getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
