/*
 * Declares the account password-reset endpoints. Each one POSTs a RequestBody the caller builds
 * and decodes the reply into the same `InitPasswordResetResponse` type. Each returns an RxJava
 * Single, which sends its request when subscribed.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.InitPasswordResetResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountsService {
    @POST("account/initiatepasswordreset")
    fun initPasswordReset(@Body body: RequestBody): Single<InitPasswordResetResponse>

    @POST("account/verifycodewithemail")
    fun verifyCodeEmail(@Body body: RequestBody): Single<InitPasswordResetResponse>

    @POST("account/resetmemberpassword ")
    fun resetPassword(@Body body: RequestBody): Single<InitPasswordResetResponse>

    @POST("account/resendauthenticationcode")
    fun resendAuthenCode(@Body body: RequestBody): Single<InitPasswordResetResponse>
}
