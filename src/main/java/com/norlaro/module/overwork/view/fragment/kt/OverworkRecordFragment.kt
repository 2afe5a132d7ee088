/*
 * Shows one month of overtime records with the month's overtime hours, overtime pay and total
 * income, and lets the user move between months, add, edit or delete records, and open the salary,
 * month, calendar and settings pages. The shown month is held in mLocalDate, mYear, mMonthOfYear
 * and mDateMonth, and each change to it ends in initMainData, which fetches that month and redraws
 * the totals and the list. The response code saved in mBeansCode gates most buttons: null means no
 * successful load yet, and "401" means no base salary is set. initMainData also runs after RxBus
 * events, after the record and salary pages return with data, and after a successful delete. The
 * month picker is built lazily in onResume, and the bus subscriptions made in initView are removed
 * in onDestroy.
 */
package com.norlaro.module.overwork.view.fragment.kt

import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.garnetro.library.mvvmbase.base.BaseFragment
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.LogUtils
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.rxui.RxViewUtils
import cn.garnetro.library.mvvmbase.utils.rxui.ViewClicklistener
import cn.garnetro.library.mvvmbase.utils.ui.DialogUtils
import cn.garnetro.library.mvvmbase.utils.ui.PickerViewUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils
import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog

import com.bigkoo.pickerview.TimePickerView
import com.norlaro.module.overwork.R
import com.norlaro.module.overwork.databinding.OverworkActivityHomeBinding
import com.norlaro.module.overwork.model.api.OverworkNetService
import com.norlaro.module.overwork.model.pojo.OverworkJiaBanSelEntity
import com.norlaro.module.overwork.model.pojo.ToolDialogEntity
import com.norlaro.module.overwork.model.util.TimeUtils
import com.norlaro.module.overwork.view.ToolIndexDialog
import com.norlaro.module.overwork.view.adapter.OverworkHomeAdapter

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.joda.time.LocalDate

import rx.Subscriber
import rx.Subscription

/**
 * Binds the overwork home layout to OverworkRecordViewModel; mVB is the binding and mVM the view
 * model.
 */
class OverworkRecordFragment : BaseFragment<OverworkActivityHomeBinding, OverworkRecordViewModel>() {
    private var subMain: Subscription? = null
    private var subLogin: Subscription? = null
    /**
     * Null until the first onResume, so a title tap before then opens nothing.
     */
    private var mTimePicker: TimePickerView.Builder? = null
    private lateinit var mDateMonth: String
    /**
     * Starts as today's date and is moved only by the month arrows and the picker; its day part is
     * kept and used when adding a record.
     */
    private var mLocalDate = LocalDate()
    private var mJiaBanSel: OverworkJiaBanSelEntity? = null
    private var mTongji: OverworkJiaBanSelEntity.TongjiBean? = null
    private var mYear:Int = 0
    private var mMonthOfYear:Int = 0
    /**
     * Null until a response with result "suc" arrives, then holds that response's code; "401"
     * switches the page to the set-base-salary state.
     */
    private var mBeansCode: String? = null
    /**
     * The adapter keeps a reference to this same list, so it is cleared and refilled in place
     * rather than replaced.
     */
    internal val mBeanList = ArrayList<OverworkJiaBanSelEntity.JiabanriBean>()
    /**
     * Created on the first load that has records and reused afterwards.
     */
    internal var mHomeAdapter: OverworkHomeAdapter? = null
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {

        return R.layout.overwork_activity_home

    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {

        mVB.ivBack.setImageResource(R.drawable.overwork_arrow_left)
        val dateFormat = SimpleDateFormat("yyyy-MM")
        val calendarTemp = Calendar.getInstance()
        calendarTemp.add(Calendar.MONTH,0)
        val resultDay = calendarTemp.time
        mDateMonth = dateFormat.format(resultDay)
        mYear = mLocalDate.year
        mMonthOfYear = mLocalDate.monthOfYear
        mVB.tvTitlebarTitle.text = (mYear.toString() + "年" + mMonthOfYear + "月")
        // The month number is not zero-padded, so month 3 of year Y is sent as "Y-3".
        mDateMonth = "$mYear-$mMonthOfYear"
        initMainData()
        initEvent()
        initRxBus()

        // Asks the view model for tool dialog data; whenever onToolDialogCommand later holds a
        // non-null ToolDialogEntity, ToolIndexDialog shows it.
        mVM.loadToolDialog()
        mVM.onToolDialogCommand.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (sender as? ObservableField<*>)?.apply {
                    (this.get() as ToolDialogEntity?)?.apply {
                        ToolIndexDialog.show(requireContext(), this)
                    }
                }
            }
        })
    }

    private fun initRxBus() {
        // Bus code TYPE_OVERTIME_CALENDAR_ADD reloads the current month. Code 0 reloads only for
        // sign-in or sign-out, and any other value is ignored.
        subMain = RxBus.getDefault().toObservable(RxCodeConstants.TYPE_OVERTIME_CALENDAR_ADD, RxBusBaseMessage::class.java)
                .subscribe { initMainData() }
        subLogin = RxBus.getDefault().toObservable(0, Int::class.javaObjectType).subscribe { integer ->
            if (integer == RxCodeConstants.TYPE_USER_LOGIN || integer == RxCodeConstants.TYPE_USER_LOGOUT) {
                initMainData()
            }
        }
        // Registered so onDestroy can remove both subscriptions.
        RxSubscriptions.add(subMain)
        RxSubscriptions.add(subLogin)
    }

    // 加载当月加班数据
    internal fun initMainData() {

        // Requests the records for mDateMonth, tied to the fragment's lifecycle by
        // bindToLifecycle; the progress wheel is shown on start and hidden on completion or error.
        OverworkNetService.INSTANCE.jiabanSel(mDateMonth)
                .compose(bindToLifecycle())
                .subscribe(object : Subscriber<BaseEntity<OverworkJiaBanSelEntity>>() {

                    override fun onStart() {
                        super.onStart()
                        progressWheel?.visibility = View.VISIBLE
                    }

                    override fun onCompleted() {
                        progressWheel?.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showToast("获取数据失败")
                        progressWheel?.visibility = View.GONE
                    }

                    override fun onNext(beans: BaseEntity<OverworkJiaBanSelEntity>) {
                        val context = context
                        // Any result other than "suc" only shows the server message and leaves
                        // mBeansCode and the page unchanged.
                        if ("suc" == beans.result) {
                            mBeansCode = beans.code
                            // Code 401 turns the salary button into a bold "set base salary"
                            // button and shows the empty view; the list contents and the totals
                            // texts are left as they were.
                            if ("401" == mBeansCode) {
                                mVB.tvDiXin.paint.isFakeBoldText = true
                                mVB.tvDiXin.text = "设置底薪"
                                mVB.llSetDiXin.setBackgroundResource(R.drawable.overwork_bg_white_shape)
                                if (context != null) {
                                    mVB.tvDiXin.setTextColor(
                                        ContextCompat.getColor(context, R.color.base_colorPrimaryDark)
                                    )
                                }
                                mVB.ivDiXin.visibility = View.GONE

                                mVB.llKong.visibility = View.VISIBLE
                                mVB.recyclerView.visibility = View.GONE
                            } else {
                                mVB.tvDiXin.paint.isFakeBoldText = false
                                mVB.tvDiXin.text = "修改底薪"
                                mVB.llSetDiXin.setBackgroundResource(R.drawable.overwork_bg_line_shape_20)
                                if (context != null) {
                                    mVB.tvDiXin.setTextColor(
                                        ContextCompat.getColor(context, R.color.base_colorWhite)
                                    )
                                }
                                mVB.ivDiXin.visibility = View.VISIBLE
                                val body = beans.ds
                                // Only the first element of ds is used, and it becomes the data
                                // passed to the month and calendar pages.
                                mJiaBanSel = body[0]
                                val jiabanri = mJiaBanSel?.jiabanri
                                mTongji = mJiaBanSel?.tongji
                                // An empty jiaban_money counts as "0"; otherwise the string is
                                // parsed as a Double, so "120.5" gives 120.5.
                                val isJiaBanMoneyEmpty = if (mTongji?.jiaban_money != null) {
                                    mTongji?.jiaban_money!!.isEmpty()
                                } else {
                                    null
                                }
                                val jiaBanShouRu =
                                    (if (isJiaBanMoneyEmpty!!) "0" else mTongji?.jiaban_money)!!.toDouble()
                                val jiaBanShiChang = mTongji?.shichang
                                val isYueXinEmpty = if (mTongji?.yuexin != null) {
                                    mTongji?.yuexin!!.isEmpty()
                                } else {
                                    null
                                }
                                // Total income is overtime pay plus monthly salary, with an empty
                                // yuexin counted as 0: jiaban_money "120.5" and yuexin "3000" give
                                // 3120.5.
                                val yueShouRu =
                                    jiaBanShouRu + (if (isYueXinEmpty!!) "0" else mTongji?.yuexin)!!.toDouble()
                                // Refills the shared list in place so the adapter, which holds the
                                // same instance, sees the new month.
                                mBeanList.clear()
                                if (jiabanri != null) {
                                    mBeanList.addAll(jiabanri)
                                }

                                // With no records the add icon and the list are hidden and the
                                // empty view is shown instead.
                                if (mBeanList.isEmpty()) {
                                    mVB.ivAddJiaBan.visibility = View.GONE
                                    mVB.recyclerView.visibility = View.GONE

                                    mVB.llKong.visibility = View.VISIBLE
                                } else {
                                    mVB.llKong.visibility = View.GONE

                                    mVB.ivAddJiaBan.visibility = View.VISIBLE
                                    mVB.recyclerView.visibility = View.VISIBLE
                                    mVB.recyclerView.layoutManager =
                                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                                    // The first non-empty load creates the adapter and its edit
                                    // and delete callbacks; later loads only notify it.
                                    if (mHomeAdapter == null) {
                                        mHomeAdapter = OverworkHomeAdapter(
                                            context,
                                            R.layout.overwork_adapter_home,
                                            mBeanList
                                        )
                                        mVB.recyclerView.adapter = mHomeAdapter
                                        mHomeAdapter?.setEditAndDelCallBack(object :
                                            OverworkHomeAdapter.OnEditAndDelCallBack {
                                            // Opens the record page to edit the tapped record on
                                            // its own date.
                                            override fun onEditClick(position: Int) {
                                                val bean = mBeanList[position]
                                                addOrUpdataJiaBan(bean)
                                            }

                                            // Deletes the tapped record by its jb_id; the context
                                            // used for lifecycle binding is the one captured when
                                            // the adapter was created.
                                            override fun onDelClick(position: Int) {
                                                val bean = mBeanList[position]
                                                OverworkNetService.INSTANCE.jiabanDel(bean.jb_id)
                                                    .compose(
                                                        if (context != null) {
                                                            RxUtils.bindToLifecycle<BaseEntity<*>>(context)
                                                        } else {
                                                            null
                                                        }
                                                    )
                                                    .subscribe(object : Subscriber<BaseEntity<*>>() {
                                                        override fun onStart() {
                                                            super.onStart()
                                                            // The loading dialog stays up until completion or
                                                            // error.
                                                            showLoadingDialog("删除中")
                                                        }

                                                        override fun onCompleted() {
                                                            hideLoadingDialog()
                                                        }

                                                        override fun onError(e: Throwable) {
                                                            hideLoadingDialog()
                                                            ToastUtils.showToast("网络请求失败，请稍后重试")
                                                        }

                                                        override fun onNext(baseBean: BaseEntity<*>) {
                                                            // Reloads the month only when the delete succeeded,
                                                            // but shows the server message in every case.
                                                            if ("suc" == baseBean.result) {
                                                                initMainData()
                                                            }
                                                            ToastUtils.showToast(baseBean.msg)
                                                        }
                                                    })
                                            }
                                        })
                                    } else {
                                        mHomeAdapter?.notifyDataSetChanged()
                                    }
                                }

                                // Hours are shown as the server sends them, while both money
                                // values are formatted to two decimals, so 3120.5 appears as
                                // "3120.50".
                                mVB.tvJiaBanShiChang.text = jiaBanShiChang
                                val df = DecimalFormat("0.00")
                                mVB.tvJiaBanShouRu.text = df.format(jiaBanShouRu)
                                mVB.tvYueShouRu.text = df.format(yueShouRu)
                            }
                        } else {
                            ToastUtils.showToast(beans.msg)
                        }
                    }
                })
    }

    // 添加或修改加班数据
    internal fun addOrUpdataJiaBan(bean: OverworkJiaBanSelEntity.JiabanriBean?) {
        // Request code 131 must match onActivityResult. A null bean opens the page to add a
        // record on today's day of the shown month (at most its last day), and a non-null bean
        // opens it to edit that record on its own date.
        RouterManager.getInstance().buildPath("/overwork/pager_record")
                .withParcelable("overtime_tongji_bean", mTongji)
                .withParcelable("overtime_add_or_updata_jiaban", bean)
                .withString("overtime_time", bean?.date ?: (mDateMonth + "-" + minOf(Calendar.getInstance().get(Calendar.DATE), mLocalDate.dayOfMonth().maximumValue)))
                .withSerializable("fragment_flag", FragmentFlag.OVERWORK)
                .navigation(activity, 131)
    }

    /**
     * Every gated handler below follows the same order: a null mBeansCode shows a still-loading
     * toast, "401" prompts for the base salary, and only otherwise does the action run.
     */
    protected fun initEvent() {
        // 返回
        mVB.ivBack.setOnClickListener {
            mVM.onBackPressed()
        }
        // 打开设置
        mVB.ivMine.setOnClickListener {
            // Opens the settings page with its title passed as "view.Title".
            RouterManager.getInstance().buildPath("/main/setup")
                    .withString("view.Title", "设置")
                    .navigation(activity)
        }
        // 设置底薪
        RxViewUtils.onViewClick(mVB.llSetDiXin, object : ViewClicklistener {
            // Passes "401" to the salary page when no base salary is set and an empty flag when
            // editing one; either way the result comes back under request code 132.
            override fun onViewClick() {
                if (mBeansCode == null) {
                    ToastUtils.showToast("获取数据中")
                    return
                }
                if ("401" == mBeansCode) {
                    // 未设置 底薪
                    jumpSetDiXin("401")
                } else {
                    // 已设置  底薪
                    jumpSetDiXin("")
                }
            }
        })
        // 记录
        RxViewUtils.onViewClick(mVB.btAddJiaBan, object : ViewClicklistener {
            // The bottom add button and the add icon below behave the same way: both open the
            // record page in add mode.
            override fun onViewClick() {
                if (mBeansCode == null) {
                    ToastUtils.showToast("获取数据中")
                    return
                }
                if ("401" == mBeansCode) {
                    // 未设置 底薪
                    noSetDiXin()
                } else {
                    // 已设置
                    addJiaBan()
                }
            }
        })
        // 记录
        RxViewUtils.onViewClick(mVB.ivAddJiaBan, object : ViewClicklistener {
            override fun onViewClick() {
                if (mBeansCode == null) {
                    ToastUtils.showToast("获取数据中")
                    return
                }
                if ("401" == mBeansCode) {
                    // 未设置 底薪
                    noSetDiXin()
                } else {
                    // 已设置
                    addJiaBan()
                }
            }
        })
        // 更多
        RxViewUtils.onViewClick(mVB.ivMore, object : ViewClicklistener {
            // Opens the month page with the last loaded month data and the full date of mLocalDate
            // in Joda's ISO form.
            override fun onViewClick() {
                if (mBeansCode == null) {
                    ToastUtils.showToast("获取数据中")
                    return
                }
                if ("401" == mBeansCode) {
                    // 未设置 底薪
                    noSetDiXin()
                } else {
                    // 已设置
                    RouterManager.getInstance().buildPath("/overwork/pager_month")
                            .withParcelable("overtime_month_jiaban", mJiaBanSel)
                            .withString("overtime_time", mLocalDate.toString())
                            .navigation(activity)
                }
            }
        })
        // 日历
        RxViewUtils.onViewClick(mVB.ivRiLi, object : ViewClicklistener {
            // Opens the calendar page with the last loaded month data.
            override fun onViewClick() {
                if (mBeansCode == null) {
                    ToastUtils.showToast("获取数据中")
                    return
                }
                if ("401" == mBeansCode) {
                    // 未设置 底薪
                    noSetDiXin()
                } else {
                    // 已设置
                    RouterManager.getInstance().buildPath("/overwork/pager_calendar")
                            .withParcelable("overtime_month_jiaban", mJiaBanSel)
                            .navigation(activity)
                }
            }
        })
        // 上一月
        mVB.ivYueShang.setOnClickListener {
            // Joda's plusMonths rolls the year and keeps the day where it can: month 1 goes to
            // month 12 of the previous year, and day 31 becomes 30 in a 30-day month.
            mLocalDate = mLocalDate.plusMonths(-1)
            mYear = mLocalDate.year
            mMonthOfYear = mLocalDate.monthOfYear
            mVB.tvTitlebarTitle.text = (mYear.toString() + "年" + mMonthOfYear + "月")
            mDateMonth = "$mYear-$mMonthOfYear"
            // Logs the new month string at error level before reloading.
            LogUtils.e("点击上一月--->>>$mDateMonth")
            initMainData()
        }

        // 下一月
        mVB.ivYueXia.setOnClickListener {
            // Same steps as the previous-month arrow, but one month forward.
            mLocalDate = mLocalDate.plusMonths(1)
            mYear = mLocalDate.year
            mMonthOfYear = mLocalDate.monthOfYear
            mVB.tvTitlebarTitle.text = (mYear.toString() + "年" + mMonthOfYear + "月")
            mDateMonth = "$mYear-$mMonthOfYear"
            LogUtils.e("点击下一月--->>>$mDateMonth")
            initMainData()
        }
        // 选月份
        RxViewUtils.onViewClick(mVB.tvTitlebarTitle, object : ViewClicklistener {
            // Does nothing until onResume has built the builder; each tap builds and shows a new
            // picker limited to the ten years before the current year and the current year itself.
            override fun onViewClick() {
                mTimePicker?.apply {
                    setRange(Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.getInstance().get(Calendar.YEAR))
                    // Only the first two fields of the type array are enabled, so the picker shows
                    // year and month.
                    setType(booleanArrayOf(true, true, false, false, false, false)).build().show()
                }
            }
        })
    }

    /**
     * Shows a non-cancelable prompt; confirming opens the salary page in set mode, and cancelling
     * just closes it.
     */
    private fun noSetDiXin() {
        val builder = DialogUtils.likeIosDialogBuilder(context, "请设置底薪")
        builder.setPositiveButton("确定", object : LikeIosDialog.OnClickListener {
            override fun onClick(dialog: LikeIosDialog, view: View) {
                dialog.dismiss()
                jumpSetDiXin("401")
            }
        })
        builder.setNegativeButton("取消", object : LikeIosDialog.OnClickListener {
            override fun onClick(dialog: LikeIosDialog, view: View) {
                dialog.dismiss()
            }
        })
        val dialog = builder.build()
        // Dims the screen behind the dialog to half strength.
        dialog.window!!.setDimAmount(0.5f)
        dialog.setCancelable(false)
        dialog.show()
    }

    // 跳转到 设置底薪 页面
    private fun jumpSetDiXin(flag: String) {
        // Request code 132 must match the check in onActivityResult, so the month reloads after
        // the salary is saved.
        RouterManager.getInstance().buildPath("/overwork/pager_salary")
                .withString("overtime_is_di_xin", flag)
                .navigation(activity, 132)
    }

    // 跳转到 记录加班 页面
    private fun addJiaBan() {
        addOrUpdataJiaBan(null)
    }

    /**
     * The result code is not checked; a non-null Intent under request code 131 or 132 is enough to
     * reload the month.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 132: 设置底薪页面保存返回
        // 131: 加班记录页面保存返回
        if ((requestCode == 131 || requestCode == 132) && data != null) {
            initMainData()
        }
    }

    /**
     * Builds the month picker only once, so later resumes reuse the same builder and its listener.
     */
    override fun onResume() {
        super.onResume()
        if (mTimePicker == null) {
            mTimePicker = PickerViewUtils.getTimePickerView(context, TimePickerView.OnTimeSelectListener { date, _ ->
                val format = SimpleDateFormat("yyyy-MM-dd")
                val dateStr = format.format(date)
                try {
                    val monthYear = dateStr.split("-")
                    val pickedDate = TimeUtils.stringToDate(dateStr)
                    val nowTime = Date(System.currentTimeMillis())
                    // A picked date after the current time only shows a dialog and leaves the
                    // shown month unchanged.
                    if (pickedDate!!.time > nowTime.time) {
                        DialogUtils.likeIosDialog(context, "未来时间不可设置,请重新设置", "确定").show()
                        return@OnTimeSelectListener
                    }
                    // Joda parses the ISO date string, so mLocalDate takes the picked day as well
                    // as the month.
                    mLocalDate = LocalDate(dateStr)
                    // Unlike the arrow buttons, this path keeps the zero padding, so month 3 is
                    // sent as "Y-03".
                    mDateMonth = monthYear[0] + "-" + monthYear[1]
                    LogUtils.e("选择月份--->>>$mDateMonth")
                    mVB.tvTitlebarTitle.text = (monthYear[0] + "年" + monthYear[1] + "月")
                    initMainData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }
    }

    /**
     * Removes both bus subscriptions added in initRxBus so bus events stop reloading data after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(subMain)
        RxSubscriptions.remove(subLogin)
    }
}
