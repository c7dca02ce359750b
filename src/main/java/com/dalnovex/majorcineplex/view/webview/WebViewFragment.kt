/*
 * Shows a web page in an AdvancedWebView inside a fragment and passes each resource URL the page
 * loads to an optional consumer. newInstance puts the URL in the arguments bundle and keeps the
 * consumer on the instance. Once the activity is created, initData reads the URL back and initView
 * sets up the view and loads it. The pause, resume and destroy hooks act on the view found by
 * R.id.displayWebView.
 */
package com.dalnovex.majorcineplex.view.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import im.delight.android.webview.AdvancedWebView
import io.reactivex.functions.Consumer

class WebViewFragment: BaseFragment(), AdvancedWebView.Listener {

    var url: String? = null
    var loadResourceConsumer: Consumer<String?>? = null

    companion object {
        /**
         * The consumer is held in a field rather than in the bundle, so only the URL travels
         * through the arguments.
         */
        fun newInstance(url: String, loadResourceConsumer: Consumer<String?>? = null): WebViewFragment {
            return WebViewFragment().apply {
                this.loadResourceConsumer = loadResourceConsumer
                val bundle = Bundle()
                // The same string key is read back in initData, so the two must stay equal.
                bundle.putString("http://majorcineplex.com/movieondemand/homepage", url)
                arguments = bundle
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initData must run first, because initView loads whatever url holds at that point.
        initData()
        initView()
    }

    override fun onPause() {
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.onPause()
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.pauseTimers()
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.removeAllViews()
        super.onPause()
    }

    override fun onDestroy() {
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.destroy()
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.clearHistory()
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.clearCache(true)
        System.gc()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.onResume()
    }

    private fun initData() {
        // With no arguments, or no entry under the key, url keeps its previous value.
        arguments?.getString("http://majorcineplex.com/movieondemand/homepage")?.let {
            url = it
        }
    }

    private fun initView() {
        view?.findViewById<AdvancedWebView>(R.id.displayWebView)?.apply {
            setListener(activity, this@WebViewFragment)
            settings?.apply {
                javaScriptEnabled = true
                // With scripts on and the cache off, each load fetches the page from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            isVerticalScrollBarEnabled = true
            webViewClient = WebClient(loadResourceConsumer)
            // A null url loads the empty string.
            loadUrl(this@WebViewFragment.url ?: "")
        }
    }

    override fun layoutId(): Int = R.layout.fragment_webview


    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {

    }

    override fun onExternalPageRequest(url: String?) {

    }

    override fun onPageFinished(url: String?) {

    }

    /**
     * Logs each resource URL under the tag okhttp, writing an absent one as an empty string, and
     * hands the raw value, null included, to the consumer.
     */
    private class WebClient(val loadResourceConsumer: Consumer<String?>? = null) : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            Log.d("okhttp", url ?: "")
            loadResourceConsumer?.accept(url)
        }
    }
}
