/*
 * Gson maps each card entry of the express checkout list onto one instance; every field is
 * nullable and stays null when the server omits its key.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One saved card of the express checkout (CardListExpressModel.cards).
 */
class CardExpressModel {

    /**
     * Card identifier, kept as the server's string.
     */
    @Expose
    @SerializedName("id")
    var id: String? = null

    /** Masked card number. */
    @Expose
    @SerializedName("number")
    var number: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    /** Card brand icon URL. */
    @Expose
    @SerializedName("icon")
    var icon: String? = null

    /** True for the card charged by default. */
    @Expose
    @SerializedName("default")
    var default: Boolean? = null
}
