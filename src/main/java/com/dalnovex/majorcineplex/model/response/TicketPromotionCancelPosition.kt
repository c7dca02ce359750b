/*
 * Gives a seat's area category code, area number, and column and row indexes.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each parameter is nullable and has no default, so any key missing from the JSON leaves its field
 * null.
 */
open class TicketPromotionCancelPosition(
    @SerializedName("AreaCategoryCode") @Expose
    val areaCategoryCode: String?,
    @SerializedName("AreaNumber") @Expose
    val areaNumber: String?,
    @SerializedName("ColumnIndex") @Expose
    val columnIndex: Int?,
    @SerializedName("RowIndex") @Expose
    val rowIndex: Int?
)
