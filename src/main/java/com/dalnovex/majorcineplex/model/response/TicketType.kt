/*
 * Describes one ticket type on sale, with its code, quantity, price in cents, optional area
 * category and package flag.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can use the no-argument constructor, and isPackageTicket
 * is false when the key is missing.
 */
class TicketType(
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("ticketTypeCode")
    @Expose
    var code: String? = null,
    @SerializedName("qty")
    @Expose
    var quantity: Int? = null,
    @SerializedName("priceInCents")
    @Expose
    var priceInCents: Int? = null,
    @SerializedName("optionalAreaCategoryCode")
    @Expose
    var areaCategoryCode: String? = null,
    @SerializedName("isPackageTicket")
    @Expose
    var isPackageTicket: Boolean = false
)
