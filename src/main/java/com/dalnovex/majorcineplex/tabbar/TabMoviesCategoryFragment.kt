/*
 * Shows one movie category held in Realm: it finds the category record by the id passed in its
 * arguments, shows its first header as an image or a video trailer, renders its first content
 * entry's HTML in a WebView, and lists the movies tagged with that category in a horizontal
 * carousel. onActivityCreated runs initViews, loadCategoryInfo and initRelatedMoviesList in that
 * order, and the carousel filter reads the category that loadCategoryInfo loads. The web field
 * holds the WebView; the lifecycle callbacks pause and resume its timers, and onDestroy destroys
 * it. Tapping a movie in the carousel opens FastBuyActivity for that movie.
 */
package com.dalnovex.majorcineplex.tabbar

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.VideoView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.HomeMovieAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.movie.fastbuy.FastBuyActivity
import com.dalnovex.majorcineplex.helpers.ItemDecorationHelpers
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.CategoryContentModel
import com.dalnovex.majorcineplex.model.CategoryMovieModel
import com.dalnovex.majorcineplex.model.GalleryItemType
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.utils.DeviceUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.asynctask.CreateThumbnailsTask
import com.dalnovex.majorcineplex.utils.extensions.initWith
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst

import io.reactivex.functions.Consumer

class TabMoviesCategoryFragment : BaseFragment() {

    /**
     * Null until loadCategoryInfo finds a record; the later helpers dereference it with !!, so
     * they assume the lookup succeeded.
     */
    private var mCategoryModel: CategoryMovieModel? = null
    /**
     * Assigned in initViews and again in loadCategoryInfo, and set back to null by onClearWebView,
     * so every use goes through a safe call.
     */
    private var web: WebView? = null

    private var onResume = false

    companion object {
        private const val CATEGORY_MOVIE_ID_BUNDLE_KEY = "CATEGORY_MOVIE_ID_BUNDLE_KEY"

        /**
         * The id is stored even when it is null, so containsKey still passes and the Realm query
         * then matches on a null id.
         */
        fun newInstance(categoryMovieId: String?): TabMoviesCategoryFragment {
            val args = Bundle().apply {
                putString(CATEGORY_MOVIE_ID_BUNDLE_KEY, categoryMovieId)
            }

            return TabMoviesCategoryFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * loadCategoryInfo must run before initRelatedMoviesList, because the carousel filters movies
     * by the category it loads; all three steps read view, which exists by this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        loadCategoryInfo()
        initRelatedMoviesList()

    }

    override fun onStop() {
        super.onStop()
        // Pausing here stops the trailer when the screen leaves view; startVideo is
        // needed to play again.
        view?.findViewById<VideoView>(R.id.video_view)?.apply {
            pause()
        }


    }

    override fun layoutId(): Int = R.layout.fragment_tab_movie_category

    @SuppressLint("CheckResult", "SetJavaScriptEnabled")
    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.rl_video_play_icon_wrapper)?.setOnClickListener {
            startVideo()
        }

        // with is applied to a nullable lookup, so this may be null and web can end up null; the
        // transparent background shows the layout behind the HTML.
        with(view?.findViewById<WebView>(R.id.web)) {
            this@TabMoviesCategoryFragment.web = this
            this?.setBackgroundColor(Color.TRANSPARENT)
            // Wide viewport together with overview mode makes the WebView zoom out so the page
            // fits the view's width.
            this?.settings?.apply {
                this.useWideViewPort = true
                this.loadWithOverviewMode = true
                this.javaScriptEnabled = true
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initRelatedMoviesList() {
        val layoutManager = LinearLayoutManager(activity)

        val spaceBetweenItems = 60
        if (isAdded && activity != null) Utils.dpToPixels(resources.getDimensionPixelSize(R.dimen._1sdp), activity!!)

        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.setPadding(60, 0, 0, 0)
        view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.isNestedScrollingEnabled = false
        view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.layoutManager = layoutManager

        val spaceDecoration = ItemDecorationHelpers.ItemDecoratorRight(spaceBetweenItems, false)
        view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.addItemDecoration(spaceDecoration)
        // Keeps the movies whose categoryIdsList contains this category's id; a movie with a null
        // list counts as no match.
        val movies = RealMovieModel().queryAll().filter { it.categoryIdsList?.contains(this.mCategoryModel?.id) ?: false }
        // With fewer than four movies the list is set to wrap its content instead of keeping the
        // width from the layout.
        if (movies.size < 4) {
            var params = view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.layoutParams
            params?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.apply {
                layoutParams = params
            }
        }
        // activity!! is only reached when the fragment is attached; with no matching movies the
        // carousel is hidden instead.
        if (isAdded && movies.isNotEmpty()) {
            val fastBuyTicketAdapter = HomeMovieAdapter(false, true, 1, movies, activity!!, object : MovieListener.OnClickHomeMovie {

                override fun onClickedFastBuyMovie(movie: RealMovieModel?, type: Int) {
                    requestMovieShowTime(movie)
                }
            })

            view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.removeAllViews()
            view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.adapter = fastBuyTicketAdapter
        } else {
            view?.findViewById<RecyclerView>(R.id.rclv_tab_movie_category_trailer_thumbnails)?.visibility = View.GONE
        }
    }

    private fun startVideo() {
        view?.findViewById<VideoView>(R.id.video_view)?.start()
        view?.findViewById<FrameLayout>(R.id.fl_tab_movie_category_trailer_thumbnails)?.visibility = View.GONE
    }

    /**
     * The WebView is paused before super.onPause, and onResume resumes it after super.onResume,
     * which reverses the order.
     */
    override fun onPause() {
        web?.onPause()
        web?.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        onResume = true
        web?.resumeTimers()
        web?.onResume()
    }

    /**
     * Stops and releases the WebView; because web is then null, later onPause or onResume calls
     * and a second call to this method do nothing.
     */
    fun onClearWebView() {
        web?.clearHistory()
        web?.clearCache(true)
        web?.onPause()
        web?.removeAllViews()
        web?.pauseTimers()
        web?.destroy()
        web = null
        System.gc()
    }

    override fun onDestroy() {
        onClearWebView()
        super.onDestroy()
    }

    /**
     * Without a context this returns before anything is bound. If the arguments lack the id, no
     * record matches, or headersList is null, the !! below throws.
     */
    private fun loadCategoryInfo() {
        if (context == null) return
        arguments?.apply {
            if (containsKey(CATEGORY_MOVIE_ID_BUNDLE_KEY)) {
                val id = getString(CATEGORY_MOVIE_ID_BUNDLE_KEY)
                mCategoryModel = CategoryMovieModel().queryFirst { equalTo("id", id) }
            }
        }

        // With no headers the trailer frame is hidden; otherwise the first header decides between
        // an image and a video.
        when (mCategoryModel!!.headersList!!.isEmpty()) {
            false -> returnWhenHeaderNotEmpty()
            true -> {
                view?.findViewById<FrameLayout>(R.id.fl_tab_movie_category_trailer_thumbnails)?.visibility = View.GONE
            }
        }

        val category = returnWhenCategoryNotEmpty()

        when (category != null) {
            true -> {
                view?.findViewById<AppCompatTextView>(R.id.actv_tab_movie_category_header)?.text = category.title
                // Looks up the same WebView as initViews and resumes it before loading, in case it
                // was paused.
                this.web = view?.findViewById(R.id.web)

                web?.resumeTimers()
                web?.onResume()

                // With a null base URL the HTML loads against about:blank; content!! throws if the
                // entry has no content.
                web?.loadDataWithBaseURL(null, category.content!!, "text/html", "utf-8", null)
                // Loads the content image into the content image view; the !! on the view lookup
                // throws if the layout lacks that view.
                Glide.with(context!!).load(category.imageUrl).into(view?.findViewById<ImageView>(R.id.acimv_tab_movie_category_content)!!)
                view?.findViewById<AppCompatTextView>(R.id.actv_tab_movie_category_description)?.visibility = View.GONE
            }

            // With no content entries the WebView, header, description and content image are all
            // hidden.
            false -> {
                web?.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.actv_tab_movie_category_header)?.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.actv_tab_movie_category_description)?.visibility = View.GONE
                view?.findViewById<AppCompatImageView>(R.id.acimv_tab_movie_category_content)?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the first entry of contentsList, or null when the list is empty; a null list throws.
     */
    private fun returnWhenCategoryNotEmpty(): CategoryContentModel? {
        var category: CategoryContentModel? = null
        when (mCategoryModel!!.contentsList!!.isNotEmpty()) {
            true -> {
                category = mCategoryModel!!.contentsList!!.first()
            }
            false -> {}
        }
        return category
    }

    private fun returnWhenHeaderNotEmpty() {
        val header = mCategoryModel!!.headersList!!.first()
        // Only a header whose type equals GalleryItemType.IMAGE's value is treated as an image;
        // any other type goes down the video path.
        when (header.type == GalleryItemType.IMAGE.value) {
            true -> {
                // An image header has nothing to play, so the play icon is hidden and the link is
                // loaded into the thumbnail view.
                view?.findViewById<RelativeLayout>(R.id.rl_video_play_icon_wrapper)?.visibility = View.GONE
                Glide.with(context!!).load(header.link).into(view?.findViewById<ImageView>(R.id.acimv_tab_movie_category_trailer_thumbnails)!!)
            }
            false -> {
                // CreateThumbnailsTask receives the video view and the thumbnail view and runs on
                // the header link, while initWith prepares the same link in the video view.
                CreateThumbnailsTask(view?.findViewById<VideoView>(R.id.video_view),
                        view?.findViewById<ImageView>(R.id.acimv_tab_movie_category_trailer_thumbnails))
                        .execute(header.link)
                // Autoplay the trailer once it is ready, but only over Wi-Fi
                view?.findViewById<VideoView>(R.id.video_view)?.initWith(header.link!!,
                        Consumer {
                            if (DeviceUtils.isConnectedByWifi(context)) {
                                startVideo()
                            }
                        })
            }
        }
    }

    /**
     * Passes the movie id to FastBuyActivity, or null when no movie was given.
     */
    private fun requestMovieShowTime(movieModel: RealMovieModel?) {
        startActivity(FastBuyActivity.getStartIntent(context, movieModel?.id))
    }

}
