/*
 * Selector that returns a picked seat's possibly null marker. Under compareValues, null compares
 * below any value.
 */
package com.dalnovex.majorcineplex.model

internal object RemoveSeatMarkerKeyAlt : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(picked: SeatingTypeModel): Comparable<*>? {
        return picked.marker
    }

}
