/*
 * Holds one promotion category as a Realm model that Gson fills from JSON: an id, nameEn and
 * nameKh labels, a priority, and creator and updater fields. The class is open so that Realm can
 * generate its proxy subclass.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class PromotionCategoryModel : RealmObject(), Parcelable {
    @SerializedName("createdBy")
    @Expose
    var createdBy: String? = null
    /**
     * A nullable Int keeps a missing key as null instead of 0, and priority below follows the same
     * rule.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("nameEn")
    @Expose
    var nameEn: String? = null
    @SerializedName("nameKh")
    @Expose
    var nameKh: String? = null
    @SerializedName("priority")
    @Expose
    var priority: Int? = null
    @SerializedName("updatedBy")
    @Expose
    var updatedBy: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionCategoryModel> {
        override fun createFromParcel(parcel: Parcel): PromotionCategoryModel {
            // Consumes the single int that writeToParcel writes, so reads stay aligned with
            // whatever follows in the same Parcel.
            parcel.readInt()
            return PromotionCategoryModel()
        }

        override fun newArray(size: Int): Array<PromotionCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
