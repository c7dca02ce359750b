/*
 * Holds one friend's id, name, icon URL and seat list as parsed from JSON, plus an icon image set
 * in code.
 */
package com.dalnovex.majorcineplex.model.response

import android.graphics.Bitmap

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor on the JVM.
 */
class FriendSeat(@SerializedName("member_id")
                 @Expose
                 val memberId: String? = null,
                 @SerializedName("username")
                 @Expose
                 val userName: String? = null,
                 @SerializedName("icon")
                 @Expose
                 val iconUrl: String? = null,
                 @SerializedName("seats")
                 @Expose
                 val seats: ArrayList<SeatPosition>? = null) {
    @Transient var iconBitmap: Bitmap? = null
}
