/*
 * Compares two seats only by columnIndex, ascending. Equal indexes return zero, so a stable sort
 * keeps their original order.
 */
package com.dalnovex.majorcineplex.model

class SelectedSeatsFilteredPairMoneyComparator : Comparator<SeatingTypeModel> {
    override fun compare(pair1: SeatingTypeModel, pair2: SeatingTypeModel): Int {
        return compareValues(pair1.columnIndex, pair2.columnIndex)
    }
}
