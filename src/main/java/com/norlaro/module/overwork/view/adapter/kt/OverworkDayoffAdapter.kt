/*
 * Binds each day-off entity to one row of the overwork_adapter_dayoff layout and registers three
 * views in that row as click targets. The binding overload only sets the layout's model. The
 * holder overload defers to the base class and then adds the click ids. Taps are therefore not
 * handled here but are reported to whatever listener the adapter's owner registers.
 */
package com.norlaro.module.overwork.view.adapter.kt

import cn.garnetro.library.mvvmbase.binding.adpter.BaseBindingViewHolder
import cn.garnetro.library.mvvmbase.binding.adpter.BaseDataBindingAdapter

import com.norlaro.module.overwork.R
import com.norlaro.module.overwork.databinding.OverworkAdapterDayoffBinding
import com.norlaro.module.overwork.model.pojo.OverworkDayoffEntity

class OverworkDayoffAdapter : BaseDataBindingAdapter<OverworkDayoffEntity, OverworkAdapterDayoffBinding>(R.layout.overwork_adapter_dayoff) {
    /**
     * When the binding is null nothing is bound; otherwise the item becomes the layout's model
     * variable.
     */
    override fun convert(viewDataBinding: OverworkAdapterDayoffBinding?, item: OverworkDayoffEntity) {
        viewDataBinding?.model = item
    }


    override fun convert(helper: BaseBindingViewHolder<OverworkAdapterDayoffBinding>?, item: OverworkDayoffEntity) {
        super.convert(helper, item)
        // Each addOnClickListener returns the holder, so the edit, delete and whole-row ids chain;
        // a null holder skips all three.
        helper?.addOnClickListener(R.id.tv_edit)?.addOnClickListener(R.id.tv_del)?.addOnClickListener(R.id.rl_item)
    }
}
