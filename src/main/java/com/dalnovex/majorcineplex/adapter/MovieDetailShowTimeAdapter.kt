/*
 * Lists showtimes as expandable groups. Each group is a cinema row, or a movie header row when it
 * is a MovieShowtimeExpandModel of type HEADER, and each child is one ScreenShowtimeModel slot.
 * getItemViewType works out the group type from the flat position. That type picks the layout in
 * onCreateGroupViewHolder and also decides in onBindGroupViewHolder whether the cinema is bound.
 * Child holders share one time-slot click listener and get the group's parent along with their
 * slot.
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
import com.dalnovex.majorcineplex.view.viewholder.MovieDetailHeaderViewHolder
import com.dalnovex.majorcineplex.view.viewholder.MovieShowtimeChildViewHolder
import expandablerecyclerview.ExpandableRecyclerViewAdapter
import expandablerecyclerview.models.ExpandableGroup
import expandablerecyclerview.viewholders.GroupViewHolder

class MovieDetailShowTimeAdapter(groups: MutableList<out ExpandableGroup<*>>,
                                 private var onTimeSlotClickListener: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem)
    : ExpandableRecyclerViewAdapter<GroupViewHolder, MovieShowtimeChildViewHolder>(groups) {

    /**
     * View type for header groups; every other type comes from the library.
     */
    private val HEADER_ITEM = 1

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return if(viewType == HEADER_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_movie_detail_header, parent, false)
            MovieDetailHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cinema, parent, false)
            CinemaViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Maps the flat position to its group; child rows, out of range or non-showtime items
        // give null and fall back to the library's type.
        var groupStart = 0
        // Example: with group A expanded with 2 items, followed by group B, A is tested at
        // position 0 and groupStart then becomes 3. So position 3 maps to B, and positions 1 and 2
        // match no group.
        val item = groups.firstOrNull { group ->
            (groupStart == position).also { groupStart += 1 + if (isGroupExpanded(group)) group.items?.size ?: 0 else 0 }
        } as? MovieShowtimeExpandModel
        return if(item?.typeShowtime == MovieShowtimeType.HEADER) HEADER_ITEM else super.getItemViewType(position)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MovieShowtimeChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_movie_details_showtime, parent, false)
        return MovieShowtimeChildViewHolder(view, onTimeSlotClickListener)
    }


    override fun onBindChildViewHolder(holder: MovieShowtimeChildViewHolder, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int) {
        // Requires each group to be a MovieShowtimeExpandModel whose items are
        // ScreenShowtimeModel, or these casts throw ClassCastException.
        val item = group.items[childIndex] as ScreenShowtimeModel
        holder.setupInfos(item, (group as MovieShowtimeExpandModel).parent)
    }

    override fun onBindGroupViewHolder(holder: GroupViewHolder, flatPosition: Int, group: ExpandableGroup<*>) {
        // Header rows get no binding here, and the as? cast skips any holder that is not a
        // CinemaViewHolder.
        if(getItemViewType(flatPosition) != HEADER_ITEM) {
            (holder as? CinemaViewHolder)?.setParentCinema(group)
        }
    }
}
