/*
 * Shows a list of movies in a RecyclerView where one adapter-wide type picks the row layout, and
 * tapping a row opens the movie details screen. onCreateViewHolder inflates by type, and
 * onBindViewHolder fills the holder, sets the click handler and adjusts the bottom margin. setType
 * swaps the layout for all rows at once. The context must be a BaseActivity, because binding casts
 * it.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.view.viewholder.MovieAvatarViewHolder

class HomeMovieAdapter(
        private var isComingSoon: Boolean,
        private var isIMAX: Boolean,
        private var type: Int,
        private val items: List<RealMovieModel>,
        val context: Context,
        val listener: MovieListener.OnClickHomeMovie) : RecyclerView.Adapter<MovieAvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieAvatarViewHolder {
        var view: View? = null
        // Type 1 gives the medium layout and 2 gives the list layout; any other value, such as 0
        // or 3, falls through to the large layout.
        when (type) {
            1 -> view = LayoutInflater.from(context).inflate(R.layout.item_home_medium, parent, false)
            2 -> view = LayoutInflater.from(context).inflate(R.layout.item_home_list, parent, false)
            else -> view = LayoutInflater.from(context).inflate(R.layout.item_home_large, parent, false)
        }

        return MovieAvatarViewHolder(isComingSoon, type, view!!, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position reports the same view type, so after setType changes it, holders inflated for
     * the old type aren't matched to rows again.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: MovieAvatarViewHolder, position: Int) {
        val item = items[position]
        holder.bindView(context as BaseActivity, item, isIMAX)

        holder.itemView.setOnClickListener {
            // The click handler captures this row's item, and isComingSoon is fixed for the
            // adapter's life because nothing here reassigns it.
            val intent = NewMovieDetailsActivity.createIntent(context, item.id, false, item.is_advanceticket, isComingSoon)
            context.startActivity(intent)
        }

        // The last item leaves room for the bottom bar
        if (position == itemCount - 1) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(0, 0, 0, (context as BaseActivity).resources.getDimensionPixelOffset(R.dimen.bottom_bar_height))
        } else {
            // A recycled holder that was last before keeps its enlarged bottom margin, so every
            // other row sets it back to zero.
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * Changing type rebinds every row, and rows are inflated again with the layout for the new
     * type.
     */
    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }
}
