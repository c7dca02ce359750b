/*
 * Sort-key selector giving a seat's marker. Null markers come first under compareValues.
 */
package com.dalnovex.majorcineplex.model

internal object SelectedSeatsMarkerKey : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(seat: SeatingTypeModel): Comparable<*>? {
        return seat.marker
    }
}
