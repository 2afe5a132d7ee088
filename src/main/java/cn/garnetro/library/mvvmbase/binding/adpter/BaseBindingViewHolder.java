package cn.garnetro.library.mvvmbase.binding.adpter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A BaseQuickAdapter holder that also carries the data binding of its row, bound from the row's
 * inflated view.
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {

    private final B mBinding;

    public BaseBindingViewHolder(View view) {
        super(view);
        mBinding = DataBindingUtil.bind(view);
    }

    public B getBinding() {
        return mBinding;
    }
}
