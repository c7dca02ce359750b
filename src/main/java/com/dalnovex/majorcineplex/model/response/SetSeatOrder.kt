/*
 * Describes the order created when seats are set: expiry time as an unparsed UTC string, total
 * value in cents, ticket limit and its sessions. The numeric fields stay 0 when their keys are
 * absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SetSeatOrder(
    @Expose
    @SerializedName("ExpiryDateUtc")
    val expiryDateUtc: String? = null,

    @Expose
    @SerializedName("TotalValueCents")
    val totalValueCents: Int = 0,

    @Expose
    @SerializedName("ticket_limit")
    val ticket_limit: Int = 0,

    @Expose
    @SerializedName("Sessions")
    val sessions: ArrayList<com.dalnovex.majorcineplex.model.response.Session>? = null
) {
}
