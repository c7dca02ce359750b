/*
 * Immutable show-time entry with an hour label, two counts and a selection flag.
 */
package com.dalnovex.majorcineplex.model

class MovieTimeModel (
        val hour: String,
        val numberPosition: Int,
        val numberPerson: Int,
        val isSelected: Boolean
)
