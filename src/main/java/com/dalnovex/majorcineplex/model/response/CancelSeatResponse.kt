/*
 * Reply for cancelling seats that carries only the shared code and msg.
 */
package com.dalnovex.majorcineplex.model.response

class CancelSeatResponse : BaseResponse()
