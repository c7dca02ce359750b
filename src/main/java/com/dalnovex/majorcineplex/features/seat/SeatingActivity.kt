/*
 * Runs the ticket-booking flow for one showtime: it reads a booking model stored as JSON in the
 * launch intent, loads the seating plan, and then moves through seating plan, ticket type, summary
 * and confirmation fragments inside one container. Network calls go through the base ticketing
 * activity. This class supplies default success consumers that pick the next screen, so each
 * request chains into navigation. mBookingObject is the booking state that the methods here read
 * and update. When the left timer runs out, the seat hold and promotions are cancelled and a
 * dialog offers to reload the plan. When the base countdown finishes, the activity relaunches
 * itself with the same extras.
 */
package com.dalnovex.majorcineplex.features.seat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.WindowManager
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.myticket.promotion.PromotionDetailFragment
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaBrandModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.request.AddSnacksRequest
import com.dalnovex.majorcineplex.model.request.CancelAllPromotionRequest
import com.dalnovex.majorcineplex.model.request.CancelSeatRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.AddSnacksResponse
import com.dalnovex.majorcineplex.model.response.CancelSeatResponse
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.ReserveResponse
import com.dalnovex.majorcineplex.model.response.SeatingPlanModel
import com.dalnovex.majorcineplex.model.response.SetSeatModel
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.model.response.SnacksListResponse
import com.dalnovex.majorcineplex.model.response.TicketPromotionCancelAll
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PromotionService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.reactivex.functions.Consumer
import view.CountdownChronometer

class SeatingActivity : BaseTicketingActivity() {

    /**
     * Built on first use, so the service is only created if a promotion cancel request is actually
     * made.
     */
    private val mPromotionService: PromotionService? by lazy {
        ServiceFactory.makeService(PromotionService::class.java, this)
    }

    /**
     * Parsed once, on first access, from the JSON extra and cached. Later changes to the intent
     * extras do not reach this object, but changes made to it persist for the life of the
     * activity. It is null when the intent has no extras.
     */
    val mBookingObject by lazy {
        val b = intent?.extras
        if (b != null) {
            Gson().fromJson(b.getString("BOOKING_TICKET_OBJECT_BUNDLE_KEY"), BookingTicketModel::class.java)
        } else null
    }

    /**
     * Gson builds a separate instance from the same JSON, so edits made to mBookingObject are not
     * reflected here.
     */
    val mBookingObjectBk by lazy {
        val b = intent?.extras
        if (b != null) {
            Gson().fromJson(b.getString("BOOKING_TICKET_OBJECT_BUNDLE_KEY"), BookingTicketModel::class.java)
        } else null
    }
    /**
     * Set only in retrieveExtrasValues when the fast-buy key is present. It changes what the
     * summary fragment receives and how back navigation behaves.
     */
    private var isFromFastBuy = false
    var studentTicketTypeList = arrayListOf<String>()
    /**
     * Returning true asks the base activity to show its session timer for this screen.
     */
    override fun isShowTimer(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the cinema for the most-clicked count and the last-visited history. An empty
        // string is stored when the booking has no cinema id.
        SharedPreferenceHelper.getInstance(this).setCountMostClickCinema(mBookingObject?.cinemaId
                ?: "")
        SharedPreferenceHelper.getInstance(this).setHistoryLastCenema(mBookingObject?.cinemaId
                ?: "")
        // The action bar is set up before the extras are read, because retrieveExtrasValues may
        // update its title.
        initActionBar()
        retrieveExtrasValues()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window.statusBarColor = Utils.getColor(this@SeatingActivity, R.color.dark_black_main)
        mActionBar?.hide()
    }

    /**
     * The caller's booking wins; otherwise the activity's booking is sent. A caller-supplied
     * consumer replaces the default one completely, which skips the session reset and navigation
     * below.
     */
    override fun requestSeatsPlanData(succeedConsumer: Consumer<SeatingPlanModel>?, bookingObject: BookingTicketModel?) {
        val bookingTicketModel = bookingObject ?: mBookingObject
        val consumer = succeedConsumer ?: Consumer {
            // newSession runs only on the object passed in, not on the fallback. Calls made with
            // null, such as a reload after timeout, therefore do not reset it.
            bookingObject?.newSession()
            // Copies the theatre name from the seating plan model as it stands when this consumer
            // runs, overwriting the cinema model name.
            mBookingObject?.mCinemaModel?.name = mSeatingPlanModel?.sessionInfo?.theatreName
            goToSeatingPlanFragment()
        }
        super.requestSeatsPlanData(consumer, bookingTicketModel)
    }

    override fun requestSetSeat(succeedConsumer: Consumer<SetSeatModel>?, visibleToFriend: Boolean, bookingObject: BookingTicketModel?) {
        val bookingTicketModel = bookingObject ?: mBookingObject
        // By default a successful seat hold opens the summary screen on the back stack, so back
        // returns to the seating plan.
        val consumer = succeedConsumer ?: Consumer {
            goToTicketSummaryFragment(true)
        }
        super.requestSetSeat(consumer, visibleToFriend, bookingObject = bookingTicketModel)
    }

    /**
     * Passes the activity's own booking to the base seat-logic check.
     */
    fun checkLogicSeat() = super.checkSeatLogic(mBookingObject)

    /**
     * When directToConfirmPage is true, the booking is completed over the network and, by default,
     * the purchase is logged before the confirmation page opens. When it is false, no request is
     * made: the purchase is only logged, and only if a completed model is given. A custom
     * succeedConsumer replaces both logging and navigation. errorConsumer is used only on the
     * network path.
     */
    fun requestCompleteSeatsBooking(succeedConsumer: Consumer<CompleteSeatsBookingModel>?, bookingObject: BookingTicketModel?, paymentInfo: PaymentInfoComplete, directToConfirmPage: Boolean, completeSeatsBookingModel: CompleteSeatsBookingModel? = null, errorConsumer: Consumer<String>? = null) {
        val bookingTicketModel = bookingObject ?: mBookingObject
        if (directToConfirmPage) {
            val consumer = succeedConsumer ?: Consumer {
                logEcommercePurchase(bookingTicketModel)
                goToTicketConfirmationPage(it)
            }
            super.requestCompleteSeatsBooking(consumer, bookingTicketModel, paymentInfo, errorConsumer)
        } else {
            completeSeatsBookingModel?.let {
                logEcommercePurchase(bookingTicketModel)
            }
        }

    }

    /**
     * Both API helpers always use the activity's booking, with no per-call override.
     */
    fun requestReserveAPI(succeedConsumer: Consumer<ReserveResponse>?, errorConsumer: Consumer<String>?) {
        super.callReserveAPI(mBookingObject, succeedConsumer, errorConsumer)
    }

    fun requestPaymentAPI(succeedConsumer: Consumer<ReserveResponse>?, errorConsumer: Consumer<String>?, payment: String) {
        super.callPaymentAPI(mBookingObject, succeedConsumer, errorConsumer, payment)
    }

    /**
     * Saves the booking into the local member profile, then sends one tracking event. List fields
     * are flattened into comma-joined strings; a null list becomes an empty string. Example: two
     * snacks, Popcorn with quantity 2 and Cola with quantity 1, become "Popcornx2,Colax1". The
     * method requires a non-null booking because of the !! below.
     */
    private fun logEcommercePurchase(bookingObject: BookingTicketModel?) {
        mUserManager.mMemberProfile?.bookingTicketModel = bookingObject
        mUserManager.mMemberProfile?.saveToLocal()

        val associates = bookingObject?.mFriendsGoWithList?.let {
            return@let TextUtils.join(",", it.map { "${it.userName}" })
        } ?: ""
        val foodSeleted = bookingObject?.getMSelectedSnacksList()?.let {
            return@let TextUtils.join(",", it.map { "${it.description}x${it.quantity}" })
        } ?: ""
        val seatSelected = bookingObject?.getMSelectedSeatingList()?.let {
            return@let TextUtils.join(",", it.map { it.seatName ?: "" })
        } ?: ""
        val type = bookingObject?.getMTicketTypes()?.let {
            return@let TextUtils.join(",", it.map { "${it.description}" })
        } ?: ""
        val promotionInfo = bookingObject?.mUsedTicketPromotionModel?.let {
            return@let TextUtils.join(",", it)
        } ?: ""
        // Every cached brand is compared with the cinema's brandId; if several match, the last one
        // wins. With no match, or no cinema model, brand stays empty.
        val brandCinemaList = CinemaBrandModel().queryAll()
        var brand = ""
        val cinemaBrandId = if (bookingObject?.mCinemaModel != null) {
            bookingObject.mCinemaModel?.brandId
        } else null
        brandCinemaList.forEachIndexed { _, cinemaBrandModel ->
            if (cinemaBrandId == cinemaBrandModel.id) {
                brand = cinemaBrandModel.name ?: ""
            }
        }
        // Falls back to Constant.compareTotal when the booking has no total. The id passed to
        // tracking ends up equal to this same figure in every case.
        val totalAmount = bookingObject!!.getTotalAmount() ?: Constant.compareTotal
        val id = if ((bookingObject.getTotalAmount() ?: Constant.compareTotal) == Constant.compareTotal) Constant.compareTotal else totalAmount
        MajorApplication.trackTicketEvent(mUserManager.mMemberProfile?.memberType,
            bookingObject.mMovieModel?.name,
            "${Constant.cinemaName}/$brand",
            seatSelected, type,
            bookingObject.mShowtimeModel?.mTime,
            bookingObject.mScreenModel?.getSystemType()?.name,
            bookingObject.mMovieModel?.language,
            associates, foodSeleted,
            id,
            "THB",promotionInfo)
    }

    /**
     * The response goes into the booking's snack list only when the server reports success. A
     * failure leaves the existing list untouched.
     */
    private fun requestSnacksList() {
        RestHelper.makeRequest(this@SeatingActivity, mTicketsService?.getSnacksList(mBookingObject?.cinemaId
                ?: "", mUserSessionId ?: ""), false, Consumer<SnacksListResponse> {
            if (it.isSuccess(this@SeatingActivity)) {
                mBookingObject?.setSnacksList(it.result)
            }
        }, null, null, false)
    }

    /**
     * A missing or empty selection counts as zero snacks and skips the request. With snacks
     * selected, the summary opens only after the add succeeds, so a failed add keeps the user on
     * the current screen.
     */
    private fun requestAddSnack() {
        val addSnack: ArrayList<SnackItem>? = mBookingObject?.getSelectedSnacksList()
        if (addSnack?.size ?: 0 > 0) {
            RestHelper.makeRequest(this@SeatingActivity, mTicketsService?.requestAddSnacks(RequestHelper.getRequestBodyInRaw(AddSnacksRequest(mBookingObject?.cinemaId
                    ?: "", mBookingObject?.mShowtimeModel?.sessionId
                    ?: "", mUserSessionId ?: "", addSnack!!))), true, Consumer<AddSnacksResponse> {
                if (it.isSuccess(this@SeatingActivity)) {
                    goToTicketSummaryFragment(true)
                }
            })
        } else {
            goToTicketSummaryFragment(true)
        }
    }

    fun handleTicketTypeNext() {
        requestAddSnack()
    }

    /**
     * Wallet payment completes the booking over the network and then opens the confirmation page.
     */
    fun payByMCash(paymentInfo: PaymentInfoComplete) {
        requestCompleteSeatsBooking(null, mBookingObject, paymentInfo, true)
    }

    /**
     * The gateway path marks the payment as credit card and makes no completion request. It only
     * logs the purchase for the already-completed model.
     */
    fun payByPGW(paymentInfo: PaymentInfoComplete, completeSeatsBookingModel: CompleteSeatsBookingModel) {
        paymentInfo.type = "creditCard"
        requestCompleteSeatsBooking(null, mBookingObject, paymentInfo, false, completeSeatsBookingModel)
    }

    companion object {
        /**
         * Returns null unless the activity, movie id, cinema id, screen and showtime are all
         * present; operaterCode may be null. The booking is built here and sent as JSON alongside
         * the movie id.
         */
        fun getStartIntent(activity: Activity?, movieId: String?, cinemaId: String?, operaterCode: String?, screenModel: ScreenShowtimeModel?, showtimeModel: ShowtimeModel?, showtimeSessionType: String = ""): Intent? {
            if (activity == null || movieId.isNullOrEmpty() || cinemaId.isNullOrEmpty() || screenModel == null || showtimeModel == null) {
                return null
            }
            val booking = BookingTicketModel().initData(movieId, cinemaId, operaterCode, screenModel, showtimeModel, showtimeSessionType)
            val intent = Intent(activity, SeatingActivity::class.java)
            intent.putExtra("MOVIE_ID_BUNDLE_KEY", booking.movieId)
            intent.putExtra("BOOKING_TICKET_OBJECT_BUNDLE_KEY", Gson().toJson(booking))
            return intent
        }

        /**
         * The fast-buy flag is added only when true. retrieveExtrasValues tests for the key's
         * presence, not its value.
         */
        fun getStartIntent(activity: Activity?, bookingObject: BookingTicketModel?, isFromFastBuy: Boolean = false): Intent? {
            if (activity == null || bookingObject == null) {
                return null
            }
            val intent = Intent(activity, SeatingActivity::class.java)
            intent.putExtra("MOVIE_ID_BUNDLE_KEY", bookingObject.movieId)
            intent.putExtra("BOOKING_TICKET_OBJECT_BUNDLE_KEY", Gson().toJson(bookingObject))
            if (isFromFastBuy) {
                intent.putExtra("FAST_BUY_ID_BUNDLE_KEY", true)
            }
            return intent
        }

        /**
         * A two-argument call resolves to this overload, because Kotlin prefers the candidate that
         * needs no default values. The deep-link flag makes retrieveExtrasValues load the plan
         * directly, and no movie id key is written.
         */
        fun getStartIntent(activity: Activity?, bookingObject: BookingTicketModel?): Intent? {
            if (activity != null && bookingObject != null) {
                val intent = Intent(activity, SeatingActivity::class.java)
                intent.putExtra("BOOKING_TICKET_OBJECT_BUNDLE_KEY", Gson().toJson(bookingObject))
                intent.putExtra("fromDeepLink", true)
                return intent
            }
            return null
        }

        /**
         * Same as the first builder, but a null movieCode is passed on as an empty string.
         */
        fun getStartIntent(activity: Activity?, movieCode: String?, movieId: String?, cinemaId: String?, operaterCode: String?, screenModel: ScreenShowtimeModel?, showtimeModel: ShowtimeModel?, showtimeSessionType: String = ""): Intent? {
            if (activity == null || movieId.isNullOrEmpty() || cinemaId.isNullOrEmpty() || screenModel == null || showtimeModel == null) {
                return null
            }
            val booking = BookingTicketModel().initData(movieId, movieCode
                    ?: "", cinemaId, operaterCode, screenModel, showtimeModel, showtimeSessionType)
            val intent = Intent(activity, SeatingActivity::class.java)
            intent.putExtra("MOVIE_ID_BUNDLE_KEY", booking.movieId)
            intent.putExtra("BOOKING_TICKET_OBJECT_BUNDLE_KEY", Gson().toJson(booking))
            return intent
        }

        /**
         * Relaunches with a full copy of the given extras. finishCountDown uses this to restart
         * the flow with the same booking JSON.
         */
        fun startActivity(activity: Activity?, extras: Bundle) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, SeatingActivity::class.java)
            intent.putExtras(extras)
            activity.startActivity(intent)
        }
    }

    /**
     * Three entry paths exist. Deep link loads the seat plan with the activity's booking, so
     * newSession runs on it. Fast buy skips the plan and opens the summary without a back stack
     * and with the left timer showing. Any other launch loads the plan with nulls.
     */
    private fun retrieveExtrasValues() {
        intent?.let {
            val intentExtras = it.extras
            if (intentExtras?.getBoolean("fromDeepLink") == true) {
                requestSeatsPlanData(null, mBookingObject)
            } else {
                if (intentExtras!=null && intentExtras.containsKey("MOVIE_ID_BUNDLE_KEY")) {
                    val movieId = intentExtras.getString("MOVIE_ID_BUNDLE_KEY")
                    // Looks up the cached movie by the id extra to set the title. A missing record
                    // leaves the title empty.
                    mMovieModel = RealMovieModel().queryFirst { equalTo("id", movieId) }
                    val title = mMovieModel?.name ?: ""
                    updateActionBarTitle(title)
                }
                if (intentExtras!=null && intentExtras.containsKey("FAST_BUY_ID_BUNDLE_KEY")) {
                    isFromFastBuy = true
                    goToTicketSummaryFragment()
                    showLeftActionBarTimer(true)
                } else {
                    requestSeatsPlanData(null, null)
                }
            }
        }
    }

    /**
     * Pops one entry per recorded back stack entry so the seating plan becomes the only screen.
     */
    private fun goToSeatingPlanFragment() {
        //pop all the other fragments first
        try {
            val fm = supportFragmentManager
            val size = fm.backStackEntryCount
            if (size > 0) {
                for (i in 0 until size) {
                    fm.popBackStack()
                }
            }
        } catch (ex: IllegalStateException) {
        }

        val seatingPlanFragment = SeatingPlanFragment()
        // The fragment receives the launch extras, including the booking JSON.
        seatingPlanFragment.arguments = this.intent.extras
        replaceBaseFragment(R.id.fl_fragment_container, seatingPlanFragment)
        setSeatingPlanFragmentActionBar()
    }

    fun goToTicketSummaryFragment(shouldAddStack: Boolean = false) {
        val fragment = TicketSummaryFragment.newInstance(isFromFastBuy)
        // Intent.getExtras returns a copy, so the session ids added here go only to this fragment
        // and do not change the intent.
        val bundle = this.intent.extras
        bundle?.putString("userSessionId", mUserSessionId)
        bundle?.putString("showtimeSessionId", mShowtimeSessionId)
        bundle?.putBoolean("shouldAddStack", shouldAddStack)
        fragment.arguments = bundle

        addFragment(R.id.fl_fragment_container, fragment, shouldAddStack)
        // Opening the summary starts the session countdown, and so does opening the ticket type
        // screen.
        startSessionCountDown()
    }

    fun goToTicketTypeFragment(shouldAddStack: Boolean = false) {
        val fragment = TicketTypeFragment()
        val bundle = this.intent.extras
        bundle?.putString("userSessionId", mUserSessionId)
        bundle?.putString("showtimeSessionId", mShowtimeSessionId)
        fragment.arguments = bundle
        addFragment(R.id.fl_fragment_container, fragment, shouldAddStack)
        startSessionCountDown()
    }

    fun goToTicketConfirmationPage(completeSeatsBookingModel: CompleteSeatsBookingModel) {
        val fragment = TicketConfirmationFragment.newInstance(this.intent.extras, completeSeatsBookingModel)
        // Navigation goes through the current fragment. If there is none, only the action bar
        // changes.
        mCurrentFragment?.gotoNextFragment(fragment, true)
        setConfirmationActionBar()
    }

    /**
     * The preview, loading and error screens are added without a back stack entry.
     */
    fun goToPreviewTicket(transNumber: String) {
        val fragment = TicketPreviewFragment.newInstance(transNumber, mBookingObject)
        addFragment(R.id.fl_fragment_container, fragment, false)
    }

    fun goToLoadingTicket(transNumber: String) {
        val fragment = TicketLoadingFragment.newInstance(transNumber, mBookingObject)
        addFragment(R.id.fl_fragment_container, fragment, false)
    }

    fun goToErrorTicket(errorMessage: String) {
        val fragment = TickerErrorFragment.newInstance(errorMessage)
        addFragment(R.id.fl_fragment_container, fragment, false)
    }

    private fun initActionBar() {
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setImageDrawable(Utils.getDrawable(this@SeatingActivity, R.drawable.ic_action_bar_back))
        // Back taps on the custom bar go through onBackPressed, so the cancel rules there apply to
        // them as well.
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setOnClickListener { onBackPressed() }
        setSeatingPlanFragmentActionBar()
    }

    private fun setSeatingPlanFragmentActionBar() {
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setImageDrawable(Utils.getDrawable(this@SeatingActivity, R.drawable.ic_yellow_share))
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener {
            // The share link carries the cinema id, showtime session id and movie id; any missing
            // value is inserted as the text null.
            val url = "http://share.cinema.example/share?cinema_id=${mBookingObject?.cinemaId}&showtime_session_id=${mSeatingPlanModel?.showtimeSessionId}&movie_Id=${mBookingObject?.mMovieModel?.id}"
            startActivity(Utils.doShare(url))
        }
        // The cached movie name comes first. Otherwise the session's Thai or English movie name is
        // used, depending on whether the current language is "th".
        val title = if (mSharedPreference.getCurrentLang() == "th")
            mMovieModel?.name ?: mSeatingPlanModel?.sessionInfo?.mMovieNameTh
        else
            mMovieModel?.name ?: mSeatingPlanModel?.sessionInfo?.mMovieNameEn
        updateActionBarTitle(title ?: "")
        // Through the override below, showing the right actions also stops the countdown.
        showActionBarRight(true)
        setActionBarColor(R.color.dark_black_main)
    }

    private fun setConfirmationActionBar() {
        findViewById<AppCompatTextView>(R.id.tv_action_bar_right).text = getString(R.string.done)
        findViewById<AppCompatTextView>(R.id.tv_action_bar_right).setOnClickListener { startMain() }
        showActionBarRightText(true)
    }

    override fun showActionBarRight(visible: Boolean) {
        super.showActionBarRight(visible)
        if (visible) {
            // Calls the base finishCountDown directly. This stops the timer without the relaunch
            // done by this class's override.
            super.finishCountDown()
        }
    }

    /**
     * When the session countdown ends, the activity restarts itself with the same extras and
     * finishes this instance. It needs the intent to have extras.
     */
    override fun finishCountDown() {
        super.finishCountDown()
        SeatingActivity.startActivity(this, this.intent.extras!!)
        finish()
    }

    /**
     * Checks run in order: promotion detail, confirmation, summary, then ticket type. The first
     * matching rule may consume the back press before the default handling.
     */
    override fun onBackPressed() {
        val confirmationFragment = supportFragmentManager.findFragmentByTag("TicketConfirmationFragment")
        val ticketTypeFragment = supportFragmentManager.findFragmentByTag("TicketTypeFragment")
        val ticketSummaryFragment = supportFragmentManager.findFragmentByTag("TicketSummaryFragment")
        val isPromotionDetailFragmentVisible: Boolean = supportFragmentManager.findFragmentByTag(PromotionDetailFragment::class.java.simpleName) != null
        if (isPromotionDetailFragmentVisible) {
            super.onBackPressed()
            return
        }
        // From confirmation, back leaves the flow: a fast buy simply finishes, and any other
        // booking returns to the main screen.
        if (confirmationFragment != null) {
            if (isFromFastBuy) {
                finish()
            } else {
                startMain()
            }
            return
        }
        if (ticketSummaryFragment is TicketSummaryFragment) {
            if (isFromFastBuy) {
                // In fast buy, back first cancels the ticket and resets each selected snack to
                // zero, saving it. Only when the fragment allows a plain back does the default pop
                // happen.
                if (!ticketSummaryFragment.canCancelBack()) {
                    ticketSummaryFragment.onCancelTicket()
                    mBookingObject?.getMSelectedSnacksList()?.forEach {
                        it.quantity = 0
                        it.save()
                    }
                    return
                }
            } else {
                // Outside fast buy, back first cancels applied promotions. After that it resets
                // the title for the ticket type screen and pops.
                if (!ticketSummaryFragment.canCancelPromotionBack()) {
                    ticketSummaryFragment.onCancelPromotion()
                    return
                } else {
                    mCurrentFragment?.setTitle(getString(R.string.ticket_type))
                }
            }
        } else {
            if (ticketTypeFragment is TicketTypeFragment) {
                // Leaving the ticket type screen first cancels the ticket, clears used promotions
                // and zeroes the saved snack quantities.
                if (!ticketTypeFragment.canCancelBack()) {
                    ticketTypeFragment.onCancelTicket()
                    mBookingObject?.mUsedTicketPromotionModel?.clear()
                    mBookingObject?.getMSelectedSnacksList()?.forEach {
                        it.quantity = 0
                        it.save()
                    }
                    return
                }
            }
            // Returning toward the seating plan restores the movie title, shows the share action
            // (which also stops the countdown) and hides the left timer.
            val titleFragment = mMovieModel?.name ?: ""
            mCurrentFragment?.setTitle(titleFragment)
            showActionBarRight(true)
            showLeftActionBarTimer(false)
        }

        super.onBackPressed()
    }

    /**
     * After login the seat plan is reloaded with nulls, so no newSession call happens.
     */
    override fun onLoginSuccess(data: Intent?) {
        requestSeatsPlanData(null, null)
    }

    private fun startMain() {
        val intent = Intent(this@SeatingActivity, MainActivity::class.java)
        // CLEAR_TOP removes activities above an existing main activity, so back from main does not
        // return into this flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Runs when the left timer expires: it stops the chronometer, clears the pro-bank flag, and
     * releases the seat hold with an "expire" reason. Promotions are cancelled only when QR codes
     * are stored. Any error is ignored, and the timeout dialog is shown without waiting for either
     * response.
     */
    override fun finishLeftTimerCountDown() {
        super.finishLeftTimerCountDown()
        findViewById<CountdownChronometer>(R.id.left_chronometer).stop()
        SharedPreferenceHelper.getInstance(this).setUsedProBank(false)
        RestHelper.makeRequest(this@SeatingActivity, mTicketsService?.cancelSeat(RequestHelper.getRequestBodyInRaw(CancelSeatRequest(mSeatingPlanModel?.userSessionId, "expire"))), false, Consumer<CancelSeatResponse> {
            mBookingObject?.mUsedTicketPromotionModel?.clear()
            mBookingObject?.mPromotionQRCode?.clear()
        }, Consumer<ErrorEntity> { })
        if (mBookingObject?.mPromotionQRCode?.isNotEmpty() == true) {
            RestHelper.makeRequest(this@SeatingActivity, mPromotionService?.cancelAllPromotions(RequestHelper.getRequestBodyInRaw(CancelAllPromotionRequest(mBookingObject?.cinemaId,
                    mSeatingPlanModel?.showtimeSessionId,
                    mSeatingPlanModel?.userSessionId,
                    mBookingObject?.mPromotionQRCode, "expire"))), false,
                    Consumer<TicketPromotionCancelAll> {
                        // The booking's promotion lists are cleared only when the response code is
                        // 200.
                        if (it.code == 200) {
                            mBookingObject?.mUsedTicketPromotionModel?.clear()
                            mBookingObject?.mPromotionQRCode?.clear()
                        }
                    }, Consumer<ErrorEntity> { }, Consumer<Unit> { })
        }
        openTimeoutDialog()
    }
    /**
     * Ends the session immediately, without a dialog. Unlike the timeout path, it sends no
     * "expire" reason, cancels promotions even when no QR codes are stored, and reloads the seat
     * plan straight away.
     */
    fun finishLeftTimerCountDownNow(){
        super.finishLeftTimerCountDown()
        findViewById<CountdownChronometer>(R.id.left_chronometer).stop()
        SharedPreferenceHelper.getInstance(this).setUsedProBank(false)
        RestHelper.makeRequest(this@SeatingActivity, mTicketsService?.cancelSeat(RequestHelper.getRequestBodyInRaw(CancelSeatRequest(mSeatingPlanModel?.userSessionId))), false, Consumer<CancelSeatResponse> {
            mBookingObject?.mUsedTicketPromotionModel?.clear()
            mBookingObject?.mPromotionQRCode?.clear()
        }, Consumer<ErrorEntity> { })
        RestHelper.makeRequest(this@SeatingActivity, mPromotionService?.cancelAllPromotions(RequestHelper.getRequestBodyInRaw(CancelAllPromotionRequest(mBookingObject?.cinemaId,
                mSeatingPlanModel?.showtimeSessionId,
                mSeatingPlanModel?.userSessionId,
                mBookingObject?.mPromotionQRCode))), false,
                Consumer<TicketPromotionCancelAll> {
                    if (it.code == 200) {
                        mBookingObject?.mUsedTicketPromotionModel?.clear()
                        mBookingObject?.mPromotionQRCode?.clear()
                    }
                }, Consumer<ErrorEntity> {  }, Consumer<Unit> {  })
        requestSeatsPlanData(null, null)
    }

    /**
     * The dialog cannot be dismissed and has no negative button, so the user must confirm, which
     * reloads the seat plan.
     */
    fun openTimeoutDialog() {
        DialogUtils.showMessageDialog(this@SeatingActivity, getString(R.string.expired_session_message), object : DialogButtonClickListener {
            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
            }

            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                requestSeatsPlanData(null, null)
            }
        }, isCanCancel = false, shouldNegativeVisible = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pro-bank flag is reset here as well, so it does not outlive this activity.
        SharedPreferenceHelper.getInstance(this).setUsedProBank(false)
    }

}
