/*
 * Supplies Retrofit's body converters. A response declared as String is read as raw text. Every
 * other response type, and every request body, goes through a Gson converter built from the `gson`
 * passed in. The Gson instance must be non-null for any path except a String response, because
 * both Gson paths use `!!`.
 */
package com.dalnovex.majorcineplex.remote.converters

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ResponseConverter(private val gson: Gson?) : Converter.Factory() {

    /**
     * Retrofit calls this once per declared response type. The result converts each `ResponseBody`
     * of that type.
     */
    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        return try {
            when (type) {
                // Only an exact match on `String::class.java` takes the raw-text path. Any other
                // type, including generic wrappers, is parsed as JSON by Gson.
                String::class.java -> StringResponseConverter()
                else -> GsonConverterFactory.create(gson!!)
                    .responseBodyConverter(type!!, annotations, retrofit)
            }
        } catch (e: OutOfMemoryError) {
            // Returning null tells Retrofit this factory declines the type, so Retrofit tries the
            // next registered factory, if any.
            e.printStackTrace()
            null
        }
    }

    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody>? {
        // The `!!` on `gson` and `type` throws NullPointerException when either is null. No type
        // gets special handling on the request side.
        return GsonConverterFactory.create(gson!!)
            .requestBodyConverter(type!!, parameterAnnotations, methodAnnotations, retrofit)
    }

    private class StringResponseConverter : Converter<ResponseBody, String> {
        override fun convert(value: ResponseBody): String {
            // `string()` reads the whole body into memory and closes it, so the body cannot be
            // read a second time.
            return value.string()
        }
    }

}
