/*
 * Shows member profiles as friend rows, inflating each with the adapter's own context and passing
 * that context, the row position and the listener to FriendViewHolder. The adapter owns its list,
 * and setUpList replaces the whole contents and then redraws every row.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnFriendAdapterItemClickListener
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.view.viewholder.FriendViewHolder

class FriendAdapter(var context: Context?, private val listener: OnFriendAdapterItemClickListener) : RecyclerView.Adapter<FriendViewHolder>() {

    private val itemList = ArrayList<MemberProfileModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.friend_item_view, parent, false)
        return FriendViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val item = itemList[position]
        holder.setFriendItem(position, item, context)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setUpList(list: ArrayList<MemberProfileModel>?) {
        itemList.clear()
        // A null argument throws NullPointerException here, after the old items have already been
        // cleared.
        itemList.addAll(list!!)
        this.notifyDataSetChanged()
    }
}
