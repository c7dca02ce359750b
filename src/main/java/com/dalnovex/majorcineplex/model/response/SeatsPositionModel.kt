/*
 * Locates one seat by row index, column index and area number, stored in Realm as an element of
 * SeatsInTicketModel.position.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class SeatsPositionModel : RealmObject() {
    @Expose
    @SerializedName("columnIndex")
    var columnIndex: Int? = null
    @Expose
    @SerializedName("rowIndex")
    var rowIndex: Int? = null
    @Expose
    @SerializedName("areaNumber")
    var areaNumber : String? = null
}
