/*
 * Puts the current user token into the Authorization header of each outgoing request and passes
 * the result down the chain. A header the caller already set is left alone.
 */
package com.dalnovex.majorcineplex.remote.interceptors

import com.dalnovex.majorcineplex.provider.UserTokenProducer
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(val tokenProducer: UserTokenProducer?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain?): Response? {
        if (tokenProducer == null) return null
        val request = chain?.request()
        val requestBuilder = request?.newBuilder()
        val authToken = request?.header("Authorization")
        // The token is fetched again on every request, so a new token applies from the next call
        // on.
        val userToken = tokenProducer.getUserToken()

        // A null token, or an Authorization header already on the request, leaves the request
        // unchanged apart from the rebuild.
        if (userToken != null && authToken == null && requestBuilder != null) {
            requestBuilder.addHeader(
                "Authorization",
                userToken
            )
        }
        return requestBuilder?.build()?.let { chain?.proceed(it) }
    }
}
