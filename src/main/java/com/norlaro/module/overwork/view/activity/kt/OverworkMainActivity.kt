/*
 * Hosts three bottom-tab fragments in one container and, when no consent is stored, a blocking
 * privacy-consent dialog. initView builds the fragment list, wires the tab clicks, then shows the
 * dialog unless the consent flag is already set in default SharedPreferences. A tab click goes
 * through onClick, which updates the selected states and passes the index to selectFragment. That
 * method adds fragments under tags "0" to "2" when they are first needed and shows or hides them.
 * curIndex records the visible tab and also decides which fragment receives successful activity
 * results.
 */
package com.norlaro.module.overwork.view.activity.kt

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.garnetro.library.mvvmbase.base.BaseActivity
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.config.AppManager

import com.jaeger.library.StatusBarUtil
import com.norlaro.module.overwork.R
import com.norlaro.module.overwork.databinding.OverworkActivityMainBinding
import com.norlaro.module.overwork.view.activity.ARG_HAS_AGREE_PRIVACY
import com.norlaro.module.overwork.view.activity.bindBackGroundShape
import com.norlaro.module.overwork.view.activity.setClickableOfSubstring
import com.norlaro.module.overwork.view.activity.setTextFromHtml
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag
import com.norlaro.module.overwork.view.fragment.kt.OverworkHourFragment
import com.norlaro.module.overwork.view.fragment.kt.OverworkRecordFragment

/**
 * OverLoad MainActivity
 */
class OverworkMainActivity : BaseActivity<OverworkActivityMainBinding, OverworkMainViewModel>(),
    View.OnClickListener {

    private var fmManager: FragmentManager? = null
    /**
     * A fragment's position in this list is the tab index used by onClick, by selectFragment and
     * in the fragment tags.
     */
    private val fragments = ArrayList<Fragment>()
    private var curIndex = 0//上一个选择项

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.overwork_activity_main

    override fun initVariableId(): Int = 0

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.base_colorPrimaryDark), 0)
    }

    override fun initView() {
        initFragment()
        initClick()
        initUserPrivacyDialog()
    }

    private lateinit var mDialog: AlertDialog
    private fun initUserPrivacyDialog() {
        // Once consent is stored, returns without building or showing the dialog.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(ARG_HAS_AGREE_PRIVACY, false)) return
        if (!this::mDialog.isInitialized) {
            val rootView = layoutInflater.inflate(R.layout.overwork_dialog_user_privacy, null)
            val tvContent: TextView = rootView.findViewById(R.id.userPrivacyContent)
            tvContent.setTextFromHtml("<font color='#333333'>欢迎使用“记加班”！我们非常重视您的个人信息和隐私保护。在您使用“记加班”服务之前，请仔细阅读</font><font color='#5ab1ff'>《记加班用户协议》</font><font color='#333333'>和</font><font color='#5ab1ff'>《记加班隐私政策》</font><font color='#333333'>，我们将严格按照经您同意的各项条款使用您的个人信息，以便提供更好的服务。</font>")
            // The links are laid over the coloured HTML text, so they must come after
            // setTextFromHtml; the second call copies the span made by the first.
            tvContent.setClickableOfSubstring("《记加班用户协议》", R.color.base_colorAccent) {
                RouterManager.getInstance().buildPath("/web/webview")
                    .withString("view.Title", "用户使用协议")
                    .withString("gongju.URL", "https://app.example/about.aspx?id=75")
                    .navigation()
            }
            tvContent.setClickableOfSubstring("《记加班隐私政策》", R.color.base_colorAccent) {
                RouterManager.getInstance().buildPath("/web/webview")
                    .withString("view.Title", "隐私协议")
                    .withString("gongju.URL", "file:///android_asset/yszc.html")
                    .navigation()
            }
            rootView.findViewById<TextView>(R.id.tv_cancel).apply {
                bindBackGroundShape(bgColor = Color.TRANSPARENT,
                    strokeWidth = 1,
                    cornerRadius = 5,
                    strokeColor = ContextCompat.getColor(rootView.context, R.color.base_afafaf))
                // Declining closes the dialog and calls AppManager.AppExit(); no flag is saved, so
                // the dialog appears again the next time this runs.
                setOnClickListener {
                    mDialog.dismiss()
                    AppManager.AppExit()
                }
            }
            rootView.findViewById<TextView>(R.id.tv_submit).apply {
                bindBackGroundShape(ContextCompat.getColor(rootView.context, R.color.base_colorPrimary), 5)
                // Agreeing stores the flag with apply, which writes in the background, so later
                // runs return early at the top of this method.
                setOnClickListener {
                    mDialog.dismiss()
                    PreferenceManager.getDefaultSharedPreferences(this@OverworkMainActivity).edit()
                        .putBoolean(ARG_HAS_AGREE_PRIVACY, true)
                        .apply()
                }
            }
            // Not cancelable, so back presses and outside touches do not dismiss it; only the two
            // buttons call dismiss.
            mDialog = AlertDialog.Builder(this)
                .setView(rootView)
                .setCancelable(false)
                .create()
        }
        // Window changes follow show(); the empty BitmapDrawable replaces the default dialog
        // window background.
        mDialog.show()
        mDialog.window?.apply {
            setBackgroundDrawable(BitmapDrawable())
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            windowManager.defaultDisplay.apply {
                // Width and display size are in pixels, so a 1080-pixel-wide display gives a
                // dialog 864 wide. Assigning attributes back to itself applies the changed width
                // to the window.
                attributes.width = (width * 0.8).toInt()
                attributes = attributes
            }
        }
    }

    private fun initFragment() {
        fmManager = supportFragmentManager
        // The record tab comes from the router by path and is cast; the hour and day-off tabs are
        // the same fragment class with different flags.
        val recordFragment =
            RouterManager.getInstance().buildFragment("/overworkf/pager_record") as OverworkRecordFragment
        val hourFragment =
            OverworkHourFragment.newInstance(FragmentFlag.HOUR)
        val dayoffFragment =
            OverworkHourFragment.newInstance(FragmentFlag.DAYOFF)
        fragments.add(recordFragment)
        fragments.add(hourFragment)
        fragments.add(dayoffFragment)
        //当前页为0,初始化第一个fragment
        fmManager?.beginTransaction()?.apply {
            // Tabs restored after a re-creation are removed, so only the new ones below are shown.
            fmManager?.fragments?.filter { it.tag in arrayOf("0", "1", "2") }?.forEach { remove(it) }
            // Only the first tab is added here, tagged "0"; the others are added on first
            // selection. commitAllowingStateLoss does not throw if state has already been saved.
            add(mVB.flContent.id, recordFragment, "0")?.commitAllowingStateLoss()
        }
        //初始化选中
        mVB.mainBottom.llOverwork.isSelected = true
    }

    private fun initClick() {
        mVB.mainBottom.llOverwork.setOnClickListener(this)
        mVB.mainBottom.llHour.setOnClickListener(this)
        mVB.mainBottom.llDayoff.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // All three tabs are cleared first, so exactly one is marked after a tab click; an id
        // outside the three leaves index 0 with none marked.
        var index = 0
        mVB.mainBottom.llOverwork.isSelected = false
        mVB.mainBottom.llHour.isSelected = false
        mVB.mainBottom.llDayoff.isSelected = false
        when (view?.id) {
            R.id.ll_overwork -> {
                mVB.mainBottom.llOverwork.isSelected = true
            }
            R.id.ll_hour -> {
                index = 1
                mVB.mainBottom.llHour.isSelected = true
            }
            R.id.ll_dayoff -> {
                index = 2
                mVB.mainBottom.llDayoff.isSelected = true
            }
        }
        // Clicking the tab already showing only reasserts its selected state.
        if (index == curIndex) return else selectFragment(index)
    }

    /**
     * 切换fragment
     */
    private fun selectFragment(index: Int) {
        val to = fragments[index]
        val beginTransaction = fmManager?.beginTransaction()
        if (to.isAdded) {
            beginTransaction?.show(to)
        } else {
            // Tagged with its index, matching the tags that initFragment removes after a
            // re-creation.
            beginTransaction?.add(mVB.flContent.id, to, "$index")
            beginTransaction?.show(to)
        }
        beginTransaction?.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // curIndex still names the previous tab here because it changes only after the commit.
        // Switching from 0 to 2 hides the record fragment and shows the day-off one.
        beginTransaction?.hide(fragments[curIndex])
        beginTransaction?.commitAllowingStateLoss()
        curIndex = index
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK are passed on, and only to the fragment currently shown.
        if (resultCode == Activity.RESULT_OK)
            fragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }
}
