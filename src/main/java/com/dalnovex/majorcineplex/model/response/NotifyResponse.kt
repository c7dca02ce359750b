/*
 * Response envelope whose result carries one NotifyModel, or null when absent.
 */
package com.dalnovex.majorcineplex.model.response

class NotifyResponse : BaseResponse() {
    var result: NotifyModel? = null
}
