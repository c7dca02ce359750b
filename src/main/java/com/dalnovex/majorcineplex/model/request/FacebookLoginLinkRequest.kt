/*
 * Carries a token plus an optional member id that defaults to null.
 */
package com.dalnovex.majorcineplex.model.request

class FacebookLoginLinkRequest(
    val token : String,
    val member_id : String? = null
)
