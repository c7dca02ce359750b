/*
 * Sort-key selector giving a seat's possibly null marker. Nulls sort first under compareValues.
 */
package com.dalnovex.majorcineplex.model

internal object TempItemMarkerKey : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(seat: SeatingTypeModel): Comparable<*>? {
        return seat.marker
    }
}
