/*
 * Sort-key selector that returns a seat's columnIndex so seats order by column.
 */
package com.dalnovex.majorcineplex.model

internal object TempItemColumnKey : Function1<SeatingTypeModel, Comparable<Int>> {
    override fun invoke(seat: SeatingTypeModel): Comparable<Int> {
        return seat.columnIndex
    }
}
