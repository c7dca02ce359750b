/*
 * Extends BaseResponse with a result parsed as LineCreatePaymentModel, defaulting to null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LineCreatePaymentResponse(@SerializedName("result") @Expose val result: LineCreatePaymentModel? = null) : BaseResponse()
