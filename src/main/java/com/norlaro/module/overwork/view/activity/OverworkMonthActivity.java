/*
 * Tracks one selected month, starting from the Intent's date string and entity, and lets the user
 * move it with the arrows or the picker. initData puts two OverworkMonthFragment pages, built from
 * the same initial entity, into a ViewPager and selects the one named by itemFlag. Each month
 * change updates mLocalDate, mYear, mMonthOfYear, the title and mDateMonth in that order before
 * getData runs. The picker is built in onResume and shown from the title click.
 */
package com.norlaro.module.overwork.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.rxui.RxViewUtils;
import cn.garnetro.library.mvvmbase.utils.ui.DialogUtils;
import cn.garnetro.library.mvvmbase.utils.ui.PickerViewUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.databinding.OverworkActivityMonthBinding;
import com.norlaro.module.overwork.model.OverworkStatisticsFlag;
import com.norlaro.module.overwork.model.api.OverworkNetService;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;
import com.norlaro.module.overwork.model.util.TimeUtils;
import com.norlaro.module.overwork.view.fragment.OverworkMonthFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Month view with two tabs built from the same entity. Month changes are fetched here and
 * broadcast as RxBus event TYPE_OVERTIME_JIA_BAN_SEL_ENTITY.
 */
public class OverworkMonthActivity extends BaseActivity<OverworkActivityMonthBinding, BaseViewModel> {
    private String[] titles = {"月加班", "月工资"};
    /**
     * Current month anchor; the arrows shift it, the picker replaces it, and the title and query
     * key are derived from it.
     */
    private LocalDate mLocalDate = new LocalDate();
    private OverworkJiaBanSelEntity mJiaBanSelEntity;
    /**
     * Year-month query key; it stays null until the first arrow tap or pick, so until then the
     * entity from the Intent is the only data. The arrows write the month unpadded, the picker
     * with two digits.
     */
    private String mDateMonth;
    private int mYear, mMonthOfYear;
    private TimePickerView.Builder mTimePicker;
    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.base_colorPrimaryDark), 0);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.overwork_activity_month;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        mJiaBanSelEntity = getIntent().getParcelableExtra("overtime_month_jiaban");
        String overtimeTime = getIntent().getStringExtra("overtime_time");
        // Joda parses the ISO date string here; a missing extra is null, which Joda treats as
        // today, and a malformed string throws.
        mLocalDate = new LocalDate(overtimeTime);
        mYear = mLocalDate.getYear();
        mMonthOfYear = mLocalDate.getMonthOfYear();
        mVB.tvTitlebarTitle.setText(mYear + "年" + mMonthOfYear + "月");
    }

    @Override
    public void initData() {
        // Defaults to 0, the first tab, when the extra is missing.
        int itemFlag = getIntent().getIntExtra("itemFlag", 0);
        List<Fragment> fragments = new ArrayList<Fragment>();
        //新建一个Fragment集合
        OverworkMonthFragment overtimeFragment = OverworkMonthFragment.newInstance(OverworkStatisticsFlag.MONTH_OVERTIME, mJiaBanSelEntity);
        OverworkMonthFragment payrollFragment = OverworkMonthFragment.newInstance(OverworkStatisticsFlag.MONTH_PAYROLL, mJiaBanSelEntity);

        fragments.add(overtimeFragment);
        fragments.add(payrollFragment);
        // The list was created as an ArrayList, so the cast holds; the order of titles matches the
        // order of the fragments.
        mVB.slidingTabLayout.setViewPager(mVB.viewPager, titles, this, (ArrayList<Fragment>) fragments);
        mVB.viewPager.setCurrentItem(itemFlag);
        initEvent();
    }

    protected void initEvent() {
        mVB.ivBack.setOnClickListener(v -> finishActivity());
        mVB.ivYueShang.setOnClickListener(v -> {
            // plusMonths rolls over the year: going back from month 1 gives month 12 of the
            // previous year, so mDateMonth ends in "-12".
            mLocalDate = mLocalDate.plusMonths(-1);
            mYear = mLocalDate.getYear();
            mMonthOfYear = mLocalDate.getMonthOfYear();
            mVB.tvTitlebarTitle.setText(mYear + "年" + mMonthOfYear + "月");
            mDateMonth = mYear + "-" + mMonthOfYear;
            LogUtils.e("点击上一月--->>>" + mDateMonth);
            getData();
        });
        mVB.ivYueXia.setOnClickListener(v -> {
            mLocalDate = mLocalDate.plusMonths(1);
            mYear = mLocalDate.getYear();
            mMonthOfYear = mLocalDate.getMonthOfYear();
            mVB.tvTitlebarTitle.setText(mYear + "年" + mMonthOfYear + "月");
            mDateMonth = mYear + "-" + mMonthOfYear;
            LogUtils.e("点击下一月--->>>" + mDateMonth);
            getData();
        });
        RxViewUtils.onViewClick(mVB.tvTitlebarTitle, v -> {
            // Same year range and columns as the calendar screen: the last ten years up to the
            // current one, with only year and month shown.
            mTimePicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.getInstance().get(Calendar.YEAR))//设置年份选择的范围
                    .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                    .build()
                    .show();
        });
    }

    private void getData() {
        OverworkNetService.INSTANCE.jiabanSel(mDateMonth)
                .compose(bindToLifecycle())
                .subscribe(entity -> {
                    // Any result other than "suc" is dropped without feedback; only a failed
                    // request shows a toast.
                    switch (entity.getResult()) {
                        case "suc":
                            mJiaBanSelEntity = entity.getDs().get(0);
                            RxBusBaseMessage message = new RxBusBaseMessage(0, mJiaBanSelEntity);
                            // The first element of ds is sent as event
                            // TYPE_OVERTIME_JIA_BAN_SEL_ENTITY.
                            RxBus.getDefault().post(RxCodeConstants.TYPE_OVERTIME_JIA_BAN_SEL_ENTITY, message);
                            break;
                        default:
                            break;
                    }
                }, e -> ToastUtils.showToast("网络请求失败，请稍后重试"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTimePicker == null) {
            mTimePicker = PickerViewUtils.getTimePickerView(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    try {
                        // Reformatting and reparsing gives midnight of the chosen day, so today
                        // passes and later days are rejected with a dialog.
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        String[] chooseDate = format.split("-");
                        // A null from stringToDate ends in an exception that is caught below and
                        // only printed.
                        Date chooseTime = TimeUtils.stringToDate(format);
                        Date now = new Date(System.currentTimeMillis());
                        long timeStamp = now.getTime();
                        //如果选择的值大于当前值，返回。
                        if (chooseTime.getTime() > timeStamp) {
                            DialogUtils.likeIosDialog(mContext, "未来时间不可设置,请重新设置", "确定").show();
                            return;
                        }
                        // The picked day replaces mLocalDate, so later arrow taps step from it.
                        mLocalDate = new LocalDate(format);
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
