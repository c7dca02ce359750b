/*
 * Declares app-level endpoints for startup data, quotes, cinema locations, version check and
 * payment information. The Single methods run when subscribed. The Call methods must be executed
 * or enqueued by the caller.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.CheckPaymentResponse
import com.dalnovex.majorcineplex.model.VersionResponse
import com.dalnovex.majorcineplex.model.payment.PaymentResponse
import com.dalnovex.majorcineplex.model.response.AppHomeStoryResponse
import com.dalnovex.majorcineplex.model.response.AppInitResponse
import com.dalnovex.majorcineplex.model.response.CinemaLocationResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AppsService {

    @GET("app/init")
    fun getInitTrailer(): Single<AppInitResponse>

    @GET("app/quotes")
    fun getAppHomeStory(): Call<AppHomeStoryResponse>

    @GET("locations")
    fun getCinemaLocations(): Call<CinemaLocationResponse>

    @GET("https://cinema-app.example/mobile-api/mobile/check_version")
    fun checkForceUpdate(
        @Query("os") android: String,
        @Query("version") version: String
    ): Single<VersionResponse>

    @GET("https://cinema-app.example/mobile-api/api/payment_channel")
    fun getPaymentList(): Single<PaymentResponse>

    @GET("https://cinema-app.example/mobile-api/mobile/get_payment_status")
    fun checkPaymentStatus(): Single<CheckPaymentResponse>
}
