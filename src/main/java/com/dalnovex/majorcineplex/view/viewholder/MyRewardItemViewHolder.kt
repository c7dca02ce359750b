/*
 * Binds one reward card in a list of the user's rewards. loadRewardItem loads the reward image
 * with Glide, sets the name, and makes a tap on the whole card report the reward to the click
 * listener. The type argument then selects extra work for the layout in use. For type 0 it shows
 * the due date as yyyy/MM/dd inside a localized template, shows a status label chosen by the
 * reward's status, and hides the tick and dim overlays. If the reward or the context is null,
 * nothing is bound and the view keeps whatever it showed before.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.MyRewardItemClickedListener
import com.dalnovex.majorcineplex.model.RewardStateType
import com.dalnovex.majorcineplex.model.response.MyRewardModel
import com.dalnovex.majorcineplex.utils.FormatUtils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * itemClickedListener is public and mutable, so it can be swapped after construction, and a null
 * listener makes taps do nothing.
 */
class MyRewardItemViewHolder(itemView: View, var itemClickedListener: MyRewardItemClickedListener?) : RecyclerView.ViewHolder(itemView) {
    private var mContext: Context? = itemView.context
    private var acimvRewardItem: ImageView = itemView.findViewById(R.id.acimv_reward_item)
    private var actvRewardItemTitle: TextView = itemView.findViewById(R.id.actv_reward_item_title)

    var visibleClose = false
    fun loadRewardItem(type: Int, rewardItem: MyRewardModel?, isShowAllView: Boolean) {

        if (rewardItem == null || mContext == null)
            return

        Glide.with(itemView.context).load(rewardItem.strRewardImage1).into(acimvRewardItem)
        actvRewardItemTitle.text = rewardItem.strRewardName
        // The lambda captures this reward, so each bind replaces the handler left by the previous
        // item.
        itemView.setOnClickListener {
            itemClickedListener?.onItemClick(rewardItem)
        }

        when (type) {
            0 -> {
                // These views are looked up only for type 0, so they need to exist only in that
                // layout.
                val expiryDate: TextView = itemView.findViewById(R.id.actv_reward_item_expiry_date)
                val actvExpireSoon: TextView = itemView.findViewById(R.id.actv_reward_item_expire_soon)
                val cimvRewardTick: CircleImageView = itemView.findViewById(R.id.cimv_reward_item_tick)
                val flDimViewItemReward: FrameLayout = itemView.findViewById(R.id.fl_dim_view_item_reward)

                actvExpireSoon.visibility = View.GONE

                // mContext is non-null here because of the early return above.
                val rewardDate = String.format(mContext!!.getString(R.string.reward_item_expiry_date), FormatUtils.getDate(rewardItem.strDueDate, "yyyy/MM/dd"))
                expiryDate.text = rewardDate
                actvExpireSoon.visibility = View.VISIBLE
                val flRewardItemTick: FrameLayout = itemView.findViewById(R.id.fl_reward_item_tick)


                // An expiring-soon reward shows an orange label, an expired one a red label, and a
                // valid one hides the label. A status matching none of these leaves the label
                // visible with its current text and color.
                when(rewardItem.status){
                    RewardStateType.EXPIRING_SOON_REWARD.value -> {
                        actvExpireSoon.text = itemView.context.getString(R.string.my_reward_expiring_soon)
                        actvExpireSoon.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange_18))
                        actvExpireSoon.visibility = View.VISIBLE
                    }
                    RewardStateType.USED_EXPIRED_REWARD.value ->{
                        actvExpireSoon.text = itemView.context.getString(R.string.expired_status)
                        actvExpireSoon.setTextColor(ContextCompat.getColor(itemView.context, R.color.status_red))
                        actvExpireSoon.visibility = View.VISIBLE
                    }
                    RewardStateType.VALID_REWARD.value -> actvExpireSoon.visibility = View.GONE
                }

                // The tick and dim overlays are hidden for every type-0 card.
                flRewardItemTick.visibility = View.GONE
                cimvRewardTick.visibility = View.GONE

                flDimViewItemReward.visibility = View.GONE
            }
            1 -> {
                val llRewardItemPoint = itemView.findViewById<LinearLayout>(R.id.ll_reward_item_point)
                val tvRewardItemPoint = itemView.findViewById<AppCompatTextView>(R.id.tv_reward_item_point)
                val tvRewardItemPromotionText = itemView.findViewById<AppCompatTextView>(R.id.tv_reward_item_promotion_text)
            }
        }

    }


}
