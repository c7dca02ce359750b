/*
 * Startup settings from the init reply: ticket and payment timing numbers, version settings, terms
 * text, a featured movie with poster, trailer and quotes, and feature flags. Gson builds it
 * through the no-arg constructor, so each initializer is the value kept when its key is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppInitModel {

    /**
     * A present key overwrites even these val fields, because Gson writes fields by reflection; a
     * JSON null leaves the primitive default in place.
     */
    @Expose
    @SerializedName("ticketExpire")
    val ticketExpire: Int = 10

    @Expose
    @SerializedName("paymentRetry")
    val paymentRetry: Int = 12

    @Expose
    @SerializedName("paymentInterval")
    val paymentInterval: Int = 5

    @Expose
    @SerializedName("mobile_app_setting_detail")
    var appConfig: AppSettingModel? = null
        private set

    @Expose
    @SerializedName("tc")
    var tc: String? = null
        private set

    @Expose
    @SerializedName("movie_id")
    var movieId: String? = null
        private set

    @Expose
    @SerializedName("poster_image")
    var posterImage: String? = null
        private set

    @Expose
    @SerializedName("trailer_url")
    var trailerUrl: String? = null
        private set

    @Expose
    @SerializedName("movie_quote")
    var movie_quote: ArrayList<AppHomeStoryQuote>? = null
        private set

    /**
     * All five flags start false, so a flag missing from the reply reads as false.
     */
    @Expose
    @SerializedName("useAirpay")
    var isUseAirPay: Boolean = false
        private set

    @Expose
    @SerializedName("useKOnline")
    var isUseKOnline: Boolean = false
        private set

    @Expose
    @SerializedName("use123")
    var isUse123: Boolean = false
        private set

    @Expose
    @SerializedName("useKbank")
    var isUseKBank: Boolean = false
        private set

    @Expose
    @SerializedName("enableExpress")
    var enableExpress: Boolean = false
        private set

}
