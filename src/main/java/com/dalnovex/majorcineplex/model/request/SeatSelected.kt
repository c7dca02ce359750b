/*
 * Holds one chosen seat's area code, area number, row and column.
 */
package com.dalnovex.majorcineplex.model.request

class SeatSelected(val AreaCategoryCode: String?, val AreaNumber: Int?, val RowIndex: Int?, val ColumnIndex: Int?)
