/*
 * Pairs a promotion's drawable and description with its discount price, plus a mutable selected
 * flag.
 */
package com.dalnovex.majorcineplex.model

data class PromotionItem(
    val drawableId: Int,
    val description: String?,
    val discountPrice: Int,
    var isSelected: Boolean = false
)
