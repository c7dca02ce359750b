/*
 * Sort-key selector yielding a seat's marker. Under compareValues, null markers sort first.
 */
package com.dalnovex.majorcineplex.model

internal object CurrentItemMarkerKey : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(seat: SeatingTypeModel): Comparable<*>? {
        return seat.marker
    }

}
