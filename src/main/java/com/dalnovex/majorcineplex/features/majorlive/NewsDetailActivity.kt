/*
 * Shows one news article full screen, given a news id and a ready-made date string passed through
 * getStartIntent. onCreate configures the WebView and then reads the extras, which starts a fetch
 * of the article through LiveService and RestHelper. On success, showInfo fills in the cover
 * image, title, HTML body, read count and the passed date. Nothing is fetched when the id is null
 * or its extra is missing, and a failed request leaves the views as they are.
 */
package com.dalnovex.majorcineplex.features.majorlive

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.WindowManager
import android.webkit.WebSettings

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFullScreenActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.response.NewsResponseModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.LiveService
import kotlinx.android.synthetic.main.activity_news_detail.*

class NewsDetailActivity : BaseFullScreenActivity() {

    companion object {
        private const val MAJOR_LIVE_NEWS_BUNDLE_KEY = "MAJOR_LIVE_NEWS_BUNDLE_KEY"
        private const val MAJOR_LIVE_NEWS_CREATED_DATE_BUNDLE_KEY = "MAJOR_LIVE_NEWS_CREATED_DATE_BUNDLE_KEY"

        fun getStartIntent(activity: BaseActivity?, newsId: String?, createdDateStr: String?): Intent? {
            return if (activity == null) {
                null
            } else {
                val intent = Intent(activity, NewsDetailActivity::class.java)
                intent.putExtra(MAJOR_LIVE_NEWS_BUNDLE_KEY, newsId)
                intent.putExtra(MAJOR_LIVE_NEWS_CREATED_DATE_BUNDLE_KEY, createdDateStr)
                intent
            }
        }
    }

    private var newsId: String? = null
    private var createdDateStr: String? = null

    // Built on first use, which happens in getNewsDetail, with this activity passed to the
    // factory.
    private val mLiveService: LiveService? by lazy {
        ServiceFactory.makeService(LiveService::class.java, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        // Allows the window layout to extend beyond the screen bounds, so content can draw under
        // the system bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // initViews runs before retrieveExtrasValues so the WebView settings are in place before
        // the request whose result is loaded into it.
        initViews()
        retrieveExtrasValues()
        iv_close.setOnClickListener {
            onBackPressed()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_news_detail
    }

    override fun getThemeId(): Int {
        return -1
    }

    private fun initViews() {
        wv_desc.setBackgroundColor(Color.TRANSPARENT)
        val webSettings = wv_desc.settings
        webSettings.useWideViewPort = true //Let the viewport meta tag inside webview take affect
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = true
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.textSize = WebSettings.TextSize.LARGEST
    }

    private fun retrieveExtrasValues() {
        intent?.extras?.let { bundle ->
            if (bundle.containsKey(MAJOR_LIVE_NEWS_BUNDLE_KEY)) {
                newsId = bundle.getString(MAJOR_LIVE_NEWS_BUNDLE_KEY)
                // The date is read only when the id key is present, and it is displayed exactly as
                // passed, without parsing.
                createdDateStr = bundle.getString(MAJOR_LIVE_NEWS_CREATED_DATE_BUNDLE_KEY)
                getNewsDetail()
            }
        }
    }

    private fun getNewsDetail() {
        newsId?.let {
            val obs = mLiveService?.getNewsDetail(it)
            // The success callback hands the response's result, which may be null, to showInfo;
            // errors and completion are ignored here, so a failed request changes nothing on
            // screen.
            RestHelper.makeRequest(this, obs, true, {
                showInfo(it?.result)
            },
                    {
                        //occurError
                    },
                    {
                        //onCompleted
                    },true)

        }
    }

    private fun showInfo(model: NewsResponseModel?) {
        model?.let { newsModel ->
            Glide.with(this)
                    .load(newsModel.newsCoverImage)
                    .into(iv_news)

            tv_title_news.text = newsModel.name

            var html = newsModel.contents ?: ""
            // A null contents shows an empty page.
            wv_desc.loadData(Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")

            // The read count is shown in its plain toString form.
            tv_read_count.text = newsModel.count.toString()
            tv_time_news.text = createdDateStr


        }
    }
}
