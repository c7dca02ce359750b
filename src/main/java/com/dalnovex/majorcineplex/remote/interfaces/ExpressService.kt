/*
 * Declares ticket endpoints for express showtimes, seat plans, and holding or cancelling seats,
 * plus payment endpoints for the card list and charge. Queries use snake_case keys. Each POST
 * takes a RequestBody whose JSON shape the caller defines.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.CancelSeatResponse
import com.dalnovex.majorcineplex.model.response.CardListExpressResponse
import com.dalnovex.majorcineplex.model.response.ChargeKbankPaymentResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeExpressResponse
import com.dalnovex.majorcineplex.model.response.SeatingPlanResponse
import com.dalnovex.majorcineplex.model.response.SetSeatResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ExpressService {
    @GET("ticket/expressshowtime")
    fun requestShowtime(
        @Query("cinema_id") cinema_id: String,
        @Query("film_id") film_id: String
    ): Single<MovieShowtimeExpressResponse>

    /**
     * All four query values are plain strings from the caller. That includes `os`, which no
     * interceptor fills in here.
     */
    @GET("ticket/seatplan")
    fun requestSeatplan(
        @Query("cinema_id") cinema_id: String,
        @Query("session_id") session_id: String,
        @Query("user_id") user_id: String,
        @Query("os") os: String
    ): Single<SeatingPlanResponse>

    /**
     * `setSeat` and `cancelSeat` post to sibling paths and decode into separate response types.
     */
    @POST("ticket/setseat")
    fun setSeat(@Body body: RequestBody): Single<SetSeatResponse>

    @POST("ticket/cancelseat")
    fun cancelSeat(@Body body: RequestBody): Single<CancelSeatResponse>

    /**
     * The card list and the charge share the `payment/kbank` path prefix, and both take
     * caller-built bodies.
     */
    @POST("payment/kbank/get_card")
    fun requestCardList(@Body requestBody: RequestBody): Single<CardListExpressResponse>

    @POST("payment/kbank/charge")
    fun requestCharge(@Body body: RequestBody): Single<ChargeKbankPaymentResponse>
}
