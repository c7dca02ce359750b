/*
 * Extends BaseResponse with a result holding a reference code and a success flag.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InitPasswordResetResponse: BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: InitPasswordReset? = null

    /**
     * Nested type used only as the result of this response.
     */
    class InitPasswordReset {
        /**
         * JSON key refCode fills the property ref_code.
         */
        @SerializedName("refCode")
        @Expose
        val ref_code: String? = null
        @SerializedName("isSuccess")
        @Expose
        val isSuccess: Boolean? = null
    }
}
