/*
 * Runs the overtime salary settings screen, where the user enters a monthly base pay, the hourly
 * pay derived from it and an attendance start date. initData may load saved monthly and hourly
 * values from the server. Text watchers chain: editing the monthly field rewrites the hourly
 * field, whose own watcher then recomputes the three overtime amounts. The time picker builder is
 * created in onResume and used by the date row's click handler. The confirm button checks the
 * inputs, posts them with the date and, on success, returns the hourly text to the caller before
 * finishing.
 */
package com.norlaro.module.overwork.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.IntentUtils;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.TimeUtils;
import cn.garnetro.library.mvvmbase.utils.rxui.RxViewUtils;
import cn.garnetro.library.mvvmbase.utils.system.AppSystemUtils;
import cn.garnetro.library.mvvmbase.utils.ui.PickerViewUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.databinding.OverworkActivityBasicSalaryBinding;
import com.norlaro.module.overwork.model.api.OverworkNetService;
import com.norlaro.module.overwork.model.pojo.OverworkYueGetYueXinEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 加班-加班 -设置 页面
 */

public class OverworkSetSalaryActivity extends BaseActivity<OverworkActivityBasicSalaryBinding, BaseViewModel> {

    private OptionsPickerView.Builder mOptionsPickerViewBuider;
    private String mJbSdId = "";
    /**
     * Created once in onResume and reused on each later resume; the date row's click handler
     * builds a picker from it.
     */
    private TimePickerView.Builder mTimePicker;
    private List<String> mStringList = new ArrayList<>();
    private int mParseInt = 1;
    private String mKaishi = "";
    private String mShixins = "";
    private String mYuexin = "";
    private String mTvKaoQinStartTime = "1";

    /**
     * Holds the unrounded hourly rate from the last non-empty monthly input; the field shows it
     * rounded to two decimals.
     */
    private Double mShiXin;

    @Override
    public void initData() {
        Intent intent = getIntent();
        String overtime_is_di_xin = intent.getStringExtra("overtime_is_di_xin");
        // A non-empty extra skips the fetch, so both fields stay empty until the user types.
        if (overtime_is_di_xin != null && !overtime_is_di_xin.isEmpty()) {
            return;
        } else {
            // Sends whatever date text tvKaoQinStartTime holds when this runs.
            OverworkNetService.INSTANCE.yueGetYueXin(mVB.tvKaoQinStartTime.getText().toString())
                    .compose(RxUtils.bindToLifecycle(mContext))
                    .subscribe(new NetWorkSubscriber<OverworkYueGetYueXinEntity>() {
                        @Override
                        public void onResult(OverworkYueGetYueXinEntity result) {
                            if ("suc".equals(result.getResult())) {
                                String shixin = result.getShixin();
                                String yuexin = result.getYuexin();
                                // Monthly pay is set before hourly pay. When etYueXin's watcher is
                                // registered, it first derives an hourly value, and the next
                                // setText replaces it with the server's, so the server's hourly
                                // value is what remains.
                                mVB.etYueXin.setText(yuexin);
                                // The cursor goes to the end of the text but no further than index
                                // 9: an 11-character value leaves it at 9, a 4-character value at
                                // 4.
                                mVB.etYueXin.setSelection(yuexin.length() >= 9 ? 9 : yuexin.length());
                                mVB.etShiXin.setText(shixin);
                                mVB.etShiXin.setSelection(shixin.length() < 9 ? shixin.length() : 9);
                            }
                        }
                    });
        }
    }


    @Override
    public void initView() {
        mTitleBarBinding.ivBack.setImageResource(R.drawable.overwork_arrow_left);
        mTitleBarBinding.rlTitlebar.setBackgroundResource(R.color.base_colorPrimaryDark);
        mTitleBarBinding.tvTitlebarTitle.getPaint().setFakeBoldText(true);
        mTitleBarBinding.tvTitlebarTitle.setText("工资设定");
        mTitleBarBinding.tvTitlebarTitle.setTextColor(getResources().getColor(R.color.base_colorWhite));
        String year = TimeUtils.getYear();
        String month = TimeUtils.getMonth(true);
        // Starts on the first day of the current month; the picker can change it later.
        mVB.tvKaoQinStartTime.setText(year + "-" + month + "-01");
        initEvent();
    }

    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M on, the bar gets the solid primary dark colour with alpha 0; older
            // versions get a translucent bar with alpha 68 instead.
            StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.base_colorPrimaryDark), 0);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.overwork_activity_basic_salary;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    protected void initEvent() {
        // The back arrow closes the screen without returning a result.
        mTitleBarBinding.ivBack.setOnClickListener(view -> finishActivity());


        RxViewUtils.onViewClick(mVB.llSelectTime, view -> {
            //日期选择器
            AppSystemUtils.hideSoftInput(mVB.llSelectTime);
            // Years run from ten before to fifty after the current year; only year, month and day
            // wheels are shown.
            TimePickerView timePickerView = mTimePicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.getInstance().get(Calendar.YEAR) + 50)
                    .setDate(Calendar.getInstance())
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            timePickerView.show();
        });
        // 确定按钮
        RxViewUtils.onViewClick(mVB.btQueDing, view -> {
            String inputYueXin = mVB.etYueXin.getText().toString().trim();
            // Checks run in order and the first failure shows a toast and stops: empty monthly
            // pay, monthly pay under 1000 (so "999.5" fails and "1000" passes), then empty hourly
            // pay.
            if (inputYueXin.isEmpty()) {
                ToastUtils.showToast("请输入底薪");
                return;
            } else if (Double.parseDouble(inputYueXin) < 1000) {
                ToastUtils.showToast("月基本工资不能小于1000元");
                return;
            }
            String shiXin = mVB.etShiXin.getText().toString().trim();
            if (shiXin.isEmpty()) {
                ToastUtils.showToast("请输入时薪");
                return;
            }


            String tvKaoQinStartTime = mVB.tvKaoQinStartTime.getText().toString();
            // The date text is sent as written in the field, in yyyy-MM-dd form.
            OverworkNetService.INSTANCE.setSheding(inputYueXin, shiXin, mJbSdId, "1", tvKaoQinStartTime)
                    .compose(bindToLifecycle())
                    .subscribe(new NetWorkSubscriber<BaseEntity>() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The dialog is shown when the request starts; onCompleted and onError
                            // each hide it, so it closes whether the call ends normally or with an
                            // error.
                            showLoadingDialog("设置中");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResult(BaseEntity result) {
                            // Only a "suc" result hands the hourly text back under "salary" and
                            // closes the screen; the server's message is shown as a toast in every
                            // case.
                            if ("suc".equals(result.getResult())) {
                                IntentUtils.Builder qcBuilder = new IntentUtils.Builder(mContext);
                                qcBuilder.setStringExtra("salary", mVB.etShiXin.getText().toString());
                                qcBuilder.build().setResultOkWithFinishUi();
                            }
                            ToastUtils.showToast(result.getMsg());
                        }
                    });
        });
        mVB.etYueXin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                LogUtils.e("月薪-->" + s);
                String input = s.toString();
                // Clearing the monthly field aligns both fields to the start and clears the hourly
                // field; that fires the hourly watcher, which resets the three amounts to "0".
                if (input.isEmpty()) {

                    mVB.etShiXin.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mVB.etShiXin.setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                    mVB.etYueXin.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mVB.etYueXin.setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                    mVB.etShiXin.setText("");
                } else {
                    // Any text aligns both fields to the end with left-to-right direction.
                    mVB.etShiXin.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mVB.etShiXin.setTextDirection(View.TEXT_DIRECTION_LTR);
                    }
                    mVB.etYueXin.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mVB.etYueXin.setTextDirection(View.TEXT_DIRECTION_LTR);
                    }
                    char firstChar = input.charAt(0);
                    // A leading "." becomes "0.". The setText call runs this watcher again for
                    // "0.", giving an hourly "0.00", and the current pass then continues with "0."
                    // as well.
                    if (firstChar == '.') {
                        mVB.etYueXin.setText("0.");
                        mVB.etYueXin.setSelection(mVB.etYueXin.length());
                        input = "0.";
                    }
                    // Hourly pay is monthly pay divided by 174 hours, rounded to two decimals:
                    // 3480 / 174 = 20.00. Setting etShiXin fires its own watcher, which then
                    // recomputes the three overtime amounts. The text always has a decimal point,
                    // whatever the device's locale, so that watcher can parse it.
                    Double yueXin = Double.parseDouble(input);
                    // 按每月 174 小时折算时薪
                    mShiXin = yueXin / 174.0;
                    String format = String.format(Locale.US, "%.2f", mShiXin);
                    mVB.etShiXin.setText(format);
                }
            }
        });
        mVB.etShiXin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Amounts are 1.5, 2 and 3 times the hourly pay: "20.00" gives 30.00, 40.00 and
                // 60.00.
                String input = s.toString();
                if (input.isEmpty()) {
                    mVB.tvIncome1.setText("0");
                    mVB.tvIncome2.setText("0");
                    mVB.tvIncome3.setText("0");
                } else if (!input.startsWith(".") && !input.endsWith(".")) {
                    // This format call does not pass a Locale, so the device's default locale
                    // chooses the decimal separator.
                    mVB.tvIncome1.setText(String.format("%.2f", Double.parseDouble(input) * 1.5));
                    mVB.tvIncome2.setText(String.format("%.2f", Double.parseDouble(input) * 2.0));
                    mVB.tvIncome3.setText(String.format("%.2f", Double.parseDouble(input) * 3.0));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check keeps the picker builder to one instance across resumes.
        if (null == mTimePicker)
            mTimePicker = PickerViewUtils.getTimePickerView(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    try {
                        // The chosen date is written into tvKaoQinStartTime, which the confirm
                        // button later sends. Picking a date does not fetch the salary again.
                        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = myFmt2.format(date);
                        mVB.tvKaoQinStartTime.setText(dateStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }
}
