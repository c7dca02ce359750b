/*
 * Shows a dialog-styled quick-purchase panel for a single movie, from picking a cinema and
 * showtime through to the seating screen. The movie id from the intent loads the movie from the
 * local Realm store, then a showtime request goes out with the device's coordinates. The response
 * fills a cinema dropdown and a horizontal showtime list, following the path retrieveExtrasValues
 * → requestMovieShowTime → handleShowtimeResponse → updateSelectedCinema → initShowTimesList.
 * Tapping a showtime builds a fresh BookingTicketModel and asks the base class for the seat plan.
 * The setters of mSelectedCinema and mSelectedShowTime copy into that booking, which the Buy
 * button and the seating screen then consume.
 */
package com.dalnovex.majorcineplex.features.movie.fastbuy

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.format.DateUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.FastBuyMovieTimeAdapter
import com.dalnovex.majorcineplex.features.seat.BaseTicketingActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.listener.FastBuyShowTimeItemClicked
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.model.request.MovieShowtimeNearestRequest
import com.dalnovex.majorcineplex.model.response.MovieShowtimeModel
import com.dalnovex.majorcineplex.model.response.SeatingPlanModel
import com.dalnovex.majorcineplex.model.response.SetSeatModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.PermissionUtils
import com.dalnovex.majorcineplex.utils.extensions.loadMovieThumbnail
import com.dalnovex.majorcineplex.utils.extensions.moneyInBath
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.showTimeRequestFormat
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.saveAll

import hall.HallScheme

import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.Collections
import java.util.Date

import view.ZoomableImageView

/**
 * A floating ticketing panel whose seat-plan and set-seat requests come from
 * BaseTicketingActivity; the two overrides below only fill in this screen's defaults.
 */
class FastBuyActivity : BaseTicketingActivity() {
    /**
     * Declared View
     */
    private lateinit var tvShowingDate: TextView
    /**
     * The label and icon of the cinema dropdown, rewritten each time updateSelectedCinema runs or
     * a cinema is picked in the dialog.
     */
    internal lateinit var tvDropDownCinema: TextView
    internal lateinit var imvCinemaIcon: ImageView
    private lateinit var imvMovieAvatar: ImageView
    private lateinit var tvMovieName: TextView
    private lateinit var tvMovieType: TextView
    private lateinit var rclvShowTimes: RecyclerView
    /**
     * A new dialog is created on every dropdown tap; it is kept here so the item-click callback
     * can dismiss it.
     */
    internal var mCinemasListDialog: AlertDialog? = null
    private lateinit var tvTicketNumber: TextView
    private lateinit var tvDecrease: TextView
    private lateinit var tvIncrease: TextView
    private lateinit var llBuy: LinearLayout
    private lateinit var imgDlgClose: ImageView
    private lateinit var rlContainer: RelativeLayout
    private lateinit var vHallSchemeOverlay: View
    private lateinit var zimvHallScheme: ZoomableImageView
    private var mHallScheme: HallScheme? = null

    /**
     * Get request service
     */
    private val mMoviesService: MoviesService? by lazy {
        ServiceFactory.makeService(MoviesService::class.java, this)
    }

    /**
     * Other param
     */
    private var mSelectedShowTime: ShowtimeModel? = null
        set(value) {
            // The value is copied into mBookingObject only if a booking already exists; while it
            // is null the copy is silently skipped.
            field = value
            mBookingObject?.mShowtimeModel = value
        }
    internal var mSelectedCinema: CinemaModel? = null
        set(value) {
            field = value
            mBookingObject?.mCinemaModel = value
        }
    /**
     * Null until the first showtime tap; the request overrides fall back to this object when the
     * caller passes null.
     */
    private var mBookingObject: BookingTicketModel? = null
    /**
     * The ticket count starts at 2 and is shown in tvTicketNumber; handleTicketNumChange never
     * lets it fall below 1.
     */
    private var mNumberOfTicket = 2
    /**
     * Filled from the response's available cinemas; index 0 is the cinema selected by default.
     */
    private var mCinemasList: ArrayList<CinemaModel>? = null
    protected lateinit var mGPSTracker: GPSTracker
    private var mSelectedScreen: ScreenShowtimeModel? = null
    /**
     * Read through the user manager on every access, so it always reflects the current profile.
     */
    private val mUserProfile: MemberProfileModel?
        get() = mUserManager?.mMemberProfile
    /**
     * Each read calls getNearestCinema again, which queries GPS and rewrites the Realm flags, so
     * reading it twice repeats that work.
     */
    private val mNearestCinema: CinemaModel?
        get() = getNearestCinema()
    private var movieShowTimeModel: MovieShowtimeModel? = null

    companion object {
        fun getStartIntent(context: Context?, movieId: String?): Intent? {
            // A null movieId passes this check, because null?.isEmpty() == true is false; the
            // intent then carries a null extra and requestMovieShowTime returns early.
            if (context == null || movieId?.isEmpty() == true) return null

            return Intent(context, FastBuyActivity::class.java).apply {
                putExtra("MOVIE_ID_BUNDLE_KEY", movieId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The action-bar flag and the window feature are set before super.onCreate, because window
        // features must be requested before any content is added.
        this.mShouldHideActionBar = true
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Taps outside the floating window do not close it; only imgDlgClose and the error
        // dialog's positive button finish the panel.
        this.setFinishOnTouchOutside(false)
        // Views must be bound first, because retrieveExtrasValues writes to tvMovieName and hides
        // rlContainer.
        this.initViews()
        this.retrieveExtrasValues()
        this.handleBottomView()
    }

    private fun initViews() {
        tvShowingDate = findViewById(R.id.tv_date)
        imvCinemaIcon = findViewById(R.id.imv_drop_down_cinema)
        imvMovieAvatar = findViewById(R.id.img_movie_avatar)
        tvMovieName = findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_movie_name)
        tvMovieType = findViewById(R.id.tv_movie_type)
        rclvShowTimes = findViewById(R.id.rclv_fast_buy_show_times)
        tvTicketNumber = findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_number_increase_decrease)
        imgDlgClose = findViewById(R.id.img_dlg_close)
        tvDecrease = findViewById(R.id.actv_number_decrease_button)
        tvIncrease = findViewById(R.id.actv_number_increase_button)
        tvDropDownCinema = findViewById(R.id.tv_drop_down_cinema)
        llBuy = findViewById(R.id.ll_fast_buy_buy)
        zimvHallScheme = findViewById(R.id.zimv_hall_scheme)
        rlContainer = findViewById(R.id.rl_fast_buy_container)
        vHallSchemeOverlay = findViewById(R.id.v_hall_scheme_overlay)

        // Showtimes scroll horizontally, and up to 20 off-screen item views are kept without
        // rebinding.
        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rclvShowTimes.removeAllViews()
        rclvShowTimes.layoutManager = manager
        rclvShowTimes.setItemViewCacheSize(20)
        rclvShowTimes.isDrawingCacheEnabled = true

        findViewById<View>(th.co.invp.majorcineplexcambodia.R.id.fl_number_decrease_button).setBackgroundResource(R.drawable.circle_gray_120)
        findViewById<View>(th.co.invp.majorcineplexcambodia.R.id.fl_number_increase_button).setBackgroundResource(R.drawable.circle_gray_120)
        val white = ContextCompat.getColor(this, R.color.white)
        tvDecrease.setTextColor(white)
        tvIncrease.setTextColor(white)
        tvTicketNumber.text = mNumberOfTicket.toString()

        // The dialog receives the current selection and mCinemasList at the moment of the tap;
        // before showtimes load, that list is still null.
        tvDropDownCinema.setOnClickListener {
            mCinemasListDialog = DialogUtils.createDialogListCinema(this, mSelectedCinema,
                R.layout.dialog_fast_buy_list_cinema,
                object : ChildCinemaViewHolder.OnClickCinemaItem {
                    override fun onClickedSystemItem(cinema: CinemaModel, idSystem: String) {}
                    override fun onClickedItem(cinema: CinemaModel) {
                        // Rebuilds the showtime list for the chosen cinema before the dialog
                        // closes.
                        updateSelectedCinema(cinema)
                        tvDropDownCinema.text = cinema.name
                        mSelectedCinema = cinema
                        Glide.with(imvCinemaIcon).load(cinema.iconUrl ?: "").into(imvCinemaIcon)
                        mCinemasListDialog?.dismiss()
                    }

                    override fun onClickedFavorite(cinema: CinemaModel, isFavorite: Boolean) {}
                    override fun onClickedParentItem(cinema: CinemaExpandModel) {}
                }, mCinemasList)
        }

        llBuy.setOnClickListener {
            val movieModel = this.mMovieModel
            // Joins the category ids with commas and no trailing comma, for example [3, 7, 9]
            // becomes "3,7,9", for the analytics event.
            var categories = ""
            val categoryIds = movieModel?.categoryIdsList
            categoryIds?.forEachIndexed { index, categoryId ->
                categories += (if (index < categoryIds.size - 1) {
                    "$categoryId,"
                } else {
                    categoryId
                })
            }
            MajorApplication.trackFastBuy(movieModel?.id, movieModel?.name, categories)
            // Passing null makes requestSetSeat use the default success consumer, which opens
            // seating with the summary page, and use mBookingObject as the booking.
            requestSetSeat(null, bookingObject = null)
        }

        // A tap on the hall-scheme overlay opens seating without the summary page.
        vHallSchemeOverlay.setOnClickListener {
            goToSeatingActivity()
        }

        imgDlgClose.setOnClickListener {
            finish()
        }

        tvDecrease.setOnClickListener {
            goToSeatingActivity()
        }

        tvIncrease.setOnClickListener {
            goToSeatingActivity()
        }
    }

    /**
     * Without location permission this returns quietly. Otherwise it re-renders the cached
     * response so that mNearestCinema can now move the nearest cinema to the front.
     */
    private fun handleNearestCinema() {
        if (!PermissionUtils.isLocationPermissionGranted(this)) return
        handleShowtimeResponse(movieShowTimeModel)
    }

    /**
     * Picks the cinema with the smallest straight-line distance from the current fix, treating
     * missing coordinates as 0,0. It works only when a location exists, the list is non-empty and
     * Constant.logintToken is null; otherwise it returns null. mCinemasList must already be set,
     * because the !! throws on null.
     */
    private fun getNearestCinema(): CinemaModel? {
        mGPSTracker = GPSTracker(this)
        val location = mGPSTracker.getLocation()
        if (location == null) {
            return null
        } else {
            val cinemaModels = mCinemasList!!
            if (cinemaModels.isNotEmpty() && Constant.logintToken == null) {
                var nearestCinema = cinemaModels[0]
                // The value -1 means no distance has been recorded yet, so the first cinema always
                // becomes the initial candidate. For distances 5000, 1200 and 3000 metres, the
                // second cinema wins.
                var previousDistance = -1f
                cinemaModels.forEach {
                    it.isNearest = false
                    // Location.distanceBetween writes the distance in metres into results[0]; only
                    // that index is read.
                    val distance = FloatArray(cinemaModels.size)
                    Location.distanceBetween(location.latitude, location.longitude, it.latitude?.toDouble()
                            ?: 0.toDouble(), it.longitude?.toDouble() ?: 0.toDouble(), distance)
                    if (previousDistance == -1f || distance[0] < previousDistance) {
                        nearestCinema = it
                        previousDistance = distance[0]
                    }
                }
                if (cinemaModels.size > 0) {
                    // Every cinema's cleared isNearest flag is persisted before the winner alone
                    // is marked and saved.
                    cinemaModels.saveAll()
                }
                nearestCinema.isNearest = true
                nearestCinema.save()
                return nearestCinema
            } else {
                return null
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Code 2 matches the request made in requestMovieShowTime. A grant leads to
            // re-rendering with the nearest cinema; a denial shows a toast and leaves the current
            // order.
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!PermissionUtils.isLocationPermissionGranted(this))
                        return
                    handleNearestCinema()
                } else {
                    DialogUtils.showToastDialog(this, getString(R.string.permission_denied))
                }
            }
        }
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the request,
     * first showing an explanation dialog when the system asks for one, and returns false; the
     * answer then arrives in onRequestPermissionsResult.
     */
    fun checkToRequestPermission(permission: String, requestCode: Int, msg: Int): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setPositiveButton(
                        android.R.string.ok
                    ) { _, _ ->
                        requestPermissions(
                            arrayOf(permission),
                            requestCode
                        )
                    }
                    .setNeutralButton(
                        android.R.string.cancel
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
            } else {
                requestPermissions(arrayOf(permission), requestCode)
            }
            return false
        } else {
            return true
        }
    }

    override fun onStart() {
        super.onStart()
        // The panel slides up from the bottom on start, and finish reverses this by sliding it
        // down.
        overridePendingTransition(R.anim.activity_slide_from_bottom, R.anim.activity_stay)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_slide_to_bottom)
    }

    private fun goToSeatingActivity(shouldShowSummaryPage: Boolean = false) {
        // The base class's session id is copied into the booking before the intent is built; if
        // SeatingActivity returns no intent, nothing happens.
        mBookingObject?.mUserSessionId = mUserSessionId
        val intent = SeatingActivity.getStartIntent(this, mBookingObject, shouldShowSummaryPage)
        if (intent != null) {
            startActivity(intent)
        }
    }

    private fun handleTicketNumChange() {
        tvIncrease.visibility = View.VISIBLE
        tvDecrease.visibility = View.VISIBLE
        // At 1 ticket or fewer, the count is clamped to 1 and the decrement control is hidden;
        // above that, both controls stay visible.
        if (mNumberOfTicket <= 1) {
            mNumberOfTicket = 1
            tvDecrease.visibility = View.INVISIBLE
        }
        showProgressDialog()
    }

    private fun retrieveExtrasValues() {
        if (this.intent != null) {
            val extras = intent.extras
            if (extras != null) {
                if (extras.containsKey("MOVIE_ID_BUNDLE_KEY")) {
                    val movieId = extras.getString("MOVIE_ID_BUNDLE_KEY")
                    // Takes the first Realm movie whose "id" matches. If none matches, mMovieModel
                    // is null, the name stays blank, and a showtime tap would later throw on
                    // mMovieModel!!.
                    mMovieModel = RealMovieModel().queryFirst { equalTo("id", movieId) }
                    tvMovieName.text = mMovieModel?.name
                    Glide.with(this).load(mMovieModel?.thumbnail).into(imvMovieAvatar)
                    imvMovieAvatar.loadMovieThumbnail(this, mMovieModel?.thumbnail, true)
                    requestMovieShowTime(movieId)
                }
            }
        }
    }

    /**
     * The default date is evaluated at each call, so it is always the current day.
     */
    private fun requestMovieShowTime(movieId: String?, showDate: Date = Calendar.getInstance().time) {
        if (movieId == null) return
        mGPSTracker = GPSTracker(this)
        val location = mGPSTracker.getLocation() ?: null
        var latitude = ""
        var longitude = ""
        // Coordinates are sent only while GPS is enabled; otherwise empty strings go out. If the
        // fix is null while GPS is enabled, toString on the null Double yields "null".
        if (mGPSTracker.isGPSEnabled) {
            latitude = location?.latitude.toString()
            longitude = location?.longitude.toString()
        }

        val showtimeRequest = MovieShowtimeNearestRequest(movieId, showDate.showTimeRequestFormat() ?: "", true, latitude, longitude)
        val requestBody = RequestHelper.getRequestBodyInRaw(showtimeRequest)
        // Kept hidden until updateSelectedCinema has a cinema to show.
        rlContainer.visibility = View.INVISIBLE
        val movieShowtimeCall = mMoviesService?.getMovieShowtime(requestBody)
        RestHelper.makeRequest(this, movieShowtimeCall, true, Consumer { response ->
            if (response.isSuccess(this@FastBuyActivity)) {
                // The response is cached so that handleNearestCinema can re-render it after a
                // permission grant without a new request.
                movieShowTimeModel = response.movieShowTime
                handleShowtimeResponse(movieShowTimeModel)
                // When permission is already granted, the panel renders a second time straight
                // away with the nearest cinema first. When it is not, that second render waits for
                // the permission callback.
                if (checkToRequestPermission(android.Manifest.permission.ACCESS_FINE_LOCATION,
                        2, R.string.content_location_permission)) {
                    handleNearestCinema()
                }
            } else {
                // A failed response closes the panel.
                this@FastBuyActivity.finish()
            }
        })
    }

    override fun requestSeatsPlanData(responseConsumer: Consumer<SeatingPlanModel>?,
                                      bookingObject: BookingTicketModel?) {
        // The default consumer stores the seat plan's session id in the booking and then updates
        // the ticket controls.
        super.requestSeatsPlanData(responseConsumer = responseConsumer ?: Consumer {
            mBookingObject?.mUserSessionId = it.userSessionId
            handleTicketNumChange()
        }, bookingObject = bookingObject ?: mBookingObject)
    }

    override fun requestSetSeat(succeedConsumer: Consumer<SetSeatModel>?, visibleToFriend: Boolean,
                                bookingObject: BookingTicketModel?) {
        // The default success path opens seating with the summary page; a null booking falls back
        // to mBookingObject.
        super.requestSetSeat(succeedConsumer = succeedConsumer ?: Consumer { goToSeatingActivity(shouldShowSummaryPage = true) },
            visibleToFriend = visibleToFriend, bookingObject = bookingObject ?: mBookingObject)
    }

    private fun handleShowtimeResponse(movieShowtimeModel: MovieShowtimeModel?) {
        // With no response or no available cinemas, an error dialog is shown, and its positive
        // button closes the panel.
        if (movieShowtimeModel == null ||
            movieShowtimeModel.getAvailableCinemasList().orEmpty().isEmpty()) {
            DialogUtils.showErrorMessageDialog(this, false, getString(R.string.sorry_no_showtime),
                object : DialogButtonClickListener {
                    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                        this@FastBuyActivity.finish()
                    }

                    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                    }
                })
            return
        }

        val currentProfile = mUserProfile
        // Runs only for a profile with favorite cinemas. The last-purchased cinema is flagged if
        // known; otherwise every favorite is flagged. The favorites pass costs favorites × cinemas
        // comparisons.
        if (currentProfile?.favoriteCinemaIdsList?.isEmpty() == false) {
            // Remember latest purchased cinema
            if (currentProfile.latestCinemaId.isNullOrEmpty().not()) {
                movieShowtimeModel.cinemasList.orEmpty().forEach {
                    if (it.id == mUserProfile?.latestCinemaId) {
                        it.isLatestPurchase = true
                    }
                }
            } else {
                // Remember favorite cinema
                mUserProfile?.favoriteCinemaIdsList.orEmpty().forEach {
                    movieShowtimeModel.cinemasList.orEmpty().forEach { cinema ->
                        if (cinema.id == it) cinema.isFavorite = true
                    }
                }
            }
        }

        // Set list cinema
        mCinemasList = movieShowtimeModel.getAvailableCinemasList()
        if (mCinemasList.orEmpty().isEmpty()) {
            return
        }

        // Set default cinema is nearest cinema base by gps location
        if (mNearestCinema != null) {
            val index = mCinemasList.orEmpty().indexOf(mNearestCinema)
            Collections.swap(mCinemasList, index, 0)
        }

        // Selecting the first cinema rebuilds the showtime list and shows the container.
        updateSelectedCinema(mCinemasList.orEmpty()[0])

        // Show date
        var dateString = mSelectedShowTime?.getDateString("yyyy/MM/dd")
        val showDate = mSelectedShowTime?.getDate()
        if (showDate != null && DateUtils.isToday(showDate.time)) {
            dateString = String.format(getString(R.string.fast_buy_today), dateString)
        }
        tvShowingDate.text = dateString

        // Setup system type
        val selectedScreen = getMSelectedScreen()
        val systemType = selectedScreen?.getSystemType()?.name
        // The movie type combines the screen's system type with the languages, for example system
        // "IMAX" and languages "EN" give "- IMAX, EN".
        var movieType = "- $systemType"
        val languages = mSelectedShowTime?.getLanguages()
        if (languages?.isNotEmpty() == true) {
            movieType = "$movieType, $languages"
        }
        tvMovieType.text = movieType
    }

    /**
     * Scans the selected cinema's screens for a showtime with the selected sessionId; the last
     * match wins. The result is null if no showtime is selected or none matches.
     */
    private fun getMSelectedScreen(): ScreenShowtimeModel? {
        mSelectedShowTime?.let { selectedShowTime ->
            var selectedScreen: ScreenShowtimeModel? = null
            mSelectedCinema?.screensList.orEmpty().forEach {
                it.getShowtimesList().orEmpty().forEach { showTime ->
                    if (showTime.sessionId == selectedShowTime.sessionId) {
                        selectedScreen = it
                    }
                }
            }
            return selectedScreen
        }
        return null
    }

    internal fun updateSelectedCinema(cinema: CinemaModel) {
        mSelectedCinema = cinema
        // Flattens the showtimes of all screens into one list, so the panel does not group times
        // by screen.
        val showTimes = arrayListOf<ShowtimeModel>()
        mSelectedCinema?.screensList.orEmpty().forEach {
            it.getShowtimesList().orEmpty().forEach {
                showTimes.add(it)
            }
        }
        rlContainer.visibility = View.VISIBLE
        initShowTimesList(showTimes)
        tvDropDownCinema.text = mSelectedCinema?.name
        Glide.with(this).load(mSelectedCinema?.iconUrl).into(imvCinemaIcon)
    }

    /**
     * Initial the show time list
     */
    private fun initShowTimesList(showtimesList: ArrayList<ShowtimeModel>) {
        // Clears any earlier isSelected flags before the new adapter binds; sorting by mTime puts
        // the earliest show first.
        showtimesList.forEach { it.isSelected = false }
        val fastBuyMovieTimeAdapter = FastBuyMovieTimeAdapter(showtimesList.sortedWith(compareBy { it.mTime }),
            object : FastBuyShowTimeItemClicked {
                override fun onShowTimeClick(position: Int, showTimeModel: ShowtimeModel?) {
                    mSelectedShowTime = showTimeModel
                    // Each tap replaces the booking with a new one built from the movie id, the
                    // cinema id and operator code, the matched screen and the showtime. The !!
                    // operators require a loaded movie and a selected cinema with ids.
                    mBookingObject = BookingTicketModel().initData(mMovieModel!!.id!!, mSelectedCinema!!.id!!,
                        mSelectedCinema!!.operatorCode, getMSelectedScreen(), showTimeModel)
                    // Passing nulls makes the override use its default consumer and the booking
                    // created just above.
                    requestSeatsPlanData(null, null)
                    rclvShowTimes.scrollToPosition(position)
                    // The first assignment ran before the new booking existed; assigning again
                    // lets the setter copy the showtime into the new booking.
                    mSelectedShowTime = showTimeModel
                }
            })
        // The earliest showtime starts out marked as selected.
        fastBuyMovieTimeAdapter.setSelect(0)
        fastBuyMovieTimeAdapter.notifyDataSetChanged()
        rclvShowTimes.adapter = fastBuyMovieTimeAdapter
    }

    private fun handleBottomView() {
        var seats = ""
        // The seat name and seat total are written only when the booking reports selected-seat
        // text.
        if (mBookingObject?.getSelectedSeatsText() != null) {
            findViewById<AppCompatTextView>(R.id.tv_seat_name).text = getString(R.string.seat, mBookingObject?.getSelectedSeatsText())
            seats = getString(R.string.total_value, mBookingObject?.getSeatsCostAmount()?.moneyInBath())
        }

        val snackCost = mBookingObject?.getSnacksCostAmount().centsToBath()
        // A snack suffix is appended only for a positive snack cost, giving for example "total +
        // snacks"; otherwise only the seat part remains.
        val snacks = if (snackCost > 0) {
            " + ${getString(R.string.thai_money_number, snackCost.toString())}"
        } else {
            ""
        }
        findViewById<AppCompatTextView>(R.id.tv_money_total).text = "$seats$snacks"
    }

    override fun onResume() {
        super.onResume()
        // Records an analytics screen view each time the panel returns to the foreground.
        MajorApplication.trackScreenView(this, "fast_buy_panel")
    }

    /**
     * The dialog theme is what makes this activity float as a panel.
     */
    override fun getThemeId(): Int = R.style.Theme_AppCompat_ActivityDialog
    override fun layoutId(): Int = R.layout.activity_fast_buy
}
