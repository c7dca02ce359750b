/*
 * Rebuilds every request with a fixed set of headers: JSON content type, language, OS, client
 * version and User-Agent, plus the login token when one exists. It then proceeds with the rebuilt
 * request. The login token and language come from the shared `Constant` object on each call, so
 * changes there apply to the next request.
 */
package com.dalnovex.majorcineplex.remote.interceptors

import android.os.Build
import com.dalnovex.majorcineplex.utils.Constant
import okhttp3.Interceptor
import okhttp3.Response

class ContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain?): Response? {
        var newRequest: Response? = null
        val request = chain?.request()

        request?.let {
            val builder = request.newBuilder()
            val release = Build.VERSION.RELEASE//OS Version
            val sdkVersion = Build.VERSION.SDK_INT//API Level
            val versionName = "6.6.11"
            // `addHeader` appends rather than replaces. If the request already has a header with
            // the same name, both values are sent.
            builder.addHeader("x-api-key", "changeme")
            builder.addHeader("Content-type", "application/json")
            // A null or blank `Constant.logintToken` omits the `loginToken` header entirely
            // instead of sending it empty.
            if (!Constant.logintToken.isNullOrBlank()) {
                builder.addHeader("loginToken", Constant.logintToken ?: "")
            }
            builder.addHeader("Accept-Lang", Constant.lang)
            builder.addHeader("Accept-OS", "android")
            builder.addHeader("Accept-OS-Version", versionName)
            // Example: SDK_INT 30 and RELEASE "11" give "android Version 30 (11) , Build Version
            // 6.6.11".
            builder.addHeader(
                "User-Agent",
                "android Version " + sdkVersion + " (" + release + ") , Build Version $versionName"
            )
            // Keeps the original HTTP method and body on the rebuilt request.
            builder.method(request.method(), request.body())

            newRequest = chain?.proceed(builder.build())
        }
        // Stays null when the chain or its request is null, so nothing is sent.
        return newRequest
    }
}
