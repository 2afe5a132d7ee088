/*
 * ViewModel for a feedback screen. The user enters a phone number, an optional email and a
 * suggestion, and may attach up to three pictures. Picked picture paths arrive over RxBus and are
 * shown in imageAdapter. They are then compressed and Base64-encoded into urlBase64Sb, which
 * btnSubmitClick sends with the validated text through the model. Pictures reach the adapter and
 * the encoded string only while the subscription made in registerRxBus is active. Tapping a
 * thumbnail opens it in an ImageWatcher only after imageClickObserver has been called.
 */
package com.norlaro.overwork.suggest

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.databinding.ObservableField
import android.widget.ImageView

import byc.imagewatcher.ImageWatcher

import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.binding.command.BindingAction
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage
import cn.garnetro.library.mvvmbase.bus.rx.RxCodeConstants
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.RegexUtils
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.file.FileUtils
import cn.garnetro.library.mvvmbase.utils.file.filter.GifSizeFilter
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig

import com.norlaro.overwork.R
import com.norlaro.overwork.model.utils.ImageWatcherUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.lang.kotlin.toObservable
import rx.schedulers.Schedulers

import top.zibin.luban.Luban

class UserSuggestViewModel(application: Application) : BaseViewModel<UserSuggestModel>(application) {
    /**
     * Holds the RxBus subscription so that removeRxBus can remove the same one from
     * RxSubscriptions. It stays null until registerRxBus runs.
     */
    var mImgsSubscribe: Subscription? = null
    companion object {
        /**
         * Request code passed to Matisse's forResult, so the picker's activity result comes back
         * with this code.
         */
        val IMAGE_REQUEST = 1111
    }

    /**
     * The size of the adapter's data list is the number of attached pictures. It caps new picks at
     * three, and its positions index the preview views.
     */
    var imageAdapter = UserSuggestInsertImageAdapter()
    var mImageWatcher: ImageWatcher? = null
    /**
     * Each encoded picture is appended with a trailing "|", so two pictures give "A|B|". It is
     * never cleared here, and the whole string is sent as it is.
     */
    var urlBase64Sb = StringBuilder()

    init {
        initModel()
    }

    override fun registerRxBus() {
        // Paths arriving on RxBus TYPE_INSERT_IMAGE are shown in the adapter right away. Each one
        // is then compressed with Luban on the io scheduler and Base64-encoded, and appended to
        // urlBase64Sb on the main thread, where submit reads it. A picture that cannot be read is
        // reported.
        mImgsSubscribe = RxBus.getDefault().toObservable(RxCodeConstants.TYPE_INSERT_IMAGE, RxBusBaseMessage::class.java)
                .subscribe(object : Action1<RxBusBaseMessage> {
                    override fun call(t: RxBusBaseMessage?) {
                        // The payload is cast to a list of path strings. The paths go into the
                        // adapter before any compression, so a thumbnail appears even if encoding
                        // that picture fails later.
                        with (t?.`object` as List<String>) {
                            imageAdapter.addData(this)
                            toObservable()
                                    .flatMap {
                                        // Luban's get() compresses synchronously and returns the
                                        // files, which Observable.from emits one by one. The
                                        // subscribeOn(io) below keeps this blocking work off the
                                        // main thread.
                                        path -> Observable.from(Luban.with(lifecycleProvider as Activity)
                                    .load(path).get())
                                    }.filter { file -> file != null }
                                    .map { file -> FileUtils.bitmap2Base64(FileUtils.path2Bitmap(file.absolutePath))!! }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                                    .subscribe(object : Action1<String> {
                                        override fun call(base64: String?) {
                                            urlBase64Sb.append(base64).append("|")
                                        }

                                    }, Action1<Throwable> { ToastUtils.showToast("图片处理失败") })
                        }

                    }
                })
        RxSubscriptions.add(mImgsSubscribe)
    }

    override fun removeRxBus() {
        // Removes the subscription saved in registerRxBus. Pictures sent after this are neither
        // shown nor encoded.
        RxSubscriptions.remove(mImgsSubscribe)
    }

    /**
     * The phone field is prefilled from UserInfoStatusConfig. Email and suggestion start empty
     * rather than null, which the !! reads in btnSubmitClick depend on.
     */
    var etNumObserver = ObservableField<String>(UserInfoStatusConfig.getUserAllPhone())
    var etEmailObserver = ObservableField<String>("")
    var etSugObserver = ObservableField<String>("")

    /**
     * Each change command copies the edited text into its field. btnSubmitClick validates and
     * sends those fields.
     */
    var etNumChange = BindingCommand<String>(object : BindingConsumer<String?> {
        override fun call(t: String?) {
            etNumObserver.set(t)
        }

    })
    var etEmailChange = BindingCommand<String>(object : BindingConsumer<String?> {
        override fun call(t: String?) {
            etEmailObserver.set(t)
        }

    })
    var etSugChange = BindingCommand<String>(object : BindingConsumer<String?> {
        override fun call(t: String?) {
            etSugObserver.set(t)
        }

    })
    var addImageClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // The picker opens only when the permission check emits true. Otherwise nothing
            // happens.
            RxPermissionUtils.checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { t ->
                if (t) {
                    // With one picture already attached, maxSelectable below becomes 3 - 1 = 2, so
                    // the total can never go past three.
                    if (imageAdapter.data.size == 3) {
                        ToastUtils.showToast("最多选择三张图片")
                        return@subscribe
                    }
                    val activity = lifecycleProvider as Activity
                    with(Matisse.from(activity)) {
                        choose(MimeType.ofImage())
                                .countable(true)
                                .capture(true) //开启拍照
                                .captureStrategy(CaptureStrategy(true, activity.packageName + ".provider")) // 拍照的图片路径
                                .maxSelectable(3 - imageAdapter.data.size)
                                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(activity.resources.getDimensionPixelSize(R.dimen.base_grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(GlideEngine())
                                .originalEnable(true)
                                .maxOriginalSize(3) //原图最大3M
                                .forResult(IMAGE_REQUEST)
                    }
                }
            }
        }
    })

    var btnSubmitClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Checks run in order: phone, then email, then suggestion length. The first one that
            // fails shows its toast and stops the submit.
            if (!RegexUtils.isMobileSimple(etNumObserver.get())) {
                ToastUtils.showToast("手机号不正确")
                return
            }
            // An empty email skips the format check, so the email is optional.
            if (etEmailObserver.get()!!.isNotEmpty() && !RegexUtils.isEmail(etEmailObserver.get())) {
                ToastUtils.showToast("邮箱不正确")
                return
            }

            // A suggestion of "abc" is rejected and "abcd" passes, since at least 4 characters are
            // required.
            if (etSugObserver.get()!!.length < 4) {
                ToastUtils.showToast("意见不得少于4个字符")
                return
            }
            executeUpSuggest(etNumObserver.get()!!, etEmailObserver.get()!!, etSugObserver.get()!!)

        }

    })

    private fun executeUpSuggest(num: String, email: String, sug: String) {
        // The pictures go as the single pipe-joined Base64 string. With no pictures attached it is
        // empty.
        mModel.upSuggest(num, email, sug, urlBase64Sb.toString())
                .compose(RxUtils.bindToLifecycle<BaseEntity<*>>(lifecycleProvider))
                .subscribe(object : NetWorkSubscriber<BaseEntity<*>>() {
                    // The loading dialog opens when the request starts and closes on either
                    // completion or error.
                    override fun onStart() {
                        super.onStart()
                        showLoadingDialog()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        hideLoadingDialog()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        hideLoadingDialog()
                    }

                    // The server message is toasted in every case. The screen closes only when
                    // result equals "suc".
                    override fun onResult(t: BaseEntity<*>) {
                        val result = t.result
                        ToastUtils.showToast(t.msg)
                        if (result == "suc") {
                            finishView()
                        }
                    }

                })
    }

    fun imageClickObserver() {
        // The ImageWatcher is created on the first tap and reused afterwards. Each tap gathers the
        // adapter's image views in data order and marks the tapped one as the starting image.
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (mImageWatcher == null) {
                mImageWatcher = ImageWatcherUtils.initImageWatcher(lifecycleProvider as Activity)
            }
            val imageList = mutableListOf<ImageView?>()
            var selectImage: ImageView? = null
            imageAdapter.data.forEachIndexed { index, _ ->
                val imageView = imageAdapter.imageViews[index]
                imageList.add(imageView)
                if (position == index) {
                    selectImage = imageView
                }
            }
            // If the position matches no data index, selectImage stays null when passed to show.
            mImageWatcher?.show(selectImage, imageList, imageAdapter.data)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the Activity-bound watcher from outliving the screen.
        if (mImageWatcher != null) {
            mImageWatcher = null
        }
    }

    /**
     * Closes the image viewer if it is showing, otherwise finishes the view.
     */
    fun backpress() {
        mImageWatcher?.run {
            if (isShown) {
                handleBackPressed()
                return
            }
        }

        finishView()
    }
}
