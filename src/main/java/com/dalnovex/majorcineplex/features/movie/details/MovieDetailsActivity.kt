/*
 * Shows the details screen for one movie, whose id arrives in the launch extras. Details come from
 * the Realm cache when present, otherwise from MoviesService, and handleMovieResponse then fills
 * the header, the background, the tab pager, the ad banner and the trailer player. The interest,
 * watched and recommended marks start from a locally stored watch list and change through
 * MembersService calls; each successful call also updates and saves that list. The ExoPlayer
 * trailer is built in initializePlayer and released in onPause, which keeps its position, window
 * and play-when-ready. It is rebuilt on resume, and a full-screen activity hands the position back
 * through onActivityResult.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.renderscript.RenderScript
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.dalnovex.majorcineplex.FullScreenExoVideoActivity
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.NormalFragmentAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsShowTimeFragment
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel
import com.dalnovex.majorcineplex.model.RecommendToFriendModel
import com.dalnovex.majorcineplex.model.request.PostRecommendRequest
import com.dalnovex.majorcineplex.model.request.PutRecommendRequest
import com.dalnovex.majorcineplex.model.request.WatchListRequest
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel
import com.dalnovex.majorcineplex.model.response.MovieDetailsResponse
import com.dalnovex.majorcineplex.model.response.PutDeleteWatchResponse
import com.dalnovex.majorcineplex.model.response.WatchListModel
import com.dalnovex.majorcineplex.model.response.WatchListResponseModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.BlurHelperTask
import com.dalnovex.majorcineplex.utils.DeviceUtils
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.showRecommendedFriendAvatar
import com.dalnovex.majorcineplex.view.custom.FullScreenMediaController
import com.vicpin.krealmextensions.queryFirst

import io.reactivex.functions.Consumer

import java.io.Serializable

/**
 * The activity also registers itself in onCreate as an app bar offset listener, so that collapsing
 * the header fades the interest/watch row.
 */
@Suppress("UNCHECKED_CAST")
class MovieDetailsActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Built lazily on first use, with this activity as context; the type is nullable, so every
     * request goes through ?. and yields a null observable if the factory returns null.
     */
    private val mMembersService: MembersService? by lazy { ServiceFactory.makeService(MembersService::class.java, this) }
    /**
     * Page index of the info tab; setupViewPager puts the showtime fragment at 0 and the info
     * fragment at 1.
     */
    private val mInformationTabIndex: Int = 1

    lateinit var blur_img: ImageView
    private lateinit var blur_bg: RelativeLayout
    var org_bitmap: Bitmap? = null
    private lateinit var mAppbar: AppBarLayout
    private lateinit var imgMoviePoster: ImageView
    private lateinit var mCollapsing: CollapsingToolbarLayout
    private lateinit var llInterestWatch: LinearLayout
    private lateinit var tvMovieName: TextView
    private lateinit var tvMovieGenres: TextView
    private lateinit var tvMovieReleaseDate: TextView
    private lateinit var tvMovieDuration: TextView
    private lateinit var tvRating: TextView
    private lateinit var mCloseView: ImageView
    private lateinit var mVideoPlayIcon: AppCompatImageView
    private lateinit var sgbgMovieDetails: SegmentedButtonGroup
    private lateinit var vwpMovieDetails: ViewPager

    private lateinit var cdntOuter: CoordinatorLayout
    private lateinit var llViewPagerContainer: LinearLayout

    private lateinit var acimvTrailerThumbnail: ImageView
    private lateinit var flThumbnailsPlayButton: FrameLayout
    private lateinit var acimvAdsBanner: ImageView
    private lateinit var mLlFriendsRecommendedAvatarList: LinearLayout
    private lateinit var mFriendsRecommendedQuote: AppCompatTextView
    private lateinit var llMovieInfo: LinearLayout
    private lateinit var flMovieDetailsShare: FrameLayout
    private lateinit var imvInterest: ImageView
    private lateinit var tvInterest: TextView
    private lateinit var imvWatch: ImageView
    private lateinit var tvWatch: TextView
    private lateinit var imvRecommended: ImageView
    private var mMediaController: FullScreenMediaController? = null
    private lateinit var llFriendContainer: LinearLayout


    /**
     * Both flags hold the current state, so a fade or title change starts only when the scroll
     * percentage crosses a threshold, not on every offset callback.
     */
    private var mIsTheTitleVisible = false
    private var mIsTheTitleContainerVisible = true

    /**
     * Set only in handleMovieResponse and null until details arrive, which is why click handlers
     * read it with ?. and fall back to "".
     */
    var mMovieModel: MovieDetailsModel? = null
    private var isInterestMarked = false
    private var isWatchMarked = false
    private var isRecommended = false
    private var isComingSoon = false
    private var isAdvanceTicket = false


    /**
     * Filled from Realm in compareDataWithWatchList; when nothing is stored it stays null and
     * every local add or save below is skipped through ?., while the mark flags still change.
     */
    private var watchListFromLocal: WatchListResponseModel? = null

    private var mStatusBarHeight: Int = 0
    /**
     * Filled from the extras in requestMovieDetails and used as the key for the cache, the watch
     * list requests, the recommendation requests and the share text.
     */
    private var mMovieId = ""
    private val mMoviesService: MoviesService? by lazy { ServiceFactory.makeService(MoviesService::class.java, this) }

    private var isHaveFriendRecommended = true
    private var isHaveAdBanner = true

    //Variable of Exo Player View
    private var player: SimpleExoPlayer? = null
    private lateinit var playerView: SimpleExoPlayerView
    private var iv_fullscreen: ImageView? = null
    private var iv_audio: ImageView? = null
    /**
     * Identifies the full-screen player activity so that onActivityResult takes back only its
     * result.
     */
    private var requestCodeFullScreenVideo: Int = 1101
    /**
     * Position and window are saved by releasePlayer or returned by the full-screen activity, and
     * are applied through seekTo only when a new player instance is built.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private var videoUrlPath: String = ""
    /**
     * Starts true and turns false once trailer playback has been started, by Wi-Fi autoplay or by
     * tapping the play overlay; only after that does setupVideoView rebuild the player.
     */
    private var isOneTime: Boolean = true
    /**
     * Kept across releasePlayer so a rebuilt player resumes in the same play or pause state.
     */
    private var playWhenReady = true
    /**
     * Starts true, so the trailer begins silent; the audio button flips it and initializePlayer
     * applies it as volume 0 or 1.
     */
    private var IsMute: Boolean = true
    private var trailerError: Boolean = false

    /**
     * Does nothing when the extras lack the movie id key; a key that holds null makes movieId!!
     * throw.
     */
    private fun requestMovieDetails() {
        val bundle: Bundle? = intent.extras
        if (bundle != null && bundle.containsKey("MOVIE_ID_BUNDLE_KEY")) {
            val movieId = bundle.getString("MOVIE_ID_BUNDLE_KEY")
            isAdvanceTicket = bundle.getBoolean("MOVIE_ADV_TICKET")
            isComingSoon = bundle.getBoolean("MOVIE_COMING_SOON", false)
            mMovieId = movieId!!

            // Looks up the first cached showtime record for this movie id; a record without
            // movieDetail falls through to the network path.
            val cache = MovieShowtimeCachingModel().queryFirst { equalTo("movieId", movieId) }

            if (cache?.movieDetail != null) {
                // The cached response is posted back to the UI thread from another thread after 50
                // ms, so handleMovieResponse runs only after onCreate has returned, after
                // compareDataWithWatchList, just as on the network path.
                Thread(Runnable {
                    Thread.sleep(50)
                    runOnUiThread {
                        handleMovieResponse(MovieDetailsResponse(cache.movieDetail))
                    }
                }).start()

            } else {
                // The progress bar is shown only on the network path and is hidden on both success
                // and error.
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                val observable = mMoviesService?.getMovieDetails(movieId, mUserManager.mMemberId)
                // On success the response is rendered and then written to the cache with
                // updateMovieDetail, so the next open of this movie takes the cached path.
                RestHelper.makeRequest(this, observable, true, Consumer {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    handleMovieResponse(it)
                    MovieShowtimeCachingModel().updateMovieDetail(mMovieId, it)
                }, Consumer<ErrorEntity> {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    // The error dialog gets MovieDetailsRequestErrorListener, which receives the
                    // dialog's button clicks.
                    DialogUtils.createDialogError(this, null, it.message,
                            MovieDetailsRequestErrorListener(this))
                })
            }
        }
    }

    /**
     * Renders the details into the views, then sets up the pager, the trailer and the tab choice;
     * it runs once per response.
     */
    private fun handleMovieResponse(movieDetailsResponse: MovieDetailsResponse) {
        // The response arrives asynchronously, so it is dropped if the activity is already
        // finishing or destroyed, or if the body holds no movie.
        if (!isDestroyed && !isFinishing && movieDetailsResponse.movieModel != null) {
            mMovieModel = movieDetailsResponse.movieModel ?: return
            Glide.with(this).load(mMovieModel!!.thumbnail).into(imgMoviePoster)
            // The background is either a flat color parsed from colorToUse, where Color.parseColor
            // throws on an unparseable value, or a blurred copy of the thumbnail that
            // BlurHelperTask produces with RenderScript.
            if (mMovieModel?.useColor == true) {
                blur_img.visibility = View.GONE
                blur_bg.setBackgroundColor(Color.parseColor(mMovieModel?.colorToUse))
            } else {
                // Glide loads the thumbnail a second time as a Bitmap, because the blur needs raw
                // pixels rather than an ImageView target.
                Glide.with(this).asBitmap().load(mMovieModel!!.thumbnail).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val rs = RenderScript.create(this@MovieDetailsActivity.baseContext)
                        val bitmapHelper = BlurHelperTask(rs, 20f, 0.05f)
                        bitmapHelper.setOnBlurCallback(object : BlurHelperTask.OnBlurCallback {
                            override fun onBlurStart() {}
                            override fun onBlurComplete(bitmap: Bitmap?) {
                                this@MovieDetailsActivity.blur_img.setImageBitmap(bitmap)
                            }
                        })
                        bitmapHelper.execute(resource)
                    }
                })
            }
            tvMovieName.text = mMovieModel!!.name
            // The name is written both to the expanded header and to the collapsed title view.
            findViewById<AppCompatTextView>(R.id.tv_title_movie_name).text = mMovieModel!!.name
            tvMovieGenres.text = mMovieModel!!.genres
            // An empty genre string is shown as "-"; a null one leaves the text as null.
            if (mMovieModel!!.genres == "") {
                tvMovieGenres.text = "-"
            }
            tvMovieReleaseDate.text = mMovieModel!!.releaseDateString
            // The duration is split with integer division and remainder, e.g. 135 gives hour 2 and
            // minute 15, and both are passed as strings into the format resource.
            if (mMovieModel?.duration != null) {
                val duration = mMovieModel?.duration!!.toInt()
                val durationHour = duration / 60
                val durationMin = duration % 60
                tvMovieDuration.text = String.format(getString(R.string.movie_details_duration_text2), "" + durationHour, "" + durationMin)
            }
            tvRating.text = mMovieModel!!.rating
            // Only the interest mark is taken from the server; the watched and recommended marks
            // come from the local list.
            isInterestMarked = mMovieModel!!.isInterested
            updateInterestedView()
            Glide.with(this).load(mMovieModel?.trailerThumbnail).into(acimvTrailerThumbnail)
            // The trailer URL is stored for later player calls, which is why setupVideoView below
            // can now start the real trailer.
            videoUrlPath = mMovieModel?.trailer ?: ""

            // getTabIndex runs after setupViewPager, so the adapter exists when the delayed tab
            // switch sets the current item.
            setupViewPager()
            setupVideoView()
            getTabIndex()

            // A null or empty banner URL hides the banner, yet the Glide load below still runs,
            // falling back to the placeholder or error drawable.
            if (mMovieModel?.adBanner?.imageUrl == null || mMovieModel?.adBanner?.imageUrl?.isEmpty() == true) {
                acimvAdsBanner.visibility = View.GONE
                isHaveAdBanner = false
            }

            Glide.with(this).load(mMovieModel?.adBanner?.imageUrl).apply(RequestOptions()
                    .placeholder(R.drawable.movie_details_ad_banner).error(R.drawable.movie_details_ad_banner)).into(acimvAdsBanner)
            // The banner click opens the link in a browser and is wired only when a link is
            // present.
            if (mMovieModel?.adBanner?.link != null) {
                acimvAdsBanner.setOnClickListener {
                    Utils.startBrowser(this, mMovieModel?.adBanner?.link!!)
                }
            }

            updateWatchedView()
        }
    }

    /**
     * Only the presence of the key is checked, not its value; createIntent adds it only when the
     * info tab is asked for.
     */
    private fun getTabIndex() {
        val bundle: Bundle? = intent.extras
        if (bundle != null && bundle.containsKey("SHOW_MOVIE_DETAILS_INFO_TAB_BUNDLE_KEY")) {
            // After 500 ms the segmented button and the pager are moved together so the two stay
            // in step.
            sgbgMovieDetails.postDelayed({
                sgbgMovieDetails.setPosition(mInformationTabIndex)
                vwpMovieDetails.currentItem = mInformationTabIndex
            }, 500)
        }
    }

    override fun getThemeId(): Int {
        return -1
    }

    /**
     * Binds the header, player overlay, share and mark views, and clears the texts until details
     * load; playerView must already be bound by initView, because this method may start the
     * player.
     */
    private fun setUpViews() {
        blur_img = findViewById(R.id.blur_img)
        blur_bg = findViewById(R.id.blur_bg)
        mAppbar = findViewById(R.id.apb_movie_details)
        imgMoviePoster = findViewById(R.id.img_movie_poster)
        mCollapsing = findViewById(R.id.cls_movie_details)
        llInterestWatch = findViewById(R.id.ll_movie_interest_watch)
        tvMovieName = findViewById(R.id.actv_movie_name)
        tvMovieName.text = ""
        tvMovieGenres = findViewById(R.id.actv_movie_genres)
        tvMovieGenres.text = ""
        tvMovieReleaseDate = findViewById(R.id.actv_movie_release_date)
        tvMovieReleaseDate.text = ""
        tvMovieDuration = findViewById(R.id.actv_movie_duration)
        tvMovieDuration.text = ""
        tvRating = findViewById(R.id.tv_movie_details_rating)
        mCloseView = findViewById(R.id.fl_close_icon)
        mCloseView.setOnClickListener { finish() }
        flThumbnailsPlayButton = findViewById(R.id.fl_movie_details_trailer_thumbnails)
        // On Wi-Fi the player starts at once; otherwise a play overlay is shown and a tap on it
        // starts the player and hides the overlay.
        if (DeviceUtils.isConnectedByWifi(this)) {
            isOneTime = false
            initializePlayer(videoUrlPath)
        } else {
            flThumbnailsPlayButton = findViewById(R.id.fl_movie_details_trailer_thumbnails)
            flThumbnailsPlayButton.visibility = View.VISIBLE
            flThumbnailsPlayButton.setOnClickListener {
                isOneTime = false
                initializePlayer(videoUrlPath)
                flThumbnailsPlayButton.visibility = View.GONE
            }
        }
        acimvTrailerThumbnail = findViewById(R.id.acimv_movie_details_trailer_thumbnails)
        acimvTrailerThumbnail.setImageBitmap(null)
        mVideoPlayIcon = findViewById(R.id.imv_video_play_icon)

        // A second offset listener calls hide on the media controller, if one is set, once the app
        // bar has scrolled more than 100 px.
        mAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            Log.d(TAG, "verticalOffset: $verticalOffset")
            if (Math.abs(verticalOffset) > 100) {
                mMediaController?.hide()
            }
        })
        vwpMovieDetails = findViewById(R.id.vwp_movie_details)
        sgbgMovieDetails = findViewById(R.id.sgbg_movie_details)
        sgbgMovieDetails.setOnClickedButtonListener { vwpMovieDetails.currentItem = it }
        cdntOuter = findViewById(R.id.cdnt_movie_details)
        // The outer coordinator is fixed at the full screen height.
        var mLayoutParams = cdntOuter.layoutParams
        mLayoutParams.height = Utils.getScreenHeight()
        cdntOuter.layoutParams = mLayoutParams
        llViewPagerContainer = findViewById(R.id.ll_movie_details_viewpager_container)
        // The pager gets the space left below the header, e.g. 1920 - 600 poster - 120 tabs - 72
        // status bar = 1128 px; this needs fixed pixel heights in the layout, as MATCH_PARENT or
        // WRAP_CONTENT would be subtracted as their negative constants.
        val mViewPagerMetrics = Utils.getScreenHeight() - imgMoviePoster.layoutParams.height -
                sgbgMovieDetails.layoutParams.height -
                Utils.getStatusBarHeight(this)
        mLayoutParams = llViewPagerContainer.layoutParams
        mLayoutParams.height = mViewPagerMetrics
        llViewPagerContainer.layoutParams = mLayoutParams
        llViewPagerContainer.invalidate()
        llViewPagerContainer.requestLayout()
        flMovieDetailsShare = findViewById(R.id.fl_movie_details_share)
        // The share text is a fixed base plus the movie id; before details load the id is null and
        // the template appends "null".
        flMovieDetailsShare.setOnClickListener {
            val stringFormat = getString(R.string.share_movie_message)
            String.format(stringFormat, mMovieModel?.name)
            val shareMsg = "http://movies.example/share?code=" + mMovieModel?.id
            startActivity(Utils.doShare(shareMsg))
        }
        acimvAdsBanner = findViewById(R.id.acimv_movie_details_ads_banner)
        acimvAdsBanner.setImageBitmap(null)
        mLlFriendsRecommendedAvatarList = findViewById(R.id.ll_friends_recommended_avatar_list)
        mLlFriendsRecommendedAvatarList.removeAllViews()
        mFriendsRecommendedQuote = findViewById(R.id.actv_friends_recommended_quote)
        imvInterest = findViewById(R.id.acimv_movie_interest)
        tvInterest = findViewById(R.id.actv_movie_interest_text)
        imvWatch = findViewById(R.id.acimv_movie_watch)
        tvWatch = findViewById(R.id.actv_movie_watch_text)
        imvRecommended = findViewById(R.id.acimv_movie_recommended)
        // The recommended icon and the friends quote stay hidden until the marks or the data show
        // them.
        imvRecommended.visibility = View.GONE

        mFriendsRecommendedQuote.visibility = View.GONE
        llMovieInfo = findViewById(R.id.icl_header_info)
        llFriendContainer = findViewById(R.id.ll_friend_recommended_movie_detail)
    }

    /**
     * Builds the two-page pager and logs analytics screen views as pages are selected.
     */
    private fun setupViewPager() {

        // The first screen view is logged here, as the pager opens on the showtime page.
        MajorApplication.trackScreenView(this, "movie_showtime")

        val intent = intent

        if (intent?.extras == null) {
            return
        }

        // Keeps up to three pages on each side of the current one alive, so both fragments survive
        // tab switches.
        vwpMovieDetails.offscreenPageLimit = 3

        // The showtime fragment receives the activity's full extras, movie id and ticket flags
        // included.
        val movieShowTimeFragment = NewMovieDetailsShowTimeFragment()
        movieShowTimeFragment.arguments = intent.extras
            val movieInfoFragment = MovieDetailsInfosFragment()

            vwpMovieDetails.adapter = NormalFragmentAdapter(supportFragmentManager, arrayListOf(movieShowTimeFragment, movieInfoFragment))

        vwpMovieDetails.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Maps each selected page index to its analytics screen name.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> MajorApplication.trackScreenView(this@MovieDetailsActivity, "movie_showtime")
                    1 -> MajorApplication.trackScreenView(this@MovieDetailsActivity, "movie_info")
                    2 -> MajorApplication.trackScreenView(this@MovieDetailsActivity, "movie_video")
                }
            }

        })
    }

    /**
     * Both handlers send users who are not logged in to the login page instead of making a
     * request.
     */
    private fun setupInterestAndWatch() {
        findViewById<LinearLayout>(R.id.ll_movie_details_interest).setOnClickListener {
            MajorApplication.trackItemView("interested_click", mMovieModel?.name ?: "")
            if (mUserManager.mIsLoggedIn) {
                // Interest toggles: an unmarked movie is PUT as interested, a marked one is
                // DELETEd, and the mark changes only on server success.
                if (!isInterestMarked) updateWatchedMovie("interested") else deleteWatchedMovie("interested")
            } else showLoginPage(null, true, false, false)
        }

        // Unlike interest, the watched flag flips before any request is made, so a failed request
        // still leaves it flipped.
        findViewById<LinearLayout>(R.id.ll_movie_details_watch).setOnClickListener {
            MajorApplication.trackItemView("watched_click", mMovieModel?.name ?: "")
            if (mUserManager.mIsLoggedIn) {
                MajorApplication.trackScreenView(this, "movie_recommend_pop")
                // Trace: false becomes true and sends a watched PUT, whose success opens the
                // popup; a second tap makes it false and only opens the popup, with no delete
                // request.
                this.isWatchMarked = !isWatchMarked
                if (isWatchMarked) updateWatchedMovie("watched")
                else showRecommendPopup()
            } else showLoginPage(null, true, false, false)
        }
    }

    /**
     * Hides the friend container and shows a bold quote about recommendations: with friends, their
     * avatars plus a count of friends and total; without them, only the total from recommendNum,
     * or 0.
     */
    private fun setupFriendsRecommendedList() {
        val friendsList = mMovieModel?.recommendedUsers
        val friendsRecommendedCount = mMovieModel?.recommendNum ?: 0

        llFriendContainer.visibility = View.GONE
        isHaveFriendRecommended = false
        val quote = when {
            friendsList?.isNotEmpty() == true -> {
                mLlFriendsRecommendedAvatarList.visibility = View.VISIBLE
                mLlFriendsRecommendedAvatarList.showRecommendedFriendAvatar(ArrayList(friendsList))
                // E.g. with 2 friends and recommendNum 10, the friends format string receives 2
                // and 10.
                resources.getString(R.string.movie_friends_recommended_quote_string, friendsList.size, friendsRecommendedCount)
            }
            else -> {
                mLlFriendsRecommendedAvatarList.visibility = View.GONE
                resources.getString(R.string.movie_people_recommended_quote_string, friendsRecommendedCount)
            }
        }
        // Both quote strings must contain recommended_word; otherwise indexOf returns -1 and
        // setSpan rejects the range. The bold span runs from that word to the end of the quote.
        val spannableStringBuilder = SpannableStringBuilder(quote)
        val recommendWord = resources.getString(R.string.recommended_word)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                quote.indexOf(recommendWord),
                quote.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mFriendsRecommendedQuote.text = spannableStringBuilder
        mFriendsRecommendedQuote.visibility = View.VISIBLE
    }

    /**
     * Turns the app bar offset into a collapsed fraction, e.g. offset -300 with a scroll range of
     * 600 gives 0.5.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val maxScroll = appBarLayout.totalScrollRange
        val percentage = Math.abs(offset).toFloat() / maxScroll.toFloat()
        handleAlphaOnTitle(percentage)
        handleToolbarTitleVisibility(percentage)
    }

    /**
     * Only records whether the fraction has reached 0.9; it changes no view.
     */
    private fun handleToolbarTitleVisibility(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                mIsTheTitleVisible = true
            }
        } else {
            if (mIsTheTitleVisible) {
                mIsTheTitleVisible = false
            }
        }
    }


    /**
     * Fades the interest/watch row out at 0.15 or more collapsed and back in below that; the flag
     * keeps each fade from restarting on every callback.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(llInterestWatch, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                mIsTheTitleContainerVisible = false
            }
        } else {
            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(llInterestWatch, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                mIsTheTitleContainerVisible = true
            }
        }
    }

    /**
     * Sends a watch list PUT of member id, movie id and type; on success it adds the movie to the
     * matching local list, saves it and refreshes the view.
     */
    private fun updateWatchedMovie(type: String) {
        val body = RequestHelper.getRequestBodyInRaw(WatchListRequest(mUserManager.mMemberId, mMovieId, type))
        val request = mMembersService?.putWatchList(body)
        RestHelper.makeRequest(this, request, true, Consumer<PutDeleteWatchResponse> {
            if (it.isSuccess(this)) {
                if (type == "interested") {
                    // An interested success also sets the mark, while a watched success relies on
                    // the flag already flipped by the click handler.
                    watchListFromLocal?.mMovieInterested?.add(WatchListModel().initData(mMovieId, mMovieModel?.name, mMovieModel?.thumbnail))
                    watchListFromLocal?.saveToLocal()
                    isInterestMarked = true
                    updateInterestedView()
                } else if (type == "watched") {
                    watchListFromLocal?.mMovieWatched?.add(WatchListModel().initData(mMovieId, mMovieModel?.name, mMovieModel?.thumbnail))
                    watchListFromLocal?.saveToLocal()
                    updateWatchedView()
                    showRecommendPopup()
                }
            }
        })
    }

    /**
     * Sends the same body as updateWatchedMovie through the delete endpoint.
     */
    private fun deleteWatchedMovie(type: String) {
        val body = RequestHelper.getRequestBodyInRaw(WatchListRequest(mUserManager.mMemberId, mMovieId, type))
        val request = mMembersService?.deleteWatchList(body)
        RestHelper.makeRequest(this, request, true, Consumer<PutDeleteWatchResponse> {
            // The local entry is removed only when the server reports success. A watched delete
            // does nothing.
            if (it.isSuccess(this) && type == "interested") {
                // The matches are collected with filter first, so every interested entry for this
                // movie goes, duplicates included.
                watchListFromLocal?.mMovieInterested?.removeAll(watchListFromLocal?.mMovieInterested?.filter { it?.mMovieId == mMovieId } ?: emptyList())
                watchListFromLocal?.saveToLocal()
                isInterestMarked = false
                updateInterestedView()
            } else if (type == "watched") {
            }
        })
    }

    /**
     * Sends the chosen friends and message as a recommendation; a null model gives an empty id
     * list and an empty message.
     */
    private fun putRecommendToFriend(recommendModel: RecommendToFriendModel?) {
        val recommendedIds = ArrayList<String>()

        // A friend without a member id is sent as "".
        recommendModel?.friendList?.forEach { recommendedIds.add(it.memberId ?: "") }
        val body = RequestHelper.getRequestBodyInRaw(PutRecommendRequest(mUserManager.mMemberId, mMovieId, recommendedIds, recommendModel?.message ?: ""))
        val request = mMembersService?.putRecommend(body)
        RestHelper.makeRequest(this, request, true, Consumer<PutDeleteWatchResponse> {
            if (it.isSuccess(this)) {
                this.isRecommended = true
                updateRecommendView()
                watchListFromLocal?.mMovieRecommended?.add(WatchListModel().initData(mMovieId, mMovieModel?.name, mMovieModel?.thumbnail))
                watchListFromLocal?.saveToLocal()
                // Only after the recommendation is stored does a second request go out for push
                // delivery to the same ids.
                postRecommendMovieForPush(it, recommendedIds)
            }
        })
    }

    /**
     * On success it shows two toast dialogs: first the size of the recommended list from the
     * earlier response, which reads "null" when that result is absent, then the formatted message
     * with the movie name.
     */
    private fun postRecommendMovieForPush(response: PutDeleteWatchResponse, friendIdList: ArrayList<String>) {
        val body = RequestHelper.getRequestBodyInRaw(PostRecommendRequest(mMovieId, friendIdList))
        val request = mMembersService?.postRecommendMovie(body)
        RestHelper.makeRequest(this, request, true, Consumer<BaseResponse> {
            if (it.isSuccess(this)) {
                val num = response.result?.mRecommendedList?.size
                DialogUtils.showToastDialog(this, "$num")
                var message = getString(R.string.toast_movie_recommend_message)
                message = String.format(message, mMovieModel?.name ?: "")

                DialogUtils.showToastDialog(this, message)
            }
        })
    }

    /**
     * Loads the first stored watch list and matches it by movie id; it can only set the three
     * marks to true, never clear them, and then refreshes all three views.
     */
    private fun compareDataWithWatchList() {
        watchListFromLocal = WatchListResponseModel().queryFirst()
        watchListFromLocal?.mMovieInterested?.forEach {
            if (mMovieId == it.mMovieId) {
                isInterestMarked = true
            }
        }

        watchListFromLocal?.mMovieWatched?.forEach {
            if (mMovieId == it.mMovieId) {
                isWatchMarked = true
            }
        }

        watchListFromLocal?.mMovieRecommended?.forEach {
            if (mMovieId == it.mMovieId) {
                isRecommended = true
            }
        }

        updateInterestedView()
        updateWatchedView()
        updateRecommendView()
    }

    /**
     * A marked movie gets the filled icon, gold text and alpha 1; an unmarked one gets the outline
     * icon, white text and alpha 0.5. The alpha applies to the text only.
     */
    private fun updateInterestedView() {
        val imageId: Int
        val imageAlpha: Float
        var textColor = ContextCompat.getColor(this, R.color.white)
        if (isInterestMarked) {
            imageId = R.drawable.ic_favorite_marked
            imageAlpha = 1f
            textColor = ContextCompat.getColor(this, R.color.gold_main)
        } else {
            imageId = R.drawable.ic_favorite
            imageAlpha = .5f
        }
        imvInterest.setImageResource(imageId)
        tvInterest.setTextColor(textColor)
        tvInterest.alpha = imageAlpha
    }

    /**
     * Same scheme as updateInterestedView, driven by isWatchMarked.
     */
    private fun updateWatchedView() {
        val imageId: Int
        val imageAlpha: Float
        if (isWatchMarked) {
            imageId = R.drawable.ic_watch_marked
            imageAlpha = 1f
            tvWatch.setTextColor(ContextCompat.getColor(this, R.color.gold_main))
        } else {
            imageId = R.drawable.ic_watch
            imageAlpha = .5f
            tvWatch.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        imvWatch.setImageResource(imageId)
        tvWatch.alpha = imageAlpha
    }

    /**
     * Being recommended shows the icon and replaces the watch label with the capitalized
     * recommended word.
     */
    private fun updateRecommendView() {
        if (isRecommended) {
            imvRecommended.visibility = View.VISIBLE
            tvWatch.text = resources.getString(R.string.recommended_upper_first_word)
        } else {
            // When neither recommended nor watched, the watch styling is reset to white at 0.5,
            // repeating what updateWatchedView sets.
            if (!isWatchMarked) {
                imvRecommended.visibility = View.GONE
                tvWatch.setTextColor(ContextCompat.getColor(this, R.color.white))
                tvWatch.alpha = .5f
            }
        }
    }

    /**
     * Both branches hand the dialog's result to putRecommendToFriend.
     */
    private fun showRecommendPopup() {
        MajorApplication.trackItemView("recommended_click", mMovieModel?.name ?: "")
        if (!isRecommended) {
            DialogUtils.createDialogMovieRecommend(this, mMovieModel, MovieDetailsRecommendPopupListener(), Consumer { putRecommendToFriend(it) })
        } else {
            // Once recommended, the friend picker opens only when the user has friends; with none,
            // nothing is shown.
            val friendListObject = mUserManager.mFriendList
            if (friendListObject != null && friendListObject.isNotEmpty()) {
                DialogUtils.createDialogMovieRecommendToFriends(this, null, null,
                        Consumer { putRecommendToFriend(it) })
            }
        }
    }

    /**
     * onPause released the player before the full-screen activity started, and this result arrives
     * before onResume, so the position returned here is the one the rebuilt player seeks to.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_CANCELED from the full-screen request carries the position back; any other
        // result keeps the saved one.
        if (requestCode == requestCodeFullScreenVideo && resultCode == Activity.RESULT_CANCELED) {
            playbackPosition = data?.getLongExtra("playbackPosition", 0) ?: 0L
            currentWindow = data?.getIntExtra("currentWindow", 0) ?: 0
        }
    }

    /**
     * Orientation is locked to portrait here and unlocked by the first rendered frame of the
     * trailer.
     */
    override fun onResume() {
        super.onResume()
        // The video is rebuilt only once details have loaded, since videoUrlPath is set then.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT  //1
        if (mMovieModel != null) {
            setupVideoView()
        }
    }

    /**
     * Frees the player on every pause, keeping its state for the next build.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Binds the player view and its full-screen and audio buttons; it must run before setUpViews.
     */
    private fun initView() {
        playerView = findViewById(R.id.video_view)
        iv_fullscreen = findViewById(R.id.iv_fullscreen)
        iv_fullscreen!!.setOnClickListener {
            val i = Intent(this, FullScreenExoVideoActivity::class.java)
            // With no player both extras are null, which the full-screen activity reads as
            // missing.
            i.putExtra("playbackPosition", player?.currentPosition as Serializable?)
            i.putExtra("currentWindow", player?.currentWindowIndex as Serializable?)
            i.putExtra("urlVideo", videoUrlPath)
            startActivityForResult(i, requestCodeFullScreenVideo)
        }
        iv_audio = findViewById(R.id.iv_audio)
        // Flips the mute flag and applies the volume to a live player, e.g. muted goes to sound
        // icon and volume 1.
        iv_audio?.setOnClickListener {
            if (IsMute) {
                iv_audio?.setImageResource(R.drawable.sound3x)
                player?.volume = 1f
                IsMute = false
            } else {
                iv_audio!!.setImageResource(R.drawable.mute3x)
                player?.volume = 0f
                IsMute = true
            }
        }
    }

    /**
     * Rebuilds playback only after it has been started once; both orientations take the same path.
     */
    private fun setupVideoView() {
        if (!isOneTime) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                initializePlayer(videoUrlPath)
            } else {
                initializePlayer(videoUrlPath)

            }
            isOneTime = false
        }


    }

    /**
     * Prepares the given URL on the single player field and builds that player first if it is
     * absent.
     */
    private fun initializePlayer(url: String) {
        // A new player restores the saved play state, window and position; an existing one keeps
        // its own.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this,
                    DefaultRenderersFactory(this),
                    DefaultTrackSelector(), DefaultLoadControl())
            playerView.player = player
            player!!.playWhenReady = playWhenReady
            player!!.seekTo(currentWindow, playbackPosition)
        }

        // The mute flag is applied on every call, so a rebuilt player keeps the user's audio
        // choice.
        if (IsMute) {
            player?.volume = 0f
        } else {
            player?.volume = 1f
        }

        val mUri = Uri.parse(url)
        val mediaSource = buildMediaSource(mUri)
        // Any URL containing "youtube.com" is resolved asynchronously by YouTubeExtractor, and the
        // player is prepared only when extraction completes.
        if (url.contains("youtube.com")) {
            // resolve the playable stream behind the YouTube page link
            val mYoutubeXtractor = object : YouTubeExtractor(this) {
                override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?) {
                    // The first entry of the extracted SparseArray is played; with no entries the
                    // failure is only logged and the player stays unprepared.
                    if (ytFiles != null && ytFiles.size() > 0) {
                        player?.prepare(buildMediaSource(Uri.parse(ytFiles.valueAt(0).url)), false, false)
                    } else {
                        Log.d(TAG, "Unable to extract video: $url")
                    }
                }
            }
            mYoutubeXtractor.extract(url)
        } else {
            // prepare with resetPosition and resetState both false keeps the seek applied above.
            player?.prepare(mediaSource, false, false)
        }

        // Registers a video listener on the player each time this method runs.
        player?.addVideoDebugListener(object : VideoRendererEventListener {
            override fun onRenderedFirstFrame(surface: Surface?) {
                // Once a frame is on screen, rotation is allowed, so turning the device can reach
                // onConfigurationChanged and open full screen.
                this@MovieDetailsActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR //10
            }

            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int,
                                            pixelWidthHeightRatio: Float) {

            }

            override fun onVideoInputFormatChanged(format: Format?) {
            }

            override fun onVideoDisabled(counters: DecoderCounters?) {

            }

            override fun onVideoEnabled(counters: DecoderCounters?) {
            }

            override fun onDroppedFrames(count: Int, elapsedMs: Long) {

            }

            override fun onVideoDecoderInitialized(decoderName: String?, initializedTimestampMs: Long,
                                                   initializationDurationMs: Long) {
            }
        })

    }

    /**
     * Builds a media source that streams the given uri over HTTP.
     * @param uri video uri
     * @return MediaSource
     */
    fun buildMediaSource(uri: Uri): MediaSource {

        // The app name string is given to the HTTP data source factory as its user agent.
        return ExtractorMediaSource.Factory(
                DefaultHttpDataSourceFactory(getString(R.string.app_name)))
                .createMediaSource(uri)
    }

    /**
     * Saves position, window and play state before release, then clears the field so
     * initializePlayer builds a new instance.
     */
    private fun releasePlayer() {
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            playWhenReady = player!!.playWhenReady
            player!!.release()
            player = null
        }
    }


    /**
     * Only a change to landscape opens full screen; returning to portrait does nothing here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LandOrientation()
        }
    }

    /**
     * Makes sure a player exists, building one without a media source if needed, then opens full
     * screen at the player's position and window with the trailer URL.
     */
    private fun LandOrientation() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this),
                    DefaultTrackSelector(), DefaultLoadControl())
            playerView.player = player
            player!!.playWhenReady = playWhenReady
            player!!.seekTo(currentWindow, playbackPosition)
        }
        // player!! cannot fail here, since the block above has just set it when it was null.
        val i = Intent(this, FullScreenExoVideoActivity::class.java)
        i.putExtra("playbackPosition", player!!.currentPosition)
        i.putExtra("currentWindow", player!!.currentWindowIndex)
        i.putExtra("urlVideo", videoUrlPath)
        startActivityForResult(i, requestCodeFullScreenVideo)
    }

    /**
     * Thresholds are fractions of the app bar scroll range: 0.15 fades the interest/watch row and
     * 0.9 marks the toolbar title as visible; fades take 200 ms.
     */
    companion object {
        private const val ALPHA_ANIMATIONS_DURATION = 200
        private const val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.15f

        private const val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f

        /**
         * Fades a view in or out; only the animation alpha changes, and the view's visibility
         * property is never set.
         */
        fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
            val alphaAnimation = if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
            alphaAnimation.duration = duration
            // fillAfter keeps the final alpha after the animation ends, so a faded-out view stays
            // invisible.
            alphaAnimation.fillAfter = true
            v.startAnimation(alphaAnimation)
        }

        /**
         * Returns null when the context or movie id is null; the extra keys must match those read
         * in requestMovieDetails and getTabIndex.
         */
        fun createIntent(context: Context?,
                         movieId: String?,
                         shouldShowInfoTab: Boolean = false,
                         isAdvanceTicket: Boolean = false,
                         isCommingSoon: Boolean = false): Intent? {
            // CLEAR_TOP reuses an existing instance in the task and finishes the activities above
            // it.
            return if (context != null && movieId != null) {
                Intent(context, MovieDetailsActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("MOVIE_ID_BUNDLE_KEY", movieId)
                    putExtra("MOVIE_ADV_TICKET", isAdvanceTicket)
                    putExtra("MOVIE_COMING_SOON", isCommingSoon)
                    if (shouldShowInfoTab) {
                        putExtra("SHOW_MOVIE_DETAILS_INFO_TAB_BUNDLE_KEY", true)
                    }
                }
            } else {
                null
            }
        }
    }


    /**
     * mShouldHideActionBar is set before super.onCreate, so BaseActivity sees it while it sets up
     * the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        mStatusBarHeight = Utils.getStatusBarHeight(this)

        //allow the window to extend outside the screen
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The window may extend outside the screen, so the header can draw under the status bar.
        setContentView(R.layout.activity_movie_details)

        // initView must come before setUpViews, because Wi-Fi autoplay there uses playerView.
        initView()
        setUpViews()
        setupInterestAndWatch()
        // Views and click handlers are bound before the details request, since its response writes
        // into them.
        requestMovieDetails()
        mAppbar.addOnOffsetChangedListener(this)
        // This reads the stored watch list, which may set the three marks. It runs after
        // requestMovieDetails has started, so a later handleMovieResponse overwrites
        // isInterestMarked with the server value and then refreshes the interest and watched views.
        compareDataWithWatchList()
        // Rotation is allowed from the start; onResume later locks it to portrait until a trailer
        // frame renders.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR // 10

    }

}
