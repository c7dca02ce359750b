/*
 * Request body for adding Mcash, carrying one nullable card number.
 */
package com.dalnovex.majorcineplex.model.request

class AddMcashRequest (
    val card_no: String?
)
