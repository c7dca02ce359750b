/*
 * Keeps the state of one ticket booking (show, movie, cinema, customer, chosen seats, snacks,
 * ticket types and promotions) and derives prices, seat text and request lists from it. Selected
 * seats go through getSelectedSeatsFilteredPair, which marks package pairs. adjectTicketType
 * counts seats per area from that result, and the cost methods multiply those counts by prices in
 * cents. The seat and snack lists are created lazily by their getters and dropped by newSession,
 * which runs whenever the screen, showtime, movie or cinema is set, so those must be set before
 * seats are picked. Request builders mirror row and column indices against the first area of the
 * seat layout.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable

import com.dalnovex.majorcineplex.model.request.ItemSeat
import com.dalnovex.majorcineplex.model.request.ReserveSeatRequest
import com.dalnovex.majorcineplex.model.response.SeatLayoutData
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.model.response.StudentTicketResult
import com.dalnovex.majorcineplex.model.response.Ticket
import com.dalnovex.majorcineplex.model.response.TicketPromotionModel
import com.dalnovex.majorcineplex.model.response.TicketType
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.vicpin.krealmextensions.queryFirst

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

/**
 * Model holding the data of a ticket booking while it goes through the booking screens.
 */
@RealmClass
open class BookingTicketModel() : RealmObject(), Parcelable {

    var studentTickeInside: Boolean?

    @Ignore
    var studentTicket: ArrayList<StudentTicketResult>
    var studentTotal: Double?
    @Ignore
    var mgenNomalTicket: ArrayList<Ticket>
    @Ignore
    var nomalTicketType: ArrayList<TicketType>
    /**
     * Student ticket types, looked up by area category code when pricing student seats; the
     * matching type's quantity and priceInCents give the student share of the total.
     */
    @Ignore
    var mgenStudentTicketType: ArrayList<TicketType>


    var movieId: String? = null
    var movieCode: String? = null
    var cinemaId: String? = null


    var showtimeSessionType: String

    /**
     * Changing the screen, showtime, movie or cinema starts a new booking session.
     */
    var mScreenModel: ScreenShowtimeModel? = null
        set(value) {
            field = value
            newSession()
        }

    var mShowtimeModel: ShowtimeModel? = null
        set(value) {
            field = value
            newSession()
        }

    var mMovieModel: RealMovieModel? = null
        set(value) {
            field = value
            newSession()
        }
    var mCinemaModel: CinemaModel? = null
        set(value) {
            field = value
            newSession()
        }

    var mUserFirstname: String? = null

    var mUserLastname: String? = null

    var mUserEmail: String? = null

    var mUserPhone: String? = null

    private var ticketStudentLimit: Int

    @Ignore
    var mUserObjectId: String? = null

    var mUserSessionId: String? = null

    @Ignore
    var mFriendsGoWithList = ArrayList<MemberProfileModel>()

    /**
     * Null until first read through getMSelectedSeatingList, and reset to null by newSession; its
     * insertion order matters to the pairing walk in getSelectedSeatsFilteredPair.
     */
    private var mSelectedSeatingList: RealmList<SeatingTypeModel>? = null

    private var mSelectedSnacksList: RealmList<SnackItem>? = null

    fun setMSelectedSeatingList(list: RealmList<SeatingTypeModel>?) {
        mSelectedSeatingList = list
    }

    /**
     * Creates an empty list on first access so callers can add to the result at once; the !! uses
     * elsewhere in this class rely on this getter never returning null.
     */
    fun getMSelectedSeatingList(): RealmList<SeatingTypeModel>? {
        if (mSelectedSeatingList == null) mSelectedSeatingList =
            RealmList<SeatingTypeModel>()
        return mSelectedSeatingList
    }

    fun setMSelectedSnacksList(list: RealmList<SnackItem>?) {
        mSelectedSnacksList = list
    }

    /**
     * Same lazy creation as the seat getter; setSnacksList and the snack cost methods all read
     * through it.
     */
    fun getMSelectedSnacksList(): RealmList<SnackItem>? {
        if (mSelectedSnacksList == null) mSelectedSnacksList =
            RealmList<SnackItem>()
        return mSelectedSnacksList
    }

    @Ignore
    var mTicketPromotionModel: TicketPromotionModel? = null
    @Ignore
    var mUsedTicketPromotionModel = ArrayList<UsedTicketPromotion>()
    @Ignore
    var mRewardItem: RewardItem? = null
    @Ignore
    var mPromotionQRCode = ArrayList<String>()

    /**
     * Builds the display text of the selected seats, separated by commas, with paired seats
     * kept next to each other.
     */
    fun getSelectedSeatsText(): String {
        val builder: StringBuilder = StringBuilder()

        // Works on the seats sorted by row then column with their paired flags freshly set, so the
        // paired values read below are the ones getSelectedSeatsFilteredPair has just written.
        val selectedSeatsFiltered: List<SeatingTypeModel> = getSelectedSeatsFilteredPair()

        if (selectedSeatsFiltered.isNotEmpty()) {
            // Index of the final seat; the final seat never gets a trailing separator.
            val preLast: Int = selectedSeatsFiltered.size - 1

            for ((index, value) in selectedSeatsFiltered.withIndex()) {
                val seat: String = (value.marker ?: "") + value.id

                if (index == preLast) {
                    if (value.paired == 0) builder.append(seat)
                    else if (value.paired == 1) {
                        builder.append(", $seat")
                    } else builder.append(seat)
                } else {
                    if (value.paired == 0) {
                        // A leader seat (paired 0) followed by its partner (paired 1) gets no
                        // trailing comma, because the partner writes its own leading one. Example:
                        // A1 paired 0 then A2 paired 1 gives "A1" then ", A2", so "A1, A2".
                        if (index + 1 < selectedSeatsFiltered.size && selectedSeatsFiltered[index + 1].paired == 1) {
                            builder.append(seat)
                        } else {
                            builder.append("$seat, ")
                        }
                    } else if (value.paired == 1) {
                        if (index - 1 >= 0) {
                            // A partner with the same marker as the seat before it opens with a
                            // comma, since the leader left none; otherwise it is written like an
                            // ordinary seat.
                            if (selectedSeatsFiltered[index - 1].marker!! == value.marker) {
                                builder.append(", $seat , ")
                            } else {
                                builder.append("$seat, ")
                            }
                        } else {
                            builder.append("$seat, ")
                        }
                    } else builder.append("$seat, ")
                }
            }
        }
        return builder.toString()
    }

    fun getSeatsCostAmount(): Int {
        // Both cost getters price the current ticket type counts, so adjustTicketTypes must run
        // after the seat list changes or these totals keep the old counts.
        return calculateSeatsCostAmount(getMTicketTypes())
    }

    fun getCostAmount(): Double {
        return calculateAmount(getMTicketTypes())
    }

    fun getStudentSeatsCostAmount(selectedStudentTicketTypeList: ArrayList<String>?): Int {
        return calculateStudentSeatsCostAmount(getMTicketTypes(), selectedStudentTicketTypeList)
    }

    fun calculateSeatsCostAmount(ticketType: RealmList<TicketType>?): Int {

        // Sums priceInCents times quantity. A package ticket's quantity counts seats, two per
        // package, so it is halved first. Example: quantity 4 at 50000 cents adds 2 × 50000 =
        // 100000. Integer division drops the remainder of an odd package quantity, and a null
        // price counts as 0.
        var amount = 0
        ticketType?.forEach {
            var quantity = it.quantity!!

            if (it.isPackageTicket && quantity > 0) {
                quantity /= 2
            }

            amount += (it.priceInCents ?: 0) * quantity

        }

        return amount
    }

    fun calculateAmount(ticketType: RealmList<TicketType>?): Double {

        // Same sum as calculateSeatsCostAmount, returned as a Double; each product is still
        // computed as an Int before it is added.
        var amount = 0.0
        ticketType?.forEach {
            var quantity = it.quantity!!

            if (it.isPackageTicket && quantity > 0) {
                quantity /= 2
            }

            amount += (it.priceInCents ?: 0) * quantity

        }

        return amount
    }

    fun calculateStudentSeatsCostAmount(
        ticketType: RealmList<TicketType>?,
        selectedStudentTicketTypeList: ArrayList<String>?
    ): Int {

        // limitCount counts the ticket types that have already taken student pricing.
        var amount = 0
        var limitCount = 0
        ticketType?.forEach {
            var quantity = it.quantity!!
            if (it.isPackageTicket && quantity > 0) {
                quantity /= 2
            }

            // Student pricing applies to at most ticketStudentLimit ticket types (1 from init).
            // Each one that qualifies adds the student price for each student ticket and removes
            // the student quantity from the normal count.
            if (mgenStudentTicketType.isNotEmpty()
                && !selectedStudentTicketTypeList.isNullOrEmpty()
                && ticketStudentLimit > limitCount
            ) {
                // Both the student type and the selected student area are matched on the normal
                // type's area category code.
                var getStudentTi =
                    mgenStudentTicketType.firstOrNull { ti -> ti.areaCategoryCode == it.areaCategoryCode }
                var getSelectStudentTi =
                    selectedStudentTicketTypeList.firstOrNull { st -> st == it.areaCategoryCode }

                var quantity_s = 0
                // Student pricing is taken only when the normal type has seats, its area was
                // picked as a student area and the student type has a positive quantity.
                if (quantity > 0 && !getSelectStudentTi.isNullOrEmpty() && getStudentTi != null) {
                    if (getStudentTi.quantity!! > 0) {
                        limitCount += 1
                        quantity_s = getStudentTi.quantity ?: 0
                        amount += (getStudentTi.priceInCents ?: 0) * quantity_s
                    }
                }

                // The rest of the type's seats keep the normal price. Example: normal quantity 3
                // at 20000 and student quantity 1 at 15000 give 15000 + 2 × 20000 = 55000.
                amount += ((it.priceInCents ?: 0) * (quantity - quantity_s))

            } else {
                // With no student types or selections, or once the limit is reached, every seat of
                // the type is priced at the normal rate.
                amount += ((it.priceInCents ?: 0) * quantity)
            }
        }

        return amount
    }

    fun adjustTicketTypes(allTicketTypes: ArrayList<TicketType>?) {
        // Replaces the stored ticket types with counts rebuilt from the current seat selection;
        // addSeat and removeSeat call it by default.
        mTicketTypes = adjectTicketType(allTicketTypes)
    }

    fun adjectTicketType(allTicketTypes: ArrayList<TicketType>?): RealmList<TicketType> {

        // Builds new TicketType objects with the same price, area, code and package flag, so the
        // passed list is not modified; there is one entry per input type, even when its quantity
        // is 0.
        val mSelectedTicket = RealmList<TicketType>()


        allTicketTypes?.forEach { t1 ->

            val selectedSeatingList = getSelectedSeatsFilteredPair().filter { seat ->
                seat.areaCategoryCode == t1.areaCategoryCode
            }
            // A normal type counts every selected seat in its area, package seats included; those
            // are taken off below.
            var quantity = selectedSeatingList.count()

            if (t1.isPackageTicket) {
                // A package type counts the seats marked paired 1 in its area, times two, because
                // each such seat closes one two-seat pair.
                quantity = getSelectedSeatsFilteredPair().filter { seat ->
                    seat.paired == 1 && seat.areaCategoryCode == t1.areaCategoryCode
                }
                    .count() * 2

            }

            mSelectedTicket.add(
                TicketType(
                    quantity = quantity,
                    priceInCents = t1.priceInCents,
                    areaCategoryCode = t1.areaCategoryCode,
                    code = t1.code,
                    isPackageTicket = t1.isPackageTicket
                )
            )
        }

        // Seats counted by a package ticket are taken off the normal ticket of the same area.
        val multiplyTicket =
            mSelectedTicket.filter { type: TicketType -> type.isPackageTicket && type.quantity!! > 0 }

        // Example: five seats in one area with two of them marked paired 1 give a package quantity
        // of 4 and a normal quantity of 5 − 4 = 1.
        for (pairTicket in multiplyTicket) {
            for ((index, value) in mSelectedTicket.withIndex()) {
                if (value.areaCategoryCode == pairTicket.areaCategoryCode && value.isPackageTicket != pairTicket.isPackageTicket) {
                    // A normal type that is already at zero is left unchanged.
                    if (mSelectedTicket[index].quantity != 0) {
                        mSelectedTicket[index].quantity =
                            (mSelectedTicket[index].quantity!! - pairTicket.quantity!!)
                    }
                }
            }

        }
        return mSelectedTicket
    }


    fun getSnacksCostAmount(): Int {
        var amount = 0
        getMSelectedSnacksList()?.forEach {
            val quantity = it.quantity
            val price = it.priceInCents ?: 0
            // Snacks with a zero or negative quantity add nothing.
            if (quantity <= 0) return@forEach
            amount += (price * quantity)
        }
        return amount
    }

    fun addSeat(
        seatToAdd: SeatingTypeModel?,
        allTicketTypes: ArrayList<TicketType>?,
        shouldUpdateTicketType: Boolean = true
    ) {
        // A null seat leaves the selection and the ticket types untouched.
        if (seatToAdd == null) return
        getMSelectedSeatingList()?.add(seatToAdd)

        // Passing false lets a caller add several seats and rebuild the ticket types once at the
        // end.
        if (shouldUpdateTicketType) {
            adjustTicketTypes(allTicketTypes)
        }
    }

    fun removeSeat(
        seatToDelete: SeatingTypeModel?,
        position: Int,
        allTicketTypes: ArrayList<TicketType>?,
        shouldUpdateTicketType: Boolean = true
    ) {
        if (seatToDelete == null) return

        // position is read against this ordering, by area number then row index, and not against
        // the list's insertion order.
        val listSeats: List<SeatingTypeModel> =
            getMSelectedSeatingList()!!.sortedWith(compareBy({ it.areaNumber }, { it.rowIndex }))

        // Unpair the seat that was paired with the one being removed.
        listSeats.forEachIndexed { index, seat ->
            if (index == position) {
                if (seat.paired == 1) {

                    // Neighbours are found in row then column order: a partner (paired 1) frees
                    // the seat before it, which led the pair.
                    val listSeats: List<SeatingTypeModel> =
                        getMSelectedSeatingList()!!.sortedWith(compareBy({ it.rowIndex }, { it.columnIndex }))
                    val temp: SeatingTypeModel? = listSeats.getOrNull(listSeats.indexOf(seat) - 1)
                    temp?.paired = 0
                    temp?.secondSeatName = null
                } else if (seat.paired == 0) {
                    if (index + 1 < getMSelectedSeatingList()!!.size) {
                        val nextSeat: SeatingTypeModel? =
                            getMSelectedSeatingList()!!.sortedWith(compareBy({ it.rowIndex }, { it.columnIndex }))
                                .let { it.getOrNull(it.indexOf(seat) + 1) }
                        // The removed seat leads a pair, so the seat after it in row/column order
                        // is unpaired.
                        if (nextSeat?.paired == 1) {
                            nextSeat.paired = 0
                            nextSeat.secondSeatName = null
                        }
                    }
                }
            }

        }

        // The seat is removed only after its partner's pairing has been cleared, so the partner
        // stays selected as an ordinary seat.
        getMSelectedSeatingList()?.remove(seatToDelete)

        if (shouldUpdateTicketType) {
            adjustTicketTypes(allTicketTypes)
        }

    }

    fun getTotalAmount(): Int {
        // With any promotion applied, the total comes from the last entry's result total in cents
        // (0 when that entry has no result) instead of the seat and snack sum.
        return if (mUsedTicketPromotionModel.size > 0) {
            var totalPriceUse = 0
            for (item1 in mUsedTicketPromotionModel) {
                totalPriceUse = item1.result?.totalValueCents ?: 0
            }
            totalPriceUse
        } else getSeatsCostAmount() + getSnacksCostAmount()
    }

    //Students
    fun getTotalAmountStudent(selectedStudentTicketTypeList: ArrayList<String>?): Int {
        // Same rule as getTotalAmount, except that without promotions the seats are priced through
        // the student rules.
        return if (mUsedTicketPromotionModel.size > 0) {
            var totalPriceUse = 0
            for (item1 in mUsedTicketPromotionModel) {
                totalPriceUse = item1.result?.totalValueCents ?: 0
            }
            totalPriceUse
        } else getStudentSeatsCostAmount(selectedStudentTicketTypeList) + getSnacksCostAmount()
    }

    fun getSelectedSeatsFilteredPair(): List<SeatingTypeModel> {
        val selectedSeatsFiltered: ArrayList<SeatingTypeModel> =
            ArrayList<SeatingTypeModel>()

        // Besides returning the seats sorted by row and column, this method rewrites the paired,
        // secondSeatName and pairedId fields of the selected seats. The text, ticket counting and
        // removal code read those fields afterwards.
        if (!getMSelectedSeatingList().isNullOrEmpty()) {

            selectedSeatsFiltered.sortedBy { it.rowIndex }

            var isPaired: Boolean = false
            // Walks in selection order: a pair-package seat is marked 0 and the next selected seat
            // is taken as its partner and marked 1.
            for ((index, seatModel) in getMSelectedSeatingList()!!.withIndex()) {
                if (isPaired) {
                    // Second seat of a package pair; the one with the lower id leads the pair.
                    seatModel.paired = 1
                    if (getMSelectedSeatingList()!![index - 1]!!.id!!.toInt() > seatModel.id!!.toInt()) {
                        // At this point selectedSeatsFiltered holds the same seats in the same
                        // order, so index − 1 is the previous seat.
                        selectedSeatsFiltered[index - 1].paired = 1
                        seatModel.paired = 0
                    }
                    isPaired = false
                } else if (seatModel.isPairPackageType) {
                    seatModel.paired = 0
                    isPaired = true
                }
                if (seatModel.trueFalsePackage) {
                    selectedSeatsFiltered.isEmpty()
                }
                selectedSeatsFiltered.add(seatModel)
            }

            selectedSeatsFiltered.sortedWith(compareBy({ it.rowIndex }, { it.columnIndex }))


            // Package seats in the row of the last selected seat are joined with their right-hand neighbour.
            val trueFasle: SeatingTypeModel? = getMSelectedSeatingList()!!.last()
            // The row of the last selected seat is the one re-paired; package seats in other rows
            // keep their earlier flags.
            val newSelected = getMSelectedSeatingList()!!
                .filter { m1 -> m1.trueFalsePackage && m1.rowIndex == trueFasle!!.rowIndex }
                .sortedWith(compareBy({ it.rowIndex }, { it.columnIndex }))

            // Flags are cleared first so that pairs are worked out afresh from the columns on each
            // call.
            for (value in newSelected) {
                value.secondSeatName = null
                value.paired = 0
                value.pairedId = null
            }

            var tempSelected: SeatingTypeModel
            for ((i1, value) in newSelected.withIndex()) {

                // Rereads the same filter and order, so tempSelected is the same object as
                // newSelected[i1].
                tempSelected = getMSelectedSeatingList()!!
                    .filter { m1 -> m1.trueFalsePackage && m1.rowIndex == trueFasle!!.rowIndex }
                    .sortedWith(compareBy({ it.rowIndex }, { it.columnIndex }))[i1]
                // A seat already taken as a right-hand partner is skipped. Example: columns 3, 4,
                // 5, 6 pair 3 with 4 and 5 with 6; columns 3 and 5 leave both seats unpaired.
                if (tempSelected.paired != 1) {
                    if (i1 + 1 < newSelected.size) {

                        val rangeSec =
                            tempSelected.columnIndex == newSelected[i1 + 1].columnIndex - 1
                        if (rangeSec) {
                            // The partner's marker and id are stored with a leading comma for
                            // display, and its column is stored in pairedId.
                            tempSelected.secondSeatName =
                                "," + newSelected[i1 + 1].marker + newSelected[i1 + 1].id
                            tempSelected.pairedId = newSelected[i1 + 1].columnIndex
                            newSelected[i1 + 1].paired = 1
                        }
                    }
                } else {
                    continue
                }
            }
        }

        return selectedSeatsFiltered.sortedWith(compareBy({ it.rowIndex }, { it.columnIndex }))
    }

    fun getSelectedSeatsFilteredPairMoney(): List<SeatingTypeModel> {
        val selectedSeatsFiltered: ArrayList<SeatingTypeModel> = ArrayList()

        if (!getMSelectedSeatingList().isNullOrEmpty()) {

            // A package pair is counted once, so the seat after it is skipped.
            var isPaired: Boolean = false
            // Example: a pair-package seat, its partner and then a normal seat give two entries:
            // the package seat and the normal seat.
            for ((index, seatModel) in getMSelectedSeatingList()!!.withIndex()) {
                if (isPaired) {
                    isPaired = false
                    continue
                } else {
                    selectedSeatsFiltered.add(seatModel)
                    if (seatModel.isPairPackageType) {
                        isPaired = true
                    }
                }
            }
        }
        // Sorted by row only; seats in one row keep their selection order, because sortedBy is
        // stable.
        return selectedSeatsFiltered.sortedBy { it.rowIndex }
    }

    fun getRequestSetSeatsList(seatLayout: SeatLayoutData?): ArrayList<SeatingTypeModel> {
        // Only the first area of the layout is used to mirror indices: the row becomes rowCount −
        // rowIndex, so with 10 rows index 3 becomes 7, and the column is mirrored the same way.
        val area = seatLayout?.areasList?.firstOrNull()
        val selectedSeatsList = ArrayList<SeatingTypeModel>()
        getMSelectedSeatingList()?.forEach {
            // The mirrored indices are written onto a new SeatingTypeModel filled by initDataWith;
            // the real row and column indices are copied without mirroring.
            val seat = SeatingTypeModel().initDataWith(it)
            seat.realRowIndex = it.realRowIndex
            seat.realColumnIndex = it.realColumnIndex
            // Without a layout area the indices fall back to 0.
            seat.rowIndex = area?.rowCount?.minus(it.rowIndex) ?: 0
            seat.columnIndex = area?.columnCount?.minus(it.columnIndex) ?: 0
            seat.seatInGroup?.setRowIndex(area?.rowCount?.minus(it.seatInGroup?.getRowIndex() ?: 0))
            seat.seatInGroup?.setColumnIndex(
                area?.columnCount?.minus(it.seatInGroup?.getColumnIndex() ?: 0))
            selectedSeatsList.add(seat)
        }
        return selectedSeatsList
    }

    fun getReserveSeatList(seatLayout: SeatLayoutData?): ArrayList<ReserveSeatRequest> {
        val area = seatLayout?.areasList?.firstOrNull()
        val selectedSeatsList = ArrayList<ReserveSeatRequest>()
        getMSelectedSeatingList()?.forEach {
            val seat = ReserveSeatRequest()
            // A missing marker, id or area code is sent as an empty string.
            val alphabet = it.marker ?: ""
            seat.alphabet = alphabet
            val number = it.id ?: ""
            seat.number = number
            val ticketTypeCode = it.ticketTypeCode
            seat.ticket_type_code = ticketTypeCode
            val categoryCode: String = it.areaCategoryCode ?: ""
            seat.area_category_code = categoryCode
            val areaNumber = it.areaNumber.toString()
            seat.area_number = areaNumber
            val rowIndex = "${area?.rowCount?.minus(it.rowIndex)}"
            seat.row_index = rowIndex
            val columnIndex = "${area?.columnCount?.minus(it.columnIndex)}"
            seat.column_index = columnIndex
            seat.pair = it.isPackageType
            selectedSeatsList.add(seat)
        }
        return selectedSeatsList
    }

    fun getSeatsList(seatLayout: SeatLayoutData?): ArrayList<ItemSeat> {
        val area = seatLayout?.areasList?.firstOrNull()
        val selectedSeatsList = ArrayList<ItemSeat>()
        getMSelectedSeatingList()?.forEach {
            val seat = ItemSeat()
            val rowIndex = area?.rowCount?.minus(it.rowIndex) ?: 0
            seat.RowIndex = rowIndex
            val columnIndex = area?.columnCount?.minus(it.columnIndex) ?: 0
            seat.ColumnIndex = columnIndex
            // The area number is sent as text, and as an empty string when it is null.
            val areaNumber = it.areaNumber?.toString() ?: ""
            seat.AreaNumber = areaNumber
            selectedSeatsList.add(seat)
        }
        return selectedSeatsList
    }

    fun setSnacksList(snacksList: ArrayList<SnackItem>?) {
        // Replaces the snack selection in place; a null list leaves it empty.
        getMSelectedSnacksList()?.clear()
        snacksList?.forEach {
            getMSelectedSnacksList()?.add(it)
        }
    }

    fun getSelectedSnacksList(): ArrayList<SnackItem> {
        val selectedSnacksList = ArrayList<SnackItem>()
        getMSelectedSnacksList()?.forEach {
            // Only snacks with a positive quantity are returned.
            if (it.quantity > 0) selectedSnacksList.add(it)
        }
        return selectedSnacksList
    }

    // Points earned are 2% of the total amount in baht.
    fun getPlusPoint(): Double = getTotalAmount().centsToBath() * 0.02

    companion object CREATOR : Parcelable.Creator<BookingTicketModel> {
        override fun createFromParcel(parcel: Parcel): BookingTicketModel {
            parcel.readInt()
            return BookingTicketModel()
        }

        override fun newArray(size: Int): Array<BookingTicketModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    /**
     * Gives the non-nullable fields and the lists their starting values, whichever constructor
     * path created the object.
     */
    init {

        studentTickeInside = false
        studentTotal = 0.0
        studentTicket = ArrayList()
        mgenNomalTicket = ArrayList()
        nomalTicketType = ArrayList()
        mgenStudentTicketType = ArrayList()
        showtimeSessionType = ""
        mFriendsGoWithList = ArrayList()
        mUsedTicketPromotionModel = ArrayList()
        mPromotionQRCode = ArrayList()
        ticketStudentLimit = 1

    }

    fun initData(
        movieId: String,
        cinemaId: String,
        operatorCode: String?,
        mScreenModel: ScreenShowtimeModel?,
        mShowtimeModel: ShowtimeModel?,
        showtimeSessionType: String = ""
    ): BookingTicketModel {

        // The screen and showtime setters each clear any earlier selection through newSession.
        this@BookingTicketModel.movieId = movieId
        this@BookingTicketModel.cinemaId = cinemaId
        this@BookingTicketModel.mScreenModel = mScreenModel
        this@BookingTicketModel.mShowtimeModel = mShowtimeModel
        this@BookingTicketModel.showtimeSessionType = showtimeSessionType

        // The movie and cinema are read from the local Realm with queryFirst, and their setters
        // also call newSession.
        mMovieModel = RealMovieModel().queryFirst { equalTo("id", movieId) }
        // A non-empty operatorCode narrows the cinema lookup to that operator; otherwise the id
        // alone is used.
        mCinemaModel =
            if (!operatorCode.isNullOrEmpty())
                CinemaModel().queryFirst { equalTo("id", cinemaId).equalTo("operatorCode", operatorCode) }
            else
                CinemaModel().queryFirst { equalTo("id", cinemaId) }


        return this
    }

    /**
     * Same as the other initData, but also stores movieCode.
     */
    fun initData(
        movieId: String,
        movieCode: String,
        cinemaId: String,
        operatorCode: String?,
        mScreenModel: ScreenShowtimeModel?,
        mShowtimeModel: ShowtimeModel?,
        showtimeSessionType: String = ""
    ): BookingTicketModel {
        this@BookingTicketModel.movieId = movieId
        this@BookingTicketModel.movieCode = movieCode
        this@BookingTicketModel.cinemaId = cinemaId
        this@BookingTicketModel.mScreenModel = mScreenModel
        this@BookingTicketModel.mShowtimeModel = mShowtimeModel
        this@BookingTicketModel.showtimeSessionType = showtimeSessionType

        mMovieModel = RealMovieModel().queryFirst { equalTo("id", movieId) }
        mCinemaModel =
            if (!operatorCode.isNullOrEmpty())
                CinemaModel().queryFirst { equalTo("id", cinemaId).equalTo("operatorCode", operatorCode) }
            else
                CinemaModel().queryFirst { equalTo("id", cinemaId) }
        return this
    }

    fun setMTicketTypes(mTicketTypes: RealmList<TicketType>?) {
        this@BookingTicketModel.mTicketTypes = mTicketTypes
    }

    fun getMTicketTypes(): RealmList<TicketType>? {
        if (mTicketTypes == null) mTicketTypes = RealmList()
        return this@BookingTicketModel.mTicketTypes
    }

    @Ignore
    private var mTicketTypes: RealmList<TicketType>? = null


    fun getGoWithFriendMemberIds(): Array<String> {
        val mMemberIds: ArrayList<String> = ArrayList()
        mFriendsGoWithList.forEach {
            // A friend without a member id adds an empty string, so the array has one entry per
            // friend.
            val mId = it.memberId ?: ""
            mMemberIds.add(mId)
        }
        return mMemberIds.toTypedArray()
    }

    // Drops the seats, snacks and promotions chosen so far.
    fun newSession() {
        // Nulling the lists lets the lazy getters create fresh empty ones; the ticket types and
        // the ticket promotion model are not reset here.
        mSelectedSeatingList = null
        mSelectedSnacksList = null
        mUsedTicketPromotionModel.clear()
        mPromotionQRCode.clear()
        mRewardItem = null
    }
}
