/*
 * Carries payment session fields parsed from a JSON result object. Each field keeps its snake_case
 * JSON key as its Kotlin name, and every value is an immutable nullable String, so amount is held
 * as text, not a number.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateKBankMainPaymentModel(
    @SerializedName("user_session_id")
    @Expose
    val user_session_id: String?,
    @SerializedName("customer_id")
    @Expose
    val customer_id: String?,
    @SerializedName("merchant_id")
    @Expose
    val merchant_id: String?,
    @SerializedName("merchant_name")
    @Expose
    val merchant_name: String?,
    @SerializedName("order_id")
    @Expose
    val order_id: String?,
    @SerializedName("amount")
    @Expose
    val amount: String?,
    @SerializedName("description")
    @Expose
    val description: String?

)
