/*
 * Shows a list of multiplier values as a single-choice list, with the choice kept by position in
 * mSelectIndexArray. On the first bind whose value equals the shiChang given to the constructor,
 * that position is marked as selected, and this happens once only. After that, selectItem sets
 * exactly one position to true and redraws. convert styles each row from the array.
 */
package com.norlaro.module.overwork.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseBooleanArray;

import cn.garnetro.library.mvvmbase.widget.absrecyclerview.CommonAdapter;
import cn.garnetro.library.mvvmbase.widget.absrecyclerview.base.ViewHolder;

import com.norlaro.module.overwork.R;

import java.util.List;

public class OverworkRecordsAdapter extends CommonAdapter<Double> {
    private Context mContext;
    private List<Double> mDoubleList;
    private Double mShiChang;
    /**
     * Positions never put in the array read as false, so they show as unselected.
     */
    private SparseBooleanArray mSelectIndexArray = new SparseBooleanArray();
    /**
     * Cleared on the first match, so the constructor value cannot select a row again once
     * selectItem has changed the choice.
     */
    private boolean isFirst = true;
    public OverworkRecordsAdapter(Context context, int layoutId, List<Double> datas, Double shiChang) {
        super(context, layoutId, datas);
        mContext = context;
        mDoubleList = datas;
        mShiChang = shiChang;
    }

    @Override
    protected void convert(ViewHolder holder, Double aDouble, int position) {
        AppCompatTextView tvBeiShu = holder.getView(R.id.tvBeiShu);

        // Double.equals compares exact values, so 1.5 matches 1.5. A null mShiChang never matches,
        // and then no row starts selected.
        if (aDouble.equals(mShiChang)){
            if (isFirst){
                isFirst = false;
                mSelectIndexArray.put(position,true);
            }
        }
        tvBeiShu.setText(aDouble.toString());
        Resources resources = mContext.getResources();
        // A selected row gets the selected state and white text. Every other row is reset, which
        // also clears the state a recycled view may still carry.
        if (mSelectIndexArray.get(position)){
            tvBeiShu.setSelected(true);
            tvBeiShu.setTextColor(resources.getColor(R.color.base_colorWhite));
        }else {
            tvBeiShu.setSelected(false);
            tvBeiShu.setTextColor(resources.getColor(R.color.base_colorText6));
        }

    }

    public void selectItem(int position){

        // Writes an entry for every index below the list size. A position outside that range
        // leaves every row unselected.
        for (int i = 0; i < mDoubleList.size(); i ++){
            if (position == i){
                mSelectIndexArray.put(i,true);
            }else {
                mSelectIndexArray.put(i,false);
            }
        }
        notifyDataSetChanged();
    }
}
