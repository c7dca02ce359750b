/*
 * Orders cinemas by their zone's group value, putting cinemas with a null zone or group first.
 */
package com.dalnovex.majorcineplex.model.user

import com.dalnovex.majorcineplex.model.CinemaModel

class ZoneGroupComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as CinemaModel).zone?.zoneGroup,
                (o2 as CinemaModel).zone?.zoneGroup)
    }
}
