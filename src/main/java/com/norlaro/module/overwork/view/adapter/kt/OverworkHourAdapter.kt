/*
 * Binds each hour entity to one row of the overwork_adapter_hour layout, in the same shape as the
 * day-off adapter. One convert overload sets the entity as the layout's model. The other calls the
 * base class and then registers the row's edit, delete and whole-row views so that their taps
 * reach the adapter's listener.
 */
package com.norlaro.module.overwork.view.adapter.kt

import cn.garnetro.library.mvvmbase.binding.adpter.BaseBindingViewHolder
import cn.garnetro.library.mvvmbase.binding.adpter.BaseDataBindingAdapter

import com.norlaro.module.overwork.R
import com.norlaro.module.overwork.databinding.OverworkAdapterHourBinding
import com.norlaro.module.overwork.model.pojo.OverworkHourEntity

class OverworkHourAdapter : BaseDataBindingAdapter<OverworkHourEntity, OverworkAdapterHourBinding>(R.layout.overwork_adapter_hour) {
    override fun convert(viewDataBinding: OverworkAdapterHourBinding?, item: OverworkHourEntity) {
        // A null binding leaves the row unbound instead of failing.
        viewDataBinding?.model = item
    }

    override fun convert(helper: BaseBindingViewHolder<OverworkAdapterHourBinding>?, item: OverworkHourEntity) {
        super.convert(helper, item)
        // The same three ids as the day-off rows, so one listener can tell edit, delete and row
        // taps apart by view id.
        helper?.addOnClickListener(R.id.tv_edit)?.addOnClickListener(R.id.tv_del)?.addOnClickListener(R.id.rl_item)
    }
}
