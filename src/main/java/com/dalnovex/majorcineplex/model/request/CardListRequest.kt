/*
 * Holds one non-null user session id, which cannot change after construction.
 */
package com.dalnovex.majorcineplex.model.request

class CardListRequest(
    val user_session_id: String
)
