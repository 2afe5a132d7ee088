package cn.garnetro.library.mvvmbase.widget.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web page view: JavaScript and DOM storage on, links open inside the view, and
 * downloads are handed to a DownloadsListener.
 */
public class LineBridgeWebView extends WebView {

    /**
     * A link the page wants downloaded. suggestedFilename is worked out from the URL, the
     * Content-Disposition and the MIME type.
     */
    public interface DownloadsListener {
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);
    }

    public LineBridgeWebView(Context context) {
        super(context);
        init();
    }

    public LineBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * Whether the page shows its scroll bars.
     */
    public void setScroll(boolean scroll) {
        setVerticalScrollBarEnabled(scroll);
        setHorizontalScrollBarEnabled(scroll);
    }

    /**
     * Passes the page's downloads to listener on the activity's main thread.
     */
    public void setDownloadListener(final Activity activity, final DownloadsListener listener) {
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            final String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            activity.runOnUiThread(() -> listener.onDownloadRequested(url, fileName, mimeType, contentLength,
                    contentDisposition, userAgent));
        });
    }
}
