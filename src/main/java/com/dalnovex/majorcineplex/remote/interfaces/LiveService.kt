/*
 * Declares endpoints for news detail, the feed, the spotlight list and challenge answers. Each
 * returns an RxJava Single.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.FeedListResponse
import com.dalnovex.majorcineplex.model.response.CheckAnswerResponse
import com.dalnovex.majorcineplex.model.response.NewsResponse
import com.dalnovex.majorcineplex.model.response.SpotLightResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveService {
    @GET("news/getnews")
    fun getNewsDetail(@Query("news_id") newsId: String): Single<NewsResponse>

    /**
     * The `memberId` argument is sent under the query key "user_id".
     */
    @GET("feed/list")
    fun getFeedList(@Query("user_id") memberId: String): Single<FeedListResponse>

    @GET("spotlight/spotlightlist")
    fun getSpotLightList(): Single<SpotLightResponse>

    /**
     * This is the only write in the interface. The answer travels in a caller-built body.
     */
    @POST("challenges/checkanswer")
    fun checkChallengeAnswer(@Body body: RequestBody): Single<CheckAnswerResponse>

}
