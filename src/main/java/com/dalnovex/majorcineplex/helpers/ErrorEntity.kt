/*
 * Carries an error message and HTTP code to error consumers. Two entities are equal when both
 * fields match, and the factory supplies a localized fallback message when no reason is given.
 */
package com.dalnovex.majorcineplex.helpers

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R

class ErrorEntity(val message: String?, val httpCode: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (javaClass == other?.javaClass) {
            return if (this === other) {
                true
            } else {
                val entity = (other as? ErrorEntity)
                entity != null && entity.httpCode == httpCode && entity.message == message
            }
        }
        return false
    }

    companion object {
        /**
         * Example: getError(503, null) gives the error_server_unavailable text with code 503. That
         * text is null when the application instance is null.
         */
        fun getError(code: Int, reason: String?) =
                if (reason != null) {
                    ErrorEntity(reason, code)
                } else {
                    ErrorEntity(MajorApplication.instance?.getString(R.string.error_server_unavailable), code)
                }
    }
}
