/*
 * One selectable answer choice; isSelected is mutable selection state.
 */
package com.dalnovex.majorcineplex.model

data class ChallengeItem (
    val answer:String,
    var isSelected:Boolean = false
)
