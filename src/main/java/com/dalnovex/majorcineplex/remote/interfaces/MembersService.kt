/*
 * Declares member endpoints for login, profile, follow relations, favourite cinemas, watch list,
 * verification, notifications, the mcash wallet, registration and logout. `{member_id}` path
 * segments are filled from the argument. Bodies are raw RequestBody objects, so the JSON keys are
 * defined by the callers. Every method returns an RxJava Single except `updateNotify`, which
 * returns a Call.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.ConfirmResponse
import com.dalnovex.majorcineplex.model.FollowerProfileResponse
import com.dalnovex.majorcineplex.model.MemberProfileResponse
import com.dalnovex.majorcineplex.model.MemberVerifyResponse
import com.dalnovex.majorcineplex.model.response.AddDeleteFollowerResponse
import com.dalnovex.majorcineplex.model.response.AddMCashResponse
import com.dalnovex.majorcineplex.model.response.AutoRegisterResponse
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.CinemaFavouriteResponse
import com.dalnovex.majorcineplex.model.response.DumVerifyCodeResponse
import com.dalnovex.majorcineplex.model.response.FacebookLoginResponse
import com.dalnovex.majorcineplex.model.response.GetWatchListResponse
import com.dalnovex.majorcineplex.model.response.InboxResponse
import com.dalnovex.majorcineplex.model.response.LinkFacebookResponse
import com.dalnovex.majorcineplex.model.response.MGenHistoryResponse
import com.dalnovex.majorcineplex.model.response.McashResponse
import com.dalnovex.majorcineplex.model.response.MemberVerifyPasswordResponse
import com.dalnovex.majorcineplex.model.response.MembersListResponse
import com.dalnovex.majorcineplex.model.response.MyTicketResponse
import com.dalnovex.majorcineplex.model.response.NotifyResponse
import com.dalnovex.majorcineplex.model.response.PayToupResponse
import com.dalnovex.majorcineplex.model.response.PutDeleteWatchResponse
import com.dalnovex.majorcineplex.model.response.SearchFriendResponse
import com.dalnovex.majorcineplex.model.response.TransferMcashResponse
import com.dalnovex.majorcineplex.model.response.UpdateAvatarResponse
import com.dalnovex.majorcineplex.model.response.VerifyCodeResponse
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MembersService {
    /**
     * `memberLogin` and `memberMGenLogin` post to different paths but decode into the same
     * `MemberProfileResponse` as `getProfile` and `updateProfile`.
     */
    @POST("member/login")
    fun memberLogin(@Body body: RequestBody): Single<MemberProfileResponse>

    @POST("member/mgenlogin")
    fun memberMGenLogin(@Body body: RequestBody): Single<MemberProfileResponse>

    @GET("member/profile/{member_id}")
    fun getProfile(@Path("member_id") memberId: String): Single<MemberProfileResponse>

    /**
     * The update has no member id in its path. The member is therefore identified only through the
     * body or request headers.
     */
    @PUT("member/profile")
    fun updateProfile(@Body body: RequestBody): Single<MemberProfileResponse>

    /**
     * The query key is lowercase "clubid".
     */
    @GET("member/card")
    fun getMemberCardList(@Query("clubid") clubId: String): Single<MemberCardResponse>

    /**
     * Posts the contact list as a body rather than using GET, so the list's size is not limited by
     * URL length.
     */
    @POST("member/contactlist")
    fun getMembersList(@Body body: RequestBody): Single<MembersListResponse>

    /**
     * The ticket, following and follower lists share the `member/profile/{member_id}` prefix.
     */
    @GET("member/profile/{member_id}/myticket")
    fun getMyTicket(@Path("member_id") memberId: String): Single<MyTicketResponse>

    /**
     * Following and follower lists both decode into `FollowerProfileResponse`.
     */
    @GET("member/profile/{member_id}/following")
    fun getFollowingList(@Path("member_id") memberId: String): Single<FollowerProfileResponse>

    @GET("member/profile/{member_id}/follower")
    fun getFollowerList(@Path("member_id") memberId: String): Single<FollowerProfileResponse>

    /**
     * Adding uses PUT and removing uses DELETE on the same path, with the same response type.
     */
    @PUT("member/cinema/favourite")
    fun putCinemaFavourite(@Body body: RequestBody): Single<CinemaFavouriteResponse>

    @HTTP(method = "DELETE", path = "member/cinema/favourite", hasBody = true)
    fun deleteFavouriteCinema(@Body body: RequestBody): Single<CinemaFavouriteResponse>

    @PUT("member/profile/follower")
    fun addFollower(@Body body: RequestBody): Single<AddDeleteFollowerResponse>

    @HTTP(method = "DELETE", path = "member/profile/follower", hasBody = true)
    fun deleteFollower(@Body body: RequestBody): Single<AddDeleteFollowerResponse>

    /**
     * `verifyPassword` and `verifyUser` decode into the same `MemberVerifyPasswordResponse`.
     */
    @POST("member/checkpw")
    fun verifyPassword(@Body body: RequestBody): Single<MemberVerifyPasswordResponse>

    /**
     * `changePassword` and `resetPassword` at the end both use PUT and return `BaseResponse`.
     */
    @PUT("member/changepw")
    fun changePassword(@Body body: RequestBody): Single<BaseResponse>

    /**
     * Checking an SMS code is a PUT on `member/verify`. Sending one is a POST on
     * `member/verify/send`.
     */
    @PUT("member/verify")
    fun verifySMSCode(@Body body: RequestBody): Single<VerifyCodeResponse>

    /**
     * Shares `DumVerifyCodeResponse` with `registerMGenUser`.
     */
    @POST("member/verify/send")
    fun sendSMSVerification(@Body body: RequestBody): Single<DumVerifyCodeResponse>

    @POST("member/register/check")
    fun verifyUser(@Body body: RequestBody): Single<MemberVerifyPasswordResponse>

    // Checks a profile's e-mail and phone before verification; the path is not known from the
    // callers, so the server stand-in answers it here.
    @POST("member/check")
    fun checkEmailAndPhone(@Body body: RequestBody): Single<MemberVerifyResponse>

    /**
     * The member id is sent under the query key "id" here, unlike the `member_id` keys elsewhere.
     */
    @GET("member/movie/watchlist")
    fun getWatchList(@Query("id") memberId: String): Single<GetWatchListResponse>

    /**
     * `putWatchList`, `putRecommend` and `deleteWatchList` all decode into
     * `PutDeleteWatchResponse`.
     */
    @PUT("member/movie/watchlist")
    fun putWatchList(@Body body: RequestBody): Single<PutDeleteWatchResponse>

    @PUT("member/movie/recommend")
    fun putRecommend(@Body body: RequestBody): Single<PutDeleteWatchResponse>

    @HTTP(method = "DELETE", path = "member/movie/watchlist", hasBody = true)
    fun deleteWatchList(@Body body: RequestBody): Single<PutDeleteWatchResponse>

    /**
     * Linking and unlinking both use PUT with a caller-built body and the same response type.
     */
    @PUT("member/linkfb")
    fun linkFacebook(@Body body: RequestBody): Single<LinkFacebookResponse>

    @PUT("member/unlinkfb")
    fun unlinkFacebook(@Body body: RequestBody): Single<LinkFacebookResponse>

    /**
     * These two paths have no `member/` prefix and return only `BaseResponse`.
     */
    @POST("someone-followed-you")
    fun addFollowerForPush(@Body body: RequestBody): Single<BaseResponse>

    @POST("recommended-movie-to-you")
    fun postRecommendMovie(@Body body: RequestBody): Single<BaseResponse>

    @GET("get-notification")
    fun getNotification(): Single<InboxResponse>

    /**
     * Marks a notification through GET, with the id sent as the "notification_id" query.
     */
    @GET("read-notification")
    fun readNotification(@Query("notification_id") notification_id: String): Single<BaseResponse>

    /**
     * Both the search text and the searching member's id travel as query strings.
     */
    @GET("member/search")
    fun searchFriend(
        @Query("data") data: String,
        @Query("member_id") memberId: String
    ): Single<SearchFriendResponse>

    /**
     * This is the only Call in the interface, so the caller must execute or enqueue it.
     */
    @POST("notify/update")
    fun updateNotify(@Body body: RequestBody): Call<NotifyResponse>

    @POST("member/fblogin")
    fun loginFacebook(@Body body: RequestBody): Single<FacebookLoginResponse>

    @PUT("member/uploadicon")
    fun updateAvatar(@Body body: RequestBody): Single<UpdateAvatarResponse>

    @POST("member/register/autoregister")
    fun autoRegister(@Body body: RequestBody): Single<AutoRegisterResponse>

    /**
     * Takes no arguments, so the member is identified only through request headers.
     */
    @GET("member/mcash")
    fun getMcash(): Single<McashResponse>

    /**
     * Adding a card and setting the default card share `AddMCashResponse`. Top-up and transfer
     * have their own response types.
     */
    @PUT("member/mcash/add")
    fun addMcash(@Body body: RequestBody): Single<AddMCashResponse>

    @POST("member/mcash/topup")
    fun topup(@Body body: RequestBody): Single<PayToupResponse>

    @POST("member/mcash/default")
    fun setMCardDefault(@Body body: RequestBody): Single<AddMCashResponse>

    @POST("member/logout")
    fun logout(): Single<BaseResponse>

    /**
     * Both history calls decode into `MGenHistoryResponse`. The first takes the member id as a
     * query, the second as a path segment.
     */
    @GET("member/mcash/history")
    fun getMCashHistoryList(@Query("member_id") memberId: String): Single<MGenHistoryResponse>

    @GET("member/profile/{member_id}/history/point")
    fun getHistoryPointList(@Path("member_id") memberId: String): Single<MGenHistoryResponse>

    @POST("member/register/mgen")
    fun registerMGenUser(@Body body: RequestBody): Single<DumVerifyCodeResponse>

    /**
     * Confirms a registration started by `registerMGenUser` at the sibling path.
     */
    @POST("member/register/mgen/confirm")
    fun confirmMGenUser(@Body body: RequestBody): Single<ConfirmResponse>

    @POST("member/mcash/transfer")
    fun transferMcash(@Body body: RequestBody): Single<TransferMcashResponse>

    /**
     * This PUT on `member/resetpw` is separate from `AccountsService.resetPassword`, which POSTs
     * to an `account/` path.
     */
    @PUT("member/resetpw")
    fun resetPassword(@Body body: RequestBody): Single<BaseResponse>
}
