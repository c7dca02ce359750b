/*
 * Returns a picked seat's columnIndex as its sort key, so seats order by column.
 */
package com.dalnovex.majorcineplex.model

internal object RemoveSeatColumnKey : Function1<SeatingTypeModel, Comparable<Int>> {
    override fun invoke(picked: SeatingTypeModel): Comparable<Int> {
        return picked.columnIndex
    }
}
