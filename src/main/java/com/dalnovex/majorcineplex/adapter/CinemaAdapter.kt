/*
 * Shows a two-level cinema list: group rows use list_item_cinema and child rows use
 * item_child_cinema. The library base class turns flat positions into a group or a group and child
 * index, then calls the bind methods here. Constructor options change the look: a highlight
 * background for groups, a color resource for child backgrounds, and a margin passed to both
 * holder types. Child taps reach the listener through ChildCinemaViewHolder.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder
import com.dalnovex.majorcineplex.view.viewholder.CinemaViewHolder

import expandablerecyclerview.ExpandableRecyclerViewAdapter
import expandablerecyclerview.models.ExpandableGroup

class CinemaAdapter(cinemasExpandList: MutableList<out ExpandableGroup<*>>,
                    private val listener: ChildCinemaViewHolder.OnClickCinemaItem,
                    private val isHilightColor: Boolean = false,
                    @ColorRes private val colorChildCinema: Int? = null,
                    private val margin: Int? = null)
    : ExpandableRecyclerViewAdapter<CinemaViewHolder, ChildCinemaViewHolder>(cinemasExpandList) {

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): CinemaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_cinema, parent, false)
        // When highlighting is on, group rows get the dark_black_main color loaded as a drawable;
        // otherwise the layout's own background stays.
        if (isHilightColor)
            view.background = ContextCompat.getDrawable(parent.context, R.color.dark_black_main)
        return CinemaViewHolder(view, margin)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildCinemaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_child_cinema, parent, false)
        // A null color leaves the child layout's own background unchanged.
        colorChildCinema?.let {
            view.background = ContextCompat.getDrawable(parent.context, it)
        }
        return ChildCinemaViewHolder(view, listener, margin)
    }

    override fun onBindChildViewHolder(holder: ChildCinemaViewHolder, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int) {
        // The cast assumes every group holds CinemaModel children; any other child type throws
        // ClassCastException.
        val child = group.items[childIndex] as CinemaModel
        // Only CinemaExpandModel groups bind their children, together with the group's parent
        // value; children of other group types are not bound, so a recycled holder keeps what it
        // last showed.
        if(group is CinemaExpandModel)
            holder.setChildCinema(child, group.parent)
    }

    override fun onBindGroupViewHolder(holder: CinemaViewHolder, flatPosition: Int, group: ExpandableGroup<*>) {
        holder.setParentCinema(group)
    }
}
