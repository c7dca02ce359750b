/*
 * Shows a feed with one header row of spotlight items at position 0, followed by one row per feed
 * entry. getItemViewType maps position 0 to the header type and every other position to the list
 * type. onCreateViewHolder picks the layout and holder by that type, and onBindViewHolder shifts
 * positions by one to index dataList. Both lists are public vars, and assigning them doesn't
 * notify the adapter.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.FeedListResponseModel
import com.dalnovex.majorcineplex.model.response.SpotLightModel
import com.dalnovex.majorcineplex.view.viewholder.MajorLiveHeaderViewHolder
import com.dalnovex.majorcineplex.view.viewholder.MajorLiveItemViewHolder

class MajorLiveItemAdapter(val listener: OnClickTicketListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids: 0 for the header row and 1 for feed rows.
     */
    private var header = 0
    private val list = 1

    var dataList: ArrayList<FeedListResponseModel> = ArrayList()
    var headerList: ArrayList<SpotLightModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == header) {
            val context = parent.context
            val view = LayoutInflater.from(context).inflate(R.layout.header_view_major_live, parent, false)
            holder = MajorLiveHeaderViewHolder(view, context)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_major_live, parent, false)
            holder = MajorLiveItemViewHolder(view, listener)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) header else list
    }

    override fun getItemCount(): Int {
        // The header is always counted, so an empty feed gives 1 row and 3 entries give 4 rows.
        return dataList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == header) {
            val headerHolder = holder as MajorLiveHeaderViewHolder
            // The header holder gets the whole headerList at once.
            headerHolder.bindView(headerList)
        } else {
            // Position 0 is the header, so items are shifted by one
            val itemHolder = holder as MajorLiveItemViewHolder
            val data = dataList[position - 1]
            // The holder receives the adapter position, not the data index; for example, position
            // 1 binds dataList[0] with position 1, along with the feed size.
            itemHolder.bindView(position, data, dataList.size)
        }
    }


}
