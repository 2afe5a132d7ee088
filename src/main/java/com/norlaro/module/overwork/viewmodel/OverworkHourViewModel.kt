/*
 * Drives a month-by-month list screen that shows either hour records or day-off records, chosen by
 * flag. setTitleDate fixes the viewed month and builds the "year-month" string that both loads
 * send, so it must run before getData. getData calls the matching model request, and its result
 * fills the summary fields, the shown or hidden states, and a lazily created adapter on the shared
 * recyclerView. Row clicks open the record page or delete a record, and a successful delete
 * reloads the list. Sign-in and sign-out events on RxBus also reload, and lifecycleProvider must
 * be a Fragment for navigation to work.
 */
package com.norlaro.module.overwork.viewmodel

import android.app.Application
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View

import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.binding.command.BindingAction
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.LogUtils
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils

import com.norlaro.module.overwork.R
import com.norlaro.module.overwork.model.OverworkModel
import com.norlaro.module.overwork.model.pojo.OverworkDayoffListEntity
import com.norlaro.module.overwork.model.pojo.OverworkHourListEntity
import com.norlaro.module.overwork.view.adapter.kt.OverworkDayoffAdapter
import com.norlaro.module.overwork.view.adapter.kt.OverworkHourAdapter
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag

import java.util.Calendar
import java.util.Date

import org.joda.time.LocalDate

import rx.Subscription
import rx.functions.Action1

/**
 * One instance serves both list types: the hour and day-off loads write into the same observable
 * fields, each with its own labels.
 */
class OverworkHourViewModel(application: Application) : BaseViewModel<OverworkModel>(application) {

    init {
        // Runs once at construction, before any command or load uses mModel.
        initModel()
    }

    //region 变量
    var subLogin: Subscription? = null
    /**
     * 当前列表类型
     */
    var flag: FragmentFlag = FragmentFlag.HOUR
    /**
     * 年月标题
     */
    var title = ObservableField<String>()
    /**
     * 暂无数据提示view
     */
    var nodateViewVisible = ObservableInt(View.GONE)
    /**
     * 列表view
     */
    var listViewVisible = ObservableInt(View.GONE)
    /**
     * 添加按钮
     */
    var ivAddVisible = ObservableInt(View.GONE)
    /**
     * 调休时汇总可见
     */
    var centerViewVisible = ObservableInt(View.GONE)
    /**
     * 月收入
     */
    var monthIncome = ObservableField<String>()
    /**
     * Label shown next to monthIncome; a day-off load switches it to the day-count label, because
     * monthIncome then holds days, not income.
     */
    var monthIncomeText = ObservableField<String>()
    /**
     * 月调休(小时)
     */
    var monthDayoffHour = ObservableField<String>()
    /**
     * 月调休(小时)
     */
    val monthDayoffHourText = ObservableField<String>()
    /**
     * 月时长
     */
    var monthHour = ObservableField<String>()
    /**
     * Label for monthHour; the hour load sets it to "月时长" and the day-off load to "月加班时长".
     */
    var monthHourText = ObservableField<String>()
    /**
     * 无数据时按钮文字
     */
    var emptyBtnText = ObservableField<String>()
    //endregion

    /**
     * 列表adapter
     */
    var hourAdapter: OverworkHourAdapter? = null
    /**
     * Each adapter is created on the first non-empty result of its own list type and is attached
     * to recyclerView only at that moment.
     */
    var dayoffAdapter: OverworkDayoffAdapter? = null
    /**
     * Must be set by the view before the first non-empty result; the safe call there skips
     * attaching when it is still null.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Anchor for the viewed month; it starts at today and moves only through setTitleDate.
     */
    var mLocalDate: LocalDate = LocalDate()
    /**
     * Year and month cached from mLocalDate by setTitleDate, used for the title and the request
     * string.
     */
    var mYear: Int = 0
    var mMonthOfYear: Int = 0
    /**
     * 用于请求数据的 年-月 字符串
     */
    var mDateMonth: String? = null
    //设置月份的Command
    var preMonthClick = BindingCommand<Any>(BindingAction {
        // The month must shift before getData, because the load reads mDateMonth.
        setTitleDate(-1)
        getData()
    })
    //设置月份的Command
    var nextMonthClick = BindingCommand<Any>(BindingAction {
        // Same order as preMonthClick, one month forward.
        setTitleDate(+1)
        getData()
    })
    //添加时间Command
    var recordBtnClick = BindingCommand<Any>(BindingAction {
        LogUtils.w("recordBtnClick")
        // Throws ClassCastException if the lifecycle provider is not a Fragment.
        val fragment = lifecycleProvider as Fragment
        // The day part comes from today's calendar, not from the viewed month, but goes no further
        // than that month's last day. Request code 131 is the one the record page answers with.
        RouterManager.getInstance().buildPath("/overwork/pager_record")//记加班path
            .withString("overtime_time", "$mDateMonth-${minOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), mLocalDate.dayOfMonth().maximumValue)}")
            .withSerializable("fragment_flag", flag)
            .navigation(fragment.activity, 131)
    })

    /**
     * 设置需要显示的月份
     * @param month 相对当前月份的偏移
     */
    fun setTitleDate(month: Int) {
        // The offset is relative to the month now shown, not to today. Month 1 with -1 gives month
        // 12 of the previous year. 0 keeps the month and only refreshes the derived fields.
        if (month != 0) mLocalDate = mLocalDate.plusMonths(month)
        mYear = mLocalDate.year
        mMonthOfYear = mLocalDate.monthOfYear
        // Not zero-padded: March becomes "year-3". Both list requests and the record page receive
        // this form.
        mDateMonth = "$mYear-$mMonthOfYear"
        title.set(mYear.toString() + "年" + mMonthOfYear + "月")
    }

    /**
     * Joda converts the Date in the default time zone; offset 0 then refreshes year, month, string
     * and title.
     */
    fun setTitleDate(date: Date) {
        mLocalDate = LocalDate(date)
        setTitleDate(0)
    }

    /**
     * 获取列表数据
     */
    fun getData() {
        // Any other flag value loads nothing and leaves the screen as it is.
        when (flag) {
            FragmentFlag.HOUR -> getHourListData()
            FragmentFlag.DAYOFF -> getDayoffListData()
            else -> {

            }
        }
    }

    /**
     * 获取加班时长的列表数据
     */
    private fun getHourListData() {
        // Bound to the lifecycle, so the subscription ends with the provider.
        mModel.getHourListData(mDateMonth)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe(object : NetWorkSubscriber<OverworkHourListEntity>() {
                override fun onCompleted() {
                    super.onCompleted()
                    // The progress wheel is hidden on both completion and error.
                    hideProgressWheel()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideProgressWheel()
                }

                override fun onResult(t: OverworkHourListEntity?) {
                    // Only "suc" and "fail" change the screen; any other result, or a null entity,
                    // leaves every field unchanged.
                    if ("suc" == t?.result) {
                        val monthIncome = t.yue_shouru//月收入
                        val monthHour = t.yue_shichang//月时长

                        this@OverworkHourViewModel.monthIncome.set(monthIncome)
                        this@OverworkHourViewModel.monthHour.set(monthHour)
                        //设置其他text
                        this@OverworkHourViewModel.monthIncomeText.set("月收入")
                        this@OverworkHourViewModel.monthHourText.set("月时长")

                        //列表数据
                        val hours = t.ds
                        // A non-empty list shows the list and the add icon. An empty one shows the
                        // empty view with a button label instead.
                        if (!hours.isEmpty()) {
                            nodateViewVisible.set(View.GONE)
                            listViewVisible.set(View.VISIBLE)
                            ivAddVisible.set(View.VISIBLE)
                            // Created once. The click listener is registered before the adapter is
                            // attached.
                            if (hourAdapter == null) {
                                hourAdapter = OverworkHourAdapter()
                                adapterClickObservable()
                                recyclerView?.adapter = hourAdapter
                            }
                            // Clearing first makes each load replace the rows instead of appending
                            // to them.
                            hourAdapter?.data?.clear()
                            hourAdapter?.addData(hours)
                        } else {
                            nodateViewVisible.set(View.VISIBLE)
                            listViewVisible.set(View.GONE)
                            ivAddVisible.set(View.GONE)
                            emptyBtnText.set("点我记小时工")
                        }
                    } else if ("fail" == t?.result) {
                        // On "fail" the summary reads zero and the empty state is shown, as for an
                        // empty list.
                        this@OverworkHourViewModel.monthIncome.set("0")
                        this@OverworkHourViewModel.monthHour.set("0")
                        //设置其他text
                        this@OverworkHourViewModel.monthIncomeText.set("月收入")
                        this@OverworkHourViewModel.monthHourText.set("月时长")

                        nodateViewVisible.set(View.VISIBLE)
                        listViewVisible.set(View.GONE)
                        ivAddVisible.set(View.GONE)
                        emptyBtnText.set("点我记小时工")
                    }
                }
            })
    }

    /**
     * 获取调休的列表数据
     */
    private fun getDayoffListData() {
        mModel.getDayoffListData(mDateMonth)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe(object : NetWorkSubscriber<OverworkDayoffListEntity>() {
                override fun onCompleted() {
                    super.onCompleted()
                    hideProgressWheel()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideProgressWheel()
                }

                override fun onResult(t: OverworkDayoffListEntity?) {
                    if ("suc" == t?.result) {
                        val monthDayoffHour = t.yue_tx//月调休(小时)
                        val monthDayoffDay = t.day_tx//月调休(天)
                        val monthHour = t.yue_shichang//月时长

                        // monthIncome is reused to hold the day count, matching the label set
                        // below.
                        this@OverworkHourViewModel.monthIncome.set(monthDayoffDay)
                        this@OverworkHourViewModel.monthDayoffHour.set(monthDayoffHour)
                        this@OverworkHourViewModel.monthHour.set(monthHour)
                        //设置其他text
                        this@OverworkHourViewModel.monthIncomeText.set("月调休(天)")
                        this@OverworkHourViewModel.monthDayoffHourText.set("月调休(时)")
                        this@OverworkHourViewModel.monthHourText.set("月加班时长")
                        // The middle summary is made visible only on a "suc" day-off load. Nothing
                        // in this class hides it again.
                        this@OverworkHourViewModel.centerViewVisible.set(View.VISIBLE)

                        //dayoffs
                        val dayoffs = t.ds
                        if (!dayoffs.isEmpty()) {
                            nodateViewVisible.set(View.GONE)
                            listViewVisible.set(View.VISIBLE)
                            ivAddVisible.set(View.VISIBLE)
                            if (dayoffAdapter == null) {
                                // adapter的实例化
                                dayoffAdapter = OverworkDayoffAdapter()
                                // adapter需要添加的item的点击事件
                                dayoffAdapterClick()
                                // adapter与recyclerView的绑定
                                recyclerView?.adapter = dayoffAdapter
                            }
                            // Replaces the rows, as in the hour list.
                            dayoffAdapter?.data?.clear()
                            dayoffAdapter?.addData(dayoffs)
                        } else {
                            nodateViewVisible.set(View.VISIBLE)
                            listViewVisible.set(View.GONE)
                            ivAddVisible.set(View.GONE)
                            emptyBtnText.set("点我记调休")
                        }
                    } else if ("fail" == t?.result) {
                        // On "fail" all three summary values read zero and the empty state is
                        // shown.
                        this@OverworkHourViewModel.monthIncome.set("0")
                        this@OverworkHourViewModel.monthDayoffHour.set("0")
                        this@OverworkHourViewModel.monthHour.set("0")
                        //设置其他text
                        this@OverworkHourViewModel.monthIncomeText.set("月调休(天)")
                        this@OverworkHourViewModel.monthDayoffHourText.set("月调休(时)")
                        this@OverworkHourViewModel.monthHourText.set("月加班时长")

                        nodateViewVisible.set(View.VISIBLE)
                        listViewVisible.set(View.GONE)
                        ivAddVisible.set(View.GONE)
                        emptyBtnText.set("点我记调休")
                    }
                }
            })
    }

    /**
     * 添加列表事件
     */
    private fun adapterClickObservable() {
        // The position indexes hourAdapter.data. Tapping the row and tapping edit both open the
        // record page for that row.
        hourAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_item -> goRecordPage(position)
                R.id.tv_edit -> goRecordPage(position)
                R.id.tv_del -> executeDel(position)
            }
        }
    }

    /**
     * 添加列表事件
     */
    private fun dayoffAdapterClick() {
        // Same mapping as the hour list, applied to dayoffAdapter.
        dayoffAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_item -> goRecordPage(position)
                R.id.tv_edit -> goRecordPage(position)
                R.id.tv_del -> executeDel(position)
            }
        }
    }

    /**
     * 执行删除记录
     * @param itemPosition 列表的项目位置
     */
    private fun executeDel(itemPosition: Int) {
        //获取id
        val id: String = when (flag) {
            // The !! throws NullPointerException if the adapter or the row's id is null. For other
            // flags an empty id is still sent.
            FragmentFlag.HOUR -> hourAdapter?.data?.get(itemPosition)?.jb_id!!
            FragmentFlag.DAYOFF -> dayoffAdapter?.data?.get(itemPosition)?.tx_id!!
            else -> ""
        }
        //网络请求
        mModel.deleteData(flag, id).compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe(object : NetWorkSubscriber<BaseEntity<*>>() {
                // The dialog is shown when the request starts and is hidden on completion or
                // error.
                override fun onStart() {
                    super.onStart()

                    showLoadingDialog("删除中")
                }

                override fun onCompleted() {
                    super.onCompleted()
                    hideLoadingDialog()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoadingDialog()
                }

                override fun onResult(baseEntity: BaseEntity<*>) {
                    // The list reloads only on "suc", but the server message is shown as a toast
                    // in every case.
                    if ("suc" == baseEntity.result) {
                        //成功刷新数据
                        getData()
                    }
                    ToastUtils.showToast(baseEntity.msg)
                }
            })
    }

    /**
     * 修改记录跳转
     * @param itemPosition 列表的项目位置
     */
    private fun goRecordPage(itemPosition: Int) {
        // Unlike recordBtnClick, the day part here is today's day of the month without clamping.
        // The row's entity goes under a key that depends on the flag, with the same request code
        // 131.
        if (flag == FragmentFlag.HOUR) {
            val data = hourAdapter?.data?.get(itemPosition)
            val fragment = lifecycleProvider as Fragment
            RouterManager.getInstance().buildPath("/overwork/pager_record")
                .withString("overtime_time", "$mDateMonth-${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}")
                .withSerializable("fragment_flag", flag)
                .withParcelable("hour_entity", data)
                .navigation(fragment.activity, 131)
        } else if (flag == FragmentFlag.DAYOFF) {
            val data = dayoffAdapter?.data?.get(itemPosition)
            val fragment = lifecycleProvider as Fragment
            RouterManager.getInstance().buildPath("/overwork/pager_record")
                .withString("overtime_time", "$mDateMonth-${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}")
                .withSerializable("fragment_flag", flag)
                .withParcelable("dayoff_entity", data)
                .navigation(fragment.activity, 131)
        }
    }

    //通过Rxbus获取刷新的消息
    override fun registerRxBus() {
        super.registerRxBus()
        // Listens on bus code 0 for Int events; other codes do not reach this handler.
        subLogin = RxBus.getDefault().toObservable(0, Int::class.javaObjectType)
            .subscribe(object : Action1<Int> {
                override fun call(integer: Int) {
                    // Only sign-in and sign-out reload the list. Any other value on this code is
                    // ignored.
                    if (integer == RxCodeConstants.TYPE_USER_LOGIN || integer == RxCodeConstants.TYPE_USER_LOGOUT) {
                        this@OverworkHourViewModel.getData()
                    }
                }
            })
        // Registered so that removeRxBus can release it later.
        RxSubscriptions.add(subLogin)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        // subLogin is null if registerRxBus never ran.
        RxSubscriptions.remove(subLogin)
    }
}
