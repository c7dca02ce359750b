/*
 * Holds a payment gateway reply as Gson reads it from JSON. Every property is a nullable String
 * with a private setter, so code outside the class can only read it, while Gson fills the backing
 * fields by reflection.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MPGWPaymentResponseModel {

    @Expose
    @SerializedName("invoiceNo")
    var invoiceNo: String? = null
        private set

    @Expose
    @SerializedName("merchantID")
    var merchantID: String? = null
        private set

    @Expose
    @SerializedName("approvalCode")
    var approvalCode: String? = null
        private set

    /**
     * The amount arrives as text and is kept unparsed.
     */
    @Expose
    @SerializedName("amount")
    var amount: String? = null
        private set

    @Expose
    @SerializedName("card_token")
    var cardToken: String? = null
        private set

    @Expose
    @SerializedName("respCode")
    var respCode: String? = null
        private set

    @Expose
    @SerializedName("respDesc")
    var respDesc: String? = null
        private set

    /**
     * The JSON key status is stored under the name transactionStatus.
     */
    @Expose
    @SerializedName("status")
    var transactionStatus: String? = null
        private set

    /**
     * The JSON key pan is stored under the name cardNumber.
     */
    @Expose
    @SerializedName("pan")
    var cardNumber: String? = null
        private set

    @Expose
    @SerializedName("version")
    var version: String? = null
        private set

    @Expose
    @SerializedName("signature")
    var signature: String? = null
        private set
}
