/*
 * Binds each overtime-day entry to a list row showing the day, the weekday, the pay, and a line
 * with the multiplier and the hours. Row clicks go to one optional callback. The edit button and
 * the whole row both report onEditClick, and the delete button reports onDelClick, each with the
 * row's position. Until setEditAndDelCallBack is called, these clicks do nothing.
 */
package com.norlaro.module.overwork.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

import cn.garnetro.library.mvvmbase.widget.absrecyclerview.CommonAdapter;
import cn.garnetro.library.mvvmbase.widget.absrecyclerview.base.ViewHolder;

import com.norlaro.module.overwork.R;
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity;

import java.util.List;

public class OverworkHomeAdapter extends CommonAdapter<OverworkJiaBanSelEntity.JiabanriBean> {

    /**
     * Holds the single listener for all rows. It stays null until setEditAndDelCallBack runs, and
     * every click handler checks it for null first.
     */
    private OnEditAndDelCallBack mCallBack;

    public OverworkHomeAdapter(Context context, int layoutId, List<OverworkJiaBanSelEntity.JiabanriBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OverworkJiaBanSelEntity.JiabanriBean bean, final int position) {
        AppCompatTextView tvDay = holder.getView(R.id.tvRiQiDay);
        AppCompatTextView tvWeek = holder.getView(R.id.tvRiQiWeek);
        AppCompatTextView tvMoney = holder.getView(R.id.tvMoney);
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        String day = bean.getDay();
        String week = bean.getZhou();
        String beiShu = bean.getBei();
        String money = bean.getMoney();
        String shiChang = bean.getShichang();

        tvDay.setText(day);
        tvWeek.setText(week);
        tvMoney.setText(money);
        // For example, bei "1.5" and shichang "3" give "1.5倍工资  3小时".
        tvTime.setText(beiShu + "倍工资  " + shiChang + "小时");

        // Each lambda captures the position passed to this bind, so the callback gets the index
        // the row had when it was last bound.
        holder.setOnClickListener(R.id.tv_edit, view -> {
            if (mCallBack != null) {
                mCallBack.onEditClick(position);
            }
        }).setOnClickListener(R.id.tv_del, view -> {
            if (mCallBack != null) {
                mCallBack.onDelClick(position);
            }
        }).setOnClickListener(R.id.rl_item, view -> {
            if (mCallBack != null) {
                mCallBack.onEditClick(position);
            }
        });

    }


    public interface OnEditAndDelCallBack {
        /**
         * 编辑
         */
        void onEditClick(int position);

        /**
         * 删除
         */
        void onDelClick(int position);
    }

    /**
     * Replaces any earlier listener, and rows already bound use the new one on their next click.
     */
    public void setEditAndDelCallBack(OnEditAndDelCallBack callBack) {
        mCallBack = callBack;
    }
}
