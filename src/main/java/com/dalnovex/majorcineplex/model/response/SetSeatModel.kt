/*
 * Carries the outcome of a set-seat call: a numeric result code with an error description, the
 * resulting order, its total price and the order object id.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetSeatModel(
    @Expose
    @SerializedName("Result")
    val resultCode: Int? = null,

    @Expose
    @SerializedName("ErrorDescription")
    val errorDescription: String? = null,

    @Expose
    @SerializedName("Order")
    val order: com.dalnovex.majorcineplex.model.response.SetSeatOrder? = null,

    @Expose
    @SerializedName("total_price")
    val totalPrice: Int = 0,

    @Expose
    @SerializedName("order_object_id")
    val orderObjectId: String? = null
)
