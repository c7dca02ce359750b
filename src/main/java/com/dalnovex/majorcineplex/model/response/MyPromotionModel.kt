/*
 * Gson maps each restaurant promotion onto one instance. Every field is a nullable string, so
 * endDate arrives unparsed and a missing key leaves its field null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A restaurant promotion of promotion/restaurant.
 */
class MyPromotionModel {

    @Expose
    @SerializedName("title")
    var title: String? = null

    /** Thumbnail URL. */
    @Expose
    @SerializedName("file")
    var file: String? = null

    /** Banner URL of the detail screen. */
    @Expose
    @SerializedName("banner")
    var banner: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /** yyyy-MM-dd HH:mm:ss (UTC). */
    @Expose
    @SerializedName("endDate")
    var endDate: String? = null
}
