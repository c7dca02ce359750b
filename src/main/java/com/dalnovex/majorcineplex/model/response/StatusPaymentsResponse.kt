/*
 * Adds the JSON "result" object, parsed as StatusPaymentsModel, to BaseResponse's fields.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.SerializedName

class StatusPaymentsResponse : BaseResponse() {

    @SerializedName("result")
    val statusPaymentsModel: StatusPaymentsModel? = null

}
