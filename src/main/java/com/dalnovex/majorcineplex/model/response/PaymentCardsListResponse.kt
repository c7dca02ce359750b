/*
 * Wraps the list of saved payment cards and, when the success check runs, appends an add-new-card
 * placeholder to the end of that list.
 */
package com.dalnovex.majorcineplex.model.response

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PaymentCardsListResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    var result: ArrayList<PaymentCardModel>? = null

    // For add new card
    override fun isSuccess(context: Context?, shouldHandleError: Boolean): Boolean {
        // Nothing is added when result is null, and each call appends another placeholder.
        result?.let {
            it.add(PaymentCardModel().initWith(true))
        }

        return super.isSuccess(context, shouldHandleError)
    }
}
