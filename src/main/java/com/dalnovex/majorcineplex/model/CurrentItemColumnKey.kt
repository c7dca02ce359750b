/*
 * Sort-key selector that returns a seat's columnIndex, for use with compareBy or sortedBy.
 */
package com.dalnovex.majorcineplex.model

internal object CurrentItemColumnKey : Function1<SeatingTypeModel, Comparable<Int>> {
    override fun invoke(seat: SeatingTypeModel): Comparable<Int> {
        return seat.columnIndex
    }

}
