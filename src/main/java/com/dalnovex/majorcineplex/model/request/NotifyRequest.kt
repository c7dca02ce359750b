/*
 * Request body for notification settings; every field is nullable, and member_id defaults to null.
 */
package com.dalnovex.majorcineplex.model.request

class NotifyRequest(
    val token: String?,
    val type: String?,
    val lang: String?,
    val enable_push: Boolean?,
    val member_id: String? = null

)
