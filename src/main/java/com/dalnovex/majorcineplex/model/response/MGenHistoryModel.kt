/*
 * Gson maps each history entry onto one instance, and the same class serves both histories. Point
 * entries fill date, description and value, M-Cash entries fill the mcash_ fields, and the other
 * group stays null. Timestamps and amounts stay raw strings, so the reader parses them.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of the M-Gen point history (value, date, description) or of the M-Cash history
 * (mCash* fields). Values are read-only so the view holder can smart-cast them after a null check.
 */
class MGenHistoryModel {

    /** Timestamp in seconds (10 digits) or milliseconds (13 digits). */
    @Expose
    @SerializedName("date")
    val date: String? = null

    @Expose
    @SerializedName("description")
    val description: String? = null

    /** Point change as a whole number, negative for points spent. */
    @Expose
    @SerializedName("value")
    val value: String? = null

    /**
     * Amount kept as the raw string the server sends.
     */
    @Expose
    @SerializedName("mcash_amount")
    val mCashAmount: String? = null

    @Expose
    @SerializedName("mcash_card_no")
    val mCashCardNo: String? = null

    /** yyyy-MM-dd */
    @Expose
    @SerializedName("mcash_date")
    val mCashDate: String? = null

    /** "Redeem" for money spent, anything else for money in. */
    @Expose
    @SerializedName("mcash_type")
    val mCashType: String? = null
}
