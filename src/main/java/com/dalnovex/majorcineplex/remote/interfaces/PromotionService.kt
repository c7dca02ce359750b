/*
 * Declares the Retrofit endpoints for listing restaurant and ticket promotions and for applying or
 * cancelling ticket and bank promotions, each returning an RxJava Single. Reads use GET with query
 * parameters, and every apply or cancel call posts a RequestBody that the caller builds.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.MyPromotionResponse
import com.dalnovex.majorcineplex.model.response.TicketPromotionCancel
import com.dalnovex.majorcineplex.model.response.TicketPromotionCancelAll
import com.dalnovex.majorcineplex.model.response.TicketPromotionResponse
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PromotionService {
    @GET("promotion/restaurant")
    fun getPromotions(): Single<MyPromotionResponse>

    /**
     * Overload of the same path, chosen by argument count; the no-argument form sends no cinema_id
     * or movie_id query at all.
     */
    @GET("promotion/restaurant")
    fun getPromotions(
            @Query("cinema_id") cinemaId: String,
            @Query("movie_id") movieId: String
    ): Single<MyPromotionResponse>

    @GET("promotion/ticket")
    fun getTicketPromotions(
            @Query("cinema_id") cinemaId: String
    ): Single<TicketPromotionResponse>

    @POST("promotion/bank/apply")
    fun useTicketBankPromotions(
            @Body body: RequestBody
    ): Single<UsedTicketPromotion>

    /**
     * The same promotion/ticket path is read with GET and applied with POST.
     */
    @POST("promotion/ticket")
    fun useTicketPromotions(
            @Body body: RequestBody
    ): Single<UsedTicketPromotion>

    @POST("promotion/bank/cancel")
    fun cancelBankPromotions(
            @Body body: RequestBody
    ): Single<TicketPromotionCancel>


    @POST("promotion/cancel")
    fun cancelPromotions(
            @Body body: RequestBody
    ): Single<TicketPromotionCancel>

    @POST("promotion/cancel/all")
    fun cancelAllPromotions(
            @Body body: RequestBody
    ): Single<TicketPromotionCancelAll>
}
