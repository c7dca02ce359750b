/*
 * Orders seating models by ascending column index; each element is cast to SeatingTypeModel, so
 * any other type throws ClassCastException.
 */
package com.dalnovex.majorcineplex.features.seat

import com.dalnovex.majorcineplex.model.SeatingTypeModel

class IsDiffRowComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as SeatingTypeModel).columnIndex.compareTo((o2 as SeatingTypeModel).columnIndex)
    }
}
