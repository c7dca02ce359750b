/*
 * Response type that adds no fields beyond those BaseResponse declares.
 */
package com.dalnovex.majorcineplex.model.response

class PayToupResponse : BaseResponse()
