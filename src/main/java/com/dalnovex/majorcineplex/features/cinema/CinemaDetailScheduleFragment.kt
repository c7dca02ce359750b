/*
 * Shows one cinema's showtimes for a chosen day in a list with a sticky-header decoration, and
 * lets the user pick the day from a horizontal strip calendar. On the first activity creation it
 * reads the cinema JSON, an optional movie id, a system id and a starting day from its arguments.
 * It then requests that day's showtimes and builds the calendar, whose selection listener calls
 * the same request again. The field dateRequest holds the last requested day, so picking the same
 * day again skips the network and a response for a day no longer selected is dropped. Taps on a
 * movie avatar or a showtime slot open the movie detail or seating screen.
 */
package com.dalnovex.majorcineplex.features.cinema

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.CinemaShowtimeAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.response.CinemaShowtimeMovieDisplayModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.extensions.getTimeStamp
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.view.custom.AnimationRecyclerView
import com.dalnovex.majorcineplex.view.custom.CustomStickyHeaderItemDecorator
import com.shuhart.stickyheader.StickyAdapter
import com.vicpin.krealmextensions.queryFirst

import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CinemaDetailScheduleFragment : BaseFragment(), CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem {

    /**
     * Guards the setup in onActivityCreated so it runs once per fragment instance; later calls do
     * not re-read arguments or re-request.
     */
    private var isFirstOpen = true
    private var cinema: CinemaModel? = null
    private var horizontalCalendar: HorizontalCalendar? = null
    /**
     * The day the calendar opens on; null from the arguments means today, and createdCalendarView
     * fills it in.
     */
    private var selectedCalendar: Calendar? = null
    /**
     * Last requested day as yyyy-MM-dd, compared in requestCinemaShowtime both to skip repeat
     * requests and to discard responses for a day no longer selected.
     */
    private var dateRequest: String? = null
    /**
     * When non-empty, restricts the list to this movie and lets its release date move the
     * calendar's start.
     */
    private var movieId: String? = null
    /**
     * Read from the "MOVIE_ADV_TICKET" argument and sent with each request, as an empty string
     * when null.
     */
    private var systemId: String? = ""
    /**
     * Backs the adapter; the positions passed to onClickedAvatar index into it.
     */
    private var mScreensList: ArrayList<CinemaShowtimeMovieDisplayModel>? = null

    protected lateinit var mGPSTracker: GPSTracker
    /**
     * Created on first use, at the first showtime request, from the host activity.
     */
    private val mCinemasService: CinemasService? by lazy { ServiceFactory.makeService(CinemasService::class.java, activity) }

    companion object {
        /**
         * Packs the cinema JSON, icon, movie id and calendar into arguments; an omitted calendar
         * is stored as null and later means today.
         */
        fun newInstance(cinemaStr: String, icon: String, movieId: String = "", selectedCalendar: Calendar? = null): CinemaDetailScheduleFragment {
            val fragment = CinemaDetailScheduleFragment()
            val args = Bundle()
            args.putString("CINEMA_OBJECT", cinemaStr)
            args.putString("CINEMA_ICON", icon)
            args.putString("MOVIE_ID_BUNDLE_KEY", movieId)
            args.putSerializable("CALENDAR_SELECTED_BUNDLE_KEY", selectedCalendar)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the other factory, plus the system id; since it follows defaulted parameters,
         * callers that skip the defaults must pass it by name.
         */
        fun newInstance(cinemaStr: String, icon: String, movieId: String = "", selectedCalendar: Calendar? = null, systemId: String): CinemaDetailScheduleFragment {
            val fragment = CinemaDetailScheduleFragment()
            val args = Bundle()
            args.putString("CINEMA_OBJECT", cinemaStr)
            args.putString("CINEMA_ICON", icon)
            args.putString("MOVIE_ID_BUNDLE_KEY", movieId)
            args.putSerializable("CALENDAR_SELECTED_BUNDLE_KEY", selectedCalendar)
            args.putString("MOVIE_ADV_TICKET", systemId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters here: the layout manager and layout animation are set before the request so
     * the adapter attached on response can lay out and animate, and the request is sent before the
     * calendar is built.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isFirstOpen) {
            selectedCalendar = arguments?.getSerializable("CALENDAR_SELECTED_BUNDLE_KEY") as Calendar?
            movieId = arguments?.getString("MOVIE_ID_BUNDLE_KEY")
            systemId = arguments?.getString("MOVIE_ADV_TICKET")
            // Without a cinema object no request is sent and no calendar is built, yet isFirstOpen
            // still becomes false, so setup is not retried.
            if (arguments != null && arguments!!.containsKey("CINEMA_OBJECT")) {
                cinema = Gson().fromJson(arguments?.getString("CINEMA_OBJECT"), CinemaModel::class.java)

                // animation
                val animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
                val mLayoutManager = LinearLayoutManager(mActivity)
                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.layoutAnimation = animation
                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.layoutManager = mLayoutManager
                // With no calendar argument this requests today, and the calendar then defaults to
                // today too; if the calendar reports that same day, dateRequest already matches
                // and no second request goes out.
                requestCinemaShowtime(selectedCalendar?.time ?: Calendar.getInstance().time)
                if (horizontalCalendar == null) {
                    createdCalendarView()
                }
            }
            isFirstOpen = false
        }
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "cinema_movie_detail_showtime")

        (activity as? DetailCinemaActivity)?.let {
            // Title falls back from name to nameAlt to the generic cinema string.
            val title = cinema?.name ?: cinema?.nameAlt
                    ?: getString(R.string.cinema_detail)
            it.changeTitle(title)
            it.setShowChildImageLeft(cinema?.iconUrl
                    ?: "")
        }
    }

    // MARK - OnClickCinemaMovieScheduleItem
    override fun onClickedAvatar(position: Int) {
        // Positions at or beyond the list size are ignored, and a null list counts as size 0.
        if (position < (mScreensList?.size ?: 0)) {
            mScreensList?.get(position)?.let { item ->
                val movie = item.movie
                // The movie id is passed both to createIntent and as an extra under
                // "MOVIE_ID_BUNDLE_KEY".
                val intent = NewMovieDetailsActivity.createIntent(activity, movieId = movie?.id)?.apply {
                    putExtra("MOVIE_ID_BUNDLE_KEY", movie?.id)
                }
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Does nothing unless both the movie and the cinema are present; the chosen showtime is the
     * entry at showTimePosition in the screen's showtime list, and the cinema name is stored in
     * Constant before the seating screen starts.
     */
    override fun onClickedShowtimeSlot(showTimePosition: Int, screenShowtime: ScreenShowtimeModel?, cinemaModel: CinemaModel?, showtimeSessionType: String) {
        screenShowtime?.getMovieModel()?.let { movie ->
            cinemaModel?.let { cinema ->
                Constant.cinemaName = cinema.name ?: ""
                val startIntent = SeatingActivity.getStartIntent(
                        activity,
                        movie.id!!,
                        cinema.id!!,
                        cinema.operatorCode,
                        screenShowtime,
                        screenShowtime.getShowtimesList()!![showTimePosition],
                        showtimeSessionType
                )
                context?.startActivity(startIntent)
            }
        }
    }

    private fun requestCinemaShowtime(showDate: Date = Calendar.getInstance().time) {

        if (this.activity == null)
            return

        // Two times on the same calendar day format to the same string, so only a change of day
        // can trigger a request.
        val dateRequestStr = showDate.stringWithFormat("yyyy-MM-dd")

        if (dateRequestStr != dateRequest) {
            // Only call api if the selected date changed
            dateRequest = dateRequestStr
            val cinemaId = cinema?.id
            val operatorCode = cinema?.operatorCode ?: ""
            // Without a cinema id nothing is cleared or sent, though dateRequest has already moved
            // to the new day.
            cinemaId?.let { cid ->
                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.removeAllViews()
                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.adapter = null
                if (view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.itemDecorationCount!! > 0) {
                    view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.removeItemDecorationAt(0)
                }
                // The day string is converted with getTimeStamp before sending; a null system or
                // movie id is sent as an empty string.
                RestHelper.makeRequest(activity, mCinemasService?.getCinemaShowtime(cid, dateRequest?.getTimeStamp()
                        ?: "", systemId
                ?: "", movieId
                ?: ""), true, Consumer {
                    // Example: the user picks day A and then day B; A's response arrives after
                    // dateRequest became B, so it is discarded here.
                    if (dateRequestStr != dateRequest) return@Consumer
                    // A failed or empty response shows the empty label over the already cleared
                    // list.
                    if (it.isSuccess(mActivity) && !it.cinemaMovieShowtimeDisplay.isEmpty()) {
                        // Filtering can leave nothing, in which case the empty label below turns
                        // visible.
                        if (!movieId.isNullOrEmpty() && movieId!!.isNotEmpty()) {
                            val movieList = it.cinemaMovieShowtimeDisplay.filter {
                                it.movieId == movieId
                            }
                            mScreensList = ArrayList(movieList)
                        } else {
                            // The response's list is used directly rather than copied, unlike the
                            // filtered branch.
                            mScreensList = it.cinemaMovieShowtimeDisplay
                        }
                        mActivity?.let {
                            // This fragment is the adapter's click listener, which routes taps to
                            // onClickedAvatar and onClickedShowtimeSlot.
                            val adapter = CinemaShowtimeAdapter(cid, operatorCode, mScreensList, it as Context, this)
                            view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.adapter = adapter
                            // header
                            val headersDecor = CustomStickyHeaderItemDecorator(adapter as StickyAdapter<*, *>?)
                            headersDecor.attachToRecyclerView(view?.findViewById(R.id.recycler_view))
                            // Replays the bottom-up layout animation set in onActivityCreated for
                            // the new rows.
                            view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.scheduleLayoutAnimation()

                            // INVISIBLE keeps the label's space in the layout when there are rows.
                            view?.findViewById<AppCompatTextView>(R.id.tv_empty)?.visibility =
                                    if (mScreensList?.size!! > 0) View.INVISIBLE else View.VISIBLE
                        } ?: run {
                            view?.findViewById<AppCompatTextView>(R.id.tv_empty)?.visibility = View.VISIBLE
                        }

                    } else {
                        view?.findViewById<AppCompatTextView>(R.id.tv_empty)?.visibility = View.VISIBLE
                    }
                })
            }
        }
    }


    // region HorizontalCalendar
    private fun createdCalendarView() {
        if (selectedCalendar == null) {
            selectedCalendar = Calendar.getInstance()
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        movieId?.let {
            if (it.length > 0) {
                // Looks up the movie in the local Realm store by id; null if it is not stored.
                val movie = RealMovieModel().queryFirst {
                    equalTo("id", movieId)
                }
                // date start
                if (movie?.getReleaseDate() != null && startDate.time.before(movie.getReleaseDate())) {
                    startDate.time = movie?.getReleaseDate()
                    endDate.time = movie?.getReleaseDate()
                    endDate.add(Calendar.MONTH, 1)
                } else {
                    endDate.time = selectedCalendar?.time
                    endDate.add(Calendar.MONTH, 1)
                }
            } else {
                endDate.time = selectedCalendar?.time
                endDate.add(Calendar.MONTH, 1)
            }
        } ?: run {
            endDate.time = selectedCalendar?.time
            endDate.add(Calendar.MONTH, 1)
        }

        // Five dates are visible at once, each with a weekday on top and no bottom text.
        horizontalCalendar = HorizontalCalendar.Builder(activity, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .configure()
                .formatTopText("EEE")
                .showBottomText(false)
                .sizeMiddleText(27f)
                .end()
                .defaultSelectedDate(selectedCalendar)
                .build()

        horizontalCalendar?.selectDate(selectedCalendar, false)
        horizontalCalendar?.refresh()

        // Selecting a day requests its showtimes; scrolling and month changes only update the
        // month label.
        horizontalCalendar?.calendarListener = object : HorizontalCalendarListener {
            override fun onDateSelected(calendar: Calendar, position: Int) {
                requestCinemaShowtime(calendar.time)
            }

            override fun onCalendarScroll(calendarView: HorizontalCalendarView?, dx: Int, dy: Int) {
                // The label follows the selected date, not the dates scrolled into view.
                val middleCalendar = horizontalCalendar?.selectedDate
                val mMonthFormat = "MMM"
                view!!.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)
                        .setText(DateFormat.format(mMonthFormat,
                                middleCalendar))
            }

            override fun onChangedMonth(date: Calendar?, position: Int) {
                val mMonthFormat = "MMM"
                view!!.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)
                        .setText(DateFormat.format(mMonthFormat,
                                date))
            }

            override fun onChangedYear(date: Calendar?, position: Int) {
            }

            // Each touch first locks the activity's slidr interface; a move keeps it locked, while
            // any other action unlocks it again.
            override fun onCalendarInterceptTouchEvent(ev: MotionEvent?) {
                (activity as? DetailCinemaActivity)?.slidrInterface?.lock()

                if (ev?.action == MotionEvent.ACTION_MOVE) {
                    (activity as? DetailCinemaActivity)?.slidrInterface?.lock()
                } else {
                    (activity as? DetailCinemaActivity)?.slidrInterface?.unlock()
                }
            }
        }

        // The same listener is set directly on the calendar view as well as on the calendar
        // object.
        horizontalCalendar?.calendarView?.setListener(horizontalCalendar?.calendarListener)
    }
    //endregion

    // region Layout

    override fun layoutId(): Int {
        return R.layout.fragment_detail_cinema_schedule
    }

    // endregion
}
