package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Realm-managed type, so it stays open and keeps a no-argument constructor for Realm.
 */
@RealmClass
open class FriendGoWith : RealmObject(), Parcelable {
    @SerializedName("username")
    @Expose
    var userName: String? = null

    @SerializedName("member_id")
    @Expose
    var memberId: String? = null

    @SerializedName("icon")
    @Expose
    var iconUrl: String? = null

    /**
     * Sets all three fields, nulls included, and returns this so creation can be chained.
     */
    fun initData(userName: String?, memberId: String?, iconUrl: String?): FriendGoWith {
        this.userName = userName
        this.memberId = memberId
        this.iconUrl = iconUrl
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    // A marker is parcelled, followed by the field values.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // One int and three strings are written, and createFromParcel must read them in the same order to stay aligned.
        out.writeInt(1)
        out.writeString(userName)
        out.writeString(memberId)
        out.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendGoWith> = object: Parcelable.Creator<FriendGoWith> {
            override fun createFromParcel(parcel: Parcel): FriendGoWith {
                // Consumes the marker int, then restores the fields.
                parcel.readInt()
                return FriendGoWith().initData(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FriendGoWith?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
