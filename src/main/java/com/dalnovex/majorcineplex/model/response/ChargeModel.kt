/*
 * Gson maps the charge response onto ChargeData under data; id stays null when either data or its
 * id is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Result of payment/kbank/charge; data.id is the charge id sent on with the ticket completion.
 */
class ChargeModel {

    @Expose
    @SerializedName("data")
    var data: ChargeData? = null

    class ChargeData {
        @Expose
        @SerializedName("id")
        var id: String? = null
    }
}
