/*
 * Holds the parsed seating-plan payload: seat layout, several ticket-type lists, recommended,
 * friend and own seats, and the cinema, user and session identifiers for a booking. Most
 * properties have private setters, so Gson fills them by reflection and callers only read them;
 * recommendSeat, showtimeSessionId, userSessionId, totalRow, totalColumn, privilegeInfomation and
 * sessionInfo stay writable from outside.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SeatingPlanModel {
    @Expose
    @SerializedName("seatLayoutData")
    var seatLayout: com.dalnovex.majorcineplex.model.response.SeatLayoutData? = null
        private set

    @Expose
    @SerializedName("ticketTypes")
    var ticketTypes: ArrayList<com.dalnovex.majorcineplex.model.response.TicketType>? = null
        private set

    @Expose
    @SerializedName("ticketTypeMGen")
    var ticketTypeMGen: ArrayList<com.dalnovex.majorcineplex.model.response.TicketType>? = null
        private set

    @Expose
    @SerializedName("ticketTypeNormal")
    var ticketTypeNormal: ArrayList<com.dalnovex.majorcineplex.model.response.TicketType>? = null
        private set

    @Expose
    @SerializedName("ticketTypeStudent")
    var ticketTypeStudent: ArrayList<com.dalnovex.majorcineplex.model.response.TicketType>? = null
        private set

    @Expose
    @SerializedName("recommend_seat")
    var recommendSeat: List<com.dalnovex.majorcineplex.model.response.SeatPosition>? = null

    @Expose
    @SerializedName("friend_seats")
    var friendSeats: ArrayList<com.dalnovex.majorcineplex.model.response.FriendSeat>? = null
        private set

    @Expose
    @SerializedName("cinema_id")
    var cinemaId: String? = null
        private set

    @Expose
    @SerializedName("user_id")
    var userId: String? = null
        private set

    // Falls back to session_id (or "") when the server sends no showtime session id
    @Expose
    @SerializedName("showtime_session_id")
    var showtimeSessionId: String? = null
        get() {
            // The fallback is written back into the backing field, so it is kept after the first
            // read. For example, showtime_session_id "" with session_id "S1" returns "S1" on this
            // and later reads, and with both keys absent it returns "" rather than null.
            if (field.isNullOrEmpty()) {
                field = sessionId ?: ""
            }
            return field
        }

    @Expose
    @SerializedName("session_id")
    var sessionId: String? = null
        private set

    @Expose
    @SerializedName("vista_session_id")
    var vistaSessionId: String? = null
        private set

    @Expose
    @SerializedName("user_session_id")
    var userSessionId: String? = null

    @Expose
    @SerializedName("user_info")
    var userInfo: UserInfoSeatingPlan? = null
        private set

    @Expose
    @SerializedName("student_quota")
    var studentQuota: Int? = null
        private set

    @Expose
    @SerializedName("my_seats")
    var mySeats: ArrayList<com.dalnovex.majorcineplex.model.response.FriendSeat>? = null
        private set

    var totalRow: Int = 0
    var totalColumn: Int = 0

    /**
     * This property starts as an empty instance, so it is non-null when the key is missing. An
     * explicit JSON null would still make Gson overwrite it with null despite the non-null type.
     */
    @Expose
    @SerializedName("privilege_infomation")
    var privilegeInfomation: com.dalnovex.majorcineplex.model.response.PrivilegeInfomation = com.dalnovex.majorcineplex.model.response.PrivilegeInfomation()

    @Expose
    @SerializedName("movie_code")
    var movieCode: String? = null
        private set

    @Expose
    @SerializedName("session_info")
    var sessionInfo: com.dalnovex.majorcineplex.model.SessionInfoModel? = null
}
