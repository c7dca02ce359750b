/*
 * Holds product name, image URL, amount, cinema id and contact details for a Line payment.
 */
package com.dalnovex.majorcineplex.model.request

class LineCreatePaymentRequest (
    val product_name: String,
    val product_image_url: String,
    val amount: String,
    val cinema_id: String,
    val email: String,
    val phone: String
)
