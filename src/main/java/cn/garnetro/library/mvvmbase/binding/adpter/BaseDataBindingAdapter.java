package cn.garnetro.library.mvvmbase.binding.adpter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * BaseQuickAdapter whose rows are data-binding layouts. Subclasses fill the row's binding in
 * {@link #convert(ViewDataBinding, Object)}; they may also override the holder form, calling super
 * first so the binding is filled before they touch the views.
 */
public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<B>> {

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseDataBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseBindingViewHolder<B> createBaseViewHolder(View view) {
        return new BaseBindingViewHolder<>(view);
    }

    @Override
    protected void convert(BaseBindingViewHolder<B> helper, T item) {
        B binding = helper.getBinding();
        convert(binding, item);
        // Applied now, so the row shows its item before it is measured and drawn.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    /** Sets the item on the row's binding. */
    protected abstract void convert(B binding, T item);
}
