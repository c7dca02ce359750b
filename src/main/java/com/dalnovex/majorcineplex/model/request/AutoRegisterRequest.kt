/*
 * Auto-registration body where member_type defaults to free and the other fields to empty strings.
 */
package com.dalnovex.majorcineplex.model.request

class AutoRegisterRequest(
    var member_id: String = "",
    var member_type: String? = "free",
    var phone: String = "",
    var facebookId: String = "",
    var email: String = ""
)
