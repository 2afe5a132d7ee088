/*
 * Shows a web page in a LineBridgeWebView. The address in url is filled in by the router from the
 * launching intent. Any download the page starts is handed to another app through an ACTION_VIEW
 * intent. The web view is resumed, paused and destroyed along with the activity.
 */
package com.norlaro.overwork.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import cn.garnetro.library.mvvmbase.base.BaseActivity
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.IntentUtils
import cn.garnetro.library.mvvmbase.widget.jsbridge.LineBridgeWebView

import com.norlaro.overwork.BR
import com.norlaro.overwork.R
import com.norlaro.overwork.databinding.ActivityWebLinkBinding

class AppWebLinkActivity : BaseActivity<ActivityWebLinkBinding, WebLinkViewModel>(), LineBridgeWebView.DownloadsListener {
    @JvmField
    var url: String? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Fills url from the launching intent's extras before the layout id is returned.
        RouterManager.getInstance().inject(this)
        return R.layout.activity_web_link
    }

    override fun initView() {
        mVB.webView.setScroll(true)
        mVB.webView.loadUrl(url)
        mVB.webView.setDownloadListener(this, this)
    }


    /**
     * Opens the download URL, in a new task, in whichever app handles ACTION_VIEW for it. Any
     * exception, such as having no app to handle it, is swallowed, so the page stays open.
     */
    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {
        try {
            IntentUtils.Builder(mContext)
                    .setAction(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url))
                    .setFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .build().startActivity(false)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        mVB.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVB.webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the decor view takes the web view out of the window before destroy() is called
        // on it.
        val viewGroup = window.decorView as ViewGroup
        viewGroup.removeAllViews()
        if (mVB.webView != null) mVB.webView.destroy()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
