/*
 * Adds a mutable MGenHistoryModel list, read under the field name result.
 */
package com.dalnovex.majorcineplex.model.response

class MGenHistoryResponse : BaseResponse(){
    var result : ArrayList<MGenHistoryModel>? = null
}
