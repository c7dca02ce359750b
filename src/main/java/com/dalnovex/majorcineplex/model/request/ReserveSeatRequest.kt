/*
 * Mutable seat entry for a reservation; all position and code fields are strings defaulting to
 * empty, and pair defaults to false.
 */
package com.dalnovex.majorcineplex.model.request

class ReserveSeatRequest(
    var alphabet: String = "",
    var number: String = "",
    var ticket_type_code: String = "",
    var area_category_code: String = "",
    var area_number: String = "",
    var row_index: String = "",
    var column_index: String = "",
    var pair: Boolean = false
)
