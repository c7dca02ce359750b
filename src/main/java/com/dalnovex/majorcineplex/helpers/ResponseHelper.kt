/*
 * Turns a failed call's Throwable into what the request helpers report: an HTTP status, a parsed
 * error body and a display message.
 */
package com.dalnovex.majorcineplex.helpers

import com.google.gson.Gson

import retrofit2.HttpException

object ResponseHelper {
    /**
     * Gives the status of a Retrofit HttpException, or -1 for any other failure, such as a
     * connection error.
     */
    fun getErrorCode(throwable: Throwable) = if (throwable is HttpException) {
        throwable.code()
    } else {
        -1
    }

    fun getErrorResponse(throwable: Throwable): ErrorResponse? {
        val errorResponse: ErrorResponse?
        val response = (throwable as? HttpException)?.response()
        val errorBody = response?.errorBody()
        // Null when the throwable is not an HttpException, has no error body, or the body fails to
        // parse as ErrorResponse. string() consumes the body.
        errorResponse = if (errorBody != null) {
            try {
                Gson().fromJson(errorBody.string(), ErrorResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        return errorResponse
    }

    fun getPrettifiedErrorMessage(throwable: Throwable?): String {
        // Returns the same fixed text for any throwable, including null.
        return "Something went wrong.\nPlease try again later."
    }
}
