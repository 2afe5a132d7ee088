/*
 * Single-layout base over MultiItemTypeAdapter: getItemLayoutId ignores the view type and returns
 * the constructor's layout, so subclasses only write convert().
 */
package cn.garnetro.library.mvvmbase.widget.absrecyclerview;

import android.content.Context;

import java.util.List;

/**
 * An adapter whose rows all share one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }
}
