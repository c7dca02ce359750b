/*
 * Shows a movie's showtimes for one picked date, in recommended and nearby cinema sections, and
 * opens seat booking or the cinema list from them. A load clears the lists, then runs a
 * recommended request and then a nearby request in sequence. Every path of that chain ends in
 * onShowtimeLoadCompleted, which hides the spinner, shows the list or the empty message, and
 * re-enables the calendar. mShowTimeList collects every cinema entry added during one load, with
 * each section filtering it by its own type. Picking a date in the calendar, or coming back from
 * the cinema list with RESULT_OK, starts a new load.
 */
package com.dalnovex.majorcineplex.features.movie.details.refactor

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.format.DateFormat
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MovieShowTimeAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.cinema.CinemaListActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeExpandModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeType
import com.dalnovex.majorcineplex.model.response.MovieShowtimeDefaultResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeFavoriteResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeNearbyResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.PermissionUtils
import com.dalnovex.majorcineplex.utils.extensions.getTimeStamp
import com.dalnovex.majorcineplex.utils.extensions.showTimeRequestFormat
import com.dalnovex.majorcineplex.view.custom.AnimationRecyclerView
import com.vicpin.krealmextensions.queryFirst

import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.realm.RealmList

import java.util.Calendar
import java.util.Date

class NewMovieDetailsShowTimeFragment : BaseFragment(), CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem{

    companion object {
        /**
         * The three bundle keys must match the ones onActivityCreated reads. The movie is passed
         * by id only and is loaded from Realm later.
         */
        fun newInstance(movieId: String, isComingSoon: Boolean, isAdvenceTicket: Boolean): NewMovieDetailsShowTimeFragment {
            val fragment = NewMovieDetailsShowTimeFragment()
            val bundle = Bundle()
            bundle.putString("MOVIE_ID_BUNDLE_KEY", movieId)
            bundle.putBoolean("MOVIE_COMING_SOON", isComingSoon)
            bundle.putBoolean("MOVIE_ADV_TICKET", isAdvenceTicket)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_new_movie_details_show_time


    private var mMovieModel: RealMovieModel? = null
    /**
     * Set on each load only from a Realm lookup for today's date, and set to null for any other
     * date.
     */
    private var showtimeCaching: MovieShowtimeCachingModel? = null
    private lateinit var mHorizontalCalendar: HorizontalCalendar
    private lateinit var mGPSTracker: GPSTracker
    /**
     * Shared result list for one load: the add* helpers append RECOMMEND, FAVORITE and NEARBY
     * entries here, and onShowtimeLoadCompleted checks whether it is empty. clearShowtime empties
     * it before each new load.
     */
    private var mShowTimeList: ArrayList<MovieShowtimeExpandModel> = ArrayList()
    private var mShowTimeListNearBy: ArrayList<MovieShowtimeExpandModel> = ArrayList()
    private var mIsComingSoon: Boolean = false
    private var mIsAdvenceTicket: Boolean = false
    private var currentCalendar: Calendar? = null
    private lateinit var slideUp: Animation
    private var listener : MainMovieDetailsFragment? = null
    private val limitRecommendCinema = 2
    private val limitFavoriteCinema = 2

    /**
     * Built on first use from the host activity, so it needs the fragment to be attached at that
     * point.
     */
    private val mMoviesService: MoviesService by lazy { ServiceFactory.makeService(MoviesService::class.java, activity) }

    private val baseActivity by lazy { activity as? BaseActivity }

    private val recommendCinemaId: ArrayList<String> by lazy {
        MovieShowtimeCachingModel().getRecommendCinema(baseActivity)
    }

    /**
     * Read once per fragment instance; a change to favorites after first access is not picked up
     * here.
     */
    private val favoriteCinemaId: RealmList<String> by lazy {
        MovieShowtimeCachingModel().getFavoriteCinema(baseActivity)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the id key is missing, mMovieModel stays null and requestMovieShowTime later returns
        // without loading anything.
        arguments?.let {
            if (arguments?.containsKey("MOVIE_ID_BUNDLE_KEY") == true) {
                val movieId = arguments!!.getString("MOVIE_ID_BUNDLE_KEY")
                mIsAdvenceTicket = arguments!!.getBoolean("MOVIE_ADV_TICKET")
                mIsComingSoon = arguments!!.getBoolean("MOVIE_COMING_SOON")
                mMovieModel = RealMovieModel().queryFirst { equalTo("id", movieId) }


            }
        }
        view?.findViewById<AppCompatTextView>(R.id.actv_nearest_cinema_allow_location)?.visibility = View.GONE

        view?.findViewById<AppCompatTextView>(R.id.actv_nearest_cinema_title)?.text = getString(R.string.nearest_cinema)


        view?.findViewById<AppCompatTextView>(R.id.tv_other_cinema_desc)?.apply{
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        view?.findViewById<ConstraintLayout>(R.id.container_cinema_other)?.setOnClickListener {
            showCinemaPage()
        }


        // Played on the empty message each time a load ends with no showtimes.
        slideUp = AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down)

        // The calendar must be built before any request, because callShowTime and
        // onShowtimeLoadCompleted use mHorizontalCalendar.
        setupCalendarView()

        // Advance-ticket movies open on their release date, which matches the date
        // setupCalendarView selects by default; every other movie opens on today.
        if(mIsAdvenceTicket && mMovieModel != null)
            requestMovieShowTime(mMovieModel?.getReleasefDate()!!)
        else requestMovieShowTime()
    }

    fun setListener(listener: MainMovieDetailsFragment) {
        this.listener = listener
    }

    /**
     * Entry point for every load. The default date is today, taken when the call is made.
     */
    private fun requestMovieShowTime(showDate: Date = Calendar.getInstance().time) {

        // Without a movie id, nothing is cleared and the spinner and calendar are left as they
        // were.
        mMovieModel?.id ?: return
        clearShowtime()
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.tv_empty)!!.visibility = View.GONE
        // A new tracker is made for each load, so makeNearestRequest reads a fresh location for
        // the nearby request.
        mGPSTracker = GPSTracker(mActivity)
        callShowTime(showDate)
    }

    /**
     * Runs only while the host is a BaseActivity; otherwise no request is sent and the calendar is
     * not disabled.
     */
    private fun callShowTime(showDate: Date) {
        baseActivity?.run {
            val movie = mMovieModel?.id!!
            val date = showTimeRequestFormat(showDate)

            // the cached showtime is only looked up for today
            if (date == showTimeRequestFormat(Calendar.getInstance().time)) {
                showtimeCaching = MovieShowtimeCachingModel().queryFirst {
                    equalTo("movieId", mMovieModel?.id).and().equalTo("showDate", date)
                }
            } else {
                showtimeCaching = null
            }
            // Disabling the calendar stops a second date pick from starting an overlapping load.
            // onShowtimeLoadCompleted turns it back on.
            mHorizontalCalendar.setEnable(false)
            requestShowtimeRecommend(movie, date ?: "")
        }
    }

    /**
     * A null id or date is sent as an empty string rather than skipping the call.
     */
    private fun makeRecommendRequest(movieId: String?, showTimeDateStr: String?): Single<MovieShowtimeDefaultResponse>? {
        return mMoviesService?.getMovieShowtimeDefault(movieId ?: "", showTimeDateStr ?: "")
    }

    /**
     * First step of the request chain. The date arrives as the formatted request string, and
     * getTimeStamp converts it before the call.
     */
    private fun requestShowtimeRecommend(movieId: String? , showTimeDateStr: String)
    {
        // Throws if the id is null, so the chain only runs with a real movie id.
        movieId!!
        Log.d("TEST", "requestShowtimeRecommend : movieId " + movieId)
        RestHelper.makeRequest(activity,
                makeRecommendRequest(movieId, getTimeStamp(showTimeDateStr)),
                true,
            Consumer {
                    if (it.isSuccess(baseActivity)) {
                        manageShowtimeRecommend(it)
                    }
                    // The nearby step runs even when the recommended response is not a success, so
                    // one failed section does not hide the other.
                    requestShowtimeNearest(movieId, showTimeDateStr)
                    // The empty state and calendar are set once the nearby step finishes.
                },
            Consumer {
                    // On a failed request the nearby step is skipped and the load ends here.
                    onShowtimeLoadCompleted()
                })
    }

    /**
     * With isFromCaching true, the stored recommend/favorite data is reloaded; otherwise it is
     * updated from the fresh response. In both cases this happens only when the response has at
     * least one cinema.
     */
    private fun manageShowtimeRecommend(showTimeResponse: MovieShowtimeDefaultResponse? , isFromCaching: Boolean = false)
    {
        showTimeResponse?.movieShowTime?.cinemasList?.let {cinema ->
            if(cinema.isNotEmpty()){
                // Because the header row is inserted at index 0, group 1 below is the first
                // recommended cinema. If the fragment was detached and no header was added, index
                // 1 points at the second cinema instead.
                var showTimeExpandLists = addCinemaShowtimeRecommend(cinema)

                val adapter = MovieShowTimeAdapter( showTimeExpandLists ,this)
                if(showTimeExpandLists.isNotEmpty()){
                    // A RuntimeException from toggleGroup is only logged, so the list is still
                    // bound when expanding the first group fails.
                    try {
                        adapter.toggleGroup(1)
                    }
                    catch (e : RuntimeException){
                        Log.e(TAG, e.message ?:"")
                    }

                }

                bindRecyclerView(view?.findViewById<RecyclerView>(R.id.rclv_show_time_recommend_list), adapter)
                if (isFromCaching) {
                    MovieShowtimeCachingModel().reloadRecommendAndFavoriteCinema(baseActivity, mMovieModel?.id!!)
                } else {
                    MovieShowtimeCachingModel().updateRecommendAndFavorite(mMovieModel?.id!!, showTimeResponse)
                }
            }
        }

    }


    /**
     * Cinemas whose screensList is null or empty are skipped. For example, three cinemas with one
     * having no screens give two RECOMMEND entries, plus one header row.
     */
    private fun addCinemaShowtimeRecommend(cinemaList: ArrayList<CinemaModel>?) : ArrayList<MovieShowtimeExpandModel>{
        val showTimeExpandListSort: ArrayList<MovieShowtimeExpandModel> = arrayListOf()
        cinemaList?.forEach { cinem ->
            cinem.screensList?.let {
                if (it.isNotEmpty())
                    mShowTimeList.add(MovieShowtimeExpandModel(cinem, cinem.screensList, MovieShowtimeType.RECOMMEND))
            }
        }

        // Only RECOMMEND entries are copied, so entries of other types already in mShowTimeList do
        // not appear in this section.
        showTimeExpandListSort.addAll(mShowTimeList.filter { it.typeShowtime == MovieShowtimeType.RECOMMEND })
        // getString needs an attached context. A detached fragment gets a list with no header, and
        // an empty list gets no header either.
        if (showTimeExpandListSort.isNotEmpty() && context != null) {
            showTimeExpandListSort.add(0, MovieShowtimeExpandModel(CinemaModel(),
                null,
                MovieShowtimeType.HEADER,
                getString(R.string.recommend_cinema_text),
                R.drawable.ic_star_selected))
        }
        return showTimeExpandListSort
    }



    /**
     * Fills the favorites section only for a logged-in user with a non-empty cinema list.
     * Otherwise that list keeps whatever clearShowtime left in it.
     */
    private fun manageShowtimeFavorite(showTimeResponse: MovieShowtimeFavoriteResponse?) {
        if (baseActivity?.mIsLoggedIn == true) {
            showTimeResponse?.movieShowTime?.cinemasList?.let {cinema ->
                if(cinema.isNotEmpty()){
                    val showTimeExpandListSort = addCinemaShowtimeFavorite(cinema)
                    val adapter = MovieShowTimeAdapter( showTimeExpandListSort ,this)
                    bindRecyclerView(view?.findViewById<RecyclerView>(R.id.rclv_show_time_favorite_list), adapter)
                }
            }

        }
    }


    private fun addCinemaShowtimeFavorite(cinemaList: ArrayList<CinemaModel>?) : ArrayList<MovieShowtimeExpandModel>{
        val showTimeExpandListSort: ArrayList<MovieShowtimeExpandModel> = arrayListOf()
        // Walks favorite ids in their stored order, not in the response order.
        favoriteCinemaId?.forEach { idCinema ->
            if((mShowTimeList.filter { it.typeShowtime == MovieShowtimeType.FAVORITE }.size) in 0..limitFavoriteCinema){
                // A cinema already present in mShowTimeList under any type is skipped, so it is
                // not listed twice within this load.
                if(mShowTimeList.firstOrNull { it.parent.id == idCinema } == null){
                    cinemaList?.firstOrNull { it.id == idCinema }?.let {cinema ->
                        cinema.screensList?.let {
                            if (it.isNotEmpty())
                                mShowTimeList.add(MovieShowtimeExpandModel(cinema, cinema.screensList, MovieShowtimeType.FAVORITE))
                        }
                    }
                }
            }
        }

        showTimeExpandListSort.addAll(mShowTimeList.filter { it.typeShowtime == MovieShowtimeType.FAVORITE })
        if (showTimeExpandListSort.isNotEmpty() && context != null) {
            showTimeExpandListSort.add(0, MovieShowtimeExpandModel(CinemaModel(),
                null,
                MovieShowtimeType.HEADER,
                getString(R.string.favorite_cinema_text),
                R.drawable.ic_star_selected))
        }
        return showTimeExpandListSort
    }
    private fun makeNearestRequest(movieId: String?, showTimeDateStr: String?): Single<MovieShowtimeNearbyResponse>? {
        // Latitude and longitude stay empty strings when GPS is off, and the request is still sent
        // without coordinates.
        val location = mGPSTracker.getLocation()
        var latitude = ""
        var longitude = ""
        if (mGPSTracker.isGPSEnabled) {
            latitude = location?.latitude.toString()
            longitude = location?.longitude.toString()
        }
        return mMoviesService?.getMovieShowtimeNearby(movieId ?: "", getTimeStamp(showTimeDateStr), latitude, longitude)
    }
    /**
     * This step always ends the load, whether the location permission is missing, the response is
     * a failure or the request errors.
     */
    private fun requestShowtimeNearest(movieId: String?, showTimeDateStr: String?) {
        if(PermissionUtils.isLocationPermissionGranted(activity)){
            RestHelper.makeRequest(activity, makeNearestRequest(movieId,showTimeDateStr), true, Consumer<MovieShowtimeNearbyResponse>{
                if (it.isSuccess(baseActivity))
                    manageShowtimeNearest(it)
                onShowtimeLoadCompleted()
            }, Consumer{
                onShowtimeLoadCompleted()
            })
        }else {
            onShowtimeLoadCompleted()
        }
    }

    /**
     * With isFromCaching true, the stored nearby data is reloaded; otherwise it is updated from
     * the response. Both happen only for a non-empty cinema list.
     */
    private fun manageShowtimeNearest(showTimeResponse: MovieShowtimeNearbyResponse? , isFromCaching: Boolean = false )
    {
        showTimeResponse?.movieShowTime?.cinemasList?.let {cinema ->
            if(cinema.isNotEmpty()){
                val showTimeExpandListSort = addCinemaShowtimeNearest(cinema)
                val adapter = MovieShowTimeAdapter( showTimeExpandListSort ,this)

                bindRecyclerView(view?.findViewById<RecyclerView>(R.id.rclv_show_time_nearby_list), adapter)
                if (isFromCaching){
                    MovieShowtimeCachingModel().reloadNearbyCinema(baseActivity ,mMovieModel?.id!!)
                } else {
                    MovieShowtimeCachingModel().updateNearby(mMovieModel?.id!! , showTimeResponse)
                }
            }
        }


    }

    /**
     * Unlike the favorites helper, this does not skip cinemas already added as RECOMMEND, so one
     * cinema can appear in both sections.
     */
    private fun addCinemaShowtimeNearest(cinemaList: ArrayList<CinemaModel>?) : ArrayList<MovieShowtimeExpandModel>{
        val showTimeExpandListSort: ArrayList<MovieShowtimeExpandModel> = arrayListOf()
        cinemaList?.forEach { cinem ->
            cinem.screensList?.let {

                if (it.isNotEmpty())
                    mShowTimeList.add(MovieShowtimeExpandModel(cinem, cinem.screensList, MovieShowtimeType.NEARBY))
            }
        }

        showTimeExpandListSort.addAll(mShowTimeList.filter { it.typeShowtime == MovieShowtimeType.NEARBY })
        if (showTimeExpandListSort.isNotEmpty() && context != null) {
            // The title comes from the host activity and falls back to an empty string when it is
            // missing.
            showTimeExpandListSort.add(0, MovieShowtimeExpandModel(CinemaModel(),
                null,
                MovieShowtimeType.HEADER,
                baseActivity?.getString(R.string.nearest_cinema)?:"",
                R.drawable.ic_nearest_location))
        }
        return showTimeExpandListSort
    }


    /**
     * Normally the calendar allows dates from today to one month ahead. For advance tickets the
     * range runs from the release date to one month after it, and the release date is selected by
     * default.
     */
    private fun setupCalendarView() {
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, 0)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 1)

        val defaultSelectedDate = Calendar.getInstance()
        if (mIsAdvenceTicket && mMovieModel != null) {
            currentCalendar?.time = mMovieModel!!.getReleasefDate()
            defaultSelectedDate.time = mMovieModel!!.getReleasefDate()
            startDate.time = mMovieModel!!.getReleasefDate()
            endDate.time = mMovieModel!!.getReleasefDate()
            endDate.add(Calendar.MONTH, 1)
        }

        mHorizontalCalendar = HorizontalCalendar.Builder(activity, R.id.calendarView)
            .range(startDate, endDate)
            .datesNumberOnScreen(5)
            .configure()
            .formatTopText("EEE")
            .showBottomText(false)
            .sizeMiddleText(27f)
            .end()
            .defaultSelectedDate(defaultSelectedDate)
            .build()

        // Selecting a date stores it in currentCalendar, which showCinemaPage and onActivityResult
        // reuse, and starts a load for that date.
        mHorizontalCalendar.setCalendarListener(object : HorizontalCalendarListener {
            override fun onDateSelected(date: Calendar, position: Int) {
                currentCalendar = date
                requestMovieShowTime(date.time)
            }

            override fun onCalendarScroll(calendarView: HorizontalCalendarView?, dx: Int, dy: Int) {
                // The month label follows the selected date, not the dates scrolled into view.
                val c = mHorizontalCalendar.selectedDate
                view?.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)?.text = DateFormat.format("MMM", c).toString().toUpperCase()
            }

            override fun onCalendarInterceptTouchEvent(event: MotionEvent?) {

            }

            override fun onChangedYear(date: Calendar?, position: Int) {

            }

            override fun onChangedMonth(date: Calendar?, position: Int) {
                view?.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)?.text = DateFormat.format("MMM", date).toString().toUpperCase()
            }
        })
    }

    private fun showCinemaPage() {
        // The date passed to the cinema list is chosen in this order: the date the user picked;
        // otherwise the release date for an advance-ticket movie; otherwise null.
        val date = if (currentCalendar == null && mIsAdvenceTicket && mMovieModel != null) {
            Calendar.getInstance()?.apply { time = mMovieModel?.getReleaseDate()!! }
        } else if (currentCalendar != null) {
            currentCalendar
        } else {
            null
        }

        // 292 is the request code checked in onActivityResult
        startActivityForResult(CinemaListActivity.getStartIntent(activity as BaseActivity, mMovieModel?.id
                ?: "", date).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }, 292)
    }

    /**
     * Each bind sets a new LinearLayoutManager and a layout animation, so a rebound list animates
     * in again.
     */
    private fun bindRecyclerView(recyclerView: RecyclerView?, adapter: MovieShowTimeAdapter) {
        recyclerView?.run {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(baseActivity)
            this.layoutAnimation = AnimationUtils.loadLayoutAnimation(this@NewMovieDetailsShowTimeFragment.context, R.anim.layout_animation_from_bottom)
        }
    }

    /**
     * Old rows are removed and adapters dropped, so a section with no data for the new date shows
     * nothing rather than stale showtimes.
     */
    private fun clearShowtime() {
        mShowTimeList.clear()
        view?.findViewById<AnimationRecyclerView>(R.id.rclv_show_time_recommend_list)?.removeAllViews()
        view?.findViewById<AnimationRecyclerView>(R.id.rclv_show_time_favorite_list)?.removeAllViews()
        view?.findViewById<AnimationRecyclerView>(R.id.rclv_show_time_nearby_list)?.removeAllViews()
        view?.findViewById<AnimationRecyclerView>(R.id.rclv_show_time_recommend_list)?.adapter = null
        view?.findViewById<AnimationRecyclerView>(R.id.rclv_show_time_favorite_list)?.adapter = null
        view?.findViewById<AnimationRecyclerView>(R.id.rclv_show_time_nearby_list)?.adapter = null
    }

    /**
     * Common end of every load path. It runs after the nearby step, or earlier if the recommended
     * request errors.
     */
    private fun onShowtimeLoadCompleted() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        // Non-empty means at least one cinema entry of any type was added during this load. The
        // header rows are not stored in mShowTimeList.
        if (mShowTimeList.isNotEmpty()) { // show section and hide the empty message
            view?.findViewById<View>(R.id.vSpace)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_empty)?.visibility = View.GONE
            listener?.setExpandedMovieInfo(false)
        } else { // show the empty message
            view?.findViewById<View>(R.id.vSpace)?.visibility = View.GONE
            // A normal movie with no showtimes points the user to other cinemas. A coming-soon or
            // advance-ticket movie gets the coming-soon message instead.
            view?.findViewById<AppCompatTextView>(R.id.tv_empty)?.text = if (!mIsComingSoon && !mIsAdvenceTicket)
                getString(R.string.other_cinema_showtime_not_available) else getString(R.string.movie_details_coming_soon)
            view?.findViewById<AppCompatTextView>(R.id.tv_empty)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_empty)?.startAnimation(slideUp)
            listener?.setExpandedMovieInfo(true)
        }
        // Re-enabling here pairs with the setEnable(false) in callShowTime.
        mHorizontalCalendar.setEnable(true)
    }

    override fun onClickedShowtimeSlot(
        showTimePosition: Int,
        screenShowtime: ScreenShowtimeModel?,
        cinemaModel: CinemaModel?,
        showtimeSessionType: String
    ) {
        // Needs both ids. screenShowtime and its showtimes list are then forced non-null, and
        // showTimePosition must be a valid index into that list.
        if (mMovieModel?.id != null && cinemaModel?.id != null) {
            // The cinema name is stored in a shared global before the seating screen starts, and
            // is overwritten on each slot click.
            Constant.cinemaName = cinemaModel.name ?: ""
            val intent = SeatingActivity.getStartIntent(activity, mMovieModel?.movieCode, mMovieModel!!.id!!,
                cinemaModel.id!!, cinemaModel.operatorCode, screenShowtime!!, screenShowtime.getShowtimesList()!![showTimePosition], showtimeSessionType)
            activity?.startActivity(intent)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for the same date that showCinemaPage passed, using the same order of choice.
        // Other request codes and cancelled results are ignored.
        if (requestCode == 292 && resultCode == Activity.RESULT_OK) {
            if (currentCalendar == null && mIsAdvenceTicket && mMovieModel != null) {
                requestMovieShowTime(mMovieModel?.getReleaseDate()!!)
            } else if (currentCalendar != null) {
                requestMovieShowTime(currentCalendar?.time!!)
            } else {
                requestMovieShowTime()
            }
        }
    }

    override fun onClickedAvatar(position: Int) {

    }


}
