/*
 * Binds one reward entry into a list row: Glide loads the reward image, the name is shown, and a
 * tap on the row hands the reward to the optional click listener. The integer type picks a branch
 * that looks up its own view ids in the row, so it has to agree with the layout the row was
 * inflated from. Type 0 only toggles a dim overlay, while type 1 chooses between a promotion label
 * and a points line.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.RewardItemClickedListener
import com.dalnovex.majorcineplex.model.response.RewardModel

import de.hdodenhof.circleimageview.CircleImageView

class RewardItemViewHolder(
        itemView: View,
        var itemClickedListener: RewardItemClickedListener?
) : RecyclerView.ViewHolder(itemView) {

    private var acimvRewardItem: ImageView = itemView.findViewById(R.id.acimv_reward_item)
    private var actvRewardItemTitle: TextView = itemView.findViewById(R.id.actv_reward_item_title)

    /**
     * Set once from the row in init; loadRewardItem does nothing while it is null.
     */
    private var mContext: Context? = null
    var visibleClose: Boolean = false

    init {
        mContext = itemView.context
    }

    /**
     * A null reward leaves every view, and any click listener from an earlier bind, untouched.
     * Type values other than 0 and 1 bind only the shared image, title and click.
     */
    fun loadRewardItem(type: Int, rewardItem: RewardModel?, isShowAllView: Boolean) {
        if (rewardItem != null && mContext != null) {
            Glide.with(itemView.context).load(rewardItem.strRewardImage1)
                    .into(acimvRewardItem)
            actvRewardItemTitle.text = rewardItem.strRewardName
            // The listener field is read when the tap happens, not at bind time, so reassigning
            // itemClickedListener later redirects taps on rows already bound; a null listener
            // simply ignores the tap.
            itemView.setOnClickListener {
                itemClickedListener?.onItemClick(rewardItem)
            }
            when (type) {
                0 -> {
                    val acTvRewardExpireDate: TextView = itemView.findViewById(R.id.actv_reward_item_expiry_date)

                    val acTvRewardExpireSoon: TextView = itemView.findViewById(R.id.actv_reward_item_expire_soon)
                    val cimvRewardItemTick: CircleImageView = itemView.findViewById(R.id.cimv_reward_item_tick)

                    val flDimView: FrameLayout = itemView.findViewById(R.id.fl_dim_view_item_reward)
                    // With isShowAllView true the overlay is removed from layout, otherwise it
                    // covers the row.
                    flDimView.visibility = if(isShowAllView) View.GONE else View.VISIBLE
                }
                1 -> {
                    val linearRewardPoint: LinearLayout = itemView.findViewById(R.id.ll_reward_item_point)
                    val acTvRewardPoint: AppCompatTextView = itemView.findViewById(R.id.tv_reward_item_point)
                    val acTvReWardTypePromotion: AppCompatTextView = itemView.findViewById(R.id.tv_reward_item_promotion_text)
                    // Only the exact lowercase string "promotion" swaps the points line for the
                    // promotion text; any other type, null included, shows decPoint in the points
                    // line.
                    if (rewardItem.type == "promotion") {
                        acTvReWardTypePromotion.visibility = View.VISIBLE
                        linearRewardPoint.visibility = View.GONE
                    } else {
                        acTvReWardTypePromotion.visibility = View.GONE
                        linearRewardPoint.visibility = View.VISIBLE
                        acTvRewardPoint.text = rewardItem.decPoint
                    }
                }
            }
        }
    }


}
