/*
 * Shows showtime slots for fast buy and keeps at most one marked through each ShowtimeModel's
 * isSelected flag. Tapping a slot's movieTime view runs setSelect, which clears the previous mark,
 * toggles the tapped slot, redraws the changed rows and reports the tap to the listener.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.FastBuyShowTimeItemClicked
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.view.viewholder.FastBuyMovieTimeViewHolder

class FastBuyMovieTimeAdapter(private val items: List<ShowtimeModel>, private val listener: FastBuyShowTimeItemClicked) : RecyclerView.Adapter<FastBuyMovieTimeViewHolder>() {

    /**
     * Index of the last tapped slot, or -1 when none has been tapped or the mark was cleared.
     */
    private var selectedPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastBuyMovieTimeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_fast_buy_time_slot, parent, false)
        return FastBuyMovieTimeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FastBuyMovieTimeViewHolder, position: Int) {
        holder.bindView(items[position])
        holder.movieTime.setOnClickListener {
            setSelect(position)
        }
    }

    fun setSelect(position: Int) {
        val model = items[position]
        // Read before deSelected runs. Tapping the marked slot again would otherwise find it
        // already cleared and mark it again; reading first turns that second tap into a toggle
        // off.
        val select = model.isSelected
        deSelected()
        model.isSelected = !select
        notifyItemChanged(position)
        listener.onShowTimeClick(position, model)
        selectedPosition = position
    }

    private fun deSelected() {
        if (selectedPosition != -1) {
            // This check matters after a toggle off, when selectedPosition still points at a slot
            // that is no longer marked.
            if (items[selectedPosition].isSelected) {
                items[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition)
                selectedPosition = -1
            }
        }
    }
}
