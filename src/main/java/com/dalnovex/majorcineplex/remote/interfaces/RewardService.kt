/*
 * Declares the Retrofit endpoints for rewards, redemption and promotion categories, each returning
 * an RxJava Single. Reward lists identify the member by a member_id query, and only redemption
 * carries a loginToken header.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.CompleteRedeemRewardResponse
import com.dalnovex.majorcineplex.model.response.MyRewardResponse
import com.dalnovex.majorcineplex.model.response.PromotionCategory
import com.dalnovex.majorcineplex.model.response.PromotionResponse
import com.dalnovex.majorcineplex.model.response.RewardResponse

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RewardService {

    @GET("reward/list")
    fun getRewardList(@Query("member_id") memberId: String): Single<RewardResponse>

    @GET("reward/myreward")
    fun getMyRewardList(@Query("member_id") memberId: String): Single<MyRewardResponse>

    @POST("reward/redeem")
    fun redeemReward(@Header("loginToken") loginToken: String,
                     @Body body: RequestBody
    ): Single<CompleteRedeemRewardResponse>


    @GET("promotion/category")
    fun getPromotionCategory(): Single<PromotionCategory>

    /**
     * The argument is sent as the promotion_category_id query parameter, despite its parameter
     * name.
     */
    @GET("promotion/list")
    fun getPromotionList(@Query("promotion_category_id") memberId: String): Single<PromotionResponse>

}
