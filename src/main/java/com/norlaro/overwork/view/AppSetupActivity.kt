/*
 * Hosts the setup screen: it binds the activity_setup layout to a SetUpViewModel, which the layout
 * sees as viewModel. Once the view is set up, it calls initUser and then initTotalCache on that
 * model.
 */
package com.norlaro.overwork.view

import android.os.Bundle

import cn.garnetro.library.mvvmbase.base.BaseActivity

import com.jaeger.library.StatusBarUtil
import com.norlaro.overwork.BR
import com.norlaro.overwork.R
import com.norlaro.overwork.databinding.ActivitySetupBinding
import com.norlaro.overwork.viewmodel.SetUpViewModel

class AppSetupActivity : BaseActivity<ActivitySetupBinding, SetUpViewModel>() {
    /**
     * Makes the status bar translucent with alpha 0, with no view to offset below it.
     */
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
    }

    override fun initView() {
        mVM.initUser()
        mVM.initTotalCache()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setup
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


}
