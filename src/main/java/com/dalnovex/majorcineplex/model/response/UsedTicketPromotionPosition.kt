/*
 * Describes where one seat sits in a promotion result: area category code and area number as text,
 * column and row as integer indexes, all nullable.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class UsedTicketPromotionPosition(
        @Expose
        @SerializedName("AreaCategoryCode")
        val areaCategoryCode: String?,
        @Expose
        @SerializedName("AreaNumber")
        val areaNumber: String?,
        @Expose
        @SerializedName("ColumnIndex")
        val columnIndex: Int?,
        @Expose
        @SerializedName("RowIndex")
        val rowIndex: Int?
)
