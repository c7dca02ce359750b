/*
 * Declares endpoints for cinema lists, reward cinemas and a cinema's showtimes. Each returns an
 * RxJava Single.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.CinemaShowtimeResponse
import com.dalnovex.majorcineplex.model.response.CinemasListResponse
import com.dalnovex.majorcineplex.model.response.RewardCinemasListResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CinemasService {
    @GET("cinema/list")
    fun getCinemasList(): Single<CinemasListResponse>

    /**
     * Overloads the same `cinema/list` path with movie and coordinate filters. Latitude and
     * longitude are strings, so the caller decides their format.
     */
    @GET("cinema/list")
    fun getCinemasList(
        @Query("movieId") movieId: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Single<CinemasListResponse>

    @POST("reward/cinema")
    fun getRewardCinemasList(@Body body: RequestBody): Single<RewardCinemasListResponse>

    /**
     * The `date` argument is sent under the query key "time", and `systemName` under
     * "SystemTypeId".
     */
    @GET("cinema/showtime-cinema")
    fun getCinemaShowtime(
        @Query("cinemaId") cinemaId: String,
        @Query("time") date: String,
        @Query("SystemTypeId") systemName: String,
        @Query("movieId") movieId: String
    ): Single<CinemaShowtimeResponse>
}
