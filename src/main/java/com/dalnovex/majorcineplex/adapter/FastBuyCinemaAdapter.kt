/*
 * Lists cinemas for the fast-buy flow, one row per CinemaModel. Every row is bound with the same
 * mSelectedCinema alongside its own model. Clicks reach the listener, which is handed to each
 * holder when it is created.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder
import com.dalnovex.majorcineplex.view.viewholder.FastBuyCinemaViewHolder

class FastBuyCinemaAdapter(private var mSelectedCinema: CinemaModel?, private var mListItemsList: ArrayList<CinemaModel>?, private val listener: ChildCinemaViewHolder.OnClickCinemaItem) : RecyclerView.Adapter<FastBuyCinemaViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): FastBuyCinemaViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_fast_buy_cinema, viewGroup, false)
        return FastBuyCinemaViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: FastBuyCinemaViewHolder, position: Int) {
        // mListItemsList must be non-null whenever the RecyclerView binds or counts rows, because
        // the !! here and in getItemCount throws NullPointerException otherwise.
        val model = mListItemsList!![position]
        holder.setParentCinema(mSelectedCinema, model)
    }

    override fun getItemCount(): Int {
        return mListItemsList!!.size
    }

}
