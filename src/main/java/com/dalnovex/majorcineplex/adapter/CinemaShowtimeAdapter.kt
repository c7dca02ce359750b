/*
 * Feeds a RecyclerView a flat list in which each movie's header row (typeDisplay 1) is followed by
 * that movie's screen rows. Through StickyAdapter, it pins the header of the movie whose rows are
 * on screen. getItemViewType picks the holder that onCreateViewHolder builds and onBindViewHolder
 * fills. The pinned header reuses that path for type 1, and getHeaderPositionForItem links each
 * row to its header by movieId.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.response.CinemaShowtimeMovieDisplayModel
import com.dalnovex.majorcineplex.utils.extensions.removeAllItemDecoration
import com.dalnovex.majorcineplex.view.viewholder.CinemaShowtimeViewHolder
import com.dalnovex.majorcineplex.view.viewholder.MovieAvatarViewHolder
import com.shuhart.stickyheader.StickyAdapter

class CinemaShowtimeAdapter(private val cinemaId: String?,
                            private val operatorCode: String?,
                            private val items: ArrayList<CinemaShowtimeMovieDisplayModel>?,
                            val context: Context,
                            private val listener: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem) : StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {


    /**
     * The typeDisplay and view type value for a movie header row. Every other typeDisplay is shown
     * as a screen row of type 0.
     */
    private val HEADER_ITEM = 1

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {

        // Goes through createViewHolder with the header type, so the pinned header uses the same
        // MovieAvatarViewHolder layout as the headers inside the list.
        return  createViewHolder(parent!!, HEADER_ITEM)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, headerPosition: Int) {
        if(items?.size!! > headerPosition) {
            val movie = items[headerPosition].movie
            if(movie != null) {
                (holder as MovieAvatarViewHolder).bindView(context as BaseActivity, movie, false)
            }
        }
    }

    /**
     * Maps a row to the adapter position of the first header with the same movieId. For rows
     * [header A, screen A, screen A, header B, screen B], position 2 gives 0 and position 4 gives
     * 3. A position past the end of the list gives 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = 0
        if(items?.size!! > itemPosition) {
            val movieId = items[itemPosition].movieId
            position = items.indexOf(items.find { it.movieId == movieId && it.typeDisplay == HEADER_ITEM })
        }
        return position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if(viewType != HEADER_ITEM) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_movie_cinema, parent, false)
            holder = CinemaShowtimeViewHolder(view, listener)
        }else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_home_list, parent, false)
            holder = MovieAvatarViewHolder(true, 3, view, null, listener)
        }

        return holder
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * True only for the final position. The result is passed to the showtime holder so it can bind
     * the last row differently.
     */
    private fun checkLastItem(position: Int): Boolean {
        return items != null && (items.size - 1) == position
    }

    override fun getItemViewType(position: Int): Int {
        return when(items?.get(position)?.typeDisplay) {
            HEADER_ITEM -> {HEADER_ITEM}
            else -> {0}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows whose screen or movie is null are not bound.
        if(getItemViewType(position) != HEADER_ITEM) {
            val screen = items?.get(position)?.screen
            if(screen != null){
                (holder as CinemaShowtimeViewHolder).bindView(cinemaId, operatorCode , screen, checkLastItem(position))
            }
        }else {
            val movie = items?.get(position)?.movie
            if(movie != null){
                (holder as MovieAvatarViewHolder).bindView(context as BaseActivity, movie, false)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removes the RecyclerView's item decorations before the base detach, so none stay on the
        // view after this adapter leaves it.
        recyclerView.removeAllItemDecoration()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
