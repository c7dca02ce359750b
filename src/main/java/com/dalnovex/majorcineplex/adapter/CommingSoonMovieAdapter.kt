/*
 * Lists coming-soon movies grouped under month header rows, which the StickyHeaders layout
 * managers pin while scrolling. Rows come from items.comingSoonDisplayModel, and typeDisplay 1
 * selects a CommingSoonViewHolder header; other rows use MovieAvatarViewHolder in a layout chosen
 * by typeViewMovie. Tapping a movie opens NewMovieDetailsActivity, and touching one reports its
 * section's header position to onStickyChange. onChangeSticky sends the layout manager's own
 * sticky changes to that same consumer. Binding also sets each row's bottom margin so the last row
 * is padded.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.response.CommingSoonModel
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.dalnovex.majorcineplex.view.viewholder.CommingSoonViewHolder
import com.dalnovex.majorcineplex.view.viewholder.MovieAvatarViewHolder
import com.jay.widget.StickyHeaders
import com.jay.widget.StickyHeadersGridLayoutManager
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.jay.widget.StickyHeadersStaggeredGridLayoutManager
import io.reactivex.functions.Consumer

class CommingSoonMovieAdapter(val context: Context,
                              val items: CommingSoonModel?,
                              val typeViewMovie: Int,
                              val layoutManager: RecyclerView.LayoutManager?,
                              val listener: MovieListener.OnClickHomeMovie,
                              var onStickyChange: Consumer<Int>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , StickyHeaders, StickyHeaders.ViewSetup{

    /**
     * The typeDisplay and view type value that marks a month header row.
     */
    private val HEADER_ITEM = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType) {
            HEADER_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_comming_soon, parent, false)
                CommingSoonViewHolder(view)
            }
            else -> {
                // typeViewMovie 1 selects the medium layout, 2 selects the list layout, and any
                // other value selects the large layout. The same value is also passed to the
                // holder.
                val layout =
                    when (typeViewMovie) {
                        1 -> {
                            R.layout.item_home_medium
                        }
                        2 -> {
                            R.layout.item_home_list
                        }
                        else -> {
                            R.layout.item_home_large
                        }
                    }
                val view = LayoutInflater.from(context).inflate(layout, parent, false)
                MovieAvatarViewHolder(true, typeViewMovie, view, listener)
            }
        }

    }

    override fun getItemCount(): Int {
        return items?.comingSoonDisplayModel?.size ?: 0
    }


    override fun getItemViewType(position: Int): Int {
        // The base Adapter returns 0 here, so every non-header row, including a null entry, shares
        // view type 0.
        return when(items?.comingSoonDisplayModel?.get(position)?.typeDisplay) {
            HEADER_ITEM -> {HEADER_ITEM}
            else -> {super.getItemViewType(position)}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val movies = items?.comingSoonDisplayModel
        if(movies!= null && movies.isNotEmpty()){
            if(getItemViewType(position) == HEADER_ITEM) {
                val headerText = movies[position]?.messageComingSoonHeader ?: ""
                // The header string is parsed as yyyy-MM and shown as the full month name and
                // year. If the value cannot be parsed, the header gets an empty title.
                if(headerText.isNotEmpty()){
                    (holder as CommingSoonViewHolder).bindView(headerText.toDate("yyyy-MM")?.stringWithFormat("MMMM yyyy") ?: "")
                }

            } else {
                val movie = movies[position]
                (holder as MovieAvatarViewHolder).bindView(context as BaseActivity, movie, false)

                if(typeViewMovie == 1){
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(0,0,0,0)
                }

                holder.itemView.setOnClickListener {
                    val i = NewMovieDetailsActivity.createIntent(context,
                            movie?.id,
                            isAdvanceTicket = movie?.is_advanceticket ?: false,
                            isCommingSoon = true
                    )

                    context.startActivity(i)
                }

                // On touch, reports this row's section header, then passes the event to the view's
                // own onTouchEvent and returns its result, so the click listener above still
                // fires. The position used is the one captured at bind time.
                holder.itemView.setOnTouchListener { view, motionEvent ->
                    notiHeaderPositionChangeByItemPosition(position)
                    holder.itemView.onTouchEvent(motionEvent)
                }

            }

            setBottomLastItem(holder, position)
        }
    }

    // find the header position for the given item position
    private fun notiHeaderPositionChangeByItemPosition(itemPosition: Int) {
        val commingSoonDisplayModel = items?.comingSoonDisplayModel
        val headers = commingSoonDisplayModel?.filter { it.typeDisplay == HEADER_ITEM }
        // findHeaderIndexOrBefore returns an index counted among headers only, so it is mapped
        // back to an adapter position through the filtered header list. For example, types
        // [1,0,0,1,0] put headers at 0 and 3, so item 4 resolves to header index 1 and then to
        // position 3. A layout manager without sticky support yields null, and nothing is
        // reported.
        val headerIndexByLayoutManger = when(layoutManager) {
            is StickyHeadersStaggeredGridLayoutManager<*> -> {
                layoutManager.findHeaderIndexOrBefore(itemPosition)
            }
            is StickyHeadersGridLayoutManager<*> -> {
                layoutManager.findHeaderIndexOrBefore(itemPosition)
            }
            is StickyHeadersLinearLayoutManager<*> -> {
                layoutManager.findHeaderIndexOrBefore(itemPosition)
            }
            else -> {
                null
            }
        }
        if(headerIndexByLayoutManger != null) {
            val headerPosition = commingSoonDisplayModel?.indexOf(headers?.get(headerIndexByLayoutManger)) ?: -1
            if(headerPosition > -1) {
                onStickyChange?.accept(headerPosition)
            }
        }
    }

    private fun setBottomLastItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemParams = (holder.itemView.layoutParams) as RecyclerView.LayoutParams

        if(position == itemCount - 1){
            // The last row gets a bottom margin of bottom_bar_height. Every other row is reset to
            // zero because holders are recycled and could otherwise keep that margin from an
            // earlier bind.
            itemParams.setMargins(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.bottom_bar_height))
        }else {
            itemParams.setMargins(0, 0, 0, 0)
        }
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        ViewCompat.setElevation(stickyHeader, 10F)
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        ViewCompat.setElevation(stickyHeader, 0F)
    }

    /**
     * Passes the layout manager's sticky change directly to the same consumer that receives the
     * touch reports.
     */
    override fun onChangeSticky(position: Int) {
        onStickyChange?.accept(position)
    }


    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == HEADER_ITEM
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams && isStickyHeader(holder.layoutPosition)) {
            // Header rows span every column of a staggered grid, so each header sits on its own
            // line.
            layoutParams.isFullSpan = true
        }
    }
}
