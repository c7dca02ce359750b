/*
 * Request pairing a code with cinema, showtime and session ids and a nested Promotion, all of them
 * nullable.
 */
package com.dalnovex.majorcineplex.model.request

class TicketPromotionRequest(val cinema_id: String?,
                             val code: String?,
                             val showtime_session_id: String?,
                             val user_session_id: String?,
                             val promotion: Promotion?) {

    /**
     * Groups the master, promotion and quota ids with a type string.
     */
    class Promotion(val MasterID: String?,
                    val PromotionID: String?,
                    val QuotaID: String?,
                    val type: String?)
}
