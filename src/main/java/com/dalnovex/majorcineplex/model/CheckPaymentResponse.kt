/*
 * Gson-mapped reply that carries payment and reserve flags; either flag stays false when its key
 * is absent.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckPaymentResponse {

    @SerializedName("payment")
    @Expose
    var payment: Boolean = false

    @SerializedName("reserve")
    @Expose
    var reserve: Boolean = false

}
