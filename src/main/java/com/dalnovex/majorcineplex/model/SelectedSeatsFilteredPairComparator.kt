/*
 * Orders seats by ascending columnIndex. Seats that share a column compare as equal, with no
 * tie-break.
 */
package com.dalnovex.majorcineplex.model

class SelectedSeatsFilteredPairComparator : Comparator<SeatingTypeModel> {
    override fun compare(first: SeatingTypeModel, second: SeatingTypeModel): Int {
        return compareValues(first.columnIndex, second.columnIndex)
    }

}
