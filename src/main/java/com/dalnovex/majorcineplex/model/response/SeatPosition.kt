/*
 * Realm-persisted seat coordinate within an area, parsed from JSON as area number, row and column.
 * It also holds a real row and column, which manageSeatData fills with the indexes as received
 * before it mirrors the row and column.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class SeatPosition : RealmObject() {

    @SerializedName("areaNumber")
    @Expose private var areaNumber: Int? = null

    @SerializedName("rowIndex")
    @Expose private var rowIndex: Int? = null

    @SerializedName("columnIndex")
    @Expose private var columnIndex: Int? = null

    private var realRowIndex: Int? = null
    private var realColumnIndex: Int? = null

    fun getAreaNumber(): Int? { return areaNumber }
    fun setAreaNumber(areaNumber: Int?) {
        this.areaNumber = areaNumber
    }

    fun getRowIndex(): Int? { return rowIndex }
    fun setRowIndex(rowIndex: Int?) {
        this.rowIndex = rowIndex
    }

    fun getRealRowIndex(): Int? { return realRowIndex }
    fun setRealRowIndex(realRowIndex: Int?) {
        this.realRowIndex = realRowIndex
    }

    fun getColumnIndex(): Int? { return columnIndex }
    fun setColumnIndex(columnIndex: Int?) {
        this.columnIndex = columnIndex
    }

    fun getRealColumnIndex(): Int? { return realColumnIndex }
    fun setRealColumnIndex(realColumnIndex: Int?) {
        this.realColumnIndex = realColumnIndex
    }

    /**
     * Sets area, row and column and returns the same instance for chaining; the real indexes are
     * left as they were.
     */
    fun initWith(areaNumber: Int?, rowIndex: Int?, columnIndex: Int?): SeatPosition {
        this.areaNumber = areaNumber
        this.rowIndex = rowIndex
        this.columnIndex = columnIndex
        return this
    }

}
