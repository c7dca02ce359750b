/*
 * Realm-persisted category record filled by Gson from the category ID, name, order and IsActive
 * keys; it is open because Realm subclasses its model classes.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class CategoryModel : RealmObject(), Parcelable {
    @Expose
    @SerializedName("strCategoryID")
    var strCategoryID: String? = null

    @Expose
    @SerializedName("strCategoryName")
    var strCategoryName: String? = null

    @Expose
    @SerializedName("intCategoryOrder")
    var intCategoryOrder: Int? = null

    @Expose
    @SerializedName("IsActive")
    var IsActive: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the constant 1 and no fields, so a parceled category arrives without its ID,
     * name, order or active flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryModel> = object : Parcelable.Creator<CategoryModel> {
            // Reads back that single int to keep the parcel position in step, then returns a fresh
            // CategoryModel with all fields null.
            override fun createFromParcel(parcel: Parcel): CategoryModel {
                parcel.readInt()
                return CategoryModel()
            }

            override fun newArray(size: Int): Array<CategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
