/*
 * Returns a seat's marker, which may be null, as its sort key. Nulls order ahead of non-null
 * values.
 */
package com.dalnovex.majorcineplex.model

internal object SelectedSeatsMarkerKeyAlt : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(seat: SeatingTypeModel): Comparable<*>? {
        return seat.marker
    }
}
