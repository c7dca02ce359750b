/*
 * Holds the code and msg fields that reply types extend, plus a success check that can show the
 * server message in an error dialog.
 */
package com.dalnovex.majorcineplex.model.response

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.utils.DialogUtils

open class BaseResponse {
    @Expose
    @SerializedName(value = "msg")
    var message: String? = null
        private set

    @SerializedName(value = "code")
    @Expose
    var code: Int? = null
        private set

    /**
     * Null context returns false with no dialog; code 200 returns true; any other code, a missing
     * one included, returns false and shows msg in an error dialog unless shouldHandleError is
     * false. Example: code 404 with default arguments shows the dialog and returns false.
     */
    open fun isSuccess(context: Context?, shouldHandleError: Boolean = true): Boolean {

        if (context == null) return false

        val handleError = shouldHandleError

        return when (code) {
            200 -> {
                true
            }

            else -> {
                if (handleError) {
                    DialogUtils.createDialogError(activity = context,
                        message = message)
                }
                false
            }
        }

    }
}
