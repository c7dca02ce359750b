package com.dalnovex.majorcineplex.model.response

/**
 * Body that names the stored card to delete (kept in this package, where the caller imports it).
 */
class DeleteCreditCardRequest(
    val id: String
)
