/*
 * Returns a seat's columnIndex as the key for ordering selected seats by column position.
 */
package com.dalnovex.majorcineplex.model

internal object SelectedSeatsColumnKeyAlt : Function1<SeatingTypeModel, Comparable<Int>> {
    override fun invoke(seat: SeatingTypeModel): Comparable<Int> {
        return seat.columnIndex
    }
}
