/*
 * SMS authorization body where all fields default to null, and phone and code stay mutable.
 */
package com.dalnovex.majorcineplex.model.request

class AuthorizeSMSRequest(
    val member_id: String? = null,
    var phone: String? = null,
    var code: String? = null,
    val new_password: String? = null
)
