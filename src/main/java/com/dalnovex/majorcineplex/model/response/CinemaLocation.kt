/*
 * Describes one cinema location with English and Thai names and messages, a status code, and lat,
 * lng and radius kept as strings, so callers must parse them before doing arithmetic. Being
 * Serializable, instances can pass through Java serialization, such as Intent or Bundle extras.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CinemaLocation(
        @Expose @SerializedName("id") val id: String?,
        @Expose @SerializedName("name_en") val nameEn: String?,
        @Expose @SerializedName("name_th") val nameTh: String?,
        @Expose @SerializedName("message_en") val messageEn: String?,
        @Expose @SerializedName("message_th") val messageTh: String?,
        @Expose @SerializedName("lat") val lat: String?,
        @Expose @SerializedName("lng") val lng: String?,
        @Expose @SerializedName("radius") val radius: String?,
        @Expose @SerializedName("status") val status: Int?) : Serializable
