/*
 * Selector that turns a picked seat into its columnIndex, giving a left-to-right column sort key.
 */
package com.dalnovex.majorcineplex.model

internal object RemoveSeatColumnKeyAlt : Function1<SeatingTypeModel, Comparable<Int>> {
    override fun invoke(picked: SeatingTypeModel): Comparable<Int> {
        return picked.columnIndex
    }
}
