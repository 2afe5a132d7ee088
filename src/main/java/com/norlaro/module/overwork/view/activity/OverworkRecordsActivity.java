/*
 * Records or edits one day's entry in one of three modes chosen by the "fragment_flag" extra:
 * overtime (hours × multiplier × hourly wage), hourly work (hours × typed wage) and day-off
 * (worked hours plus a day-off length). initView picks the mode, adjusts the layout and builds the
 * hour grid and listeners; initData then fills the fields from an entity passed in the intent, for
 * an edit, or from defaults, for a new entry. Click handlers, the income text listener, the wage
 * fetch and the multiplier sheet each recompute and show the totals, sharing mShiChang, mShiXin
 * and mTotalMoney. Saving checks the date, sends the fields through OverworkNetService or
 * OverworkModel, and on a "suc" result finishes with RESULT_OK. initData calls
 * mAdapter.selectItem, so it depends on initView having built the adapter first.
 */
package com.norlaro.module.overwork.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.IntentUtils;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.rxui.RxViewUtils;
import cn.garnetro.library.mvvmbase.utils.rxui.TextviewTextChangeListener;
import cn.garnetro.library.mvvmbase.utils.system.AppSystemUtils;
import cn.garnetro.library.mvvmbase.utils.ui.DialogUtils;
import cn.garnetro.library.mvvmbase.utils.ui.PickerViewUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.library.mvvmbase.widget.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.databinding.OverworkActivityRecordsBinding;
import com.norlaro.module.overwork.model.OverworkModel;
import com.norlaro.module.overwork.model.api.OverworkNetService;
import com.norlaro.module.overwork.model.pojo.OverworkDateIsJiaBan;
import com.norlaro.module.overwork.model.pojo.OverworkDayoffEntity;
import com.norlaro.module.overwork.model.pojo.OverworkHourEntity;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;
import com.norlaro.module.overwork.model.util.TimeUtils;
import com.norlaro.module.overwork.view.adapter.OverworkRecordsAdapter;
import com.norlaro.module.overwork.view.adapter.OverworkRecordsBottomAdapter;
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag;
import com.norlaro.module.overwork.view.widget.ButtomDialogView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class OverworkRecordsActivity extends BaseActivity<OverworkActivityRecordsBinding, BaseViewModel> {

    /**
     * Grid adapter over mShiChangList; selectItem marks the chosen duration. Created in
     * initAdapter and used by initData, so it is null until initView has run.
     */
    private OverworkRecordsAdapter mAdapter;
    /**
     * Selectable hour values, filled by the instance initializer below with 48 steps of 0.5, from
     * 0.5 to 24.0. Sums of 0.5 are exact in binary, so indexOf finds any stored duration on that
     * grid; for example, 2.5 is at index 4, and 2.3 gives -1.
     */
    private List<Double> mShiChangList = new ArrayList<>();
    /**
     * Multiplier text of an edited overtime record, copied into tvBeiShu when the record loads.
     * Saving reads the label, not this field.
     */
    private String mBei = "1";
    /**
     * Mode read from the intent in initView. If the extra is missing it stays null, and none of
     * the mode branches in this class run.
     */
    private FragmentFlag mFlag;

    {
        // An instance initializer runs before the constructor body, so the 48 values exist before
        // initView hands the list to the adapter.
        double howlong = 0.5;
        for (int i = 0; i < 48; i++) {
            mShiChangList.add(howlong);
            howlong += 0.5;
        }
    }

    @Override
    protected void setStatusBar() {
        // On Android M and later the status bar gets the dark primary color; older versions get a
        // translucent bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.base_colorPrimaryDark), 0);
        } else {
            StatusBarUtil.setTranslucent(this, 0x44);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.overwork_activity_records;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initView() {

        // Every later branch compares against this value, so the mode must be read before anything
        // else in initView or initData.
        mFlag = (FragmentFlag) getIntent().getSerializableExtra("fragment_flag");
        mTitleBarBinding.ivBack.setImageResource(R.drawable.overwork_arrow_left);
        mTitleBarBinding.rlTitlebar.setBackgroundResource(R.color.base_colorPrimaryDark);
        mTitleBarBinding.tvTitlebarTitle.getPaint().setFakeBoldText(true);
        // Overtime keeps the layout's default rows and only sets the title.
        if (mFlag == FragmentFlag.OVERWORK) {
            mTitleBarBinding.tvTitlebarTitle.setText("记加班");
        } else if (mFlag == FragmentFlag.HOUR) {
            mTitleBarBinding.tvTitlebarTitle.setText("记小时工");
            mVB.rlBeiShu.setVisibility(View.GONE);
            mVB.tvZonge.setText("总额");
            mVB.tvShichang.setText("请选择工作时长");
            mVB.ivEdit.setVisibility(View.GONE);
        } else if (mFlag == FragmentFlag.DAYOFF) {
            mTitleBarBinding.tvTitlebarTitle.setText("记调休");
            mVB.rlIncome.setVisibility(View.GONE);
            mVB.rlBeiShu.setVisibility(View.GONE);
            mVB.llDayoffHour.setVisibility(View.VISIBLE);
            mVB.rlZonge.setVisibility(View.GONE);
        }
        mTitleBarBinding.tvTitlebarTitle.setTextColor(getResources().getColor(R.color.base_colorWhite));
        // getStringExtra returns null when the extra is absent, replacing the "" default; only the
        // new-overtime branch of initData replaces a null with today's date.
        mRiQi = getIntent().getStringExtra("overtime_time");
        mVB.tvKaoQinTime.setText(mRiQi);
        // The adapter must exist before initData selects a grid item, and initEvent wires the
        // listeners that read it.
        initAdapter();
        initEvent();
    }

    @Override
    public void initData() {
        if (mFlag == FragmentFlag.OVERWORK) {
            // A non-null bean means an existing overtime record is being edited. The tongji bean
            // supplies the sd id that is sent with saves and, for new records, the default wage.
            OverworkJiaBanSelEntity.JiabanriBean bean = getIntent().getParcelableExtra("overtime_add_or_updata_jiaban");
            OverworkJiaBanSelEntity.TongjiBean tongjiBean = getIntent().getParcelableExtra("overtime_tongji_bean");
            if (tongjiBean != null)
                mSdId = tongjiBean.getJb_sd_id();

            // Preset multipliers for the bottom sheet. Custom values typed in the sheet's dialog
            // are appended to this list later, and duplicates are refused there.
            mDoubleBottomList.add(1d);
            mDoubleBottomList.add(1.5d);
            mDoubleBottomList.add(2d);
            mDoubleBottomList.add(3d);

            if (bean != null) {
                mBei = bean.getBei();
                String money = bean.getMoney();
                String shichang = bean.getShichang();
                mJbId = bean.getJb_id();
                String shixin = bean.getShixin();
                // An empty wage string becomes 0. Any other text that is not a number makes
                // parseDouble throw NumberFormatException.
                mShiXin = Double.parseDouble(shixin.isEmpty() ? "0" : shixin);
                mYuexin = bean.getYuexin();

                mVB.tvOvertime.setText(shichang);
                mVB.tvBeiShu.setText(mBei);
                mVB.tvMeiHourMoney.setText(mShiXin.toString());
                mVB.tvZongMoney.setText(money);

                // The stored duration chooses the grid item. A value off the half-hour grid, such
                // as 1.2, gives indexOf -1, and then no item is selected while the label still
                // shows the stored text.
                mShiChang = Double.parseDouble(shichang.isEmpty() ? "0" : shichang);
                // The delete button is shown only when an existing record was passed in, so mJbId
                // holds its id whenever deletion is offered.
                mVB.btDel.setVisibility(View.VISIBLE);
                mVB.etBeiZhu.setText(bean.getBeizhu());
                int indexOf = mShiChangList.indexOf(mShiChang);
                if (indexOf != -1) {
                    mAdapter.selectItem(indexOf);
                }

            } else {

                if (tongjiBean != null) {
                    // For a new record the default wage comes from the tongji bean; an empty
                    // string becomes 0.
                    mShiXin = Double.parseDouble(!tongjiBean.getShixin().isEmpty() ? tongjiBean.getShixin() : "0");
                    mYuexin = tongjiBean.getYuexin();
                }

                // An empty id makes the save path treat the record as new, unless the server
                // reports one already on that date.
                mJbId = "";
                // Without a passed date, today's date is used so that getDiXin and the save have a
                // day to work with.
                if (mRiQi == null) {
                    mRiQi = TimeUtils.dateToYMD(System.currentTimeMillis());
                    mVB.tvKaoQinTime.setText(mRiQi);
                }
                // A new record starts at the first choice, 0.5 hours. The starting total is hours
                // × wage with no multiplier; a wage of 30 gives 15.0.
                mShiChang = mShiChangList.get(0);
                mTotalMoney = clipDouble2Digit(mShiChang * mShiXin);
                mVB.tvOvertime.setText(mShiChang.toString());
                mVB.tvMeiHourMoney.setText(mShiXin.toString());
                mVB.tvZongMoney.setText(mTotalMoney.toString());
                mVB.btDel.setVisibility(View.GONE);
                mShiChang = mShiChangList.get(0);
                int indexOf = mShiChangList.indexOf(mShiChang);
                if (indexOf != -1) {
                    mAdapter.selectItem(indexOf);
                }
            }
            // Fetches the wage for mRiQi asynchronously in both branches. When the reply arrives
            // it overwrites mShiXin and every wage and total label, replacing the values set
            // above.
            getDiXin();
        } else if (mFlag == FragmentFlag.HOUR) {
            OverworkHourEntity hourEntity = getIntent().getParcelableExtra("hour_entity");
            // A non-null entity means an hourly record is being edited. Its id, duration, wage,
            // total and note are copied into fields and labels.
            if (hourEntity != null) {
                String riqi = hourEntity.getJb_date();
                mJbId = hourEntity.getJb_id();
                double jbMoney = hourEntity.getJb_money();
                double howlong = hourEntity.getShichang();
                double shixin = hourEntity.getShixin();
                String beizhu = hourEntity.getBeizhu();

                mShiChang = howlong;
                int indexOf = mShiChangList.indexOf(mShiChang);
                if (indexOf != -1) {
                    mAdapter.selectItem(indexOf);
                }

                mVB.tvKaoQinTime.setText(riqi);
                // The stored hourly wage goes into the editable income field, which the hourly
                // total and the save both read.
                mVB.etIncome.setText(String.valueOf(shixin));
                mVB.tvOvertime.setText(String.valueOf(howlong));
                mVB.tvZongMoney.setText(String.valueOf(jbMoney));
                mVB.etBeiZhu.setText(beizhu);
                mVB.btDel.setVisibility(View.VISIBLE);
            } else {
                // A new hourly record starts at 0.5 hours. mShiXin is not set in this mode, so the
                // computed total stays 0 until a grid tap or income entry replaces it.
                mShiChang = mShiChangList.get(0);
                int indexOf = mShiChangList.indexOf(mShiChang);
                if (indexOf != -1) {
                    mAdapter.selectItem(indexOf);
                }
                mTotalMoney = clipDouble2Digit(mShiChang * mShiXin);
                mVB.tvOvertime.setText(mShiChang.toString());
            }
        } else if (mFlag == FragmentFlag.DAYOFF) {

            OverworkDayoffEntity dayoffEntity = getIntent().getParcelableExtra("dayoff_entity");
            // A non-null entity means a day-off record is being edited. The worked duration
            // selects the grid item, and the day-off length fills its own field.
            if (dayoffEntity != null) {
                String date = dayoffEntity.getTx_date();
                double txShichang = dayoffEntity.getTx_shichang();
                mJbId = dayoffEntity.getTx_id();
                double howlong = dayoffEntity.getShichang();
                String beizhu = dayoffEntity.getBeizhu();

                mShiChang = howlong;
                int indexOf = mShiChangList.indexOf(mShiChang);
                if (indexOf != -1) {
                    mAdapter.selectItem(indexOf);
                }

                mVB.tvKaoQinTime.setText(date);
                mVB.tvOvertime.setText(String.valueOf(howlong));
                mVB.etDayoffHour.setText(String.valueOf(txShichang));
                mVB.etBeiZhu.setText(beizhu);
                mVB.btDel.setVisibility(View.VISIBLE);
            } else {
                // A new day-off record starts at 0.5 hours and computes no money, because this
                // mode shows no money rows.
                mShiChang = mShiChangList.get(0);
                int indexOf = mShiChangList.indexOf(mShiChang);
                if (indexOf != -1) {
                    mAdapter.selectItem(indexOf);
                }
                mVB.tvOvertime.setText(mShiChang.toString());
            }

        }

    }

    private void initAdapter() {
        // Six columns lay the 48 durations out in eight rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        mVB.recyclerView.setLayoutManager(gridLayoutManager);
        // mShiChang is still 0 when this runs from initView, so the visible selection comes from
        // the selectItem calls in initData.
        mAdapter = new OverworkRecordsAdapter(mContext, R.layout.overwork_adapter_records, mShiChangList, mShiChang);
        mVB.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap stores the duration and relabels it, then recomputes money in the way that
                // matches the mode.
                mShiChang = mShiChangList.get(position);
                mVB.tvOvertime.setText(mShiChang.toString());
                mAdapter.selectItem(position);
                if (mFlag == FragmentFlag.OVERWORK) {
                    // Overtime: per-hour pay is the multiplier label × mShiXin, not rounded here,
                    // and the total is rounded. Multiplier 1.5 with wage 20 gives 30.0 per hour;
                    // 2.5 hours gives 75.0.
                    String beiShu = mVB.tvBeiShu.getText().toString();
                    Double beiShuValue = Double.parseDouble(beiShu.isEmpty() ? "0" : beiShu);
                    Double meiHourMoney = beiShuValue * mShiXin;
                    mVB.tvMeiHourMoney.setText(meiHourMoney.toString());
                    mTotalMoney = clipDouble2Digit(mShiChang * meiHourMoney);
                    mVB.tvZongMoney.setText(mTotalMoney.toString());
                } else if (mFlag == FragmentFlag.HOUR) {
                    // Hourly: the wage comes from the income field rather than mShiXin. An empty
                    // field gives 0, so 25 at 1.5 hours gives 37.5, and a blank field gives 0.0.
                    String income = mVB.etIncome.getText().toString().trim();
                    double shixin = Double.parseDouble(income.isEmpty() ? "0" : income);
                    mTotalMoney = clipDouble2Digit(mShiChang * shixin);
                    mVB.tvZongMoney.setText(String.valueOf(mTotalMoney));
                } else if (mFlag == FragmentFlag.DAYOFF) {

                }
            }

            // Returning false leaves long presses unconsumed.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Rounds to two decimals with HALF_UP. BigDecimal.valueOf(double) takes the decimal spelling
     * of num, so 1.005 gives 1.01 and not the 1.00 its binary value would. Example: 0.5 h at
     * 25.125 per hour gives 12.5625, returned as 12.56.
     */
    public double clipDouble2Digit(double num) {
        BigDecimal bd = BigDecimal.valueOf(num);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Multiplier choices in the bottom sheet. initData fills them only in overtime mode, the only
     * mode that shows the multiplier row.
     */
    List<Double> mDoubleBottomList = new ArrayList<>();
    /**
     * Bottom sheet, built on the first tap of the multiplier row and then reused by every later
     * tap.
     */
    ButtomDialogView mButtomDialogView;
    OverworkRecordsBottomAdapter mRecordsBottomAdapter;
    /**
     * mTotalMoney is the last computed total; mShiXin is the hourly wage. Both start at 0 and are
     * replaced by initData, getDiXin, the salary page result and the multiplier handlers.
     */
    Double mTotalMoney = 0d, mShiXin = 0d;
    /**
     * Custom-multiplier dialog, created on its first opening and reused afterwards.
     */
    private AlertDialog mZiDingYiAlertDialog;

    /**
     * Called once from initView. It attaches every click and text listener; the date listener
     * needs mTimePicker, which onResume creates before the screen can be tapped.
     */
    protected void initEvent() {
        mTitleBarBinding.ivBack.setOnClickListener(view -> {
            finishActivity();
        });
        RxViewUtils.onViewClick(mVB.rlBeiShu, view -> {
            // The sheet, its adapter and its listeners are built only once. The adapter receives
            // mShiXin and the multiplier label as they are at this first opening.
            if (mButtomDialogView == null) {
                View sheetView = getLayoutInflater().inflate(R.layout.overwork_dialog_jjb_bottom_bei_shu_details, null);
                mButtomDialogView = new ButtomDialogView(mContext, sheetView, true, true);
                RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                AppCompatTextView tvZiDingYi = sheetView.findViewById(R.id.tvZiDingYi);
                AppCompatTextView tvCancel = sheetView.findViewById(R.id.tvCancel);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                mRecordsBottomAdapter = new OverworkRecordsBottomAdapter(mContext, R.layout.overwork_adapter_jjb_select_bottom, mDoubleBottomList, mShiXin, mVB.tvBeiShu.getText().toString());
                recyclerView.setAdapter(mRecordsBottomAdapter);
                tvCancel.setOnClickListener(view2 -> mButtomDialogView.dismiss());

                mRecordsBottomAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Picking a multiplier rounds the per-hour pay first and then the total.
                        // Wage 25.125 × 1.5 = 37.6875 becomes 37.69 per hour; 2 hours gives 75.38.
                        mRecordsBottomAdapter.selectItem(position);
                        Double beiShu = mDoubleBottomList.get(position);

                        // Hours are read back from the label, which always matches mShiChang after
                        // a tap; an empty label counts as 0.
                        String shiChangText = mVB.tvOvertime.getText().toString();
                        Double shiChangValue = Double.parseDouble(shiChangText.isEmpty() ? "0" : shiChangText);

                        mVB.tvBeiShu.setText(beiShu.toString());
                        Double meiHourMoney = clipDouble2Digit(beiShu * mShiXin);
                        mTotalMoney = clipDouble2Digit(shiChangValue * meiHourMoney);
                        mVB.tvMeiHourMoney.setText(meiHourMoney.toString());
                        mVB.tvZongMoney.setText(mTotalMoney.toString());

                        mButtomDialogView.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                RxViewUtils.onViewClick(tvZiDingYi, view3 -> {
                    // The dialog cannot be dismissed by tapping outside or pressing back, so only
                    // its cancel and confirm buttons close it.
                    if (mZiDingYiAlertDialog == null) {
                        View dialogView = getLayoutInflater().inflate(R.layout.overwork_dialog_jjb_dialog_zidingyi_beishu, null);
                        TextInputEditText etBeiShu = dialogView.findViewById(R.id.etBeiShu);
                        AppCompatTextView tvDialogCancel = dialogView.findViewById(R.id.tvCancel);
                        AppCompatTextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setView(dialogView);
                        mZiDingYiAlertDialog = builder.create();
                        mZiDingYiAlertDialog.setCanceledOnTouchOutside(false);
                        mZiDingYiAlertDialog.setCancelable(false);
                        tvDialogCancel.setOnClickListener(view4 -> {
                            mZiDingYiAlertDialog.dismiss();
                        });
                        tvConfirm.setOnClickListener(view5 -> {
                            String bei = etBeiShu.getText().toString().trim();
                            // An empty entry, or one already in the list, is refused and changes
                            // nothing on screen.
                            if (bei.isEmpty()) {
                                ToastUtils.showToast("请输入倍数");
                                return;
                            }
                            // parseDouble throws NumberFormatException for text that is not a
                            // number.
                            double doubleValue = Double.parseDouble(bei);
                            for (int i = 0; i < mDoubleBottomList.size(); i++) {
                                // The duplicate test compares numbers, so "1.50" matches the
                                // preset 1.5 and is refused.
                                if (doubleValue == mDoubleBottomList.get(i)) {
                                    ToastUtils.showToast("已经定义过了");
                                    return;
                                }
                            }
                            // The label shows the text as typed, so "2.50" appears as typed, while
                            // the list stores 2.5.
                            mVB.tvBeiShu.setText(bei);
                            mDoubleBottomList.add(doubleValue);
                            mRecordsBottomAdapter.notifyDataSetChanged();
                            // The new value is the last entry, so selecting size - 1 highlights
                            // it.
                            mRecordsBottomAdapter.selectItem(mDoubleBottomList.size() - 1);
                            // Uses the same round-then-multiply order as a sheet pick; multiplier
                            // 2.5 with wage 20 gives 50.0 per hour, then 100.0 for 2 hours.
                            Double beiShuMoney = clipDouble2Digit(doubleValue * mShiXin);
                            String shiChangText = mVB.tvOvertime.getText().toString();
                            Double shiChangValue = Double.parseDouble(shiChangText.isEmpty() ? "0" : shiChangText);
                            mTotalMoney = clipDouble2Digit(shiChangValue * beiShuMoney);
                            mVB.tvMeiHourMoney.setText(beiShuMoney.toString());
                            mVB.tvZongMoney.setText(mTotalMoney.toString());
                            // The field is cleared because the same dialog is shown again on the
                            // next tap.
                            etBeiShu.setText("");
                            mZiDingYiAlertDialog.dismiss();
                            // Closing both leaves the user back on the form with the new
                            // multiplier applied.
                            mButtomDialogView.dismiss();
                        });
                    }
                    mZiDingYiAlertDialog.show();
                });
            }
            mButtomDialogView.show();
        });

        RxViewUtils.onViewClick(mVB.btBaoCun, view -> {
            executeSave();
        });

        RxViewUtils.onViewClick(mVB.btDel, view -> {
            executeDel();
        });

        RxViewUtils.onViewClick(mVB.tvKaoQinTime, view -> {
            AppSystemUtils.hideSoftInput(mVB.tvKaoQinTime);
            // Allows the current year and the ten before it, and shows only the year, month and
            // day columns. Future dates in that range are refused in onTimeSelect.
            mTimePicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.getInstance().get(Calendar.YEAR))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build()
                    .show();
        });

        RxViewUtils.onTvTextChanges(mVB.etIncome, 0, new TextviewTextChangeListener() {
            @Override
            public void onTextChange(String value) {
                // An empty field leaves the total unchanged instead of parsing "".
                if (value.isEmpty()) {
                    return;
                }
                // A leading dot is rewritten to "0." with the cursor after it, so the value can be
                // parsed as a number.
                if (value.startsWith(".")) {
                    mVB.etIncome.setText("0.");
                    mVB.etIncome.setSelection(2);
                    return;
                }
                // moneyAll is wage × hours, not rounded. Only the hourly branch shows it, so 25 at
                // 1.5 hours shows 37.5.
                double yuXin = Double.parseDouble(value);
                double moneyAll = yuXin * mShiChang;
                if (mFlag == FragmentFlag.OVERWORK) {
                    // The overwork total uses the multiplier on screen and is rounded like the
                    // multiplier sheet and getDiXin: hours × (multiplier × hourly wage).
                    String beiShu = mVB.tvBeiShu.getText().toString();
                    yuXin = clipDouble2Digit(mShiChang * clipDouble2Digit(Double.parseDouble(beiShu.isEmpty() ? "0" : beiShu) * yuXin));
                    mVB.tvZongMoney.setText(String.valueOf(yuXin));
                } else if (mFlag == FragmentFlag.HOUR) {
                    mVB.tvZongMoney.setText(String.valueOf(moneyAll));
                } else if (mFlag == FragmentFlag.DAYOFF) {

                }
            }
        });

        // Opens the salary page with request code 132; onActivityResult takes its returned salary.
        // The icon is hidden in hourly mode.
        RxViewUtils.onViewClick(mVB.ivEdit, 1).subscribe(o -> {
            RouterManager.getInstance()
                    .buildPath("/overwork/pager_salary")
                    .withString("overtime_is_di_xin", "")
                    .navigation(this, 132);
        });
    }

    /**
     * Validates the form for the current mode and sends it. Every success path finishes the screen
     * with RESULT_OK, and every message from the server is shown as a toast.
     */
    private void executeSave() {
        if (mFlag == FragmentFlag.OVERWORK) {
            // Field values are read before the request starts, and the callbacks below save those
            // values even if the form changes while waiting.
            String beiShu = mVB.tvBeiShu.getText().toString();
            String shiChang = mVB.tvOvertime.getText().toString();
            String beiZhu = mVB.etBeiZhu.getText().toString();
            String zhongE = mVB.tvZongMoney.getText().toString();

            // A future or unreadable date stops the save before any request is sent.
            if (checkDate(mRiQi)) return;

            // Asks the server whether this date already has an overtime record. An empty jb_id
            // saves with the current mJbId, which is empty for a new record or the edited record's
            // id.
            OverworkNetService.INSTANCE.dateIsJiaBan(mRiQi)
                    .compose(bindToLifecycle())
                    .subscribe(new NetWorkSubscriber<OverworkDateIsJiaBan>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("获取中");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResult(OverworkDateIsJiaBan entity) {
                            if ("suc".equals(entity.getResult())) {
                                if (entity.getJb_id().isEmpty()) {
                                    addOrUpdate(mRiQi, beiShu, shiChang, beiZhu, zhongE);
                                } else {
                                    String msg = entity.getMsg();
                                    LikeIosDialog.Builder dialogBuilder = DialogUtils.likeIosDialogBuilder(mContext, msg);
                                    dialogBuilder.setPositiveButton("确定", (dialog, which) -> {
                                        dialog.dismiss();
                                        mJbId = entity.getJb_id();
                                        addOrUpdate(mRiQi, beiShu, shiChang, beiZhu, zhongE);
                                    });
                                    dialogBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                                    LikeIosDialog confirmDialog = dialogBuilder.build();
                                    confirmDialog.getWindow().setDimAmount(0.5f);
                                    // The dialog cannot be cancelled by back, so the user must
                                    // press one of its two buttons.
                                    confirmDialog.setCancelable(false);
                                    confirmDialog.show();
                                }
                            }
                        }
                    });
        } else if (mFlag == FragmentFlag.HOUR) {
            // Hourly mode sends the date from the label, not mRiQi, and refuses to save while the
            // wage is empty.
            String incomeMoney = mVB.etIncome.getText().toString().trim();
            String riqi = mVB.tvKaoQinTime.getText().toString();
            String shiChang = mVB.tvOvertime.getText().toString();
            String beizhu = mVB.etBeiZhu.getText().toString().trim();
            String zongMoney = mVB.tvZongMoney.getText().toString().trim();
            if (incomeMoney.isEmpty()) {
                ToastUtils.showToast("请输入小时工资");
                return;
            }
            if (checkDate(riqi)) return;
            // mJbId is empty for a new hourly record and the stored id when editing. On success
            // the screen finishes with RESULT_OK; the server message is shown either way.
            getModel().saveHourData(mJbId, incomeMoney, riqi, shiChang, beizhu, zongMoney)
                    .compose(RxUtils.bindToLifecycle(mContext))
                    .subscribe(new NetWorkSubscriber<BaseEntity<?>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("记录中");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResult(BaseEntity<?> entity) {
                            if (entity.getResult().equals("suc")) {
                                new IntentUtils
                                        .Builder(mContext)
                                        .build()
                                        .setResultOkWithFinishUi();
                            }
                            ToastUtils.showToast(entity.getMsg());
                        }
                    });

        } else if (mFlag == FragmentFlag.DAYOFF) {
            // Day-off mode refuses to save while the day-off length is empty.
            String riqi = mVB.tvKaoQinTime.getText().toString();
            String shiChang = mVB.tvOvertime.getText().toString();
            String txShiChang = mVB.etDayoffHour.getText().toString().trim();
            String beiZhu = mVB.etBeiZhu.getText().toString().trim();
            if (txShiChang.isEmpty()) {
                ToastUtils.showToast("请输入调休时长");
                return;
            }

            if (checkDate(riqi)) return;

            // Sends the day-off record in the same way: empty mJbId for new, the stored id when
            // editing, with the same finish-and-toast handling.
            getModel().saveDayoffData(mJbId, riqi, shiChang, txShiChang, beiZhu)
                    .compose(RxUtils.bindToLifecycle(mContext))
                    .subscribe(new NetWorkSubscriber<BaseEntity<?>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("记录中");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResult(BaseEntity<?> entity) {
                            if (entity.getResult().equals("suc")) {
                                new IntentUtils
                                        .Builder(mContext)
                                        .build()
                                        .setResultOkWithFinishUi();
                            }
                            ToastUtils.showToast(entity.getMsg());
                        }
                    });

        }
    }

    /**
     * Returns true when saving must stop: the date parses to a time after now, or parsing throws.
     * A null parse result also gives true, because its getTime call throws inside the try.
     */
    private boolean checkDate(String date) {
        try {
            Date recordDate = TimeUtils.stringToDate(date);
            if (recordDate.getTime() > new Date(System.currentTimeMillis()).getTime()) {
                ToastUtils.showToast("不可记录未来时间");
                return true;
            }

        } catch (Exception e) {
            ToastUtils.showToast("时间格式错误，请重新设置");
            return true;
        }
        return false;
    }

    /**
     * The delete button is shown only for records passed in the intent, so mJbId is set here.
     * Overtime deletes through the service with no loading dialog and only logs errors; the other
     * modes go through the model with the mode flag.
     */
    private void executeDel() {
        if (mFlag == FragmentFlag.OVERWORK) {
            OverworkNetService.INSTANCE.jiabanDel(mJbId)
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("jiabanDel--->" + e);
                        }

                        @Override
                        public void onNext(BaseEntity entity) {
                            // Only "suc" closes the screen with RESULT_OK; the server message is
                            // shown in every case.
                            if ("suc".equals(entity.getResult())) {
                                new IntentUtils
                                        .Builder(mContext)
                                        .build()
                                        .setResultOkWithFinishUi();
                            }
                            ToastUtils.showToast(entity.getMsg());
                        }
                    });
        } else {
            getModel().deleteData(mFlag, mJbId)
                    .compose(RxUtils.bindToLifecycle(mContext))
                    .subscribe(new NetWorkSubscriber<BaseEntity<?>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("删除中");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResult(BaseEntity<?> entity) {

                            if ("suc".equals(entity.getResult())) {
                                new IntentUtils
                                        .Builder(mContext)
                                        .build()
                                        .setResultOkWithFinishUi();
                            }
                            ToastUtils.showToast(entity.getMsg());
                        }
                    });
        }
    }

    private OverworkModel mModel;

    /**
     * The model is created on first use and reused for every later save and delete.
     */
    public OverworkModel getModel() {
        if (mModel == null)
            mModel = new OverworkModel(getApplication());
        return mModel;
    }

    /**
     * Builder created once in onResume; the date listener sets its range and type and shows it on
     * each tap.
     */
    private TimePickerView.Builder mTimePicker;
    /**
     * Record date as text. It comes from the intent, today's date or the picker's yyyy-MM-dd
     * output, and it drives getDiXin and the overtime save.
     */
    private String mRiQi = "";
    /**
     * Selected hours; always a value from mShiChangList except when an edited record stores one
     * off the grid.
     */
    private Double mShiChang = 0d;
    private String mYuexin = "";
    /**
     * mJbId is the id of the record being edited, or empty for a new one; mSdId comes from the
     * tongji bean and is sent only with overtime saves.
     */
    private String mJbId = "", mSdId = "";

    private void addOrUpdate(String riqi, String beishu, String changdu, String beizhu, String zongMoney) {
        // The duration is passed before the multiplier here, unlike this method's parameter order,
        // together with the current wage and mYuexin.
        OverworkNetService.INSTANCE.jiaBanAddUpdate(mSdId, mJbId, riqi, changdu, beishu, zongMoney, beizhu, mShiXin.toString(), mYuexin)
                .compose(bindToLifecycle())
                .subscribe(new NetWorkSubscriber<BaseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog("记录中");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResult(BaseEntity entity) {

                        // Success finishes with RESULT_OK; the message is toasted whatever the
                        // result.
                        if ("suc".equals(entity.getResult())) {
                            new IntentUtils
                                    .Builder(mContext)
                                    .build()
                                    .setResultOkWithFinishUi();
                        }
                        ToastUtils.showToast(entity.getMsg());
                    }
                });
    }

    /**
     * Fetches the wage for mRiQi. On reply it sets mShiXin and mYuexin and recomputes with
     * rounding, per-hour first; wage 25.125, multiplier 1.5 and 2 hours give 37.69 and 75.38.
     * Errors are ignored and earlier values kept.
     */
    private void getDiXin() {
        OverworkNetService.INSTANCE.yueGetYueXin(mRiQi)
                .compose(bindToLifecycle())
                .subscribe(entity -> {
                    mShiXin = Double.valueOf(entity.getShixin());
                    mYuexin = entity.getYuexin();

                    String shiChang = mVB.tvOvertime.getText().toString();
                    Double shiChangValue = Double.parseDouble(shiChang.isEmpty() ? "0" : shiChang);
                    String beiShu = mVB.tvBeiShu.getText().toString();
                    Double beiShuValue = Double.parseDouble(beiShu.isEmpty() ? "0" : beiShu);

                    Double meiHourMoney = clipDouble2Digit(beiShuValue * mShiXin);
                    mTotalMoney = clipDouble2Digit(shiChangValue * meiHourMoney);
                    mVB.tvMeiHourMoney.setText(meiHourMoney.toString());
                    mVB.tvZongMoney.setText(mTotalMoney.toString());

                    // The income field shows the fetched wage and is then disabled, so in overtime
                    // mode the wage changes only through this fetch or the salary page.
                    mVB.etIncome.setText(entity.getShixin());
                    mVB.etIncome.setEnabled(false);
                }, e -> {
                }, () -> {
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker builder is created once; later resumes reuse it.
        if (mTimePicker == null) {
            mTimePicker = PickerViewUtils.getTimePickerView(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    try {
                        // The picked date is formatted as yyyy-MM-dd and parsed back, so both the
                        // check and mRiQi use the same day text.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = sdf.format(date);
                        // A future pick is refused and changes nothing: mRiQi and the label keep
                        // the old date.
                        Date pickedDate = TimeUtils.stringToDate(dateString);
                        Date now = new Date(System.currentTimeMillis());

                        if (pickedDate.getTime() > now.getTime()) {
                            DialogUtils.likeIosDialog(mContext, "未来时间不可设置,请重新设置", "确定").show();
                            return;
                        }

                        // Only an accepted date updates mRiQi and the label, which the overtime
                        // save and getDiXin read.
                        mRiQi = dateString;
                        mVB.tvKaoQinTime.setText(mRiQi);
                        // Only the overtime mode shows the salary of the picked date.
                        if (mFlag == FragmentFlag.OVERWORK) {
                            getDiXin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the salary page opened from ivEdit. The returned salary becomes the income text,
        // mShiXin and the per-hour label. A missing or non-numeric extra makes parseDouble throw.
        if (requestCode == 132 && resultCode == RESULT_OK) {
            String salary = data.getStringExtra("salary");
            mVB.etIncome.setText(salary);
            mShiXin = Double.parseDouble(salary);
            mVB.tvMeiHourMoney.setText(salary);
        }
    }

}
