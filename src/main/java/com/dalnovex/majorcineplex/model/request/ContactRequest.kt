/*
 * Holds a non-null phone number and email address together.
 */
package com.dalnovex.majorcineplex.model.request

class ContactRequest(
    val phone: String,
    val email: String
)
