/*
 * Returns a seat's marker, which may be null, as its sort key. Nulls sort first under
 * compareValues.
 */
package com.dalnovex.majorcineplex.model

internal object TempLitMarkerKey : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(seat: SeatingTypeModel): Comparable<*>? {
        return seat.marker
    }
}
