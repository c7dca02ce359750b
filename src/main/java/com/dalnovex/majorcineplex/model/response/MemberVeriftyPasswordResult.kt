/*
 * Holds a password check outcome; error defaults to null when not given.
 */
package com.dalnovex.majorcineplex.model.response

class MemberVeriftyPasswordResult(
        val correctPassword: Boolean,
        val error: String? = null
)
