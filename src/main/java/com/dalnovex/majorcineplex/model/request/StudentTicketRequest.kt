/*
 * Request naming a cinema, a showtime and a user session, together with an integer ticket_no.
 */
package com.dalnovex.majorcineplex.model.request

class StudentTicketRequest(var cinema_id: String?,
                           var showtime_session_id: String?,
                           var user_session_id: String?,
                           var ticket_no: Int)
