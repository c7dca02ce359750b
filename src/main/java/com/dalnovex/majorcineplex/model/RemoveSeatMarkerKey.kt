/*
 * Returns a picked seat's marker as its sort key. Null markers order before non-null ones.
 */
package com.dalnovex.majorcineplex.model

internal object RemoveSeatMarkerKey : Function1<SeatingTypeModel, Comparable<*>?> {
    override fun invoke(picked: SeatingTypeModel): Comparable<*>? {
        return picked.marker
    }
}
