/*
 * Declares the Retrofit endpoints for the seat-booking flow: seat plans, setting and cancelling
 * seats, student tickets, snacks, completion and the booking lookup, each returning an RxJava
 * Single. Most paths are relative to the client's base URL, but two use absolute URLs and so go to
 * a different host.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.AddSnacksResponse
import com.dalnovex.majorcineplex.model.response.CancelSeatResponse
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingResponse
import com.dalnovex.majorcineplex.model.response.ReserveResponse
import com.dalnovex.majorcineplex.model.response.SeatingPlanResponse
import com.dalnovex.majorcineplex.model.response.SetSeatResponse
import com.dalnovex.majorcineplex.model.response.SnacksListResponse
import com.dalnovex.majorcineplex.model.response.StudentTicketResponse
import com.dalnovex.majorcineplex.model.response.TicketPreviewResponse
import com.dalnovex.majorcineplex.model.response.TicketsStatusResponse

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketingsService {
    /**
     * An absolute URL in the annotation overrides the Retrofit base URL; the {transNumber} segment
     * is filled from the argument and URL-encoded.
     */
    @GET("https://cinema-booking.example/api/order/{transNumber}")
    fun getBookingInformation(@Path("transNumber") transNumber: String): Single<TicketPreviewResponse>

    /**
     * The two completion endpoints, ticket/complete and seat/complete, share one response model.
     */
    @POST("ticket/complete")
    fun completeSeatsBookingExpress(
        @Body body: RequestBody
    ): Single<CompleteSeatsBookingResponse>

    @POST("seat/complete")
    fun completeSeatsBooking(
        @Body body: RequestBody
    ): Single<CompleteSeatsBookingResponse>

    /**
     * Retrofit applies this Content-Type in place of the media type carried by the RequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST("https://cinema-booking.example/api/booking/v2")
    fun reserveBooking(
        @Body body: RequestBody
    ): Single<ReserveResponse>

    @GET("seat/seat-plan")
    fun getSeatPlan(
        @Query("cinema_id") cinema_id: String,
        @Query("session_id") session_id: String,
        @Query("os") os: String
    ): Single<SeatingPlanResponse>

    @GET("snack_or_others/list")
    fun getSnacksList(
        @Query("cinema_id") cinemaId: String,
        @Query("user_session_id") sessionId: String
    ): Single<SnacksListResponse>

    @POST("snack_or_others/add")
    fun requestAddSnacks(
        @Body requestBody: RequestBody
    ): Single<AddSnacksResponse>

    @POST("seat/student")
    fun getStudentTicket(
        @Body requestBody: RequestBody
    ): Single<StudentTicketResponse>

    /**
     * A POST with no body, so no argument here selects which seats are reported.
     */
    @POST("seat/status")
    fun getTicketsStatus(): Single<TicketsStatusResponse>

    @POST("seat/setseat")
    fun setSeat(@Body body: RequestBody): Single<SetSeatResponse>

    @POST("seat/cancel")
    fun cancelSeat(@Body body: RequestBody): Single<CancelSeatResponse>
}
