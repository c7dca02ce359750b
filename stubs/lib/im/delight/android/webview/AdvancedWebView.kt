// Stand-in for AdvancedWebView (im.delight.android.webview): a WebView that reports page events
// to its Listener and still passes them on to a WebViewClient set by the caller. Not the real library.
package im.delight.android.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

open class AdvancedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface Listener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long,
                                contentDisposition: String?, userAgent: String?)
        fun onExternalPageRequest(url: String?)
    }

    private var listener: Listener? = null
    private var customClient: WebViewClient? = null

    init {
        // Only these four callbacks reach a client given to setWebViewClient; the library's
        // AdvancedWebView passes the other WebViewClient callbacks on too, such as
        // shouldOverrideUrlLoading.
        super.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url, favicon)
                customClient?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageFinished(url)
                customClient?.onPageFinished(view, url)
            }

            @Suppress("DEPRECATION", "OverridingDeprecatedMember")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                listener?.onPageError(errorCode, description, failingUrl)
                customClient?.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                customClient?.onLoadResource(view, url)
            }
        })
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType,
                    contentLength, contentDisposition, userAgent)
        }
    }

    /**
     * The activity is ignored here; the library keeps it for its file-upload handling.
     */
    fun setListener(activity: Activity?, listener: Listener?) {
        this.listener = listener
    }

    /** The caller's client keeps receiving the page events; the listener is told first. */
    override fun setWebViewClient(client: WebViewClient) {
        customClient = client
    }
}
