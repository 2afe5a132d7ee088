/*
 * Shows an image dialog at most once per day, gated by a timestamp kept in SpUtils. show checks
 * the stored time and has setupToolIndexDialog build a fresh AlertDialog whose image Glide loads.
 * It then shows that dialog and sizes its window. dismiss and every click or load failure act on
 * the single shared dialog field, so they target the most recently built dialog.
 */
package com.norlaro.module.overwork.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.SpUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norlaro.module.overwork.databinding.DialogLayoutToolIndexBinding
import com.norlaro.module.overwork.model.pojo.ToolDialogEntity

object ToolIndexDialog {

    /**
     * Holds only the latest dialog; building a new one replaces the reference to any earlier one.
     */
    private var mToolIndexDialog: AlertDialog? = null
    private const val KEY_INDEX_DIALOG_DATE = "key_index_dialog_date"

    fun dismiss() {
        mToolIndexDialog?.dismiss()
    }

    fun show(
        context: Context,
        entity: ToolDialogEntity
    ) {
        // DateUtils.isToday compares against the current calendar day, so a dialog shown at 23:50
        // may appear again ten minutes later.
        val lastShowDate = SpUtils.getLong(KEY_INDEX_DIALOG_DATE)
        if (DateUtils.isToday(lastShowDate)) return

        // The dialog is built anew on each call, on the page that asks and with the entity given.
        setupToolIndexDialog(context, entity)

        mToolIndexDialog?.apply {
            // The time is saved only when the dialog actually appears, and the listener is set
            // before show() so it cannot miss that event.
            setOnShowListener {
                SpUtils.putLong(KEY_INDEX_DIALOG_DATE, System.currentTimeMillis())
            }
            show()
            // Window changes come after show(), once the window exists. The width becomes 65
            // percent of the display, so a width of 1080 px gives 702 px, while the height stays
            // wrap content.
            window?.apply {
                setBackgroundDrawable(BitmapDrawable())
                setLayout(WRAP_CONTENT, WRAP_CONTENT)

                val display = windowManager.defaultDisplay
                val lp = attributes
                lp.width = (display.width * 0.65).toInt()
                attributes = lp
            }

        }
    }

    private fun setupToolIndexDialog(
        context: Context,
        entity: ToolDialogEntity
    ) {
        val inflater = LayoutInflater.from(context)
        val builder = AlertDialog.Builder(context)
        val binding = DialogLayoutToolIndexBinding.inflate(inflater)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Tapping the image opens the web page route with the entity's link, then closes the
        // dialog.
        binding.ivImage.setOnClickListener {
            RouterManager.getInstance().buildPath("/web/webview")
                .withString("gongju.URL", entity.tanchuLinkurl)
                .navigation()
            dismiss()
        }

        // Glide loads asynchronously, so either callback may run after the dialog is already on
        // screen.
        Glide.with(context).load(entity.tanchuImgurl).listener(object : RequestListener<String, GlideDrawable> {
            override fun onException(
                e: Exception?,
                model: String?,
                target: Target<GlideDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // A failed load closes the dialog; returning false lets Glide go on with its
                // normal error handling.
                dismiss()
                return false
            }

            override fun onResourceReady(
                resource: GlideDrawable?,
                model: String?,
                target: Target<GlideDrawable>?,
                isFromMemoryCache: Boolean,
                isFirstResource: Boolean
            ): Boolean {
                // The close button is revealed only once the image has loaded; returning false
                // lets Glide place the image into ivImage itself.
                binding.ivClose.visibility = View.VISIBLE
                return false
            }
        }).into(binding.ivImage)

        mToolIndexDialog = builder
            .setView(binding.root)
            .create()
    }
}
