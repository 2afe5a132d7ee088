/*
 * Runs the user feedback screen. It binds activity_user_suggest to a UserSuggestViewModel through
 * the viewModel binding variable. Image-click handling and back presses are passed to the view
 * model. Paths picked in Matisse come back through onActivityResult and are posted on RxBus, not
 * handed over directly.
 */
package com.norlaro.overwork.suggest

import android.content.Intent
import android.os.Bundle

import cn.garnetro.library.mvvmbase.base.BaseActivity
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants

import com.norlaro.overwork.BR
import com.norlaro.overwork.R
import com.norlaro.overwork.databinding.ActivityUserSuggestBinding
import com.zhihu.matisse.Matisse

/**
 * Message: 用户反馈
 */
class UserSuggestActivity : BaseActivity<ActivityUserSuggestBinding, UserSuggestViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_suggest
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    public override fun initView() {}
    override fun initViewObservable() {
        mVM.imageClickObserver()
    }

    /**
     * super is not called, so leaving the screen is left to backpress().
     */
    override fun onBackPressed() {
        mVM.backpress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled pick and a null Intent all return without posting
        // anything.
        if (requestCode == UserSuggestViewModel.IMAGE_REQUEST && resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            val selected: List<String> = Matisse.obtainPathResult(data)
            // The picked file paths are posted under TYPE_INSERT_IMAGE, so anything subscribed to
            // that code receives the list.
            RxBus.getDefault().post(RxCodeConstants.TYPE_INSERT_IMAGE,
                RxBusBaseMessage(0,
                    selected
                )
            )
        }
    }
}
