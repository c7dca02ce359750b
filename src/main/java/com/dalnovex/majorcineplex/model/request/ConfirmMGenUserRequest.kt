/*
 * Holds a member id with an optional member type and password, both defaulting to an empty string.
 */
package com.dalnovex.majorcineplex.model.request

class ConfirmMGenUserRequest(
    var member_id: String,
    var member_type: String? = "",
    var password: String? = "",
)
