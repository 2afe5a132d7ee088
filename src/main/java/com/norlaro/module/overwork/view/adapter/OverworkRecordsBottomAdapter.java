package com.norlaro.module.overwork.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseBooleanArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.widget.absrecyclerview.CommonAdapter;
import cn.garnetro.library.mvvmbase.widget.absrecyclerview.base.ViewHolder;

import com.norlaro.module.overwork.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lists multipliers with the hourly pay each gives at rate mShiXin, e.g. 1.5 at 20.0 shows 30.0.
 */
public class OverworkRecordsBottomAdapter extends CommonAdapter<Double> {
    private Context mContext;
    private List<Double> mDoubleList;

    private SparseBooleanArray mSelectIndexArray = new SparseBooleanArray();
    private boolean isFirst = true;
    private double mShiXin;
    private String mBeiShu;
    private Double mCountMoney;

    public OverworkRecordsBottomAdapter(Context context, int layoutId, List<Double> datas, double shiXin,String beiShu) {
        super(context, layoutId, datas);
        mContext = context;
        mDoubleList = datas;
        mShiXin = shiXin;
        mBeiShu = beiShu;
    }

    @Override
    protected void convert(ViewHolder holder, Double aDouble, int position) {
        AppCompatTextView tvBeiShu = holder.getView(R.id.tvBeiShu);
        AppCompatTextView tvBei = holder.getView(R.id.tvBei);
        AppCompatTextView tvMeiHourMoney = holder.getView(R.id.tvMeiHourMoney);
        AppCompatImageView ivSelect = holder.getView(R.id.ivSelect);

        tvBeiShu.setText(aDouble.toString());
        // Recomputed on every bind, so a new rate from setShiXin shows after the redraw.
        mCountMoney = clipDouble2Digit(aDouble *mShiXin);
        tvMeiHourMoney.setText(mCountMoney.toString());

        // The first bind after construction shows as selected whatever its position, and is stored
        // in mSelectIndexArray, from which every later bind takes the selection.
        if (isFirst){
            isFirst = false;
            mSelectIndexArray.put(position, true);
            tvBeiShu.setSelected(true);
            tvBei.setSelected(true);
            ivSelect.setVisibility(View.VISIBLE);
        } else {

            if (mSelectIndexArray.get(position)){
                tvBeiShu.setSelected(true);
                tvBei.setSelected(true);
                ivSelect.setVisibility(View.VISIBLE);
            }else {
                tvBeiShu.setSelected(false);
                tvBei.setSelected(false);
                ivSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 选中指定位置
     * @param position 位置
     */
    public void selectItem(int position){

        for (int i = 0; i < mDoubleList.size(); i ++){
            if (position == i){
                mSelectIndexArray.put(i,true);
            }else {
                mSelectIndexArray.put(i,false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 更新时薪并刷新
     * @param shiXin 时薪
     */
    public void setShiXin(double shiXin){
        mShiXin = shiXin;
        notifyDataSetChanged();
    }

    /**
     * Rounds half up to two decimals, e.g. 24.6912 becomes 24.69. BigDecimal.valueOf(double) uses
     * the decimal spelling, so a product printed as ending in 5 rounds up.
     */
    private double clipDouble2Digit(double sourceDouble) {
        BigDecimal bd = BigDecimal.valueOf(sourceDouble);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
