/*
 * Names the user session, cinema and showtime whose seat plan is requested. os defaults to
 * "Android".
 */
package com.dalnovex.majorcineplex.model.request

class SeatsPlanRequest(val user_session_id: String,
                       val cinema_id: String,
                       val showtime_session_id: String,
                       val os: String = "Android")
