/*
 * Data class for cancelling several promotion codes at once; the codes come as a nullable list,
 * and type defaults to an empty string.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

data class CancelAllPromotionRequest(
    val cinema_id: String?,
    val showtime_session_id: String?,
    val user_session_id: String?,
    val code: ArrayList<String>?,
    val type: String = ""
)
