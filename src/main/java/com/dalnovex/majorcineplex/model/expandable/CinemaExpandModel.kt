/*
 * Wraps a cinema group and its cinemas as one expandable group for the expandable recycler view.
 */
package com.dalnovex.majorcineplex.model.expandable

import com.dalnovex.majorcineplex.model.BaseCinemaGroupParent
import com.dalnovex.majorcineplex.model.CinemaModel
import expandablerecyclerview.models.ExpandableGroup

/**
 * The group title is harderTitle when it is non-empty and parent.name otherwise; for example, the
 * default "" gives parent.name.
 */
data class CinemaExpandModel(
        var parent: BaseCinemaGroupParent,
        var cinemasList: ArrayList<CinemaModel>,
        var harderTitle: String = "",
        var isShowIcon: Boolean = true,
        var drawableLogo: Int? = null
) : ExpandableGroup<CinemaModel>(
        if (harderTitle.isNotEmpty()) harderTitle else parent.name, cinemasList)
