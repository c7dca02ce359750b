/*
 * Holds one member's id, user name, first and last name and avatar URL, which Gson fills from the
 * "user_id", "user_name", "firstname", "lastname" and "user_icon" JSON keys, and lets the object
 * be written to an Android Parcel. A Parcel stores values by position, not by name, so
 * writeToParcel and CREATOR must list the fields in the same order.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedListMemberInfoModel(
        @SerializedName("user_id")
        @Expose
        var mUserId: String? = null
        , @SerializedName("user_name")
        @Expose
        var mUserName: String? = null
        , @SerializedName("firstname")
        @Expose
        var firstname: String? = null
        , @SerializedName("lastname")
        @Expose
        var lastname: String? = null
        , @SerializedName("user_icon")
        @Expose
        var mUserAvatarUrl: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in constructor order. A null is allowed, since Parcel.writeString
     * records it and readString gives it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.mUserId)
        parcel.writeString(this.mUserName)
        parcel.writeString(this.firstname)
        parcel.writeString(this.lastname)
        parcel.writeString(this.mUserAvatarUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FeedListMemberInfoModel> = object : Parcelable.Creator<FeedListMemberInfoModel> {
            // Kotlin evaluates arguments left to right, so each read lines up with the matching
            // write. Swapping two reads would, for example, put the user name into mUserId.
            override fun createFromParcel(source: Parcel): FeedListMemberInfoModel = FeedListMemberInfoModel(source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            override fun newArray(size: Int): Array<FeedListMemberInfoModel?> = arrayOfNulls(size);
        }
    }
}
