/*
 * Lists member profiles as contacts in a RecyclerView for a reward transfer, and keeps at most one
 * of them selected. Each row is a TransferFriendViewHolder that receives the click listener.
 * selectOnlyOneFriend and setData change the backing list in place and then redraw every row.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnFriendAdapterItemClickListener
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.view.viewholder.TransferFriendViewHolder

class TransferRewardAdapter(val items: ArrayList<MemberProfileModel>, var listener: OnFriendAdapterItemClickListener) : RecyclerView.Adapter<TransferFriendViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferFriendViewHolder {
        return TransferFriendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false), listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TransferFriendViewHolder, position: Int) {
        holder.bindData(items[position])
    }

    /**
     * Profiles are matched by userName. If the passed friend has isSelected false, every row ends
     * up unselected, for example when a friend who is already selected is tapped again.
     */
    fun selectOnlyOneFriend(selectedFriend: MemberProfileModel) {

        items.forEach {
            it.isSelected = it.userName == selectedFriend.userName && selectedFriend.isSelected
        }

        notifyDataSetChanged()
    }

    /**
     * newData must be a different list from items, because clearing first would also empty it
     * before addAll.
     */
    fun setData(newData: ArrayList<MemberProfileModel>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }
}
