/*
 * Runs a one-screen express ticket purchase: it picks a cinema, loads showtimes for the movie
 * named in the host intent, shows the seat plan for the recommended or tapped session, and pays
 * with a saved card or through a web payment screen. MainExpressFragment adds child fragments for
 * header, cinema, showtime, seat plan, card and payment, and registers itself as their
 * MainExpressListener so their taps and cost changes come back here. Requests chain in order: the
 * showtime response starts the seat plan and card list requests. At payment, set-seat runs first;
 * a saved card then goes through create-payment, charge and ticketing-complete, while the other
 * path opens the web payment screen. Session identifiers in fields and the booking object held by
 * the seat plan fragment are the shared state these steps read and fill. Missing showtimes or seat
 * plans send the user to movie details, and most payment failures just hide the progress dialog.
 */
package com.dalnovex.majorcineplex.features.express

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.cinema.CinemaListActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.request.CardListRequest
import com.dalnovex.majorcineplex.model.request.CompleteSeatsBookingRequest
import com.dalnovex.majorcineplex.model.request.CreateKBankMainPaymentRequest
import com.dalnovex.majorcineplex.model.request.Customer
import com.dalnovex.majorcineplex.model.request.ExpressCancelSeatRequest
import com.dalnovex.majorcineplex.model.request.KbankChargeRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.request.Seat
import com.dalnovex.majorcineplex.model.request.SetSeatRequest
import com.dalnovex.majorcineplex.model.response.CardExpressModel
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.RecommendInformation
import com.dalnovex.majorcineplex.model.response.SeatLayoutData
import com.dalnovex.majorcineplex.model.response.SeatingPlanModel
import com.dalnovex.majorcineplex.model.response.SetSeatResponse
import com.dalnovex.majorcineplex.model.response.ShowtimeExpressModel
import com.dalnovex.majorcineplex.payment.CreditCardPaymentWebViewActivity
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.ExpressService
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.TicketUtils
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat
import com.vicpin.krealmextensions.queryFirst

import hall.HallScheme

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_main_express.*

class MainExpressFragment : BaseFragment(), MainExpressListener {

    // Booking result taken from the web payment screen's returned intent in onActivityResult; it
    // is replaced only when that intent carries the completion extra, otherwise it keeps its
    // earlier value.
    private var completeBooking: CompleteSeatsBookingModel? = null

    override fun gotoCardList() {

    }

    override fun gotoAddCard() {

    }


    // Remembers the card fragment's clickable state, but enables the payment button only when that
    // state is true and the selected seats total more than zero; clickable with a total of 0 still
    // leaves it disabled. Needs seatplanExpressFragment to be assigned.
    override fun onClickablePayment(isclick: Boolean) {
        isClickablePayment = isclick
        paymentExpressFragment?.setClickListener(isclick && seatplanExpressFragment.mBookingObject.getTotalAmount() > 0)
    }

    // Both branches act on the seat plan fragment: true asks it for the next seats, false removes
    // one through popSeat. Valid only after a seat plan has loaded.
    override fun onAddIncreaseSeat(add: Boolean) {
        if (add) {
            seatplanExpressFragment.getNextSeats()
        }else{
            seatplanExpressFragment.popSeat()
        }
    }

    // Hall scheme handed over by a child fragment through onHallSchemeCreated.
    private var mHallScheme: HallScheme? = null

    // Services are built lazily on first use with the host activity, so they must not be touched
    // before the fragment is attached; each call site reaches them through ?.
    private val mExpressService: ExpressService? by lazy {
        ServiceFactory.makeService(ExpressService::class.java, activity)
    }

    private val mPaymentsService by lazy {
        ServiceFactory.makeService(PaymentsService::class.java, activity)
    }
    private val mTicketsService: TicketingsService? by lazy {
        ServiceFactory.makeService(TicketingsService::class.java, activity)
    }

    override fun layoutId() = R.layout.fragment_main_express
    // seatplanExpressFragment is assigned only when a seat plan with ticket types arrives, and
    // cardExpressFragment only after the card list step, so reading either before that throws
    // UninitializedPropertyAccessException.
    lateinit var cardExpressFragment: CardExpressFragment
    lateinit var headerExpressFragment: HeaderExpressFragment
    lateinit var cinemaExpressFragment: CinemaExpressFragment
    lateinit var showtimeExpressFragment: ShowtimeExpressFragment
    lateinit var seatplanExpressFragment: SeatplanExpressFragment

    // Nullable because it is added only once a seat plan arrives; callers use ?., so cost and
    // click updates sent before then are dropped.
    var paymentExpressFragment: PaymentExpressFragment? = null

    private lateinit var movieThumbnail: String
    private lateinit var movieName: String
    private lateinit var movieGenres: String
    // Chosen in onActivityCreated; its last four characters become operatorCode.
    internal lateinit var cinemaID: String
    private var cinemaIcon = ""
    private var isClickablePayment = false


    private var cinemaName = ""
    internal lateinit var movieID: String
    // Session sent with the seat plan, set-seat, create-payment and booking requests; changed by
    // the recommendation or a tapped slot.
    private lateinit var showtimeSessionId: String
    // Session whose seat plan is reloaded after the web payment screen returns cancelled.
    private lateinit var lastShowtimeSessionId: String

    // Taken from the seat plan response; it ties the set-seat, ticketing-complete, web payment and
    // cancel-seat calls to the same reserved seats.
    private lateinit var vistaSessionId: String
    private lateinit var merchantId: String
    // totalPrice from the set-seat response; sent as the charge amount in requestCreatePayment.
    private var amountToPayNumber = 0
    internal var operatorCode = ""
    // Starts as the seat plan response's userId; requestCreatePayment replaces it with the member
    // id when the user is logged in.
    private var userSessionId = ""
    // customer_id and defaultCard come from the card list and are sent together as the Customer of
    // the charge request.
    private var customer_id = ""
    private var orderId = ""
    private var defaultCard = ""

    // Card flagged default in the card list; its number becomes the pan of the ticketing-complete
    // payment info.
    private var cardDefault: CardExpressModel? = null

    // Copied from the card fragment at the start of requestCreatePayment; requestTicketingComplete
    // reads them, so it depends on that copy having run first.
    private lateinit var mEmail: String
    private lateinit var mPhone: String
    private var seatLayout: SeatLayoutData? = null
    private var theatreName = ""
    private var isHasCard: Boolean = false
    // Booking total refreshed by onChangeCost; used for the payment amount and the web payment
    // intent.
    private var totalCost: Int = 0
    private var showtimeModel = ShowtimeExpressModel()
    private var seatText: String = ""
    // The one dialog showPopup manages.
    private var appUpdateDialog: AlertDialog? = null
    private var isfirst = false

    // Both lookups run once, on first access, against the local store, and the result is cached;
    // movieID or cinemaID must already be set or the lateinit read throws, and later changes to
    // the id are not seen.
    private val realMovieModel: RealMovieModel? by lazy {
        RealMovieModel().queryFirst { equalTo("id", movieID) }
    }
    private val cinemaModel: CinemaModel? by lazy {
        CinemaModel().queryFirst { equalTo("id", cinemaID) }
    }

    companion object {
        fun newInstance(): MainExpressFragment {
            return MainExpressFragment()
        }
    }


    // Chooses the cinema, reads the movie extras, adds the header and cinema fragments at once,
    // then starts the showtime request that builds the rest of the screen.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no most-clicked cinema saved, the first entry of Constant.DEFAULT_CINEMA is used;
        // otherwise the saved id is looked up locally for its name and icon.
        if (SharedPreferenceHelper.getInstance(activity!!).countMostClickCinema.isEmpty()) {
            cinemaID = Constant.DEFAULT_CINEMA?.get(0)?.id ?: ""
            cinemaName = Constant.DEFAULT_CINEMA?.get(0)?.name ?: ""
            // For an id such as "C0012345" the operator code is "2345"; takeLast returns the whole
            // string when it is shorter than four characters.
            operatorCode = cinemaID.takeLast(4)
            val newModel = CinemaModel().queryFirst<CinemaModel> {
                equalTo("id", cinemaID).and().equalTo("operatorCode", operatorCode)
            }
            cinemaIcon = newModel?.iconUrl ?: ""

        } else {
            cinemaID = SharedPreferenceHelper.getInstance(activity!!).countMostClickCinema
            operatorCode = cinemaID.takeLast(4)

            val newModel = CinemaModel().queryFirst<CinemaModel> {
                equalTo("id", cinemaID).and().equalTo("operatorCode", operatorCode)
            }
            // When the saved id is not in the local store, cinemaName and cinemaIcon stay empty
            // strings.
            if (newModel != null) {
                cinemaName = newModel?.name ?: ""
                cinemaIcon = newModel?.iconUrl ?: ""
            }
        }

        // Published globally so code outside this fragment can read the chosen cinema name.
        Constant.cinemaName = cinemaName

        // Each missing extra becomes an empty string, so the lateinit fields are always set here.
        movieID = activity?.intent?.extras?.getString("MOVIE_ID") ?: ""
        movieThumbnail = activity?.intent?.extras?.getString("MOVIE_THUMBNAIL") ?: ""
        movieName = activity?.intent?.extras?.getString("MOVIE_NAME") ?: ""
        movieGenres = activity?.intent?.extras?.getString("MOVIE_GENRES") ?: ""

        headerExpressFragment =
            HeaderExpressFragment.newInstance(movieThumbnail, movieName, movieGenres)
        addHeaderFragment(headerExpressFragment)

        cinemaExpressFragment =
            CinemaExpressFragment.newInstance(cinemaName, cinemaIcon)
        addCinemaFragment(cinemaExpressFragment)

        // The cast below needs the host to be ExpressActivity, otherwise it throws
        // ClassCastException.
        requestShowtime()

        (activity as ExpressActivity).setBackground(movieThumbnail)
    }

    // Loads the showtimes of the chosen cinema and movie; a failed response, an error or an empty
    // cinemas list all end in showMovieDetail, which closes this screen.
    private fun requestShowtime() {
        RestHelper.makeRequest(activity, mExpressService?.requestShowtime(cinemaID, movieID)
            , shouldUpdateUI = true,
            responseConsumer = Consumer
            {
                val showtimeCount: Int = it.result?.cinemasList?.size ?: 0
                if (it.isSuccess(mActivity)) {

                    if (showtimeCount > 0) {

                        // The recommended session becomes both the current and the last session,
                        // so a cancelled web payment reloads this one until another slot is
                        // tapped.
                        showtimeSessionId = it.result?.recommendInformation?.showtime_session_id
                                ?: ""
                                .toString()
                        lastShowtimeSessionId = showtimeSessionId

                        theatreName = it.result?.recommendInformation?.theatre ?: ""

                        setTheatre(theatreName)

                        // The !! on result is reached only after the count above was positive,
                        // which needed a non-null result.
                        addShowtimeFragment(
                            it.result!!.cinemasList
                            , it.result?.recommendInformation
                        )
                        // Picks the list entry whose spotLightSessionId matches the recommended
                        // session; with no match an empty model is used and only its time is
                        // filled from the recommendation.
                        showtimeModel = it.result?.cinemasList?.firstOrNull { data ->
                            (data.spotLightSessionId == showtimeSessionId)
                        } ?: ShowtimeExpressModel()

                        showtimeModel.mTime = it.result?.recommendInformation?.time
                        // Seat plan and card list are both requested only after the showtime
                        // fragment has been added.
                        requestSeatplan(showtimeSessionId)

                        requestCardList()
                    } else {
                        showMovieDetail()
                    }
                } else {
                    showMovieDetail()
                }
            },
            errorConsumer = Consumer
            {
                showMovieDetail()
            })
    }

    // Opens movie details with FLAG_ACTIVITY_CLEAR_TOP and finishes the host activity, so every
    // caller leaves the express screen.
    private fun showMovieDetail() {
        val intent = NewMovieDetailsActivity.createIntent(
            mActivity,
            movieID
        )
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        mActivity?.finish()
    }

    private fun setTheatre(theatre: String) {
        headerExpressFragment.setTheatre(theatre)
    }

    // A null or empty session id goes straight to movie details; otherwise the plan is requested
    // with the member id, or an empty string for guests, and the platform "android".
    private fun requestSeatplan(showtimeSessionId: String?) {
        if (!showtimeSessionId.isNullOrEmpty()) {
            ll_no_showtime?.visibility =View.GONE
            RestHelper.makeRequest(activity,
                mExpressService?.requestSeatplan(
                    cinemaID
                    , showtimeSessionId!!
                    , mActivity?.mUserManager?.mMemberId.orEmpty()
                    , "android"
                )
                , shouldUpdateUI = true,
                responseConsumer = Consumer
                {

                    val ticketTypes: Int = it.result?.ticketTypes?.size ?: 0
                    if (it.isSuccess(mActivity)) {
                        // Session ids and layout are stored even when no ticket types come back.
                        vistaSessionId = it.result?.vistaSessionId ?: ""
                        userSessionId = it.result?.userId ?: ""
                        seatLayout = it.result?.seatLayout
                        // With ticket types the seat plan fragment replaces any earlier one and
                        // the payment section is shown; with none a popup appears whose button
                        // hides the showtimes and opens movie details, since hasNotShotime is true
                        // and the listener adds no second button.
                        if (ticketTypes > 0) {
                            addSeatplanFragment(it.result)
                            setShowFragmentCard()
                        } else {
                            showPopup(getString(R.string.the_seat_is_not_available)
                                , getString(R.string.close_action)
                                , (object : DialogButtonClickListener {
                                    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                                    }

                                    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {

                                    }
                                })
                                , true)
                        }
                    }
                })
        } else {
            showMovieDetail()
        }
    }

    // Third step of the saved-card path. On success it builds payment info with the amount
    // returned by create-payment and the method "k-online" and hands the charge id, or an empty
    // string, to requestTicketingComplete; a failed response or error only hides the progress
    // dialog.
    private fun requestCharge(
        kbankChargeRequest: KbankChargeRequest,
        orderId: String?,
        amount: String?
    ) {
        val requestBody = RequestHelper.getRequestBodyInRaw(kbankChargeRequest)

        RestHelper.makeRequest(
            activity, mExpressService?.requestCharge(requestBody)
            , shouldUpdateUI = true,
            responseConsumer = Consumer
            {

                if (it.isSuccess(mActivity)) {
                    val paymentInfoComplete = PaymentInfoComplete(null, amount,
                        "k-online", orderId)
                    requestTicketingComplete(
                        paymentInfoComplete,
                        it.result?.data?.id ?: ""
                    )
                } else {
                    mActivity?.hideProgressDialog()
                }

            },
            errorConsumer = Consumer
            {
                mActivity?.hideProgressDialog()
            })
    }

    // Second step of the saved-card path, called from onCallpayment after set-seat succeeded. It
    // creates a payment order and, on success, charges the default card through requestCharge.
    private fun requestCreatePayment() {
        mEmail = cardExpressFragment.mEmail
        mPhone = cardExpressFragment.mPhone

        mActivity?.apply {
            if (mIsLoggedIn) {
                userSessionId = mUserManager?.mMemberId ?: ""
            }
        }

        // For example "Film|19:30|Theatre 5"; a null showtime time is concatenated as the text
        // "null".
        val product = movieName + '|' + showtimeModel.mTime + '|' + theatreName
        val finalAmountToPay = totalCost.getPaymentFormat()

        val requestBody = RequestHelper.getRequestBodyInRaw(
            CreateKBankMainPaymentRequest(
                userSessionId, finalAmountToPay, cinemaID, mEmail,
                "k-online", mPhone, product, showtimeSessionId, "", ""
            )
        )
        RestHelper.makeRequest(
            activity, mPaymentsService?.requestKBankCreatePaymentCard(
                mActivity?.mUserManager?.mAuthorizationKey ?: "",
                mActivity?.mUserManager?.mLoginToken ?: "", requestBody
            )
            , shouldUpdateUI = true,
            responseConsumer = Consumer
            {
                // orderId and merchantId are kept in fields because requestTicketingComplete and
                // the booking result read them later.
                if (it.isSuccess(mActivity)) {
                    orderId = it.result?.order_id ?: ""
                    merchantId = it.result?.merchant_id ?: ""

                    // The charge amount is the set-seat totalPrice as a plain integer string, e.g.
                    // 24000 becomes "24000", while the create-payment request above sends
                    // totalCost through getPaymentFormat.
                    val amountToPay = "$amountToPayNumber"
                    val customerKBank = Customer(customer_id, defaultCard)

                    val kbankChargeRequest =
                        KbankChargeRequest(
                            amountToPay
                            , orderId,
                            "$product"
                            , cinemaID
                            , "android"
                            , merchantId
                            , customerKBank
                        )

                    requestCharge(kbankChargeRequest, orderId, it.result?.amount)
                } else {
                    mActivity?.hideProgressDialog()
                }
            },
            errorConsumer = Consumer
            {
                // An error shows its message in a toast before the progress dialog is hidden.
                DialogUtils.showToastDialog(activity, it.message)
                mActivity?.hideProgressDialog()
            })
    }

    // Last step of the saved-card path: it fills the payment info with amount, charge id, card
    // number, order type and merchant, then confirms the booking for the reserved seats.
    private fun requestTicketingComplete(
        paymentInfo: PaymentInfoComplete,
        kbankChargeId: String?
    ) {
        paymentInfo.amt = totalCost.getPaymentFormat()
        paymentInfo.charge_id = kbankChargeId
        paymentInfo.pan = cardDefault?.number ?: ""
        paymentInfo.order_type = "express"
        paymentInfo.merchant_id = merchantId

        // A single Seat entry describes all selected seats: their text, their total and their list
        // resolved against the stored layout.
        val seat = listOf(
            Seat(
                seatplanExpressFragment.mBookingObject.getSelectedSeatsText(),
                seatplanExpressFragment.mBookingObject.getTotalAmount(),
                seatplanExpressFragment.mBookingObject.getSeatsList(seatLayout)
            )
        )

        val requestBody = RequestHelper.getRequestBodyInRaw(
            CompleteSeatsBookingRequest(
                userSessionId,
                showtimeSessionId,
                mEmail,
                mPhone,
                paymentInfo, emptyArray(), cinemaID, vistaSessionId, ArrayList(seat), "android"
            )
        )

        RestHelper.makeRequest(activity,
            mTicketsService?.completeSeatsBookingExpress(requestBody)
            , shouldUpdateUI = true,
            responseConsumer = Consumer
            {
                if (it.isSuccess(mActivity, false)) {
                    // On success the returned model's order_id is set to the create-payment order
                    // id before the booking is completed and shown.
                    it.completeSeatsBookingModel?.apply {
                        order_id = orderId
                        completeBooking(
                            Gson().toJson(
                                this
                            ), Gson().toJson(paymentInfo)
                            , this
                        )
                        mActivity?.hideProgressDialog()
                    }
                } else {
                    // A 500 response shows its message with a try-again button that opens the web
                    // payment screen; the close button finishes the activity. Other failures only
                    // hide the progress dialog.
                    if (it.code == 500) {
                        mActivity?.hideProgressDialog()
                        showPopup(
                            it.message, getString(R.string.close_action),
                            (object : DialogButtonClickListener {
                                override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                                    gotoWebViewKbank()
                                }

                                override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                                }
                            })
                        )
                    } else
                        mActivity?.hideProgressDialog()
                }
            },
            errorConsumer = Consumer {
                // A request error offers the same choice as a 500 response.
                mActivity?.hideProgressDialog()
                showPopup(it.message,
                    getString(R.string.close_action),
                    (object : DialogButtonClickListener {
                        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                            gotoWebViewKbank()
                        }

                        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                        }
                    })
                )
            })
    }

    // Guests and failed or empty card lists get the no-card fragment. A logged-in user with cards
    // gets the default card's details; if no card is flagged default, isHasCard is still true but
    // icon, number and name are empty.
    private fun requestCardList() {
        if (mActivity?.mIsLoggedIn == true) {
            RestHelper.makeRequest(
                activity
                , mExpressService?.requestCardList(
                    RequestHelper.getRequestBodyInRaw(
                        CardListRequest(
                            mActivity?.mUserManager?.mMemberId ?: ""
                        )
                    )
                )
                , shouldUpdateUI = true,
                responseConsumer = Consumer
                {
                    if (it.isSuccess(mActivity)
                        && it.result?.cardList != null && it.result.cardList.size > 0
                    ) {
                        cardDefault = it.result.cardList.find { data -> data.default == true }

                        customer_id = it.result?.customerId ?: ""
                        defaultCard = it.result?.defaultCard ?: ""

                        isHasCard = true

                        addCardFragment(
                            isHasCard,
                            cardDefault?.icon ?: ""
                            , cardDefault?.number ?: ""
                            , cardDefault?.name ?: ""
                        )
                    } else {
                        addFragmentNoCard()
                    }

                },
                errorConsumer = Consumer
                {
                    addFragmentNoCard()
                })
        } else {
            addFragmentNoCard()
        }
    }

    // Marks the user as having no card and adds the card fragment with empty details.
    private fun addFragmentNoCard() {
        isHasCard = false
        addCardFragment(
            isHasCard,
            ""
            , ""
            , ""
        )
    }

    // Runs from a network callback, so it returns when the activity is gone or finishing. The
    // payment fragment reads isHasCard as it stands when the seat plan arrives.
    private fun setShowFragmentCard() {
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        if (activity != null) {
            content_card_payment?.visibility = View.VISIBLE
            addPaymentFragment(isHasCard, isClickablePayment)
            paymentExpressFragment?.setClickListener(isClickablePayment)
        }

    }

    private fun addHeaderFragment(headerExpressFragment: HeaderExpressFragment) {
        addFragment(R.id.content_hearder, headerExpressFragment)
        headerExpressFragment.setListener(this)
    }

    private fun addCinemaFragment(cinemaExpressFragment: CinemaExpressFragment) {
        addFragment(R.id.content_cinema, cinemaExpressFragment)
        cinemaExpressFragment.setListener(this)
    }

    // Requires a non-null list; the caller passes result!!.cinemasList.
    private fun addShowtimeFragment(
        showTimeModel: ArrayList<ShowtimeExpressModel>?
        , recommendInformationModel: RecommendInformation?
    ) {
        showtimeExpressFragment =
            ShowtimeExpressFragment.newInstance(showTimeModel!!, recommendInformationModel)
        addFragment(R.id.content_showtime, showtimeExpressFragment)
        showtimeExpressFragment.setListener(this)
    }

    // Replaces any earlier seat plan, so tapping another showtime discards the current seat
    // selection; the listener is set before the transaction commits.
    private fun addSeatplanFragment(result: SeatingPlanModel?) {
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        if (activity != null) {
            seatplanExpressFragment = SeatplanExpressFragment.newInstance(result)
            seatplanExpressFragment.listener = this
            val seatplanTransaction = fragmentManager?.beginTransaction()
            seatplanTransaction?.run {
                replace(
                    R.id.content_seatplan,
                    seatplanExpressFragment,
                    seatplanExpressFragment.javaClass.simpleName
                )
                commitAllowingStateLoss()
            }
            return
        }
    }

    private fun addCardFragment(
        isHasCard: Boolean
        , urlIconCard: String
        , cardNumber: String
        , cardName: String
    ) {
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        if (activity != null) {
            cardExpressFragment =
                CardExpressFragment.newInstance(
                    isHasCard
                    , urlIconCard
                    , cardNumber
                    , cardName
                )
            addFragment(R.id.content_card_payment, cardExpressFragment)
            cardExpressFragment.setListener(this)
        }
    }

    private fun addPaymentFragment(hidePayment: Boolean, clickablePayment: Boolean) {
        paymentExpressFragment = PaymentExpressFragment.newInstance(0, hidePayment, clickablePayment)
        addFragment(R.id.content_payment, paymentExpressFragment!!)
        paymentExpressFragment!!.setListener(this)
        return
    }

    // Replaces whatever is in the container, tagged with the fragment's class simple name.
    // commitAllowingStateLoss lets the commit run after onSaveInstanceState without an
    // IllegalStateException, at the cost of the change being lost if state is restored.
    private fun addFragment(layout: Int, fragment: Fragment) {
        val transaction = fragmentManager?.beginTransaction()
        transaction?.run {
            replace(layout, fragment, fragment.javaClass.simpleName)
            commitAllowingStateLoss()
        }
    }

    override fun onClose() {
        activity?.finish()
    }

    // Opens the cinema list for this movie with request code 292 and FLAG_ACTIVITY_CLEAR_TOP.
    override fun gotoMovieDetail() {
        startActivityForResult(
            CinemaListActivity.getStartIntent(
                activity as BaseActivity,
                movieID,
                null
            ).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) },
            292
        )
    }

    // The payment fragment receives the total divided by 100 with integer division, e.g. 25050
    // becomes 250, while totalCost keeps the undivided value.
    override fun onChangeCost() {
        totalCost = seatplanExpressFragment.mBookingObject.getTotalAmount()
        paymentExpressFragment?.setTotalCost(totalCost / 100, isClickablePayment)
        seatText = seatplanExpressFragment.mBookingObject.getSelectedSeatsText()
    }

    // Does nothing with no selected seats. The saved-card path is chosen up front when the card
    // fragment's isPay is set and a card exists; after a successful set-seat it calls
    // requestCreatePayment, otherwise it hides the progress dialog and opens the web payment
    // screen.
    override fun onCallpayment() {
        if ((seatplanExpressFragment.mBookingObject.getMSelectedSeatingList()?.size ?: 0) <= 0) return

        val hasCredit = cardExpressFragment.isPay && isHasCard

        requestPayment(userSessionId, Consumer {
            if (it.isSuccess(mActivity)) {
                amountToPayNumber = it.result?.totalPrice ?: 0
                if (hasCredit)
                    requestCreatePayment()
                else {
                    mActivity?.hideProgressDialog()
                    gotoWebViewKbank()
                }
            } else {
                mActivity?.hideProgressDialog()
            }
        }, Consumer {
            mActivity?.hideProgressDialog()
        })
    }

    // Seat validation runs before the progress dialog is shown, so an invalid selection returns
    // with only an error dialog and neither consumer is called. A valid one sends set-seat with
    // the ticket types and seats resolved against the stored layout.
    private fun requestPayment(
        userSessionId: String,
        successConsumer: Consumer<SetSeatResponse>,
        errorConsumer: Consumer<ErrorEntity>? = null
    ) {
        val selectSeats = ArrayList<SeatingTypeModel>()
        seatplanExpressFragment.mBookingObject.getMSelectedSeatingList()?.apply {
            forEach { selectSeats.add(it) }
        }

        if (!isSelectedSeatsValid(selectSeats)) {
            DialogUtils.createDialogError(
                mActivity,
                "Alert",
                getString(R.string.invalid_seat_selection_error_message)
            )
            return
        }
        mActivity?.showProgressDialog()

        val requestBody = RequestHelper.getRequestBodyInRaw(
            SetSeatRequest(
                cinemaID, showtimeSessionId, userSessionId, vistaSessionId
            ).initWith(
                seatplanExpressFragment.mBookingObject.getMTicketTypes(),
                seatplanExpressFragment.mBookingObject.getRequestSetSeatsList(seatLayout)
            )
        )

        RestHelper.makeRequest(
            activity, mExpressService?.setSeat(requestBody)
            , shouldUpdateUI = true,
            responseConsumer = successConsumer,
            errorConsumer = errorConsumer,
        )
    }

    override fun onHallSchemeCreated(hallScheme: HallScheme) {
        mHallScheme = hallScheme
    }

    // Fills the booking object with cinema, contact details, showtime, movie and screen, then
    // opens the web payment screen with request code 545, whose result onActivityResult handles.
    private fun gotoWebViewKbank() {
        seatplanExpressFragment.mBookingObject.cinemaId = cinemaID
        seatplanExpressFragment.mBookingObject.mUserEmail = cardExpressFragment.mEmail
        seatplanExpressFragment.mBookingObject.mUserPhone = cardExpressFragment.mPhone

        val selectSeatList = seatplanExpressFragment.mBookingObject.getMSelectedSeatingList()

        val seat = listOf(
            Seat(
                seatplanExpressFragment.mBookingObject.getSelectedSeatsText(),
                seatplanExpressFragment.mBookingObject.getTotalAmount(),
                seatplanExpressFragment.mBookingObject.getSeatsList(seatLayout)
            )
        )

        val showtime = ShowtimeModel().apply {
            sessionId = showtimeSessionId
            mTime = showtimeModel.mTime
        }
        seatplanExpressFragment.mBookingObject.mShowtimeModel = showtime
        seatplanExpressFragment.mBookingObject.mMovieModel = realMovieModel
        seatplanExpressFragment.mBookingObject.mScreenModel = ScreenShowtimeModel().apply {
            setScreenName(theatreName)
        }

        // These two only take effect when the booking object already holds a cinema model.
        seatplanExpressFragment.mBookingObject.mCinemaModel?.id = cinemaID
        seatplanExpressFragment.mBookingObject.mCinemaModel?.name = cinemaName

        seatplanExpressFragment.mBookingObject.setMSelectedSeatingList(selectSeatList)

        startActivityForResult(
            CreditCardPaymentWebViewActivity.onNewIntent(
                mActivity,
                totalCost,
                "Express",
                seatplanExpressFragment.mBookingObject,
                userSessionId, true, ArrayList(seat), vistaSessionId
            ), 545
        )
    }

    // A tapped slot becomes both the current and the last session; the list highlights that
    // position and the seat plan is reloaded, which replaces the seat plan fragment.
    override fun onClickedShowtimeSlot(showtimeSessionId: String, showtimeModel: ShowtimeExpressModel, position: Int) {
        this.showtimeSessionId = showtimeSessionId
        this.showtimeModel = showtimeModel
        lastShowtimeSessionId = showtimeSessionId

        showtimeExpressFragment.updateAdapter(position)

        requestSeatplan(showtimeSessionId)
    }

    private fun showPopup(
        message: String?,
        buttonValue: String = getString(R.string.ok_text),
        buttonsClickListener: DialogButtonClickListener? = null,
        hasNotShotime: Boolean = false
    ) {

        // Only one dialog exists at a time. The previous one is dismissed before a new one is
        // built. It cannot be cancelled. Its main button goes to movie details when hasNotShotime
        // is set, otherwise it closes the activity. A given listener otherwise gets a second button.
        if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) return

        if (appUpdateDialog != null)
            if ((appUpdateDialog as AlertDialog).isShowing)
                appUpdateDialog?.dismiss()

        val builder = AlertDialog.Builder(activity!!)
            .setTitle(getString(R.string.notice_title))
            .setMessage(message)
            .setPositiveButton(buttonValue) { dialogInterface, _ ->
                appUpdateDialog?.hide()
                // With hasNotShotime set, the main button also hides the showtime section before
                // leaving for movie details.
                if (hasNotShotime) {
                    content_showtime.visibility = View.GONE
                    showMovieDetail()
                } else activity?.finish()
            }
        if (buttonsClickListener != null && !hasNotShotime)
            builder.setNegativeButton(getString(R.string.payment_try_again)) { _, _ ->
                appUpdateDialog?.let { buttonsClickListener.onNegativeButtonClicked(it) }
            }
        appUpdateDialog = builder.create()
        appUpdateDialog?.setCancelable(false)
        appUpdateDialog?.show()
    }

    // Stores the booking object in the member profile and saves it locally, then fills the
    // booking's showtime time and language, movie, cinema, screen and rating, and shows
    // TicketConfirmationFragment in the host's content container.
    private fun completeBooking(
        strCompleteSeatsBooking: String
        , strPaymentInfo: String
        , completeSeatsBookingModel: CompleteSeatsBookingModel
    ) {

        // If there is no member profile, nothing is stored.
        mActivity?.mUserManager?.mMemberProfile?.apply { bookingTicketModel = seatplanExpressFragment.mBookingObject }
        mActivity?.mUserManager?.mMemberProfile?.saveToLocal()

            // Each block below edits only a sub-model that is already set; a null one is left
            // null.
            seatplanExpressFragment.mBookingObject.mShowtimeModel?.apply {
                mTime = showtimeModel.mTime
            }

            seatplanExpressFragment.mBookingObject.mShowtimeModel?.apply {
                languagesList = ArrayList()
                languagesList?.add(showtimeModel.language ?: "")
            }

            seatplanExpressFragment.mBookingObject.mMovieModel?.apply {
                id = movieID
                name = movieName
                thumbnail = movieThumbnail
            }

            seatplanExpressFragment.mBookingObject.mCinemaModel?.apply {
                id = cinemaID
                name = cinemaName
                // The qualified this is needed because the cinema model has its own operatorCode,
                // which the unqualified name would refer to.
                operatorCode = this@MainExpressFragment.operatorCode
            }

            seatplanExpressFragment.mBookingObject.mScreenModel?.apply {
                setScreenName(theatreName)
            }

            seatplanExpressFragment.mBookingObject.mMovieModel?.apply {
                // Rating comes from the locally stored movie; an empty string when it is missing.
                rating = RealMovieModel().queryFirst<RealMovieModel> {
                    equalTo(
                        "id",
                        movieID
                    )
                }?.rating ?: ""
            }

            val ticketConfirmFragment = TicketConfirmationFragment.newInstance(
                Bundle(),
                completeSeatsBookingModel
            )
            ticketConfirmFragment.setBookingTicketModel(seatplanExpressFragment.mBookingObject)
            mActivity?.addFragment(R.id.content_container, ticketConfirmFragment, false)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Successful return from the web payment screen: it records the order, rebuilds the
        // booking object's models, registers guests, stores guest tickets and shows the
        // confirmation.
        if (requestCode == 545 && resultCode == Activity.RESULT_OK) {
            orderId = data?.getStringExtra("ORDER_ID")
                    ?: ""

            // The !! expects a RESULT_OK return to carry an intent.
            if (data!!.hasExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT"))
                completeBooking = data.getParcelableExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT")

            completeBooking?.apply { order_id = orderId }

            val selectSeatList = seatplanExpressFragment.mBookingObject.getMSelectedSeatingList()

            seatplanExpressFragment.mBookingObject.apply {
                // A fresh showtime model holding the time and language of the current showtime.
                mShowtimeModel = ShowtimeModel().apply {
                    mTime = showtimeModel.mTime
                    languagesList = ArrayList()
                    languagesList?.add(showtimeModel.language ?: "")
                }
                // realMovieModel and cinemaModel are the lazily loaded local records.
                mMovieModel = realMovieModel
                mCinemaModel = cinemaModel
                mScreenModel = ScreenShowtimeModel().apply {
                    setScreenName(theatreName)
                }
                setMSelectedSeatingList(selectSeatList)
            }

            mActivity?.apply {
                mUserManager?.user_session_id = userSessionId
            }

            // Guests are auto-registered with the phone and email gotoWebViewKbank copied into the
            // booking object.
            if (mActivity?.mIsLoggedIn == false)
                mActivity?.apply {
                    mUserManager?.requestAutoRegister(
                        mActivity,
                        seatplanExpressFragment.mBookingObject.mUserPhone ?: "",
                        seatplanExpressFragment.mBookingObject.mUserEmail ?: ""
                    )
                }

            // Runs only when a completion result arrived with this return or an earlier one.
            completeBooking?.apply {
                if (mActivity?.mIsLoggedIn == false) {
                    // The guest ticket's session id falls back from sessionId to
                    // spotLightSessionId and then to an empty string.
                    TicketUtils.storeGuestTicket(
                        mActivity?.mSharedPreference,
                        seatplanExpressFragment.mBookingObject, orderId
                        , completeBooking?.vistaBookingNumber
                            ?: "",
                        seatplanExpressFragment.mBookingObject.mShowtimeModel?.sessionId
                            ?: seatplanExpressFragment.mBookingObject.mShowtimeModel?.spotLightSessionId
                            ?: ""
                    )
                }

                val ticketConfirmFragment = TicketConfirmationFragment.newInstance(
                    Bundle(),
                    this
                )
                ticketConfirmFragment.setBookingTicketModel(seatplanExpressFragment.mBookingObject)
                mActivity?.addFragment(R.id.content_container, ticketConfirmFragment, false)

            }
        }

        // A cancelled web payment releases the reserved seats under vistaSessionId and, once that
        // succeeds, reloads the seat plan of the last session; no error consumer is given, so a
        // failure leaves the current plan.
        if(requestCode ==  545 && resultCode == Activity.RESULT_CANCELED){
            RestHelper.makeRequest(mActivity, mExpressService?.cancelSeat(
                RequestHelper.getRequestBodyInRaw(
                    ExpressCancelSeatRequest(
                        vistaSessionId
                    )
                )
            )
                , shouldUpdateUI = true,
                responseConsumer = Consumer
                {
                   requestSeatplan(lastShowtimeSessionId)
                })
        }

    }

    // Rebuilds the booking and payment info from JSON and appends a guest ticket to the stored
    // list. Seats are joined as marker plus id with commas, e.g. markers "A" and ids 5 and 6 give
    // "A5,A6"; the new ticket's index is the list size before it is added.
    private fun storeGuestTicket(strCompleteSeatsBooking: String, strPaymentInfo: String) {
        val bookingStatus = Gson().fromJson<CompleteSeatsBookingModel>(
            strCompleteSeatsBooking,
            CompleteSeatsBookingModel::class.java
        )
        val paymentInfo = Gson().fromJson(strPaymentInfo, PaymentInfoComplete::class.java)

        var israeliBookingNo = ""
        var isAdd = ""
        seatplanExpressFragment.mBookingObject.getMSelectedSeatingList()!!.forEach {
            israeliBookingNo += isAdd + it.marker + it.id
            isAdd = ","
        }
        var guestTickets: ArrayList<GuestTicketItem> =
            SharedPreferenceHelper.getInstance(activity!!).guestTicketList
        val guestTicket = GuestTicketItem(
            paymentInfo.order_id,
            seatplanExpressFragment.mBookingObject.mMovieModel?.nameAlt
                ?: seatplanExpressFragment.mBookingObject.mMovieModel?.name,
            movieID,
            cinemaName,
            cinemaID,
            operatorCode,
            seatplanExpressFragment.mBookingObject.mMovieModel?.thumbnail ?: "",
            seatplanExpressFragment.mBookingObject.mShowtimeModel?.getDateString("yyyy-MM-dd HH:mm:ss"),
            bookingStatus.vistaBookingNumber,
            israeliBookingNo,
            seatplanExpressFragment.mBookingObject.mShowtimeModel?.sessionId
                ?: seatplanExpressFragment.mBookingObject.mShowtimeModel?.spotLightSessionId
                ?: "",
            theatreName,
            seatplanExpressFragment.mBookingObject.mShowtimeModel?.getLanguages(),
            guestTickets.size
        )
        guestTickets.add(guestTicket)
        SharedPreferenceHelper.getInstance(activity!!).guestTicketList = guestTickets
    }

    // Returns false for an empty seat grid or an empty selection; a null selection reaches the !!
    // below and throws. Otherwise each selected seat checks the rows of the selection against the
    // gap rules.
    private fun isSelectedSeatsValid(selectedSeats: ArrayList<SeatingTypeModel>?): Boolean {
        val m2DArraySeat = seatplanExpressFragment.mSeat2DimensionArray
        // Parsed as (array non-null and empty) or (selection non-null and empty).
        if (m2DArraySeat != null && m2DArraySeat.isEmpty() || selectedSeats != null && selectedSeats.isEmpty()) {
            return false
        }

        val mSortedSeats = selectedSeats!!.sortedBy { it.columnIndex }

        mSortedSeats.forEach { seat ->
            val isPackageType = seat.isPackageType
            val selectedRowsSeat = ArrayList<Int>()
            // The distinct row indices of the whole selection, rebuilt for every seat.
            selectedSeats.forEach loop@{ seatLoop ->
                if (!selectedRowsSeat.contains(seatLoop.rowIndex)) {
                    selectedRowsSeat.add(seatLoop.rowIndex!!)
                }
            }

            // For an ordinary seat every selected row must pass the non-couple rule; for a package
            // seat only its own row is checked with the twin rule.
            if (!isPackageType) {
                selectedRowsSeat.forEach { row ->
                    val strRowPattern = convertNormalRowModelToString(row)
                    if (!isVaildForNonCoupleSeat(strRowPattern)) {
                        return false
                    }
                }
            } else {
                selectedRowsSeat.forEach { row ->
                    if (row == seat.rowIndex) {
                        val strRowPattern = convertNormalRowModelToString(row)
                        if (!isVaildForTwinsSeat(strRowPattern, true)) {
                            return false
                        }
                    }
                }
            }
        }


        return true
    }

    // Returns false for rows that leave awkward single gaps. The fixed patterns each have one
    // available seat between chosen seats next to a taken seat or border; the scan below checks
    // the two cells before and after every run of chosen seats.
    private fun isVaildForNonCoupleSeat(str_seat: String): Boolean {
        if (str_seat.contains("BBSSESO") || str_seat.contains("OSSESO") || str_seat.contains("BBSESSO") || str_seat.contains(
                "OSESSO"
            ) || str_seat.contains("OSSESBB") || str_seat.contains("OSESSBB")
        ) {
            return false
        }
        var str_selected = ""
        var i = 0
        while (i < str_seat.length) {
            // Any non-chosen cell ends the current run, if one is open, and checks it against the
            // two cells that follow.
            if (str_seat[i] != 'S') {
                if (str_selected.isNotEmpty()) {
                    // The trailing "BB" keeps i + 2 within the string, because a run ends at the
                    // latest at the first trailing B.
                    val new_pattern = str_seat.substring(i, i + 2)
                    // For "BBESEEBB" the run at index 3 records "BE" before it and sees "EE"
                    // after, so the first test fails the row; for "BBEESEOBB" it records "EE" and
                    // sees "EO", so the second test fails it.
                    if (new_pattern.contains("E") && (str_selected.contains("E") &&
                                (!str_selected.startsWith("E") && str_selected.endsWith("E") && new_pattern.startsWith(
                                    "E"
                                ))
                                )
                        ||  (new_pattern.startsWith("E") && !new_pattern.endsWith("E") &&
                                str_selected.endsWith("E"))
                    ) {
                        return false
                    }
                    str_selected = ""
                }
            } else {
                if (str_selected.isEmpty()) {
                    // Opening a run records the two cells before it; the leading "BB" means an S
                    // is never at index 0 or 1, so i - 2 is never negative.
                    str_selected = str_seat.substring(i - 2, i)
                }
            }
            i++
        }
        return true
    }

    // Encodes a row as a pattern: B = border, E = available, S = chosen, O = taken; info cells are skipped.
    private fun convertNormalRowModelToString(row: Int): String {
        val m2DArraySeat = seatplanExpressFragment.mSeat2DimensionArray
        // For cells available, chosen, chosen, taken plus one info cell the result is "BBESSOBB".
        var strSeatPattern = "BB"
        // The row index must exist and every cell and its status must be non-null, or the !!
        // throws.
        m2DArraySeat!![row].forEach {
            if (!it!!.status!!.isInfo()) {
                if (it.status!!.isAvailable()) {
                    strSeatPattern += "E"
                } else if (it.status!!.isChosen()) {
                    strSeatPattern += "S"
                } else {
                    strSeatPattern += "O"
                }
            }
        }
        strSeatPattern += "BB"

        Log.v("Seat strings : ", strSeatPattern)
        isVaildForNonCoupleSeat(strSeatPattern)
        return strSeatPattern
    }

    // For couple seats a row fails when it has a chosen seat but no two adjacent ones, e.g.
    // "BBESEBB" fails and "BBSSEBB" passes; a row with no chosen seat passes. Otherwise the
    // non-couple rule applies.
    private fun isVaildForTwinsSeat(
        str_seat: String,
        isCoupleSeat: Boolean
    ): Boolean {
        return if (isCoupleSeat) !(str_seat.contains("S") &&
                (str_seat.contains("S") && !str_seat.contains("SS"))) else isVaildForNonCoupleSeat(
            str_seat
        )
    }
}
