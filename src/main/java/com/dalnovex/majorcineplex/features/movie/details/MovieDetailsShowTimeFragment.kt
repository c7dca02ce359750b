/*
 * Loads and shows, for one movie, the cinemas and screens playing it on a day picked from a
 * horizontal calendar, in three sections: recommended, favourite and nearest. onActivityCreated
 * reads the movie from Realm and three cinema ids from shared preferences, builds the calendar and
 * starts a load; every later load runs requestMovieShowTime, then callShowTime, which builds the
 * service Singles and, for today only, reads a cached result. The default response fills the
 * recommended rows through checkResult, checkShowRecommended and checkShowDefault;
 * checkShowFavorite then picks from that same response, and only after that is the nearest request
 * made. Each section reports through onRenderItemCompleted into checkAllCompleted, which, once the
 * recommended and nearest flags are both set, shows either the lists or the coming-soon empty
 * state, resets the flags and re-enables the calendar. Tapping a showtime opens seating; the
 * other-cinema link opens a cinema list whose OK result reloads the same day.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MovieShowTimeAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.cinema.CinemaListActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeExpandModel
import com.dalnovex.majorcineplex.model.request.MovieShowtimeFavoriteRequest
import com.dalnovex.majorcineplex.model.request.MovieShowtimeNearestRequest
import com.dalnovex.majorcineplex.model.request.MovieShowtimeOtherRequest
import com.dalnovex.majorcineplex.model.request.MovieShowtimeRequest
import com.dalnovex.majorcineplex.model.response.MovieShowtimeDefaultResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeFavoriteResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeModel
import com.dalnovex.majorcineplex.model.response.MovieShowtimeNearbyResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.PermissionUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.extensions.getTimeStamp
import com.dalnovex.majorcineplex.utils.extensions.showTimeRequestFormat
import com.vicpin.krealmextensions.queryFirst

import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener

import io.reactivex.Single

import kotlinx.android.synthetic.main.fragment_movie_details_show_time.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Section keys passed to onRenderItemCompleted; each selects the container that is shown or hidden
 * there.
 */
private const val RENDER_TYPE_NEAREST = 0
private const val RENDER_TYPE_FAVORITE = 1
private const val RENDER_TYPE_RECOMMEND = 3
/**
 * Ties the cinema list launched in onClickChangeOtherCinema to its result in onActivityResult.
 */
private const val REQUEST_CODE_CINEMA_LIST = 292

/**
 * Passed as the click listener to every MovieShowTimeAdapter it creates, so taps on showtime slots
 * in all three sections arrive in onClickedShowtimeSlot.
 */
class MovieDetailsShowTimeFragment : BaseFragment(),
    CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem {

    /**
     * Rebuilt by callShowTime for each load and kept in a field because requestShowtimeDefault's
     * callbacks read it here when they chain into the nearest request.
     */
    private var showTimeNearest: Single<MovieShowtimeNearbyResponse>? = null
    /**
     * The request for the selected day's default showtimes; every load runs it first.
     */
    private var showTimeDefault: Single<MovieShowtimeDefaultResponse>? = null
    /**
     * Built on first access, which happens in callShowTime once the fragment is attached, so
     * activity is available to the factory.
     */
    private val mMoviesService: MoviesService? by lazy {
        ServiceFactory.makeService(
            MoviesService::class.java,
            activity
        )
    }

    override fun onClickedAvatar(position: Int) {

    }

    /**
     * Filled only when the selected day formats the same as today; for any other day it is null,
     * so both steps go to the network.
     */
    private var showtimeCaching: MovieShowtimeCachingModel? = null

    /**
     * isRecommendedCompleted and isNearestCompleted gate checkAllCompleted; each is set before the
     * matching onRenderItemCompleted call, and all are reset when a load finishes or the empty
     * state is shown.
     */
    private var isRecommendedCompleted = false
    private var isNearestCompleted = false
    private var isOtherCompleted = false

    private lateinit var mHorizontalCalendar: HorizontalCalendar
    /**
     * Null until the user picks a day; from then on it holds that day for the date check in
     * checkAllCompleted, the cinema list launch and the reload in onActivityResult.
     */
    private var currentCalendar: Calendar? = null

    private lateinit var rclvCinemaShowTime: RecyclerView
    private lateinit var rclvFavoriteCinemaShowTime: RecyclerView
    private lateinit var rvNearestCinemaShowTime: RecyclerView
    private lateinit var tv_other_cinema_desc: TextView
    private lateinit var tv_other_cinema_title: TextView
    private lateinit var containerRecommendedTitle: RelativeLayout

    private lateinit var containerCinemaNearest: LinearLayout
    private lateinit var containerNearestCinema: LinearLayout
    private lateinit var containerCinemaOther: ConstraintLayout
    private lateinit var tvHorizontalCalendarMonth: TextView
    private lateinit var actvNearestCinemaTitle: TextView
    private lateinit var actvAllowLocation: TextView
    private lateinit var slideOut: Animation
    private lateinit var slideUp: Animation
    private lateinit var tv_empty: TextView
    private lateinit var vSpace: View
    private var mMovieModel: RealMovieModel? = null
    private var mIsAdvenceTicket: Boolean = false
    private var mIsComingSoon: Boolean = false

    private lateinit var mMovieShowtimeAdapter: MovieShowTimeAdapter
    private lateinit var mNearestShowtimeAdapter: MovieShowTimeAdapter
    private lateinit var mOtherMovieShowtimeAdapter: MovieShowTimeAdapter

    /**
     * Recommended rows, each a cinema paired with its screens; checkShowDefault stops adding at
     * limitRecommendCinema.
     */
    private val mScreenShowtimeList: ArrayList<MovieShowtimeExpandModel> = arrayListOf()
    /**
     * Holds the favourite section's rows; checkShowFavorite caps it at limitFavoriteCinema.
     */
    private val mCinemaOtherScreenShowtimeList: ArrayList<MovieShowtimeExpandModel> = arrayListOf()
    /**
     * Nearest rows, one per cinema in the response, with no cap.
     */
    private val mNearestScreenShowtimeList: ArrayList<MovieShowtimeExpandModel> = arrayListOf()


    /**
     * Example: if the last-visited and most-viewed cinemas both have screens, they fill the two
     * recommended slots and the size check in checkShowRecommended skips checkShowDefault.
     */
    private val limitRecommendCinema = 2
    private val limitFavoriteCinema = 2
    /**
     * Ids the user already has a tie to, rebuilt per load in callShowTime; checkShowDefault never
     * adds a cinema whose id is here.
     */
    private var cinemaFavoriteIdList: ArrayList<String> = arrayListOf()
    /**
     * After checkShowRecommended this holds the whole default response list; checkShowFavorite
     * searches it for each favourite id.
     */
    private var cinemaFavoriteModelList: ArrayList<CinemaModel> = arrayListOf()
    /**
     * These three are read from preferences in onActivityCreated before the first load; only
     * cinemaOtherId is read again, in onActivityResult.
     */
    private lateinit var lastCinemaId: String
    private lateinit var mostViewCinemaId: String
    private lateinit var cinemaOtherId: String

    /**
     * Becomes true once any processed cinema has at least one screen; callShowTime resets it and
     * checkAllCompleted reads it.
     */
    private var hasShowTime: Boolean = false

    /**
     * Replaced by requestMovieShowTime before each callShowTime, which reads the location from it.
     */
    protected lateinit var mGPSTracker: GPSTracker

    /**
     * Runs after the layout exists, so every view below can be looked up; all of them, the cinema
     * ids and the movie model must be set before setupCalendarView and the first request read
     * them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //bind views
        tv_empty = view!!.findViewById(R.id.tv_empty)
        vSpace = view!!.findViewById(R.id.vSpace)
        actvAllowLocation =
            view!!.findViewById(R.id.actv_nearest_cinema_allow_location)
        actvAllowLocation.visibility = View.GONE
        actvNearestCinemaTitle =
            view!!.findViewById(R.id.actv_nearest_cinema_title)
        rclvCinemaShowTime = view!!.findViewById(R.id.rclv_movie_details_cinema_list)
        rclvFavoriteCinemaShowTime = view!!.findViewById(R.id.rclv_favorite_cinema_list)
        rvNearestCinemaShowTime =
            view!!.findViewById(R.id.rv_nearest_cinema_list)
        containerCinemaNearest =
            view!!.findViewById(R.id.container_cinema_nearest)

        containerCinemaOther =
            view!!.findViewById(R.id.container_cinema_other)

        containerRecommendedTitle =
            view!!.findViewById(R.id.container_recommended_title)

        containerNearestCinema =
            view!!.findViewById(R.id.ll_nearest_cinema_container)

        tv_other_cinema_title = view!!.findViewById(R.id.tv_other_cinema_title)
        tv_other_cinema_desc =
            view!!.findViewById(R.id.tv_other_cinema_desc)

        // The nearest block gets a translucent grey background, and the other-cinema description
        // is underlined to read as a link.
        containerNearestCinema.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.grey_trans_30
            )
        )
        actvNearestCinemaTitle.text = getString(R.string.nearest_cinema)
        tv_other_cinema_desc.paintFlags = tv_other_cinema_desc.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Replaces the nearest block's layout params with full width, wrapped height and zero
        // margins, then gives it only a top padding of the _10sdp size.
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        containerNearestCinema.layoutParams = params
        containerNearestCinema.setPadding(
            0,
            context?.resources?.getDimensionPixelSize(R.dimen._10sdp)!!,
            0,
            0
        )

        rclvCinemaShowTime.setNestedScrollingEnabled(true)
        rclvCinemaShowTime.setLayoutManager(LinearLayoutManager(activity))

        rclvFavoriteCinemaShowTime.setNestedScrollingEnabled(true)
        rclvFavoriteCinemaShowTime.setLayoutManager(LinearLayoutManager(activity))

        rvNearestCinemaShowTime.setNestedScrollingEnabled(true)
        rvNearestCinemaShowTime.setLayoutManager(LinearLayoutManager(activity))

        // Tapping the other-cinema block opens the cinema list for this movie.
        containerCinemaOther.setOnClickListener(onClickChangeOtherCinema)

        //params
        arguments?.let {
            // Without this key mMovieModel stays null, and requestMovieShowTime then returns at
            // once, so nothing loads.
            if (it.containsKey("MOVIE_ID_BUNDLE_KEY")) {
                val movieId = it.getString("MOVIE_ID_BUNDLE_KEY")
                mIsAdvenceTicket =
                    it.getBoolean("MOVIE_ADV_TICKET")
                mIsComingSoon = it.getBoolean("MOVIE_COMING_SOON")
                // Takes the first RealMovieModel in Realm whose id matches, or null.
                mMovieModel = RealMovieModel().queryFirst {
                    and()
                    equalTo("id", movieId)
                }
            }
        }
        cinemaOtherId = SharedPreferenceHelper.getInstance(activity!!.baseContext).cinemaOtherId.toString()
        lastCinemaId = SharedPreferenceHelper.getInstance(activity!!.baseContext).historyLastCenema.toString()
        mostViewCinemaId =
            SharedPreferenceHelper.getInstance(activity!!.baseContext).getCountMostClickCinema()
        slideUp = AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down)
        slideOut = AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down)

        // The calendar must exist before the first request, because callShowTime disables it while
        // loading.
        setupCalendarView()

        // Advance-ticket films load their release day and others load today, the same day
        // setupCalendarView selects.
        if (mIsAdvenceTicket) {
            requestMovieShowTime(mMovieModel?.getReleaseDate()!!)
        } else {
            requestMovieShowTime()
        }
    }

    /**
     * The default is evaluated at each call, so a call without arguments loads the day on which it
     * runs.
     */
    private fun requestMovieShowTime(showDate: Date = Calendar.getInstance().time) {
        if (mMovieModel?.id == null) return
        // All row lists are emptied first so rows from an earlier day never mix with the new ones.
        mScreenShowtimeList.clear()
        mCinemaOtherScreenShowtimeList.clear()
        mNearestScreenShowtimeList.clear()
        cinemaFavoriteModelList.clear()
        tv_empty.visibility = View.GONE

        mGPSTracker = GPSTracker(mActivity)

        callShowTime(showDate)
    }

    private fun callShowTime(showDate: Date) {
        // When the host is not a BaseActivity nothing is requested and the progress bar is never
        // shown.
        if (activity is BaseActivity) {
            hasShowTime = false

            //Send latitude and longitude only when GPS is enabled
            val location = mGPSTracker.getLocation()
            var requestLatitude = ""
            var requestLongtitude = ""
            // Coordinates are sent only when GPS is on; otherwise both stay as empty strings.
            if (mGPSTracker.isGPSEnabled) {
                requestLatitude = location?.latitude.toString()
                requestLongtitude = location?.longitude.toString()
            }

            val movieId = mMovieModel?.id!!
            val showDateRequestParamsFormat = showTimeRequestFormat(showDate)

            // Built fresh each load in this order: last cinema, most-viewed cinema when it
            // differs, then profile favourites not already present. Example: last "A", most-viewed
            // "A", favourites ["B", "A"] gives ["A", "B"].
            cinemaFavoriteIdList = arrayListOf()
            if (lastCinemaId.isNotEmpty()) {
                cinemaFavoriteIdList.add(lastCinemaId)
            }

            if (mostViewCinemaId.isNotEmpty()) {
                if (mostViewCinemaId != lastCinemaId) {
                    cinemaFavoriteIdList.add(mostViewCinemaId)
                }
            }

            mActivity?.mUserManager?.mMemberProfile?.favoriteCinemaIdsList?.let { favoriteId ->
                for (favoriteCinemaId in favoriteId) {
                    if (!cinemaFavoriteIdList.contains(favoriteCinemaId)) {
                        cinemaFavoriteIdList.add(favoriteCinemaId)
                    }
                }
            }

            val _cinemaOtherId: ArrayList<String> = arrayListOf()
            if (cinemaOtherId.isNotEmpty()) {
                _cinemaOtherId.add(cinemaOtherId)
            }

            RequestHelper.getRequestBodyInRaw(
                MovieShowtimeNearestRequest(movieId, showDateRequestParamsFormat ?: "", false, requestLatitude,requestLongtitude)
            )

            RequestHelper.getRequestBodyInRaw(
                MovieShowtimeFavoriteRequest(
                    movieId,
                    showDateRequestParamsFormat ?: "",
                    false,
                    cinemaFavoriteIdList
                )
            )

            RequestHelper.getRequestBodyInRaw(
                MovieShowtimeOtherRequest(
                    movieId,
                    showDateRequestParamsFormat ?: "",
                    false,
                    _cinemaOtherId
                )
            )

            RequestHelper.getRequestBodyInRaw(
               MovieShowtimeRequest(movieId, showDateRequestParamsFormat ?: "")
            )

            // The nearby request takes the formatted day turned into a timestamp, falling back to
            // an empty string, while the default request below takes the formatted day itself.
            showTimeNearest = mMoviesService?.getMovieShowtimeNearby(movieId, showDateRequestParamsFormat?.getTimeStamp()?:"", requestLatitude, requestLongtitude)

            mMoviesService?.getMovieShowtimeDefault(movieId, "")

            mMoviesService?.getMovieShowtimeDefault(movieId, "")

            showTimeDefault = mMoviesService?.getMovieShowtimeDefault(movieId, showDateRequestParamsFormat ?: "")

            // Caching applies only when the selected day and today format to the same string; the
            // record is matched on movie id and that string.
            showtimeCaching = if (showDateRequestParamsFormat == showTimeRequestFormat(Calendar.getInstance().time)) { // caching is only used for today
                MovieShowtimeCachingModel().queryFirst {
                    equalTo("movieId", mMovieModel?.id)
                    and()

                    equalTo("showDate", showDateRequestParamsFormat)
                }
            } else {
                null
            }

            // The calendar stays disabled until checkAllCompleted or showCommingSoon so a new day
            // cannot start a second load while this one still owns the shared lists and flags.
            progressBar.visibility = View.VISIBLE
            mHorizontalCalendar.setEnable(false)

            // Only the default request starts here; the favourite and nearest steps run from its
            // callbacks, so sections finish in the order recommended, favourite, nearest.
            requestShowtimeDefault(showTimeDefault)
        }
    }

    /**
     * Fills the nearest section from today's cache when it has nearby cinemas, else from the
     * network; without location permission the section is hidden and closed at once.
     */
    private fun requestShowtimeNearest(showTimeNearest: Single<MovieShowtimeNearbyResponse>?){

        val baseActivity = activity as? BaseActivity
        val isAllowedLocation: Boolean = PermissionUtils.isLocationPermissionGranted(activity)
        if (isAllowedLocation) {
            if (showtimeCaching?.nearbyCinemasList != null && showtimeCaching?.nearbyCinemasList!!.isNotEmpty()) {
                // The flag is set before checkResult because its render path reaches
                // checkAllCompleted, which needs the flag already true to finish the load.
                isNearestCompleted = true
                mNearestScreenShowtimeList.clear()
                val response = MovieShowtimeNearbyResponse()
                response.movieShowTime = MovieShowtimeModel(
                    showtimeCaching?.movieId,
                    showtimeCaching?.showDate,
                    ArrayList(showtimeCaching?.nearbyCinemasList!!)
                )
                checkResult(response)
                // After the cached rows are shown, reloadNearbyCinema is called with the activity
                // and movie id.
                MovieShowtimeCachingModel().reloadNearbyCinema(
                    baseActivity,
                    mMovieModel?.id!!
                )
            } else {
                // Network path: the list is cleared again inside the callback so only this
                // response's rows are added.
                RestHelper.makeRequest(activity, showTimeNearest, true,{ response ->
                    isNearestCompleted = true
                    mNearestScreenShowtimeList.clear()
                    if (response.isSuccess(baseActivity)) {
                        checkResult(response)
                    }
                }, {
                    // On a failed request the nearest section is closed without rows, which lets
                    // checkAllCompleted finish the load.
                    isNearestCompleted = true
                    mNearestScreenShowtimeList.clear()
                    onRenderItemCompleted(RENDER_TYPE_NEAREST, false)
                }, null, false)
            }
        } else {
            // Without location permission the list, the block and the section container are all
            // hidden.
            rvNearestCinemaShowTime.visibility = View.GONE
            containerNearestCinema.visibility = View.GONE
            containerCinemaNearest.visibility = View.GONE
            isNearestCompleted = true
            onRenderItemCompleted(RENDER_TYPE_NEAREST, false)
        }
    }

    private fun requestShowtimeRecommend(
            showTimeFavorite: Single<MovieShowtimeDefaultResponse>?,
            showTimeDefault: Single<MovieShowtimeDefaultResponse>?) {
        val baseActivity = activity as? BaseActivity
        container_item_cinema_recommended.visibility = View.GONE
        containerCinemaNearest.visibility = View.GONE
        container_item_cinema_favorite.visibility = View.GONE
        if (lastCinemaId.isEmpty() && mostViewCinemaId.isEmpty() && mActivity?.mIsLoggedIn!!.not() ||
            lastCinemaId.isEmpty() && mostViewCinemaId.isEmpty() && mActivity?.mUserManager?.mMemberProfile?.favoriteCinemaIdsList?.size!! <= 0
        ) {
            requestShowtimeDefault(showTimeDefault)
            return
        }
        if (showtimeCaching?.recommendCinemasList != null && showtimeCaching?.recommendCinemasList!!.isNotEmpty()) {
            mScreenShowtimeList.clear()
            val response = MovieShowtimeFavoriteResponse()
            response.movieShowTime = MovieShowtimeModel(
                showtimeCaching?.movieId,
                showtimeCaching?.showDate,
                ArrayList(showtimeCaching?.recommendCinemasList!!)
            )
            checkResult(response)
            MovieShowtimeCachingModel().reloadRecommendAndFavoriteCinema(
                baseActivity,
                mMovieModel?.id!!
            )

        } else {
            RestHelper.makeRequest(activity, showTimeFavorite, true, { response ->
                mScreenShowtimeList.clear()
                if (response.isSuccess(baseActivity)) {
                    checkResult(response)
                }
            }, { requestShowtimeDefault(showTimeDefault)},
            null, false)
        }
    }

    /**
     * Runs the default request; on success checkResult fills the recommended rows, while a failed
     * or unsuccessful response closes that section empty.
     */
    private fun requestShowtimeDefault(
        showTimeDefault: Single<MovieShowtimeDefaultResponse>?
    ) {
        val baseActivity = activity as? BaseActivity
        RestHelper.makeRequest(activity, showTimeDefault, true, { response ->
            if (response.isSuccess(baseActivity)) {
                checkResult(response)
            } else {
                isRecommendedCompleted = true
                mScreenShowtimeList.clear()
                onRenderItemCompleted(RENDER_TYPE_RECOMMEND, false)
            }
            // Both outcomes then run favourites and nearest in that order; favourites can only
            // show when a successful response has filled cinemaFavoriteModelList.
            checkShowFavorite()
            requestShowtimeNearest(showTimeNearest)
        }, {
            isRecommendedCompleted = true
            mScreenShowtimeList.clear()
            onRenderItemCompleted(RENDER_TYPE_RECOMMEND, false)
            checkShowFavorite()
            requestShowtimeNearest(showTimeNearest)
        }, null, false)
    }

    /**
     * Records whether any cinema has screens, then routes the response by type to the nearest or
     * the recommended handling and writes it back through the caching model, including when it
     * came from the cache.
     */
    private fun checkResult(showTimeList: MovieShowtimeResponse) {
        if (showTimeList.movieShowTime?.cinemasList != null) {
            if (showTimeList.movieShowTime?.cinemasList?.size!! > 0) {
                showTimeList.movieShowTime?.cinemasList?.let { cinemas ->
                    for (cinema in cinemas) {
                        // Each cinema must carry a non-null screensList here, since its size is
                        // read with !!.
                        val screenSize = cinema.screensList?.size!!
                        if (screenSize > 0) {
                            hasShowTime = true
                        }
                    }
                }
            }
        }

        if (showTimeList is MovieShowtimeNearbyResponse) {
            //Nearest
            checkShowNearestCinema(showTimeList.movieShowTime?.cinemasList)

            //Save caching
            val _showTimeCaching = MovieShowtimeCachingModel()
            _showTimeCaching.updateNearby(
                mMovieModel?.id!!,
                showTimeList as MovieShowtimeNearbyResponse
            )
        } else if (showTimeList is MovieShowtimeDefaultResponse) {
            //Favorite and Recommend
            checkShowRecommended(showTimeList.movieShowTime?.cinemasList)

            //Save caching
            val _showTimeCaching = MovieShowtimeCachingModel()
            _showTimeCaching.updateRecommendAndFavorite(
                mMovieModel?.id!!,
                showTimeList as MovieShowtimeDefaultResponse
            )
        } else if (showTimeList is MovieShowtimeDefaultResponse) {
            checkShowDefault(showTimeList.movieShowTime?.cinemasList)
        }

    }

    /**
     * Finishes a load once both gating flags are true; until then the calls from the other
     * sections do nothing.
     */
    private fun checkAllCompleted() {
        if (isRecommendedCompleted && isNearestCompleted) {
            // Days are compared as dd/MM/yyyy strings, with today used when no day has been
            // picked.
            val format = SimpleDateFormat("dd/MM/yyyy")
            val currentDate = format.format(Calendar.getInstance().time)
            var selectedDate = currentDate
            if (currentCalendar != null) {
                selectedDate = format.format(currentCalendar!!.time)
            }
            // Example: a showing film on today with no screens still loads the lists, which then
            // shows only the other-cinema link; the same film on tomorrow with no screens, and no
            // advance ticket, shows the coming-soon empty state.
            if ((hasShowTime || (!mIsComingSoon && selectedDate == currentDate))) {
                loadCinemaShowtimeList()
            } else {
                if (mIsAdvenceTicket) {
                    loadCinemaShowtimeList()
                } else {
                    showCommingSoon()
                }
            }
            isRecommendedCompleted = false
            isNearestCompleted = false
            isOtherCompleted = false
            //Hide the progress bar after a delay to avoid flicker
            Handler().postDelayed({
                progressBar?.visibility = View.GONE
            }, 1000)
            mHorizontalCalendar.setEnable(true)
        }
    }

    /**
     * The single place a section reports that it is done; it shows or hides that section and then
     * tries to finish the load.
     */
    private fun onRenderItemCompleted(type: Int, isShow: Boolean = true) {
        if (isShow) {
            // The first section shown with content also reveals the other-cinema block.
            if (containerCinemaOther.visibility == View.GONE) {
                containerCinemaOther.visibility = View.VISIBLE
                containerCinemaOther.startAnimation(slideUp)
            }
        }
        when (type) {
            RENDER_TYPE_NEAREST -> if (isShow) {
                // The nearest block appears after 500 ms, later than the other sections.
                Handler().postDelayed({
                    containerCinemaNearest.visibility = View.VISIBLE
                    containerCinemaNearest.startAnimation(slideUp)
                }, 500)
            } else {
                containerCinemaNearest.visibility = View.GONE
            }
            RENDER_TYPE_FAVORITE -> if (isShow) {
                view?.findViewById<View>(R.id.container_item_cinema_favorite)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.container_item_cinema_favorite)?.startAnimation(slideUp)
            } else {
                view?.findViewById<View>(R.id.container_item_cinema_favorite)?.visibility = View.GONE
            }
            RENDER_TYPE_RECOMMEND -> if (isShow) {
                view?.findViewById<View>(R.id.container_item_cinema_recommended)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.container_item_cinema_recommended)?.startAnimation(slideUp)
            } else {
                view?.findViewById<View>(R.id.container_item_cinema_recommended)?.visibility = View.GONE
            }
        }
        checkAllCompleted()
    }

    /**
     * Fills free recommended slots from the response, skipping ids in cinemaFavoriteIdList and
     * cinemas without screens; an empty or null list closes the section.
     */
    private fun checkShowDefault(movieShowTimeList: ArrayList<CinemaModel>?) {

        if (movieShowTimeList != null && movieShowTimeList.isNotEmpty()) {
            var isAddDefaultShowTime = false
            // Runs only while the list holds 0 or 1 rows, that is fewer than limitRecommendCinema.
            if (mScreenShowtimeList.size in 0..(limitRecommendCinema - 1)) {
                for (cinema in movieShowTimeList) {
                    val cinemaSize = cinema.screensList?.size!!

                    if (cinemaSize > 0) {
                        if (mScreenShowtimeList.size < limitRecommendCinema) {
                            // Example: rows [A], favourite ids ["A", "B"], response [A, B, C, D]
                            // adds only C, giving [A, C].
                            if (!cinemaFavoriteIdList.contains(cinema.id)) {

                                addRecommendCinema(cinema)

                                //Mark that a default cinema was added
                                isAddDefaultShowTime = true
                            }
                        }
                    }
                }
            }
            // The section closes empty only when nothing is there at all; one row from
            // checkShowRecommended with no default added still loads.
            if (!isAddDefaultShowTime && mScreenShowtimeList.isEmpty()) {
                isRecommendedCompleted = true
                containerRecommendedTitle.visibility = View.GONE
                onRenderItemCompleted(RENDER_TYPE_RECOMMEND, false)
            } else {
                loadCinemaRecommendedShowtimeList()
                containerRecommendedTitle.visibility = View.VISIBLE
            }
        } else {
            isRecommendedCompleted = true
            onRenderItemCompleted(RENDER_TYPE_RECOMMEND, false)
        }
    }

    /**
     * Null cinemas, from ids missing in the response, and cinemas with no screens are skipped.
     */
    private fun addRecommendCinema(movieShowTime: CinemaModel?) {
        if (movieShowTime != null) {
            val screenSize = movieShowTime.screensList?.size!!
            if (screenSize > 0) {
                mScreenShowtimeList.add(
                    MovieShowtimeExpandModel(
                        movieShowTime,
                        movieShowTime.screensList
                    )
                )
            }
        }
    }

    /**
     * For a logged-in user, walks profile favourites in order and takes up to limitFavoriteCinema
     * cinemas from the default response, skipping any already in the recommended rows.
     */
    private fun checkShowFavorite() {
        val isLogin: Boolean = mActivity?.mIsLoggedIn!!
        if (isLogin) {
            if (mActivity?.mUserManager?.mMemberProfile?.favoriteCinemaIdsList?.size!! > 0 && cinemaFavoriteModelList.isNotEmpty()) {
                mActivity?.mUserManager?.mMemberProfile?.favoriteCinemaIdsList?.let { favoriteIds ->
                    for (favorite in favoriteIds) {
                        if (mCinemaOtherScreenShowtimeList.size < limitFavoriteCinema) {
                            // A cinema already in the recommended section is skipped so it does
                            // not appear twice.
                            val cinemaShowed = if (mScreenShowtimeList.isNotEmpty()) mScreenShowtimeList.any { screen -> screen.parent.id == favorite } else false
                            if (!cinemaShowed) {
                                addFavoriteCinema(cinemaFavoriteModelList.firstOrNull { cinema -> cinema.id == favorite })
                            }
                        }
                    }
                }
                // Loads only when rows were added; with none, no render call is made for this
                // section.
                loadCinemaFavoriteShowtimeList()
            } else {
                onRenderItemCompleted(RENDER_TYPE_FAVORITE, false)
            }
        } else {
            onRenderItemCompleted(RENDER_TYPE_FAVORITE, false)
        }
    }

    /**
     * An empty or null response falls back to checkShowDefault. Otherwise the response is kept
     * as the pool that checkShowFavorite picks from.
     */
    private fun checkShowRecommended(movieShowTimeList: ArrayList<CinemaModel>?) {

        if (movieShowTimeList == null || movieShowTimeList.isEmpty()) {
            checkShowDefault(movieShowTimeList)
            return
        } else {
            // The list itself is stored, not a copy, so the clear in requestMovieShowTime empties
            // this response list too.
            cinemaFavoriteModelList = movieShowTimeList
        }

        // Last-visited then most-viewed, the same order as in callShowTime; ids missing from the
        // response add nothing.
        if (lastCinemaId.isNotEmpty()) {
            addRecommendCinema(movieShowTimeList.firstOrNull { cinema -> cinema.id == lastCinemaId })
        }

        if (mostViewCinemaId.isNotEmpty()) {
            if (mostViewCinemaId != lastCinemaId) {
                addRecommendCinema(movieShowTimeList.firstOrNull { cinema -> cinema.id == mostViewCinemaId })
            }
        }

        // Two or more recommended cinemas means the default fallback is not needed; otherwise the
        // same list fills the rest. Nearest and favourite follow from the default callback.
        if (mScreenShowtimeList.size >= limitRecommendCinema) {
            containerRecommendedTitle.visibility = View.VISIBLE
            loadCinemaRecommendedShowtimeList()
        } else {
            checkShowDefault(movieShowTimeList)
        }
    }


    /**
     * Same filter as addRecommendCinema, but rows go to the favourite list.
     */
    private fun addFavoriteCinema(movieShowTime: CinemaModel?) {
        if (movieShowTime != null) {
            val screenSize = movieShowTime.screensList?.size!!
            if (screenSize > 0) {
                mCinemaOtherScreenShowtimeList.add(
                    MovieShowtimeExpandModel(
                        movieShowTime,
                        movieShowTime.screensList
                    )
                )
            }
        }
    }

    /**
     * Adds every returned cinema as a nearest row, even ones with no screens, and closes the
     * section when permission is missing or the list is empty.
     */
    private fun checkShowNearestCinema(movieShowTimeList: ArrayList<CinemaModel>?) {

        val isAllowedLocation: Boolean = PermissionUtils.isLocationPermissionGranted(activity)

        if (isAllowedLocation) {
            if (movieShowTimeList != null && movieShowTimeList.isNotEmpty()) {
                for (cinema in movieShowTimeList) {
                    mNearestScreenShowtimeList.add(
                        MovieShowtimeExpandModel(
                            cinema,
                            cinema.screensList
                        )
                    )
                }

                // Permission is checked again here, right before the list is shown.
                rvNearestCinemaShowTime.visibility =
                    if (PermissionUtils.isLocationPermissionGranted(activity)) View.VISIBLE else View.GONE

                loadCinemaNearestShowtimeList()
            } else {
                rvNearestCinemaShowTime.visibility = View.GONE
                containerCinemaNearest.visibility = View.GONE
                onRenderItemCompleted(RENDER_TYPE_NEAREST, false)

            }
        } else {
            rvNearestCinemaShowTime.visibility = View.GONE
            containerNearestCinema.visibility = View.GONE
            containerCinemaNearest.visibility = View.GONE
            onRenderItemCompleted(RENDER_TYPE_NEAREST, false)
        }
    }

    /**
     * The selectable range runs from today to one month later, with today selected; for an
     * advance-ticket film it runs from the release date to one month after it, with that date
     * selected.
     */
    private fun setupCalendarView() {

        tvHorizontalCalendarMonth = view!!.findViewById(R.id.tv_horizontal_calendar_month)

        val startDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, 0)

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 1)

        var viewDate = Calendar.getInstance()
        if (mIsAdvenceTicket) {
            val releaseDate = mMovieModel?.getReleaseDate()!!
            currentCalendar?.time = releaseDate
            viewDate.time = releaseDate
            startDate.time = releaseDate
            endDate.time = releaseDate
            endDate.add(Calendar.MONTH, 1)
        }

        // Five dates are visible at once, each showing its short weekday name above the number.
        mHorizontalCalendar = HorizontalCalendar.Builder(activity, R.id.calendarView)
            .range(startDate, endDate)
            .datesNumberOnScreen(5)
            .configure()
            .formatTopText("EEE")
            .showBottomText(false)
            .sizeMiddleText(27f)
            .end()
            .defaultSelectedDate(viewDate)
            .build()

        mHorizontalCalendar.calendarListener = object : HorizontalCalendarListener {
            // Picking a day stores it and starts a full reload for it.
            override fun onDateSelected(calendar: Calendar, position: Int) {
                currentCalendar = calendar
                requestMovieShowTime(calendar.time)
            }

            override fun onChangedMonth(date: Calendar?, position: Int) {
                // format "MMM" = "Jun"
                tvHorizontalCalendarMonth.text =
                    DateFormat.format("MMM", date).toString().toUpperCase()
            }

            // While scrolling, the month label follows the selected date in upper case.
            override fun onCalendarScroll(
                    calendarView: HorizontalCalendarView?,
                    dx: Int,
                    dy: Int
            ) {
                // format "MMM" = "Jun"
                tvHorizontalCalendarMonth.text =
                    DateFormat.format("MMM", mHorizontalCalendar.selectedDate).toString()
                        .toUpperCase()
            }

            override fun onCalendarInterceptTouchEvent(event: MotionEvent?) {}

            override fun onChangedYear(date: Calendar?, position: Int) {}

        }
    }

    /**
     * Final display once a load has showtimes: when all three row lists are empty only the
     * other-cinema link is shown, otherwise the nearest block is shown.
     */
    private fun loadCinemaShowtimeList() {
        tv_empty.visibility = View.GONE
        vSpace.visibility = View.VISIBLE

        if (mScreenShowtimeList.isEmpty() && mNearestScreenShowtimeList.isEmpty() && mCinemaOtherScreenShowtimeList.isEmpty()) {
            containerCinemaOther.visibility = View.VISIBLE
            vSpace.visibility = View.GONE
        } else {
            containerNearestCinema.visibility = View.VISIBLE

            tv_empty.visibility = View.GONE
        }
    }

    /**
     * Empty state for a day with nothing to show: hides every section, clears the lists' views and
     * shows the empty text.
     */
    private fun showCommingSoon() {
        containerCinemaOther.visibility = View.GONE
        containerNearestCinema.visibility = View.GONE
        progressBar?.visibility = View.GONE
        mHorizontalCalendar.setEnable(true)
        rclvCinemaShowTime.removeAllViews()
        rclvFavoriteCinemaShowTime.removeAllViews()
        rvNearestCinemaShowTime.removeAllViews()
        container_item_cinema_favorite?.visibility = View.GONE
        container_item_cinema_recommended?.visibility = View.GONE
        vSpace.visibility = View.GONE
        containerRecommendedTitle.visibility = View.GONE
        // Flags are reset here too, because checkAllCompleted also resets them after calling this
        // method.
        isRecommendedCompleted = false
        isNearestCompleted = false
        isOtherCompleted = false
        tv_empty.visibility = View.VISIBLE
        tv_empty.startAnimation(slideUp)
    }


    /**
     * Opens seating for the tapped showtime; both the movie id and the cinema id must be present.
     */
    override fun onClickedShowtimeSlot(
            showTimePosition: Int,
            screenShowtime: ScreenShowtimeModel?,
            cinemaModel: CinemaModel?,
            showtimeSessionType: String
    ) {
        if (mMovieModel?.id == null || cinemaModel?.id == null) return

        // The cinema name is stored globally before seating starts, as an empty string when
        // missing.
        Constant.cinemaName = cinemaModel.name ?: ""

        // showTimePosition indexes the screen's showtimes list, so it must lie inside that list.
        val seatingIntent = SeatingActivity.getStartIntent(
            activity,
            mMovieModel!!.id!!,
            cinemaModel.id!!,
            cinemaModel.operatorCode,
            screenShowtime!!,
            screenShowtime.getShowtimesList()!![showTimePosition],
            showtimeSessionType
        )
        activity?.startActivity(seatingIntent)
    }

    /**
     * The flag is set before onRenderItemCompleted so that call can complete the load; a new
     * adapter replaces the old one each time.
     */
    private fun loadCinemaRecommendedShowtimeList() {
        isRecommendedCompleted = true
        mMovieShowtimeAdapter = MovieShowTimeAdapter(mScreenShowtimeList, this)
        rclvCinemaShowTime.adapter = mMovieShowtimeAdapter
        // toggleGroup(0) is called on the new adapter for the first recommended cinema.
        mMovieShowtimeAdapter.toggleGroup(0)
        onRenderItemCompleted(RENDER_TYPE_RECOMMEND)
    }

    /**
     * With no favourite rows, the adapter is left as it was and the section gets no render call.
     */
    private fun loadCinemaFavoriteShowtimeList() {
        if (mCinemaOtherScreenShowtimeList.isNotEmpty()) {
            mOtherMovieShowtimeAdapter = MovieShowTimeAdapter(mCinemaOtherScreenShowtimeList, this)
            rclvFavoriteCinemaShowTime.adapter = mOtherMovieShowtimeAdapter
            onRenderItemCompleted(RENDER_TYPE_FAVORITE)
        }
    }

    /**
     * Old rows are removed before the new adapter is set; the render call happens only when rows
     * exist.
     */
    private fun loadCinemaNearestShowtimeList() {
        rvNearestCinemaShowTime.removeAllViews()
        if (mNearestScreenShowtimeList.isNotEmpty()) {
            mNearestShowtimeAdapter =
                MovieShowTimeAdapter(mNearestScreenShowtimeList, this)
            rvNearestCinemaShowTime.adapter = mNearestShowtimeAdapter
            onRenderItemCompleted(RENDER_TYPE_NEAREST)
        }
    }

    /**
     * The cinema list gets the picked day, else the release date for an advance-ticket film, else
     * null.
     */
    private val onClickChangeOtherCinema = View.OnClickListener {

        val currentDate: Calendar? =
            if (currentCalendar == null && mIsAdvenceTicket) {
                Calendar.getInstance().apply {
                    time = mMovieModel?.getReleaseDate()!!
                }
            } else if (currentCalendar != null) {
                currentCalendar
            } else {
                null
            }

        val cinemaListIntent = CinemaListActivity.getStartIntent(activity as BaseActivity, mMovieModel?.id ?: "", currentDate)
        // The list is opened for a result so a chosen cinema brings the user back here.
        cinemaListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(cinemaListIntent, REQUEST_CODE_CINEMA_LIST)
    }

    /**
     * On OK the other-cinema id is read again and the same day reloads: the picked day, else the
     * release date for an advance ticket, else today.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CINEMA_LIST -> {
                if (resultCode == Activity.RESULT_OK) {
                    cinemaOtherId = SharedPreferenceHelper.getInstance(activity!!.baseContext).cinemaOtherId.toString()
                    when {
                        currentCalendar == null && mIsAdvenceTicket -> requestMovieShowTime(
                            mMovieModel?.getReleaseDate()!!
                        )
                        currentCalendar != null -> requestMovieShowTime(currentCalendar!!.time)
                        else -> requestMovieShowTime()
                    }
                }
            }
        }
    }

    /**
     * Layout inflated by the base fragment; it holds every view bound in onActivityCreated.
     */
    override fun layoutId(): Int = R.layout.fragment_movie_details_show_time
}
