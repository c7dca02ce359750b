/*
 * Gives where one seat sits: the area category code, the area number, and column and row indexes,
 * as read by Gson.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StudentTicketPosition {

    @SerializedName("AreaCategoryCode")
    @Expose
    val areaCategoryCode: String? = null
    @SerializedName("AreaNumber")
    @Expose
    val areaNumber: String? = null
    /**
     * Both indexes start at 0 before parsing, but Gson overwrites them, even with null if the JSON
     * sends null.
     */
    @SerializedName("ColumnIndex")
    @Expose
    val columnIndex: Int? = 0
    @SerializedName("RowIndex")
    @Expose
    val rowIndex: Int? = 0

}
