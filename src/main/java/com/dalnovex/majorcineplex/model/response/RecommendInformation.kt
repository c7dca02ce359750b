/*
 * Holds one recommended showtime, with the JSON key id stored in showtime_session_id beside time
 * and theatre.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.SerializedName

class RecommendInformation(
        @SerializedName("id")
        var showtime_session_id: String? = null,
        @SerializedName("time")
        var time: String? = null,
        @SerializedName("theatre")
        var theatre: String? = null)
