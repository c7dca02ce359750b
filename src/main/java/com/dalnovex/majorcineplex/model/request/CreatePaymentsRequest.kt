/*
 * Groups contact details, session and order ids, promotion strings and payment info, and every
 * field may be null.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class CreatePaymentsRequest(
    val email: String?,
    val phone: String?,
    val vista_session_id: String?,
    val order_object_id: String?,
    val promotion: ArrayList<String>?,
    val payment_info: PaymentInfoComplete?
)
