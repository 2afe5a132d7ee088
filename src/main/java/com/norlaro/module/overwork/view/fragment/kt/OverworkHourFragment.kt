/*
 * Shows a list that the view model loads into this view's RecyclerView, with a year-month picker
 * on the title that reloads it. newInstance stores a FragmentFlag in the arguments. initView hands
 * that flag and the RecyclerView to the view model before the first getData call. Picking a date
 * sets the title date and fetches again. A successful result from a launched activity also fetches
 * again, so edits made elsewhere show up in the list.
 */
package com.norlaro.module.overwork.view.fragment.kt

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.garnetro.library.mvvmbase.base.BaseFragment
import cn.garnetro.library.mvvmbase.utils.ui.PickerViewUtils

import com.bigkoo.pickerview.TimePickerView
import com.norlaro.module.overwork.BR
import com.norlaro.module.overwork.R
import com.norlaro.module.overwork.databinding.OverworkFragmentHourBinding
import com.norlaro.module.overwork.viewmodel.OverworkHourViewModel

import java.util.Calendar

class OverworkHourFragment : BaseFragment<OverworkFragmentHourBinding, OverworkHourViewModel>() {

    companion object {
        const val HOUR_ENTITY = "hour_entity"
        const val DAYOFF_ENTITY = "dayoff_entity"
        const val FRAGMENT_FLAG = "fragment_flag"
        /**
         * This is the only shown way to put FRAGMENT_FLAG into the arguments, and initView reads
         * it back.
         */
        fun newInstance(flag: FragmentFlag): OverworkHourFragment {
            val fragment = OverworkHourFragment()
            val args = Bundle()
            args.putSerializable(FRAGMENT_FLAG, flag)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept as a builder, not a built picker, so each title tap builds and shows a fresh picker
     * from the same settings.
     */
    private var mTimePicker: TimePickerView.Builder? = null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.overwork_fragment_hour
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        mVB.ivBack.setOnClickListener { mVM.onBackPressed() }
        mVM.setTitleDate(0)
        // The cast has no null fallback, so the arguments must already hold FRAGMENT_FLAG as
        // newInstance stores it.
        mVM.flag = arguments?.getSerializable(FRAGMENT_FLAG) as FragmentFlag
        // The flag and the RecyclerView are assigned before getData, so both are in place when
        // loading starts.
        mVM.recyclerView = mVB.recyclerView
        mVM.getData()
        initPickView()
    }

    private fun initPickView() {
        // This guard keeps the picker from being built twice. The title click listener is set on
        // every new view.
        if (mTimePicker == null) {
            // The select callback sets the title date first and then fetches, so the load runs
            // after the newly chosen date is set.
            mTimePicker = PickerViewUtils.getTimePickerView(context, TimePickerView.OnTimeSelectListener { date, v ->
                mVM.setTitleDate(date)
                mVM.getData()
            })
        }
        mVB.tvTitlebarTitle.setOnClickListener {
            // The range is recomputed on every tap: if the current year is Y, the picker spans
            // Y-10 through Y. Only the first two columns of the type array are true; the rest are
            // hidden.
            mTimePicker?.setRange(Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.getInstance().get(Calendar.YEAR))?.setType(booleanArrayOf(true, true, false, false, false, false))?.build()?.show()
        }
    }


    override fun initViewObservable() {

    }

    /**
     * Only RESULT_OK triggers a reload, so a cancelled child screen leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            mVM.getData()
        }
    }
}
