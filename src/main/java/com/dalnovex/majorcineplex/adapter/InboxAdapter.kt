/*
 * Holds inbox notifications in its own list, and setUpList replaces that list wholesale before
 * redrawing. Each row is inflated from one layout and filled by the holder with its position, the
 * notification and the context.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnInboxAdapterItemClickListener
import com.dalnovex.majorcineplex.model.response.InboxNotification
import com.dalnovex.majorcineplex.view.viewholder.InboxViewHolder

class InboxAdapter(var context: Context?, private val listener: OnInboxAdapterItemClickListener) : RecyclerView.Adapter<InboxViewHolder>() {
    private val itemList: ArrayList<InboxNotification>? = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_inbox, parent, false)
        return InboxViewHolder(itemView, listener)
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val notification = itemList?.get(position)
        holder.setInboxItem(position, notification!!, context)
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    /**
     * Items are copied into the adapter's list, so later changes to the caller's list don't show.
     * A null argument throws at addAll after the old items are already cleared.
     */
    fun setUpList(list: List<InboxNotification>?) {
        itemList?.clear()
        itemList?.addAll(list!!)
        notifyDataSetChanged()
    }

}
