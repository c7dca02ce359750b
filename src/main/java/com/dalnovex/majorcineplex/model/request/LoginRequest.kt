package com.dalnovex.majorcineplex.model.request

/**
 * Body of member/login and member/mgenlogin: the member's user name (e-mail or phone) and password.
 */
class LoginRequest(
    val username: String?,
    val password: String?
)
