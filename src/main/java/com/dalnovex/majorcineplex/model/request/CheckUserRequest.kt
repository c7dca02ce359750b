/*
 * Holds four non-null strings, username, phone, password and email, in that constructor order.
 */
package com.dalnovex.majorcineplex.model.request

class CheckUserRequest(
    val username: String,
    val phone: String,
    val password: String,
    val email: String
)
