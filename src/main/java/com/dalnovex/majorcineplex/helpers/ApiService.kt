/*
 * Binds one Context to the request helper so callers need not pass it each time. makeRequest
 * forwards every argument, with the same defaults, unchanged to RestHelper.makeRequest.
 */
package com.dalnovex.majorcineplex.helpers

import android.content.Context

import io.reactivex.Single
import io.reactivex.functions.Consumer

class ApiService(val context: Context) {

    fun <T> makeRequest(request: Single<T>?,
                        shouldUpdateUI: Boolean = false,
                        responseConsumer: Consumer<T>,
                        errorConsumer: Consumer<ErrorEntity>? = null,
                        noNetWorkConsumer: Consumer<Unit>? = null,
                        showProgress: Boolean = true,
                        messageLoading: String = "") =
            RestHelper.makeRequest(context, request, shouldUpdateUI, responseConsumer, errorConsumer, noNetWorkConsumer, showProgress, messageLoading)
}
