/*
 * Holds only a nullable vista session id for a seat cancel request.
 */
package com.dalnovex.majorcineplex.model.request

class ExpressCancelSeatRequest(
    var vista_session_id: String?
)
