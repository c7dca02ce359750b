/*
 * Sort-key selector mapping a selected seat to its columnIndex so seats sort by column.
 */
package com.dalnovex.majorcineplex.model

internal object SelectedSeatsColumnKey : Function1<SeatingTypeModel, Comparable<Int>> {
    override fun invoke(seat: SeatingTypeModel): Comparable<Int> {
        return seat.columnIndex
    }

}
