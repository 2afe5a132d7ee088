/*
 * Adds nothing to BaseViewModel, so all of its behavior comes from the base class running with a
 * plain BaseModel.
 */
package com.norlaro.module.overwork.view.activity.kt

import android.app.Application

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.base.BaseViewModel

class OverworkMainViewModel(app: Application) : BaseViewModel<BaseModel>(app) {
}
