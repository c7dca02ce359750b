/*
 * Describes one showtime entry with its session id, time, language and old, current and active
 * flags. No field carries @Expose, and isSelected has no @SerializedName and defaults to false.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.SerializedName

class ShowtimeExpressModel(
    @SerializedName("session_id")
    var spotLightSessionId: String? = null,
    @SerializedName("time")
    var mTime: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("old")
    var isOld: Boolean? = false,
    @SerializedName("current")
    var isCurrent: Boolean? = false,
    @SerializedName("active")
    var isActive: Boolean? = false,
    var isSelected : Boolean = false
    )
