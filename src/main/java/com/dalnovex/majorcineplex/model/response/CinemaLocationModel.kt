/*
 * Holds the cinema locations parsed from the "locations" array, or null when the key is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CinemaLocationModel (
        @Expose @SerializedName("locations") val locations: List<CinemaLocation>?
)
