/*
 * Fetches one tool-dialog entity from the network service and publishes it through an observable
 * field that the view can watch. The request is bound to the view model's lifecycle provider. Only
 * a non-null result is stored, and errors and completion are ignored.
 */
package com.norlaro.module.overwork.view.fragment.kt

import android.app.Application
import android.databinding.ObservableField

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.utils.RxUtils

import com.norlaro.module.overwork.model.api.OverworkNetService
import com.norlaro.module.overwork.model.pojo.ToolDialogEntity

import rx.Subscriber

class OverworkRecordViewModel(app: Application) : BaseViewModel<BaseModel>(app) {
    /**
     * Set only from loadToolDialog; observers see a change each time a non-null entity arrives.
     */
    var onToolDialogCommand: ObservableField<ToolDialogEntity> = ObservableField()


    fun loadToolDialog() {
        // Calling this again starts a new request, and a later result replaces the earlier value
        // in the field.
        OverworkNetService.INSTANCE
                .toolIndexDialog
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(object : Subscriber<ToolDialogEntity>() {
                    override fun onNext(entity: ToolDialogEntity?) {
                        // A null entity leaves the previous value in place.
                        entity?.let {
                            onToolDialogCommand.set(it)
                        }
                    }

                    override fun onCompleted() {
                    }

                    // Failures are swallowed, so the field simply keeps its last value.
                    override fun onError(e: Throwable) {
                    }

                })
    }
}
