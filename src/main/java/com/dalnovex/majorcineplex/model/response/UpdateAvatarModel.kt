/*
 * Holds the icon URL sent back after an avatar update, read from the "icon" key.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAvatarModel {
    @SerializedName("icon")
    @Expose
    val iconUrl: String? = null
}
