/*
 * Lists rewards with one of two row layouts chosen by type, and leaves all drawing and click
 * handling to RewardItemViewHolder. Each bind passes the type, the reward and the adapter-wide
 * isShowAllItem flag. notifyRewardList changes that flag and redraws every row.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.RewardItemClickedListener
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.view.viewholder.RewardItemViewHolder

class RewardsListAdapter(
    private val type: Int,
    private val rewardItemsList: List<RewardModel>?,
    private val itemClickedListener: RewardItemClickedListener?
) :
    RecyclerView.Adapter<RewardItemViewHolder>() {

    private var isShowAllItem = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardItemViewHolder {
        // Type 1 uses the tab layout, and any other value uses the plain list layout; the same
        // type is passed again on each bind.
        val layout =
            if (type == 1) R.layout.tab_reward_list_item else R.layout.list_item_reward
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return RewardItemViewHolder(view, itemClickedListener)
    }

    override fun getItemCount(): Int {
        return rewardItemsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RewardItemViewHolder, position: Int) {
        // itemCount is 0 for a null list, so this guard keeps the lookup within the list.
        if (position < itemCount) {
            holder.loadRewardItem(type, rewardItemsList?.get(position), isShowAllItem)
        }
    }

    /**
     * Ids equal positions, so an id follows the slot and not the reward in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun notifyRewardList(isShowAllItem: Boolean) {
        this.isShowAllItem = isShowAllItem
        notifyDataSetChanged()
    }
}
