/*
 * Expandable group of a cinema's screen showtimes, titled with the cinema's name and tagged with
 * an optional showtime section type.
 */
package com.dalnovex.majorcineplex.model.expandable

import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import expandablerecyclerview.models.ExpandableGroup
import io.realm.RealmList

/**
 * Items may be null and are handed to ExpandableGroup as they are; Kotlin code still reads them as
 * items, while Java sees the getter getItems_2.
 */
data class MovieShowtimeExpandModel(
        var parent: CinemaModel,
        // renamed getter avoids clashing with ExpandableGroup.getItems()
        @get:JvmName("getItems_2")
        var items: RealmList<ScreenShowtimeModel>?,
        var typeShowtime: MovieShowtimeType? = null,
        var titleHeader: String = "",
        var iconDrawable: Int? = null
) : ExpandableGroup<ScreenShowtimeModel>(parent.name, items)
