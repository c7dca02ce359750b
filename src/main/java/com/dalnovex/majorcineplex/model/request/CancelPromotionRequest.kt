/*
 * Data class with four nullable fields that names a single promotion code rather than a list.
 */
package com.dalnovex.majorcineplex.model.request

data class CancelPromotionRequest(
    val cinema_id: String?,
    val code: String?,
    val showtime_session_id: String?,
    val user_session_id: String?
)
