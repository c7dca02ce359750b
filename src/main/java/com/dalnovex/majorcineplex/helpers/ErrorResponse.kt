/*
 * Gson fills both fields from the body of a failed call, and each stays null when its key is
 * missing.
 */
package com.dalnovex.majorcineplex.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed HTTP call, in the server's envelope {code, msg}.
 */
class ErrorResponse {

    @Expose
    @SerializedName("code")
    var code: Int? = null

    @Expose
    @SerializedName("msg")
    var msg: String? = null
}
