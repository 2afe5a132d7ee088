/*
 * Gives the web page screen a view model that adds nothing to BaseViewModel.
 */
package com.norlaro.overwork.view

import android.app.Application

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.base.BaseViewModel

class WebLinkViewModel(app: Application) : BaseViewModel<BaseModel>(app)
