/*
 * Lists cinemas as expandable groups with their showtime slots as children, using CinemaViewHolder
 * for every group and passing it the optional colorItem. A MovieShowtimeExpandModel group of type
 * HEADER is bound through setHeader, and any other group goes through setParentCinema. Each child
 * gets its slot, the group's parent, the lower-cased text of the group's showtime type, and the
 * shared click listener.
 */
package com.dalnovex.majorcineplex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeExpandModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeType
import com.dalnovex.majorcineplex.view.viewholder.CinemaViewHolder
import com.dalnovex.majorcineplex.view.viewholder.MovieShowtimeChildViewHolder
import expandablerecyclerview.ExpandableRecyclerViewAdapter
import expandablerecyclerview.models.ExpandableGroup

class MovieShowTimeAdapter(groups: MutableList<out ExpandableGroup<*>>,
                           private var onTimeSlotClickListener: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem,
                           private val colorItem: Int? = null)
    : ExpandableRecyclerViewAdapter<CinemaViewHolder, MovieShowtimeChildViewHolder>(groups) {

    /**
     * Returned only by getSuperItemViewType, for header groups.
     */
    private val HEADER_ITEM = 1

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): CinemaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cinema, parent, false)
        return CinemaViewHolder(view, colorItem = colorItem)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MovieShowtimeChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_movie_details_showtime, parent, false)
        return MovieShowtimeChildViewHolder(view, onTimeSlotClickListener)
    }


    override fun onBindChildViewHolder(holder: MovieShowtimeChildViewHolder, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int) {
        val item = group.items[childIndex] as ScreenShowtimeModel
        // Requires every group to be a MovieShowtimeExpandModel; the third argument is
        // typeShowtime's text in lower case.
        holder.setupInfos(item, (group as MovieShowtimeExpandModel).parent, group.typeShowtime.toString().toLowerCase())
    }

    override fun onBindGroupViewHolder(holder: CinemaViewHolder, flatPosition: Int, group: ExpandableGroup<*>) {
        if((group as? MovieShowtimeExpandModel)?.typeShowtime == MovieShowtimeType.HEADER) holder.setHeader(group) else holder.setParentCinema(group)
    }

    override fun getSuperItemViewType(position: Int): Int {
        // Reads groups directly by the position passed in, so position 2 reads the third group. A
        // position at or beyond groups.size gives null and falls back to the library's type.
        val item = if(groups.size >= position + 1) groups[position] as? MovieShowtimeExpandModel else null
        return if(item?.typeShowtime == MovieShowtimeType.HEADER) HEADER_ITEM else super.getSuperItemViewType(position)
    }
}
