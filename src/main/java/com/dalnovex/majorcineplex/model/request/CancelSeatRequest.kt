/*
 * Mutable holder of a user session id, with type defaulting to an empty string.
 */
package com.dalnovex.majorcineplex.model.request

class CancelSeatRequest(
    var user_session_id: String?,
    var type: String = ""
)
