/*
 * Holds the result block of a reward reply: a category list and a reward list taken from the
 * category and rewards keys. Both are Realm lists, so the block can be stored as a Realm object.
 * Like RewardModel, it is Parcelable and writes a single int marker.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class RewardResponseModel : RealmObject(), Parcelable {

    @Expose
    @SerializedName("category")
    var mCategoryList: RealmList<CategoryModel>? = null

    /**
     * Filled from the rewards array as it arrives, with no filtering by type.
     */
    @Expose
    @SerializedName("rewards")
    var mRewardListTicket: RealmList<RewardModel>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RewardResponseModel> = object : Parcelable.Creator<RewardResponseModel> {
            override fun createFromParcel(parcel: Parcel): RewardResponseModel {
                // Consumes the marker int written by writeToParcel, then returns a new instance
                // whose lists are null.
                parcel.readInt()
                return RewardResponseModel()
            }

            override fun newArray(size: Int): Array<RewardResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
