/*
 * Loads a showtime's seating plan, turns it into a grid of SeatScheme cells drawn by HallScheme,
 * checks the user's seat choice against row-gap rules, and sends the set-seat, reserve, payment
 * and complete-booking requests. requestSeatsPlanData has to run first. It fills
 * mSeatingPlanModel, mSessionInfo and the session ids, and it copies names and ids into the shared
 * BookingTicketModel. initHallScheme then builds mSeat2DimensionArray from that plan, and the seat
 * validators read that grid, so they return false until it exists. Each network call goes through
 * RestHelper.makeRequest and reports back through the Consumer callbacks it was given.
 */
package com.dalnovex.majorcineplex.features.seat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.content.res.ResourcesCompat
import android.util.Log

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.SessionInfoModel
import com.dalnovex.majorcineplex.model.request.CompleteSeatsBookingRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.request.ReserveRequest
import com.dalnovex.majorcineplex.model.request.SeatsPlanRequest
import com.dalnovex.majorcineplex.model.request.SetSeatRequest
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingResponse
import com.dalnovex.majorcineplex.model.response.ReserveResponse
import com.dalnovex.majorcineplex.model.response.Seat
import com.dalnovex.majorcineplex.model.response.SeatArea
import com.dalnovex.majorcineplex.model.response.SeatingPlanModel
import com.dalnovex.majorcineplex.model.response.SeatingPlanResponse
import com.dalnovex.majorcineplex.model.response.SetSeatModel
import com.dalnovex.majorcineplex.model.response.SetSeatResponse
import com.dalnovex.majorcineplex.model.response.TicketType
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat

import hall.HallScheme
import hall.ScenePosition
import hall.SeatScheme
import hall.SeatStatus

import io.reactivex.functions.Consumer

import view.ZoomableImageView

/**
 * Subclasses pass one BookingTicketModel into each call, and that model is changed in place by
 * requestSeatsPlanData and requestCompleteSeatsBooking.
 */
abstract class BaseTicketingActivity : BaseActivity() {

    /**
     * Created on first access with this activity as context. Because the property is nullable,
     * every request expression below evaluates to null when no service was made, and that null is
     * what RestHelper.makeRequest receives.
     */
    protected val mTicketsService: TicketingsService? by lazy { ServiceFactory.makeService(TicketingsService::class.java, this) }
    var mSessionInfo: SessionInfoModel? = null

    /**
     * Indexed [row][col] and filled by initSeatsData. Column 0 and the last column are INFO cells
     * that carry the row marker, and every other cell holds a seat, an EMPTY gap, or an overridden
     * status.
     */
    private var mSeat2DimensionArray: Array<Array<SeatScheme?>>? = null
    private var mUserIconBitmap: Bitmap? = null
    /**
     * Written by isSelectedSeatsValid just before it calls isVaildForNonCoupleSeat, which reads
     * it. Calling isVaildForNonCoupleSeat directly therefore uses whatever value the last
     * validation left behind.
     */
    var isRowIsFull: Boolean = false

    /**
     * Holds the plan from the last seat-plan response that was not code 500. Its totalRow and
     * totalColumn are copied from seatLayout after manageSeatData runs.
     */
    var mSeatingPlanModel: SeatingPlanModel? = null

    var mTotalRow = 0
    var mTotalColumn = 0
    var mMovieModel: RealMovieModel? = null
    var mShowtimeSessionId: String? = null
    /**
     * Reading this property has a side effect: each read writes mUserManager.user_session_id. When
     * logged in, it returns the member id and ignores the stored field. Otherwise it returns the
     * stored field and mirrors it into the user manager, using an empty string when the field is
     * null.
     */
    var mUserSessionId: String? = null
        get() {
            // The logged-in branch wins even after requestSeatsPlanData stores the server's
            // userSessionId in the field.
            if (mIsLoggedIn) {
                mUserManager.user_session_id = mUserManager.mMemberId
                return mUserManager.mMemberId
            } else {
                mUserManager.user_session_id = field ?: ""
                return field
            }
        }
    /**
     * Built lazily. A read that finds the list empty converts every ticket type of the current
     * plan. If that happens before any plan is loaded, the list stays empty and is retried on the
     * next read. requestSeatsPlanData clears it so that the next read rebuilds it from the new
     * plan.
     */
    val mSeatingTypeDefaultList = ArrayList<SeatingTypeModel>()
        get() {
            if (field.isEmpty()) {
                mSeatingPlanModel?.ticketTypes?.forEach {
                    field.add(convertTicketTypeToSeatingType(it))
                }
            }
            return field
        }
    /**
     * Filled only when studentQuota is above zero. Each normal ticket type is replaced by the
     * student type with the same areaCategoryCode when one exists. For example, normal [A, B] with
     * student [A'] gives entries converted from [A', B]. requestSeatsPlanData does not clear this
     * list, so once it is non-empty this class does not rebuild it.
     */
    val mSeatingTypeMgenStudentList = ArrayList<SeatingTypeModel>()
        get() {
            if (field.isEmpty()) {
                val studentQuota = mSeatingPlanModel?.studentQuota ?: 0

                // A null plan or a null quota counts as zero, which leaves the list empty.
                if (studentQuota > 0) {
                    mSeatingPlanModel?.ticketTypes?.forEach { ticketTypeNormal ->
                        var ticketTypeStudent = ticketTypeNormal

                        // firstOrNull keeps only the first student type per category, so a
                        // duplicate category code in ticketTypeStudent is ignored.
                        mSeatingPlanModel?.ticketTypeStudent?.let { ticketTypeStudents ->
                            val ticketType = ticketTypeStudents.firstOrNull {
                                it.areaCategoryCode == ticketTypeNormal?.areaCategoryCode
                            }
                            if (ticketType != null) {
                                ticketTypeStudent = ticketType
                            }
                        }

                        field.add(convertTicketTypeToSeatingType(ticketTypeStudent))
                    }
                }
            }

            return field
        }

    /**
     * Does nothing when bookingObject is null. On a non-500 response it updates this activity's
     * fields and the booking object, and only then hands the plan to responseConsumer, so the
     * consumer always sees the prepared plan.
     */
    open fun requestSeatsPlanData(responseConsumer: Consumer<SeatingPlanModel>? = null, bookingObject:BookingTicketModel?) {
        bookingObject?.let { it ->

            val cinemaId = it.mCinemaModel?.id ?: ""

            // The regular session id is preferred. The spotlight id is the fallback, and an empty
            // string is used when neither exists. The same choice is repeated in every request
            // method below.
            val hallId = it.mShowtimeModel?.sessionId ?: it.mShowtimeModel?.spotLightSessionId
            ?: ""
            // The getter may substitute the member id here. The booking object's id is used only
            // when the result is empty.
            var userSessionId = mUserSessionId ?: ""
            if (userSessionId.isEmpty()) {
                userSessionId = it.mUserSessionId ?: ""
            }
            val siteId = "Android"
            val seatsPlanRequest = SeatsPlanRequest(userSessionId, cinemaId, hallId)

            RequestHelper.getRequestBodyInRaw(seatsPlanRequest)

            // The GET request carries only cinema, hall and a fixed site id.
            val getSeatPlan = mTicketsService?.getSeatPlan(cinemaId, hallId, siteId)
            // A code of 500 shows an error dialog only when the booking has a movie id. In every
            // 500 case, no state changes and responseConsumer is not called.
            RestHelper.makeRequest(this, getSeatPlan, true, Consumer<SeatingPlanResponse> { response ->
                if (response.code != null && response.code == 500) {
                    if (!bookingObject.movieId.isNullOrEmpty()){
                        val errorListener = SeatsPlanErrorListener(this)
                        DialogUtils.showErrorMessageDialog(
                            this, true, response.message, errorListener)
                    }
                } else {
                    // Cleared before the plan is replaced. The lazy getter refills the list on its
                    // next read, which happens after mSeatingPlanModel points at the new plan.
                    mSeatingTypeDefaultList.clear()

                    mSeatingPlanModel = response.result
                    mSessionInfo = response.result?.sessionInfo

                    // With no movie model on the booking, a minimal one is built from the session
                    // info and the cinema icon is set. Otherwise only the alternate name is set
                    // from the English title.
                    if (it.mMovieModel ==  null){
                        it.mMovieModel = RealMovieModel().apply {
                            name = mSessionInfo?.mMovieNameEn
                            id = mSessionInfo?.mMovieId
                        }
                        it.mCinemaModel?.iconUrl = mSessionInfo?.theatreImage
                    }else{
                        it.mMovieModel?.nameAlt = mSessionInfo?.mMovieNameEn
                    }

                    // The elvis operator binds tighter than the comparison, so a null quota is
                    // read as 0 > 0, which is false. A student member with no quota is told so in
                    // a dialog, and the booking keeps its previous student ticket types.
                    if (response.result?.studentQuota ?: 0 > 0) {
                        it.mgenStudentTicketType = response.result?.ticketTypeStudent
                            ?: arrayListOf()
                    } else {
                        if (mUserManager.mMemberProfile?.isStudentType() == true) {
                            DialogUtils.showMessageDialog(
                                this,
                                getString(R.string.mgen_student_out_of_quota),
                                QuotaMessageListener(this)
                            )
                        }
                    }

                    it.nomalTicketType = response.result?.ticketTypeNormal ?: arrayListOf()

                    // The server's cinema id overrides both cinema id fields on the booking, and
                    // only when it is non-null.
                    response.result?.cinemaId?.let { cinemaId ->
                        bookingObject.mCinemaModel?.id = cinemaId
                        bookingObject.cinemaId = cinemaId
                    }

                    // A current language of "th" selects the Thai cinema name. Any other language
                    // selects the English one.
                    if (mSharedPreference.getCurrentLang() == "th"){
                        bookingObject.mCinemaModel?.name = mSessionInfo?.cinemaNameTh
                    }else{
                        bookingObject.mCinemaModel?.name = mSessionInfo?.cinemaNameEn
                    }
                    // The global cinema name keeps its old value when the booking's cinema name
                    // came back null.
                    Constant.cinemaName = it.mCinemaModel?.name ?: Constant.cinemaName
                    bookingObject.mCinemaModel?.iconUrl = mSessionInfo?.theatreImage

                    mShowtimeSessionId = response.result?.showtimeSessionId
                    mUserSessionId = response.result?.userSessionId
                    // manageSeatData runs with the normal ticket types before the totals are read.
                    // The totals come from seatLayout and default to 0 when it is missing.
                    mSeatingPlanModel?.seatLayout?.manageSeatData(it.nomalTicketType)

                    mSeatingPlanModel?.totalRow = mSeatingPlanModel?.seatLayout?.totalRow ?: 0
                    mSeatingPlanModel?.totalColumn = mSeatingPlanModel?.seatLayout?.totalColumn ?: 0

                    responseConsumer?.accept(response.result)
                }
            })
        }
    }

    /**
     * Builds and stores mSeat2DimensionArray, then wraps it in a HallScheme with the app fonts,
     * the screen placed at the top and labelled with the screen string.
     */
    fun initHallScheme(zoomableImageView: ZoomableImageView, bookingObject :BookingTicketModel?): HallScheme? {
        mSeatingPlanModel?.seatLayout?.areasList?.let {
            if (it.isNotEmpty()) {
                // This is the assignment the validators depend on. Until it runs, isDiffRow and
                // isSelectedSeatsValid return false, and convertNormalRowModelToString throws.
                mSeat2DimensionArray = initSeatsData(it, bookingObject)

                val hallScheme =
                    HallScheme(zoomableImageView, mSeat2DimensionArray, this, mUserIconBitmap, 0)
                hallScheme.typeface = ResourcesCompat.getFont(this, R.font.helvetica_neue)
                hallScheme.sceneTypeface = ResourcesCompat.getFont(this, R.font.helvetica_neue_medium)
                hallScheme.scenePosition = ScenePosition.NORTH
                hallScheme.sceneName = getString(R.string.screen)
                return hallScheme
            }
        }

        // Returned when there is no plan, no layout, or an empty area list.
        return null
    }

    /**
     * Flattens all seats from all areas, then fills a grid. It returns null when no area reports a
     * positive row or column count.
     */
    private fun initSeatsData(seatAreasList: List<SeatArea>, bookingObject :BookingTicketModel?): Array<Array<SeatScheme?>>? {

        val seatList = ArrayList<Seat>()
        var rowLength = 0
        var colLength = 0
        // The grid size is the largest rowCount and the largest columnCount over all areas, not
        // their sums. For example, areas of 5×12 and 3×14 give 5 and 14 before the extra row and
        // column are added.
        seatAreasList.forEach { seatArea ->

            seatArea.columnCount?.let {
                if (it > colLength) {
                    colLength = seatArea.columnCount ?: 0
                }
            }

            seatArea.rowCount?.let {
                if (it > rowLength) {
                    rowLength = seatArea.rowCount ?: 0
                }
            }


            // Each seat is stamped with its area's number, category code and description and its
            // row's physical name, so later steps need only the flat seatList.
            seatArea.seatRows?.forEach { seatRow ->
                seatRow.seatsList?.forEach { seat ->
                    seat.areaNumber = seatArea.number
                    seat.areaCategoryCode = seatArea.categoryCode
                    seat.physicalName = seatRow.physicalName
                    seat.areaCategoryCode = seatArea.categoryCode
                    seat.description = seatArea.description
                    seatList.add(seat)
                }
            }
        }

        // An area with a null count leaves the maximum unchanged. If every count is null or zero,
        // the method returns null.
        if (rowLength != 0 && colLength != 0) {
            // The extra row and column mean column indices run from 0 to the largest count. Seats
            // are matched only in columns 1 to colLength - 2, because both edge columns become
            // INFO cells.
            colLength += 1
            rowLength += 1

            // Continuing the example, maxima of 5 rows and 14 columns give a 6×15 grid. Rows are
            // matched directly against seatPosition.getRowIndex().
            val hallArray: Array<Array<SeatScheme?>> =
                Array(rowLength) { arrayOfNulls<SeatScheme?>(colLength) }

            for (row in 0 until hallArray.size) {

                for (col in 0 until hallArray[row].size) {
                    val seat = SeatScheme()

                    val seatRowScheme = ArrayList<Seat>()

                    // Seats are rescanned for every cell, so the work grows as rows × columns ×
                    // seats.
                    for (seatModel in seatList) {
                        if (seatModel.seatPosition?.getRowIndex() == row) {
                            seatRowScheme.add(seatModel)
                        }
                    }

                    // The row marker comes from the first seat in seatList order whose row index
                    // matches. Rows with no seats keep whatever marker SeatScheme starts with.
                    if (seatRowScheme.isNotEmpty()) {
                        seat.marker = seatRowScheme[0].physicalName
                    }

                    // Both edge cells of every row are INFO. convertNormalRowModelToString skips
                    // them when it builds the row string.
                    if (col == 0 || col == colLength - 1) {
                        seat.status = SeatStatus.INFO
                    } else {
                        val seatScheme = ArrayList<Seat>()

                        for (seatModel in seatList) {
                            // Only the first seat at this row and column is used. Later duplicates
                            // are ignored.
                            if (seatModel.seatPosition?.run { getRowIndex() == row && getColumnIndex() == col } == true) {
                                seatScheme.add(seatModel)
                            }
                        }
                        seat.row = row
                        seat.col = col
                        // Any non-edge cell without a matching seat becomes EMPTY, which the row
                        // string later encodes as O unless that status reports available or
                        // chosen.
                        if (seatScheme.isNotEmpty()) {
                            seatScheme.first().also {
                                seat.id = it.id
                                seat.areaNumber = it.areaNumber ?: 0
                                seat.areaCategoryCode = it.areaCategoryCode
                                seat.raelRow = it.seatPosition?.getRealRowIndex() ?: 0
                                seat.raelCol = it.seatPosition?.getRealColumnIndex() ?: 0
                                seat.description = it.description
                                // Links the cell to its paired seat using area, row and column,
                                // with 0 for any missing index.
                                it.getOtherPairSeat()?.let {
                                    seat.setSeatInGroup(
                                        it.getAreaNumber() ?: 0,
                                        it.getRowIndex() ?: 0,
                                        it.getColumnIndex() ?: 0
                                    )
                                }

                                // The seat's category is matched against the default seating
                                // types, so reading that list here triggers its lazy fill.
                                val matchSeatItemsLocal =
                                    mSeatingTypeDefaultList.firstOrNull { seatType ->
                                        seatType.areaCategoryCode == it.areaCategoryCode
                                    }

                                // RGB_565 uses two bytes per pixel instead of four, at the cost of
                                // transparency.
                                val options = BitmapFactory.Options()
                                options.inPreferredConfig = Bitmap.Config.RGB_565

                                // A matched type must carry a non-null icon, or the !! throws.
                                // Categories with no matching ticket type are drawn with the
                                // yellow seat drawable and keep the seat's own category code.
                                if (matchSeatItemsLocal != null) {
                                    seat.isPackageType = matchSeatItemsLocal.isPackageType
                                    seat.areaCategoryCode = matchSeatItemsLocal.areaCategoryCode
                                    seat.bitmap = (
                                        BitmapFactory.decodeResource(
                                            this.resources, matchSeatItemsLocal.icon!!, options
                                        )
                                    )
                                } else {
                                    seat.bitmap = (
                                        BitmapFactory.decodeResource(
                                            this.resources,
                                            R.drawable.ic_yellow_seat,
                                            options
                                        )
                                    )
                                }

                                // Statuses are applied in a fixed order and later steps overwrite
                                // earlier ones. First the seat's own state gives FREE, FRIEND or
                                // BUSY. A match in the booking's selection then makes the cell
                                // CHOSEN. A match in a friend seat finally makes it FRIEND with
                                // that friend's icon, even over CHOSEN.
                                seat.status = when {
                                    it.isStatusAvailable() -> {
                                        SeatStatus.FREE
                                    }
                                    !it.isStatusAvailable() && it.isHartAvailable() -> {
                                        SeatStatus.FRIEND
                                    }
                                    else -> {
                                        SeatStatus.BUSY
                                    }
                                }

                                // The selection is matched by grid row and column, the same
                                // indices validated later through mSeat2DimensionArray.
                                bookingObject?.let {book->
                                    book.getMSelectedSeatingList()?.forEach {normal->
                                        if (normal.rowIndex == seat.row && normal.columnIndex == seat.col) {
                                            seat.status = SeatStatus.CHOSEN
                                        }
                                    }
                                }

                                // Friend seats are matched by row and column only, without
                                // checking the area.
                                mSeatingPlanModel?.friendSeats?.forEach { friendSeat ->
                                    friendSeat.seats?.forEach {
                                        if (it.getRowIndex() == seat.run { row } && it.getColumnIndex() == seat.run { col }) {
                                            seat.status = SeatStatus.FRIEND
                                            seat.bitmap = friendSeat.iconBitmap
                                        }
                                    }
                                }
                            }
                        } else {
                            // Gaps inside the layout get EMPTY, so every cell in the grid ends
                            // with a non-null status.
                            seat.status = SeatStatus.EMPTY
                        }
                    }
                    hallArray[row][col] = seat
                }
            }


            return hallArray
        }

        return null
    }

    /**
     * Runs the same gap rules as requestSetSeat, with no network call and without the single-row
     * check.
     */
    open fun checkSeatLogic(bookingObject :BookingTicketModel?):Boolean{
        val selectSeat = ArrayList<SeatingTypeModel>()

        bookingObject?.getMSelectedSeatingList()?.forEach {
            selectSeat.add(it)
        }

        return isSelectedSeatsValid(selectSeat)
    }

    /**
     * Sends the set-seat request only when every selected seat shares one row marker and the gap
     * rules pass. Otherwise it shows the invalid-selection alert. A null booking does nothing.
     */
    open fun requestSetSeat(succeedConsumer: Consumer<SetSeatModel>?, visibleToFriend: Boolean = false, bookingObject :BookingTicketModel?) {

        bookingObject?.let {book->
            val selectSeat = ArrayList<SeatingTypeModel>()

            book.getMSelectedSeatingList()?.forEach {
                selectSeat.add(it)
            }

            // isDiffRow returns true when all selected seats share the first seat's marker, so
            // true here means a single-row selection.
            if (isDiffRow(selectSeat)){
                if (isSelectedSeatsValid(selectSeat)) {
                    val ticketTypes = book.getMTicketTypes()
                    val cinemaId = book.mCinemaModel?.id ?: ""
                    val sessionId =
                        book.mShowtimeModel?.sessionId ?: book.mShowtimeModel?.spotLightSessionId
                        ?: ""
                    // Kotlin evaluates arguments left to right. The user manager's user_session_id
                    // is therefore read before the mUserSessionId getter rewrites it in the next
                    // argument.
                    val setSeatRequest = SetSeatRequest(
                        cinemaId,
                        sessionId,
                        mUserManager.user_session_id,
                        mUserSessionId ?: "",
                        visibleToFriend
                    ).initWith(ticketTypes,book.getRequestSetSeatsList(mSeatingPlanModel?.seatLayout))

                    // The raw body is built from the request after initWith adds the ticket types
                    // and the seats resolved against the current seat layout.
                    val request = RequestHelper.getRequestBodyInRaw(setSeatRequest)


                    RestHelper.makeRequest(this, mTicketsService?.setSeat(request), true, Consumer<SetSeatResponse> {
                        val resultCode = it.result?.resultCode
                        // The countdown is reset on every response, success or not, by converting
                        // minutes to milliseconds. For example, an expiry of 10 gives 600000.
                        Constant.COUNT_DOWN_MINUTES =  mSharedPreference.getTicketExpire() * 60 * 1000L
                        // Only a result code of exactly 0 counts as success, and then the order
                        // must be present or the !! throws. A null code also takes the error
                        // branch, where the listener receives it with the booking.
                        if (resultCode != null && resultCode == 0) {
                            val order = it.result!!.order!!
                            Constant.ticket_limit = order.ticket_limit

                            succeedConsumer?.accept(it.result)
                        } else {
                            val errorListener = SetSeatErrorListener(resultCode, this,bookingObject)
                            DialogUtils.createDialogError(
                                this, null, it.result?.errorDescription, errorListener
                            )
                        }
                    })
                } else {
                    // Shown when the selection sits on one row but breaks a gap rule.
                    DialogUtils.createDialogError(
                        this,
                        "Alert",
                        this.getString(R.string.invalid_seat_selection_error_message)
                    )
                }
            }else{
                DialogUtils.createDialogError(
                    this,
                    "Alert",
                    this.getString(R.string.invalid_seat_selection_error_message)
                )
            }
        }


    }

    /**
     * Builds the display model for one ticket type. A null price becomes 0.0. The icon is picked
     * from keywords in the description. The name is the description of the first seat area whose
     * category code matches, or an empty string.
     */
    private fun convertTicketTypeToSeatingType(ticketType: TicketType): SeatingTypeModel {
        val priceInBath = if (ticketType.priceInCents == null) {
            0.0
        } else {
            ticketType.priceInCents.centsToBath()
        }

        // A null description is passed as an empty string, which matches no keyword and falls back
        // to the blue seat.
        val imageResourceID = containKeyMap(ticketType.description ?: "")

        val seatingType = SeatingTypeModel().initData(
            mSeatingPlanModel?.seatLayout?.areasList?.find {
                ticketType.areaCategoryCode == it.categoryCode
            }?.description ?: "",
            priceInBath,
            imageResourceID,
            ticketType.isPackageTicket,
            ticketType.code ?: ""
        )

        seatingType.areaCategoryCode = ticketType.areaCategoryCode
        seatingType.description = ticketType.description
        // These copy the plan totals. They are zero when the list is filled before
        // requestSeatsPlanData has copied the layout totals.
        seatingType.totalRow = mSeatingPlanModel?.totalRow ?: 0
        seatingType.totalColumn = mSeatingPlanModel?.totalColumn ?: 0

        return seatingType
    }


    /**
     * The default payment info is built when the call starts, but its amount is overwritten below
     * from the booking's total, so only its type and other fields matter.
     */
    open fun requestCompleteSeatsBooking(
        succeedConsumer: Consumer<CompleteSeatsBookingModel>? = null,
        bookingObject : BookingTicketModel?,
        paymentInfo: PaymentInfoComplete = PaymentInfoComplete(
            "", bookingObject?.getTotalAmount().getPaymentFormat()
        ),
        errorConsumer: Consumer<String>? = null,
    ) {
        bookingObject?.let {

            // A logged-in user's stored email and phone replace the booking's values only when
            // they are non-blank.
            if (mIsLoggedIn){
                it.mUserEmail = if (mUserManager.mEmail.isNullOrBlank()) it.mUserEmail else mUserManager.mEmail
                it.mUserPhone = if (mUserManager.mMemberProfile?.phone.isNullOrBlank()) it.mUserPhone else mUserManager.mMemberProfile?.phone
            }
            val sessionId = it.mShowtimeModel?.sessionId ?: it.mShowtimeModel?.spotLightSessionId ?: ""
            // The amount is always set from the booking total first. For the mcash type, a
            // Constant.compareTotal that differs from that total replaces it.
            paymentInfo.amt = it.getTotalAmount().getPaymentFormat()
            if (paymentInfo.type == "mcash"){
                if (Constant.compareTotal != it.getTotalAmount()){
                    paymentInfo.amt = Constant.compareTotal.getPaymentFormat()
                }

            }
            // This activity's user session id is used when it is non-empty, otherwise the
            // booking's id. Reading it here also updates the user manager through the getter.
            val sessionIdUser =  if (mUserSessionId?.length ?: 0 > 0) mUserSessionId else it.mUserSessionId

            val request = RequestHelper.getRequestBodyInRaw( CompleteSeatsBookingRequest(sessionIdUser?:"",sessionId,it.mUserEmail ?: "",
                it.mUserPhone ?: "",paymentInfo,it.getGoWithFriendMemberIds(), it.cinemaId ?: "","",null,"android",it.showtimeSessionType
            ))
            RestHelper.makeRequest(
                this, mTicketsService?.completeSeatsBooking(request), true,
                Consumer<CompleteSeatsBookingResponse> {
                    // isSuccess receives whether an error consumer was given. On failure only the
                    // message is passed on, and nothing happens when both consumers are null.
                    if (it.isSuccess(this, errorConsumer == null)) {
                        succeedConsumer?.accept(it.completeSeatsBookingModel)
                    } else {
                        errorConsumer?.accept(it.message)
                    }
                },
                null, null, false, getString(R.string.message_payment_loading) ?: ""
            )
        }

    }

    /**
     * Sends the reservation with skip-payment set to "1", and the booking's name, phone and email
     * default to empty strings. Success is judged only by an empty or null errorMessage.
     */
    open fun callReserveAPI(
        bookingObject: BookingTicketModel?,
        succeedConsumer: Consumer<ReserveResponse>? = null,
        errorConsumer: Consumer<String>? = null,
    ) {
        bookingObject?.let {

            val cinemaID = it.mCinemaModel?.id ?: ""
            val sessionID = it.mShowtimeModel?.sessionId ?: it.mShowtimeModel?.spotLightSessionId ?: ""
            // The only difference from callPaymentAPI is this flag and the absence of a payment
            // key.
            val skipPayment = "1"
            val firstName = it.mUserFirstname
                ?: ""
            val lastName = it.mUserLastname ?: ""
            val phone = it.mUserPhone ?: ""
            val email = it.mUserEmail ?: ""

            val request = ReserveRequest(cinemaID, sessionID,skipPayment,firstName, lastName,
                phone, email,it.getReserveSeatList(mSeatingPlanModel?.seatLayout) ,"Android"
            )
            // The reserved seats are resolved against the current seat layout, so the plan must be
            // loaded first.
            RestHelper.makeRequest(
                this,
                mTicketsService?.reserveBooking(
                    RequestHelper.getRequestBodyInRaw(request)
                ), true,
                Consumer<ReserveResponse> {
                    // Any non-empty errorMessage counts as failure, whatever else the response
                    // holds.
                    if (it.errorMessage.isNullOrEmpty()) {
                        succeedConsumer?.accept(it)
                    } else {
                        errorConsumer?.accept(it.errorMessage)
                    }
                }
            )
        }

    }

    /**
     * Uses the same reserve endpoint as callReserveAPI, but with skip-payment "0" and the given
     * payment key, which defaults to an empty string.
     */
    open fun callPaymentAPI(
        bookingObject : BookingTicketModel?,
        succeedConsumer: Consumer<ReserveResponse>? = null,
        errorConsumer: Consumer<String>? = null, paymentKey: String = "",
    ) {
        bookingObject?.let {

            val cinemaID = it.mCinemaModel?.id ?: ""
            val sessionID = it.mShowtimeModel?.sessionId ?: it.mShowtimeModel?.spotLightSessionId ?: ""
            // This flag and the payment key are the only inputs that differ from callReserveAPI.
            val skipPayment = "0"
            val firstName = it.mUserFirstname ?: ""
            val lastName = it.mUserLastname ?: ""
            val phone = it.mUserPhone ?: ""
            val email = it.mUserEmail ?: ""

            val request = ReserveRequest(cinemaID, sessionID,skipPayment, firstName, lastName,
                phone, email,it.getReserveSeatList(mSeatingPlanModel?.seatLayout), "Android",paymentKey
            )
            RestHelper.makeRequest(
                this,
                mTicketsService?.reserveBooking(
                    RequestHelper.getRequestBodyInRaw(request)
                ), true,
                Consumer<ReserveResponse> {
                    if (it.errorMessage.isNullOrEmpty()) {
                        succeedConsumer?.accept(it)
                    } else {
                        errorConsumer?.accept(it.errorMessage)
                    }
                }
            )
        }

    }

    /**
     * Lower-cases the description with the default locale and returns the drawable of the first
     * keyword it contains, so the order of the branches matters. For example, "Normal Honeymoon"
     * maps to the normal drawable because "normal" is tested first.
     */
    private fun containKeyMap(key: String): Int {
        val str = key.toLowerCase()
        return when {
            str.contains("normal".toLowerCase())       -> {
                R.drawable.normal
            }
            str.contains("Honey".toLowerCase())        -> {
                R.drawable.honeymoon
            }
            str.contains("Privilege".toLowerCase())    -> {
                R.drawable.privilege
            }
            str.contains("Happy".toLowerCase())        -> {
                R.drawable.happy_seat
            }
            str.contains("Premium".toLowerCase())      -> {
                R.drawable.premium
            }
            str.contains("Double".toLowerCase())       -> {
                R.drawable.double_sofa_bed
            }
            str.contains("Opera".toLowerCase())        -> {
                R.drawable.opera_chair
            }
            str.contains("Ultimate".toLowerCase())     -> {
                R.drawable.ultimate
            }
            // This spelling maps to the same drawable as "ultimate". Anything unmatched, including
            // an empty key, gets the blue seat.
            str.contains("Untimate".toLowerCase())     -> {
                R.drawable.ultimate
            }
            str.contains("Large".toLowerCase())        -> {
                R.drawable.large_day_bed
            }
            str.contains("Ultra".toLowerCase())        -> {
                R.drawable.ultra
            }
            else -> {
                R.drawable.ic_blue_seat
            }
        }

    }

    /**
     * Returns false when the grid is missing or nothing is selected. Otherwise it takes the first
     * selected seat's marker in list order and returns false if any selected seat's marker
     * differs. For example, markers [A, A, A] give true and [A, B] give false.
     */
    private fun isDiffRow(selectedSeats: java.util.ArrayList<SeatingTypeModel>?): Boolean {

        // isNullOrEmpty on the grid is false for a built grid with at least one row.
        if (mSeat2DimensionArray.isNullOrEmpty() || selectedSeats.isNullOrEmpty()) {
            return false
        }
        var rowSeat = ""

        // The same comparison runs once per seat, so the sorted order does not change the result.
        for (currentSeat in selectedSeats.sortedBy { it.columnIndex }) {
            if (rowSeat.isEmpty()) {
                rowSeat = "${selectedSeats.first().marker}"
            }

            for (seat in selectedSeats) {
                if (rowSeat != seat.marker) {
                    return false
                }
            }

        }

        return true

    }

    /**
     * Collects the distinct rows of the selection, sets isRowIsFull, and returns false as soon as
     * any row's string fails isVaildForNonCoupleSeat.
     */
    private fun isSelectedSeatsValid(
        selectedSeats: java.util.ArrayList<SeatingTypeModel>?,
    ): Boolean {
        if (mSeat2DimensionArray.isNullOrEmpty() || selectedSeats.isNullOrEmpty()) {
            return false
        }

        // The body runs once for each selected seat and repeats identical work each time, so the
        // result depends only on the set of rows.
        for (currentSeat in selectedSeats.sortedBy { it.columnIndex }) {
            // Get list of curent row
            var rowIndexList = ArrayList<Int>()

            // Duplicate row indices are kept once, so a selection of three seats in row 4 checks
            // row 4 a single time.
            for (seat in selectedSeats) {
                if (!rowIndexList.contains(seat.rowIndex))
                    rowIndexList.add(seat.rowIndex)
            }


            // m1 counts rows that have no E, meaning no available seat. isRowIsFull becomes true
            // when that count equals the number of rows minus one. For one row, it is true exactly
            // when the row still contains an E.
            isRowIsFull = false
            var m1 = 0
            for (k in rowIndexList) {
                // check full of row.
                val str = convertNormalRowModelToString(k!!)
                if (!checkRowIsNotAvailable(str)) {
                    m1++
                }
            }
            if (m1 == rowIndexList.size - 1) isRowIsFull = true


            // Every distinct row must pass. The row index must fall inside the grid, or
            // convertNormalRowModelToString throws.
            for (row in rowIndexList!!) {
                val str_seat = convertNormalRowModelToString(row!!)
                val isValidSeat = isVaildForNonCoupleSeat(selectedSeats, str_seat)
                if (!isValidSeat) {
                    return false
                }

            }


        }

        return true
    }

    /**
     * Returns true when the row string has at least one available seat.
     */
    private fun checkRowIsNotAvailable(seat_str: String): Boolean {

        return seat_str.contains("E")
    }

    /**
     * Checks one row string whose letters mean border (BB at each end), available (E), chosen (S)
     * and anything else (O). It returns false for patterns that leave single or stranded free
     * seats around the selection.
     */
    fun isVaildForNonCoupleSeat(
        selectedSeats: java.util.ArrayList<SeatingTypeModel>?,
        str_seat: String,
    ): Boolean {
        ///// test selected seats.

        if (str_seat.contains("BBSSESO") || str_seat.contains("OSSESO") || str_seat.contains("BBSESSO")
            || str_seat.contains("OSESSO") || str_seat.contains("OSSESBB") || str_seat.contains("OSESSBB")
        ) {

            return false
        }
        // Rejects chosen seats split by one to eight free seats. For example, "BBSSESEBB" fails on
        // "SSES".
        if (str_seat.contains("SSES") || str_seat.contains("SESS")
            || str_seat.contains("SEES") || str_seat.contains("SEEES") || str_seat.contains("SEEEES")
            || str_seat.contains("SEEEEES") || str_seat.contains("SEEEEES") || str_seat.contains("SEEEEEES")
            || str_seat.contains("SEEEEEEES") || str_seat.contains("SEEEEEEEES")
        ) {

            return false
        }

        // Rejects selections that strand one free seat against a border, such as "BBESE", or that
        // start one seat away from it, such as "BBESS".
        if (str_seat.contains("BBESE") || str_seat.contains("ESEBB")
        ) {

            return false
        }

        if (str_seat.contains("BBESS") || str_seat.contains("SSEBB")
        ) {

            return false
        }
        // The same two rules as above, applied against an O cell instead of the border.
        if (str_seat.contains("OESE") || str_seat.contains("ESEO")
        ) {

            return false
        }
        if (str_seat.contains("OESS") || str_seat.contains("SSEO")
        ) {

            return false
        }
        ///// get number of maxium selector seat
        var countSS = 0
        // Counts chosen seats in the row. More than 10 is rejected outright.
        for (char in str_seat) {
            val ALPHA_NUMERIC = "S"
            if (ALPHA_NUMERIC.contains(char)) countSS += 1

        }
        // With 0 or 1 chosen seats, none of the count branches below apply.
        if (countSS > 10) {

            return false
        }
        // In a row with no O, every count from 2 to 10 requires the chosen seats to be one
        // contiguous run. For example, a count of 3 in "BBEESSESBB" has no "SSS" and fails.
        if (!str_seat.contains("O")){
            when (countSS) {
                2 ->{

                    if (str_seat.contains("OES") || str_seat.contains("SEO") || str_seat.contains("SES") || str_seat.contains("BBES") || str_seat.contains("SEBB") || str_seat.contains("BBEOO") || str_seat.contains("OOEBB")) {

                        return false
                    }
                    // For a count of 2, the extra patterns above reject a single free seat between
                    // a chosen seat and an O, a border or another chosen seat.
                    if (!Regex("SS").containsMatchIn(str_seat)){ return false }
                }
                3 ->{
                    if (!Regex("SSS").containsMatchIn(str_seat)){ return false }
                }
                4 ->{
                    if (!Regex("SSSS").containsMatchIn(str_seat)){ return false }
                }
                5 ->{
                    if (!Regex("SSSSS").containsMatchIn(str_seat)){ return false }
                }

                6 ->{
                    if (!Regex("SSSSSS").containsMatchIn(str_seat)){ return false }
                }

                7 ->{
                    if (!Regex("SSSSSSS").containsMatchIn(str_seat)){ return false }
                }

                8 ->{
                    if (!Regex("SSSSSSSS").containsMatchIn(str_seat)){ return false }
                }

                9 ->{
                    if (!Regex("SSSSSSSSS").containsMatchIn(str_seat)){ return false }
                }

                10 ->{
                    if (!Regex("SSSSSSSSSS").containsMatchIn(str_seat)){ return false }
                }

            }

        }else{
            // When the row contains an O, a split selection of n seats is rejected only if n free
            // seats in a row exist somewhere, meaning a contiguous block could have been chosen.
            when (countSS) {
                2 ->{

                    if (str_seat.contains("OES") || str_seat.contains("SEO") || str_seat.contains("SES") || str_seat.contains("BBES") || str_seat.contains("SEBB") || str_seat.contains("BBEOO") || str_seat.contains("OOEBB")) {

                        return false
                    }
                }
                3 ->{

                    // For example, with 3 chosen seats not in a run and "EEE" present, the row
                    // fails. Without any three free seats in a run, the split selection passes
                    // this step.
                    if ((!str_seat.contains("SSS") &&
                                Regex("EEE").containsMatchIn(str_seat) )){ return false }
                }
                4 ->{
                    if ((!str_seat.contains("SSSS") &&
                                Regex("EEEE").containsMatchIn(str_seat) )){ return false }
                }
                5 ->{
                    if ((!str_seat.contains("SSSSS") &&
                                Regex("EEEEE").containsMatchIn(str_seat) )){ return false }
                }

                6 ->{
                    if ((!str_seat.contains("SSSSSS") &&
                                Regex("EEEEEE").containsMatchIn(str_seat) )){ return false }
                }

                7 ->{
                    if ((!str_seat.contains("SSSSSSS") &&
                                Regex("EEEEEEE").containsMatchIn(str_seat) )){ return false }
                }

                8 ->{
                    if ((!str_seat.contains("SSSSSSSS") &&
                                Regex("EEEEEEEE").containsMatchIn(str_seat) )){ return false }
                }

                9 ->{
                    if ((!str_seat.contains("SSSSSSSSS") &&
                                Regex("EEEEEEEEE").containsMatchIn(str_seat) )){ return false }
                }

                10 ->{
                    if ((!str_seat.contains("SSSSSSSSSS") &&
                                Regex("EEEEEEEEEE").containsMatchIn(str_seat) )){ return false }
                }

            }
        }

        ////// Get number of gap seat.
        var countEE = 0
        // Counts all available seats left in the row.
        for (char in str_seat) {
            val ALPHA_NUMERIC = "E"
            if (ALPHA_NUMERIC.contains(char)) countEE += 1

        }

        //// test "S" and "E" position are	Possible?.
        var numOfSS = (Regex("SS").split(str_seat, 0).size) - 1
        val numOfEE = (Regex("EE").split(str_seat, 0).size) - 1


        // The final decision is reached only when the row counts as full or the whole selection
        // sits on one row. In every other case the method returns false.
        let {
            val halfOfsets = (countSS / 2)
            val isEven = (countSS % 2 == 0)
            //// Check empry seats in front and back for Odd and Even number of select.s

            if (isRowIsFull || isDiffRow(selectedSeats)) {
                // No free seat left in the row always passes.
                if (countEE == 0) {

                    return true
                } else if (numOfEE > 0 && isEven) {

                    // With an even count and at least one "EE" left, the number of "SS" runs must
                    // equal half the count. For example, "BBEESSSSOBB" has 4 chosen, half is 2,
                    // and 2 runs, so it passes.
                    if (halfOfsets == numOfSS) return true else return false
                } else {


                    return true
                }

            }
        }

        return false
    }

    /**
     * Needs the grid to be built and the row to be in range, or the !! and the index throw. Each
     * non-INFO cell adds one letter between the BB borders. For example, inner cells reporting
     * available, chosen and neither give "BBESOBB".
     */
    fun convertNormalRowModelToString(row: Int): String {
        var j = 0
        var str_seat = "BB"
        while (j < mSeat2DimensionArray!![row].size) {
            // Every cell needs a non-null status. initSeatsData assigns one to each cell it
            // creates.
            if (!mSeat2DimensionArray!![row][j]?.status!!.isInfo()) {
                if (mSeat2DimensionArray!![row][j]?.status!!.isAvailable()) str_seat = "${str_seat}E"
                else if (mSeat2DimensionArray!![row][j]?.status!!.isChosen()) str_seat =
                    "${str_seat}S"
                else str_seat += "O"
            }
            j++
        }
        // The string is logged at verbose level on every call, and every selected row is converted
        // once per selected seat.
        str_seat = "${str_seat}BB"
        Log.v("Seat strings : ", "${str_seat}")
        return str_seat
    }

    /**
     * Accepts a seat when its two left neighbours are available, or failing that its two right
     * neighbours. In either case, a selected seat three columns away on the same row needs another
     * selected seat between them.
     */
    private fun validateNormalSeatSelection(
        selectedSeat: SeatingTypeModel?,
        otherSelectedSeats: List<SeatingTypeModel>?,
    ): Boolean {
        if (selectedSeat == null) return false
        if (mSeat2DimensionArray.isNullOrEmpty()) return false

        val currentSeatColumn = selectedSeat.columnIndex
        val currentSeatRow = selectedSeat.rowIndex
        // The seat's row index must be inside the grid.
        val currentSeatRowArray = mSeat2DimensionArray!![currentSeatRow]

        // Requires a column index of at least 2 for the left check and at most the row size minus
        // 3 for the right check, or the array index throws.
        if (isLeftSideSeatsValid(currentSeatColumn, currentSeatRowArray)) {
            otherSelectedSeats
                ?.forEach {
                    // For example, with the seat at column 6, a selected seat at column 3 is
                    // allowed only if column 4 or 5 is also selected.
                    if (currentSeatRow == it.rowIndex && currentSeatColumn - 3 == it.columnIndex) {
                        if (otherSelectedSeats.any {
                                it.rowIndex == currentSeatRow
                                        && (it.columnIndex == currentSeatColumn - 2
                                        || it.columnIndex == currentSeatColumn - 1)
                            }) {
                            // valid
                        } else {
                            return false
                        }
                    }
                }
        } else if (isRightSideSeatsValid(currentSeatColumn, currentSeatRowArray)) {
            otherSelectedSeats
                ?.forEach {
                    if (currentSeatRow == it.rowIndex && currentSeatColumn + 3 == it.columnIndex) {
                        if (otherSelectedSeats.any {
                                it.rowIndex == currentSeatRow && (it.columnIndex == currentSeatColumn + 2 || it.columnIndex == currentSeatColumn + 1)
                            }) {
                            // valid
                        } else {
                            return false
                        }
                    }
                }
        } else {
            return false
        }
        return true
    }

    /**
     * Accepts a paired seat when it is a pair package, or when its partner from seatInGroup is
     * also selected.
     */
    private fun validatePairSeatSelection(
        pairSeat: SeatingTypeModel?,
        otherSelectedSeats: List<SeatingTypeModel>?,
    ): Boolean {
        if (pairSeat == null) return false

        // Pair-package seats skip the partner check entirely.
        if (pairSeat.isPairPackageType) {
            return true
        }

        // Without a linked partner the seat is rejected.
        val otherPairSeat = pairSeat.seatInGroup ?: return false

        val otherPairSeatRow = otherPairSeat.getRowIndex()
        val otherPairSeatColumn = otherPairSeat.getColumnIndex()

        val seatPair = otherSelectedSeats?.firstOrNull {
            otherPairSeatRow != null
                    && it.rowIndex == otherPairSeatRow
                    && otherPairSeatColumn != null
                    && it.columnIndex == otherPairSeatColumn
        }

        // The fallback accepts a selected seat on the partner's row exactly four columns to the
        // right of this seat.
        if (seatPair == null) {
            otherSelectedSeats?.firstOrNull {
                it.rowIndex == otherPairSeatRow && it.columnIndex == (pairSeat.columnIndex + 4)
            } ?: return false
        }

        return true
    }

    /**
     * True only when both cells to the left report available. A null cell or status counts as not
     * available.
     */
    private fun isLeftSideSeatsValid(
        columnIndex: Int,
        seatRow: Array<SeatScheme?>,
    ): Boolean {
        return seatRow[columnIndex - 1]?.status?.isAvailable() ?: false
            && seatRow[columnIndex - 2]?.status?.isAvailable() ?: false
    }

    /**
     * The mirror of the left check. It needs columnIndex + 2 to be inside the row.
     */
    private fun isRightSideSeatsValid(
        columnIndex: Int,
        seatRow: Array<SeatScheme?>,
    ): Boolean {
        return seatRow[columnIndex + 1]?.status?.isAvailable() ?: false
            && seatRow[columnIndex + 2]?.status?.isAvailable() ?: false
    }


}
