/*
 * Returns a seat's marker as its sort key. Under compareValues, a null marker compares lowest.
 */
package com.dalnovex.majorcineplex.model

internal object TempItemMarkerKeyAlt : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(seat: SeatingTypeModel): Comparable<*>? {
        return seat.marker
    }
}
