/*
 * Stores one ticket line of a booking as a Realm object: area category, ticket type code, price,
 * seat number and name, plus the seat positions it covers as a RealmList of SeatsPositionModel.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class SeatsInTicketModel : RealmObject() {
    @Expose
    @SerializedName("seatAreaCatCode")
    var seatsAreaCatCode: String? = null

    @Expose
    @SerializedName("ticketTypeCode")
    var ticketTypeCode: String? = null

    @Expose
    @SerializedName("price")
    var price: Long? = null
    @Expose
    @SerializedName("seatNumber")
    var seatNumber: String? = null
    @Expose
    @SerializedName("ticketName")
    var ticketName: String? = null

    @Expose
    @SerializedName("position")
    var position: RealmList<com.dalnovex.majorcineplex.model.response.SeatsPositionModel>? = null
}
