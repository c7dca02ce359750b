/*
 * Wraps reward cinemas as one expandable group, titled by the parent's name.
 */
package com.dalnovex.majorcineplex.model.expandable

import com.dalnovex.majorcineplex.model.BaseCinemaGroupParent
import com.dalnovex.majorcineplex.model.RewardCinemaModel

import expandablerecyclerview.models.ExpandableGroup

/**
 * The title is read from parent.name once, when the group is built, so reassigning parent later
 * does not change it.
 */
data class RewardCinemaExpandModel(var parent: BaseCinemaGroupParent, var cinemasList: ArrayList<RewardCinemaModel>) : ExpandableGroup<RewardCinemaModel>(parent.name, cinemasList)
