/*
 * Orders seating types by ascending column index, and equal indexes compare as equal.
 */
package com.dalnovex.majorcineplex.features.express

import com.dalnovex.majorcineplex.model.SeatingTypeModel

internal class SeatingTypeColumnComparator : Comparator<SeatingTypeModel> {

    override fun compare(o: SeatingTypeModel, o1: SeatingTypeModel) = compareValues(o.columnIndex, o1.columnIndex)
}
