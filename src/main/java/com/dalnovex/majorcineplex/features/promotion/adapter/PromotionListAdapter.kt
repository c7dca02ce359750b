/*
 * Shows a promotion list, which may be null, in a RecyclerView with one row per item. Each row is
 * inflated from the list-item layout and handed to PromotionItemViewHolder. Every holder shares
 * the same click listener.
 */
package com.dalnovex.majorcineplex.features.promotion.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.PromotionNewItemClickedListener
import com.dalnovex.majorcineplex.model.response.PromotionResponseModel

class PromotionListAdapter(private val type: Int, private val rewardItemsList: List<PromotionResponseModel>?, private val itemClickedListener: PromotionNewItemClickedListener?) : RecyclerView.Adapter<PromotionItemViewHolder>() {

    private var isShowAllItem: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.tab_promotion_list_item, parent, false)
        return PromotionItemViewHolder(v, itemClickedListener)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are shown.
        return rewardItemsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PromotionItemViewHolder, position: Int) {
        // The bounds check and the safe call keep binding from reading past the end of the list or
        // from a null list.
        if (position < getItemCount()) {
            holder.loadRewardItem(type, rewardItemsList?.get(position), isShowAllItem)
        }
    }

    fun notifyRewardList(isShowAllItem: Boolean) {
        this.isShowAllItem = isShowAllItem
        // Stores the flag, then rebinds every row so each holder receives it on its next
        // loadRewardItem call.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
