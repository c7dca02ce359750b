/*
 * Returns a seat's columnIndex as the key for sorting temporary items by column position.
 */
package com.dalnovex.majorcineplex.model

internal object TempItemColumnKeyAlt : Function1<SeatingTypeModel, Comparable<Int>> {
    override fun invoke(seat: SeatingTypeModel): Comparable<Int> {
        return seat.columnIndex
    }
}
