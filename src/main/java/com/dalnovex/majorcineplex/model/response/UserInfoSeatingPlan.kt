/*
 * Gson model for a user's name and icon URL in a seating plan, both defaulting to null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserInfoSeatingPlan(
        @Expose
        @SerializedName("username")
        val userName: String? = null,
        @Expose
        @SerializedName("icon")
        val iconUrl: String? = null


)
