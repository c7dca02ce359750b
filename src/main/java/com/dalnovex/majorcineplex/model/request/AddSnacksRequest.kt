/*
 * Request body pairing the selected snack items with the cinema, showtime session and user session
 * ids.
 */
package com.dalnovex.majorcineplex.model.request

import com.dalnovex.majorcineplex.model.response.SnackItem

class AddSnacksRequest(
    val cinema_id: String,
    val showtime_session_id: String,
    val user_session_id: String,
    val item_selected: ArrayList<SnackItem>
)
