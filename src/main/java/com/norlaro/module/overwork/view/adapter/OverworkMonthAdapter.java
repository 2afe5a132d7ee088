/*
 * Binds each overtime-day entry to a read-only row showing the multiplier, the hourly rate, the
 * pay and the hours, with no click handling.
 */
package com.norlaro.module.overwork.view.adapter;

import android.content.Context;

import cn.garnetro.library.mvvmbase.widget.absrecyclerview.CommonAdapter;
import cn.garnetro.library.mvvmbase.widget.absrecyclerview.base.ViewHolder;

import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;

import java.util.List;

public class OverworkMonthAdapter extends CommonAdapter<OverworkJiaBanSelEntity.JiabanriBean> {


    public OverworkMonthAdapter(Context context, int layoutId, List<OverworkJiaBanSelEntity.JiabanriBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OverworkJiaBanSelEntity.JiabanriBean bean, int position) {
        String beiShu = bean.getBei();
        String hourMoney = bean.getShixin();
        String shiChang = bean.getShichang();
        String money = bean.getMoney();
        holder.setText(R.id.tvBeiShu,beiShu);
        // Only the hourly rate gets a unit suffix, so shixin "25" shows as "25元/小时". The other
        // fields show the raw strings.
        holder.setText(R.id.tvHourMoney,hourMoney+"元/小时");
        holder.setText(R.id.tvMoney,money);
        holder.setText(R.id.tvTime,shiChang);

    }
}
