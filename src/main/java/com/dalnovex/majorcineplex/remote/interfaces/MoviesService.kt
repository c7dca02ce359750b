/*
 * Declares movie endpoints for the list, details and showtimes. The three POST showtime variants
 * take caller-built bodies and each decodes into its own response type. The default and nearby
 * variants are GETs keyed by `movie_id` and `time`.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.MovieDetailsResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeDefaultResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeFavoriteResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeNearbyResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeOtherResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeResponse
import com.dalnovex.majorcineplex.model.response.MoviesListResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MoviesService {
    @GET("movies/list")
    fun getMoviesList(): Single<MoviesListResponse>

    /**
     * Sends the member id along with the movie id, so the details reply can differ per member.
     */
    @GET("movies/details")
    fun getMovieDetails(
        @Query("movie_id") movieId: String,
        @Query("member_id") memberId: String
    ): Single<MovieDetailsResponse>

    /**
     * The plain, favourite and other showtime variants post to sibling paths. Their body keys are
     * defined by the callers.
     */
    @POST("movies/showtime")
    fun getMovieShowtime(@Body body: RequestBody): Single<MovieShowtimeResponse>

    @POST("movies/showtime-favor")
    fun getMovieShowtimeFavorite(@Body body: RequestBody): Single<MovieShowtimeFavoriteResponse>

    @POST("movies/showtime-other")
    fun getMovieShowtimeOther(@Body body: RequestBody): Single<MovieShowtimeOtherResponse>

    /**
     * `time` is passed through as the caller's string, so its format is set at the call site.
     */
    @GET("movies/showtime-default")
    fun getMovieShowtimeDefault(
        @Query("movie_id") movieId: String,
        @Query("time") time: String
    ): Single<MovieShowtimeDefaultResponse>

    /**
     * Adds latitude and longitude as strings to the default query. The caller's formatting of the
     * coordinates goes straight into the URL.
     */
    @GET("movies/showtime-nearby")
    fun getMovieShowtimeNearby(
        @Query("movie_id") movieId: String,
        @Query("time") time: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Single<MovieShowtimeNearbyResponse>


}
