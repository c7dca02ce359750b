/*
 * Maps one booked ticket from JSON through Gson and stores it through Realm, then turns it into
 * two other models. convertCompleteTicket copies the booking identifiers, friends and banners into
 * a CompleteSeatsBookingModel. convertBookingTicket rebuilds showtime and screen models and folds
 * the seat list into per-type ticket counts. Both only read the current field values, so they can
 * run in either order and as often as needed.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.SystemShowTimeModel
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

@SuppressWarnings("WeakerAccess")
open class MyTicketModel: RealmObject() {

    @SerializedName("cinema_id")
    @Expose
    var cinemaId: String? = null

    @SerializedName("friends")
    @Expose
    var friendGoWithList: RealmList<FriendGoWith>? = null

    @SerializedName("banner_list")
    @Expose
    var bannerList: RealmList<MyRewardModel>? = null

    @SerializedName("seats")
    @Expose
    var seatsInTicketModel: RealmList<SeatsInTicketModel>? = null

    @SerializedName("VistaBookingId")
    @Expose
    var vistaBookingId: String? = null

    @SerializedName("VistaTransNumber")
    @Expose
    var vistaTransNumber: String? = null

    @SerializedName("VistaBookingNumber")
    @Expose
    var vistaBookingNumber: String? = null

    @SerializedName("HistoryID")
    @Expose
    var historyId: String? = null

    @SerializedName("paid")
    @Expose
    var paid: Boolean? = false

    @SerializedName("movie")
    @Expose
    var movie: RealMovieModel? = null

    @SerializedName("system_type")
    @Expose
    var systemType: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("PrintStream")
    @Expose
    var printStream: String? = null

    @SerializedName("showtime")
    @Expose
    var showtime: String? = null

    @SerializedName("user_session_id")
    @Expose
    var userSessionId: String? = null

    @SerializedName("theatre_name")
    @Expose
    var theatreName: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("showtime_session_id")
    @Expose
    var showtimeSessionId: String? = null

    @SerializedName("language")
    @Expose
    var language: String? = null

    @Ignore
    @SerializedName("ticket_selected")
    @Expose
    var ticketSelected: RealmList<TicketType>? = null

    @SerializedName("snack_or_others")
    @Expose
    var snack_or_others: RealmList<SnackItem>? = null

    @SerializedName("order_id")
    @Expose
    var order_id: String? = null

    @SerializedName("cinema_address")
    @Expose
    var cinemaAddress: String? = null

    @SerializedName("cinema_name")
    @Expose
    var cinemaName: String? = null

    /**
     * Has no Gson annotations, starts as false and is stored by Realm like the other fields.
     */
    var visible: Boolean? = false

    /**
     * Computed on each read with no backing field, so neither Realm nor Gson stores it. A null
     * seat number leaves an empty slot, e.g. A1, null, A3 gives "A1,,A3". An empty list gives an
     * empty string and a null list gives null.
     */
    val strSelectedSeat: String?
        get() = seatsInTicketModel?.joinToString(",") { t -> t.seatNumber ?: "" }

    /**
     * Null and empty friend or banner lists both become null, and non-empty ones are copied into
     * ArrayLists apart from the RealmList. A missing movie, movie id or cinema id becomes an empty
     * string, while the other identifiers pass through as they are, null included.
     */
    fun convertCompleteTicket(): CompleteSeatsBookingModel {
        val listFriendGoWithModel = if (this.friendGoWithList == null || this.friendGoWithList!!.isEmpty()) null else ArrayList(friendGoWithList!!)
        val listRewardModel = if (this.bannerList == null || this.bannerList!!.isEmpty()) null else ArrayList(bannerList!!)
        return CompleteSeatsBookingModel(
            paid, historyId, vistaBookingId,
            vistaBookingNumber, vistaTransNumber, order_id,
            movie?.id ?: "", cinemaId ?: "", listFriendGoWithModel, bannerList = listRewardModel
        )
    }

    fun convertBookingTicket(): BookingTicketModel {
        // The showtime gets at most one language, and a null language leaves an empty list rather
        // than null.
        val showtimeModel = ShowtimeModel()
        val languages = ArrayList<String>()
        language?.let { languages.add(it) }
        showtimeModel.languagesList = languages
        showtimeModel.mTime = showtime

        // System type and screen name are set as given, even when null.
        val screenShowtimeModel = ScreenShowtimeModel()
        val systemShowTime = SystemShowTimeModel()
        systemShowTime.name = systemType
        screenShowtimeModel.setSystemType(systemShowTime)
        screenShowtimeModel.setScreenName(theatreName)

        val bookingTicketModel = BookingTicketModel()
        val realMovie = movie
        val movieId = if (realMovie == null) "" else realMovie.id
        // The third argument is passed as null, and ticket types are attached to the returned
        // model afterwards.
        val result = bookingTicketModel.initData(movieId ?: "", cinemaId ?: "", null, screenShowtimeModel, showtimeModel)

        val ticketTypes = RealmList<TicketType>()

       // Group seats by ticket type code, counting how many seats share each type
       seatsInTicketModel?.forEach {
           // A linear search per seat keeps first-seen order. Codes A, A, B yield A with quantity
           // 2, then B with 1, and null codes match each other, so they group together.
           val foundItem = ticketTypes.find { type -> type.code == it.ticketTypeCode }
           if (foundItem != null) {
               foundItem.quantity = (foundItem.quantity ?: 0) + 1
           } else {
               // Price is truncated to Int, so 180.9 becomes 180, and a null price becomes 0. Each
               // type keeps the name, price and area code of its first seat.
               val ticket = TicketType(it.ticketName, it.ticketTypeCode, 1, it.price?.toInt() ?: 0, it.seatsAreaCatCode)
               ticketTypes.add(ticket)
           }
       }
        // Set even when there are no seats, giving an empty list.
        result.setMTicketTypes(ticketTypes)
        return result
    }

}
