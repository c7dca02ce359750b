/*
 * Declares no fields, so Gson drops every key of the object it reads into this class.
 */
package com.dalnovex.majorcineplex.model.response

open class TransferMcashResponseResult {

}
