/*
 * Serializes any object to JSON with Gson and wraps the text in an OkHttp RequestBody labelled
 * text/plain, for use as a raw request body.
 */
package com.dalnovex.majorcineplex.helpers

import com.google.gson.Gson

import okhttp3.MediaType
import okhttp3.RequestBody

class RequestHelper {
    companion object {
        fun <T> getRequestBodyInRaw(requestObject: T): RequestBody {

                val json = Gson().toJson(requestObject)
                return RequestBody.create(MediaType.parse("text/plain"), json)

           }
    }
}
