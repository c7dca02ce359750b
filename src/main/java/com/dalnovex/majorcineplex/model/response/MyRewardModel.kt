/*
 * Holds one redeemed reward in a single class with three roles: Gson fills it from JSON through
 * the SerializedName keys, Realm stores it as a RealmObject, and Android passes it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep.
 * Fields are written in constructor order and read back by position into the constructor. Adding,
 * removing or reordering a property therefore means changing both sides the same way.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Realm needs the class open so it can subclass it, and it needs a no-argument constructor, which
 * Kotlin supplies here because every constructor parameter has a default.
 */
@RealmClass
open class MyRewardModel(
        @SerializedName("strRedeemID") @Expose var strRedeemID: String? = null,
        @SerializedName("showtime_session_id") @Expose var showtimeSessionId: String? = null,
        @SerializedName("strRewardID") @Expose var strRewardID: String? = null,
        @SerializedName("strRewardName") @Expose var strRewardName: String? = null,
        @SerializedName("strDueDate") @Expose var strDueDate: String? = null,
        @SerializedName("strRedeemType") @Expose var strRedeemType: String? = null,
        @SerializedName("decRedemmPoint") @Expose var decRedemmPoint: String? = null,
        @SerializedName("decRedeemMoney") @Expose var decRedeemMoney: String? = null,
        @SerializedName("strBranchID") @Expose var strBranchID: String? = null,
        @SerializedName("strBranchName") @Expose var strBranchName: String? = null,
        @SerializedName("strRedeemStatus") @Expose var strRedeemStatus: String? = null,
        @SerializedName("strCardNo") @Expose var strCardNo: String? = null,
        @SerializedName("strRedeemName") @Expose var strRedeemName: String? = null,
        @SerializedName("strRedeePhone") @Expose var strRedeePhone: String? = null,
        @SerializedName("strNote") @Expose var strNote: String? = null,
        @SerializedName("strRewardImage1") @Expose var strRewardImage1: String? = null,
        @SerializedName("strRewardImage2") @Expose var strRewardImage2: String? = null,
        @SerializedName("strRewardDetail") @Expose var strRewardDetail: String? = null,
        @SerializedName("strCampaignContentData") @Expose var strCampaignContentData: String? = null,
        @SerializedName("tc") @Expose var tc: String? = null,
        @SerializedName("status") @Expose var status: Int? = null,
        @SerializedName("url") @Expose var url: String? = null,

        @SerializedName("isKeepLocalStore") @Expose var isKeepLocalStore: Boolean = false) : RealmObject(), Parcelable {
        // Android looks up a static field named exactly CREATOR, which @JvmField exposes from the
        // companion property.
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MyRewardModel> = object : Parcelable.Creator<MyRewardModel> {
                        override fun createFromParcel(parcel: Parcel): MyRewardModel {
                                // Arguments are read in the same order writeToParcel wrote them.
                                // For status, one int is read as a presence flag, and a second int
                                // holding the value is read only when that flag is nonzero, so a
                                // null status uses up a single int.
                                return MyRewardModel(
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        if (parcel.readInt() == 0) null else parcel.readInt(),
                                        parcel.readString(),
                                        parcel.readInt() != 0)
                        }

                        // Used when reading arrays of this type; every slot starts as null.
                        override fun newArray(size: Int): Array<MyRewardModel?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        // Zero, since no property is a file descriptor.
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                // Strings are written in constructor-parameter order; nulls are allowed because
                // Parcel.writeString accepts null and readString returns it.
                out.writeString(strRedeemID)
                out.writeString(showtimeSessionId)
                out.writeString(strRewardID)
                out.writeString(strRewardName)
                out.writeString(strDueDate)
                out.writeString(strRedeemType)
                out.writeString(decRedemmPoint)
                out.writeString(decRedeemMoney)
                out.writeString(strBranchID)
                out.writeString(strBranchName)
                out.writeString(strRedeemStatus)
                out.writeString(strCardNo)
                out.writeString(strRedeemName)
                out.writeString(strRedeePhone)
                out.writeString(strNote)
                out.writeString(strRewardImage1)
                out.writeString(strRewardImage2)
                out.writeString(strRewardDetail)
                out.writeString(strCampaignContentData)
                out.writeString(tc)
                // For a non-null status, also runs first and writes the flag 1, then the elvis
                // yields the status itself as the second int; for null, only 0 is written.
                // Example: status 3 writes 1 then 3, and status null writes just 0.
                out.writeInt(status?.also { out.writeInt(1) } ?: 0)
                out.writeString(url)
                // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
                out.writeInt(if (isKeepLocalStore) 1 else 0)
        }
}
