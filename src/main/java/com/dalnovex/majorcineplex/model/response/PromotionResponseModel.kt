/*
 * Holds one promotion as Gson reads it from JSON and as Realm stores it, with English and _kh
 * text, images, button labels and dates all as nullable strings. Extending RealmObject lets Realm
 * persist it, and Parcelable lets it travel in a Parcel, whose form is a single marker int that
 * writeToParcel writes and CREATOR reads back.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class PromotionResponseModel  : RealmObject(),Parcelable {

    /**
     * Every field starts null, so a key that is absent or null in the JSON leaves that property
     * null.
     */
    @SerializedName("id") @Expose var id: Int? = null

    @SerializedName("title") @Expose var title: String? = null

    @SerializedName("title_kh") @Expose var title_kh: String? = null

    @SerializedName("promotionCategoryId") @Expose var promotionCategoryId: String? = null

    @SerializedName("description") @Expose var description: String? = null

    @SerializedName("description_kh") @Expose var description_kh: String? = null

    @SerializedName("code") @Expose var code: String? = null

    @SerializedName("promotionImage") @Expose var promotionImage: String? = null

    @SerializedName("link") @Expose var link: String? = null

    @SerializedName("priority") @Expose var priority: String? = null

    /**
     * isActive and priority are strings, so Gson turns a JSON boolean or number here into its
     * text.
     */
    @SerializedName("isActive") @Expose var isActive: String? = null

    @SerializedName("startDate") @Expose var startDate: String? = null

    @SerializedName("endDate") @Expose var endDate: String? = null

    @SerializedName("buttonNameEn") @Expose var buttonNameEn: String? = null

    @SerializedName("buttonNameKh") @Expose var buttonNameKh: String? = null

    @SerializedName("termAndCondition") @Expose var termAndCondition: String? = null

    @SerializedName("expireDate") @Expose var expireDate: String? = null

    @SerializedName("promotionLogo") @Expose var promotionLogo: String? = null

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This int is what createFromParcel reads first, so the writes here and the reads there
        // must stay in the same order.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionResponseModel> = object : Parcelable.Creator<PromotionResponseModel> {
            override fun createFromParcel(parcel: Parcel): PromotionResponseModel {
                // the parcel only carries a marker int; no fields are restored
                parcel.readInt()
                return PromotionResponseModel()
            }

            override fun newArray(size: Int): Array<PromotionResponseModel?> {
                return arrayOfNulls(size)
            }
        }

    }
}
