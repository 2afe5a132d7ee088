/*
 * Shows one month's overtime statistics in one of two modes, chosen by the statistics flag. In
 * MONTH_OVERTIME mode it shows the overtime pay, the days, the hours and a per-day list. In any
 * other mode it shows the overtime pay and the monthly salary, plus their sum. initData takes the
 * entity from the arguments, and the RxBus handler replaces it later. Both store it in
 * mJiaBanSelEntity and mTongjiBean, which setData reads. onDestroy removes the subscription, so
 * the bus stops calling setData.
 */
package com.norlaro.module.overwork.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.base.BaseFragment;
import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants;
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions;

import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.databinding.OverworkFragmentMonthBinding;
import com.norlaro.module.overwork.model.OverworkStatisticsFlag;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;
import com.norlaro.module.overwork.view.adapter.OverworkMonthAdapter;

import java.io.Serializable;
import java.util.List;

import rx.Subscription;

/**
 * 月统计
 */
public class OverworkMonthFragment extends BaseFragment<OverworkFragmentMonthBinding, BaseViewModel> {

    private Serializable mStatisticsFlag;
    private OverworkJiaBanSelEntity mJiaBanSelEntity;
    private OverworkJiaBanSelEntity.TongjiBean mTongjiBean;
    private Subscription mSubscribe;

    /**
     * The keys written here must match the ones initData reads. Creating the fragment any other
     * way leaves getArguments null, and initData would then throw.
     */
    public static OverworkMonthFragment newInstance(OverworkStatisticsFlag statisticsFlag,OverworkJiaBanSelEntity entity){
        OverworkMonthFragment monthFragment = new OverworkMonthFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("overtime_month_jiaban", entity);
        bundle.putSerializable("overtime_statistics_flag", statisticsFlag);
        monthFragment.setArguments(bundle);
        return monthFragment;
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.overwork_fragment_month;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        initRxBus();
    }

    /**
     * Each message with code 0 on channel TYPE_OVERTIME_JIA_BAN_SEL_ENTITY replaces the entity and
     * redraws. getObject is cast to OverworkJiaBanSelEntity, so any other payload with that code
     * throws ClassCastException. The subscription is registered so onDestroy can remove it; one
     * left from an earlier view of this fragment is removed first.
     */
    private void initRxBus() {
        RxSubscriptions.remove(mSubscribe);
        mSubscribe = RxBus.getDefault().toObservable(RxCodeConstants.TYPE_OVERTIME_JIA_BAN_SEL_ENTITY, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    if (rxBusBaseMessage.getCode() == 0) {
                        mJiaBanSelEntity = (OverworkJiaBanSelEntity) rxBusBaseMessage.getObject();
                        mTongjiBean = mJiaBanSelEntity.getTongji();
                        setData();

                    }
                });
        RxSubscriptions.add(mSubscribe);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Stays null if the key is missing, and setData then takes the salary branch.
        mStatisticsFlag = arguments.getSerializable("overtime_statistics_flag");
        mJiaBanSelEntity = arguments.getParcelable("overtime_month_jiaban");
        // setData reads this statistics object in both branches, so the entity in the arguments
        // must not be null.
        mTongjiBean = mJiaBanSelEntity.getTongji();
        setData();
    }

    private void setData(){
        // Any flag other than MONTH_OVERTIME, null included, falls to the salary branch.
        if (mStatisticsFlag == OverworkStatisticsFlag.MONTH_OVERTIME){
            // In this branch the amount is shown as the received string, not parsed.
            mVB.tvMoney.setText("￥" + mTongjiBean.getJiaban_money());
            List<OverworkJiaBanSelEntity.JiabanriBean> jiabanri = mJiaBanSelEntity.getJiabanri();
            String shiChang = mTongjiBean.getShichang();
            String tian = mTongjiBean.getTian();
            
            mVB.llMonthOvertime.setVisibility(View.VISIBLE);
            mVB.recyclerView.setVisibility(View.VISIBLE);
            mVB.rlMonthGongZi.setVisibility(View.GONE);
            mVB.tvMonthShouRu.setVisibility(View.GONE);
            
            mVB.tvOvertimeDay.setText(tian);
            mVB.tvOvertimeHour.setText(shiChang);

            // Each call builds a new adapter, so an entity from the bus replaces the whole list.
            OverworkMonthAdapter monthAdapter = new OverworkMonthAdapter(getContext(), R.layout.overwork_adapter_month, jiabanri);
            mVB.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
            mVB.recyclerView.setAdapter(monthAdapter);
        }else {
            // An empty string counts as zero, while other non-numeric text throws
            // NumberFormatException. For example, "300" and "5000" give a sum of 5300.0.
            Double jiaBanMoney = Double.parseDouble(mTongjiBean.getJiaban_money().isEmpty() ? "0" : mTongjiBean.getJiaban_money());
            Double jibenMoney = Double.parseDouble(mTongjiBean.getYuexin().isEmpty() ? "0" : mTongjiBean.getYuexin());
            mVB.llMonthOvertime.setVisibility(View.GONE);
            mVB.recyclerView.setVisibility(View.GONE);
            mVB.rlMonthGongZi.setVisibility(View.VISIBLE);
            mVB.tvMonthShouRu.setVisibility(View.VISIBLE);
            Double countMoney = jiaBanMoney + jibenMoney;
            // Concatenating a Double prints its Double.toString form, so the total shows as
            // "￥5300.0" and not "￥5300".
            mVB.tvMoney.setText("￥" + countMoney);
            mVB.tvJiaBanGongZi.setText("￥" + jiaBanMoney);
            mVB.tvJiBenGongZi.setText("￥" + jibenMoney);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription after the base teardown, so later bus messages no longer reach
        // the destroyed fragment's views.
        RxSubscriptions.remove(mSubscribe);
    }
}
