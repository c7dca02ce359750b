/*
 * Binds one promotion to a list row. It sizes the image to half the device width minus 20 dp,
 * loads it with rounded corners, and shows the title in the app language. It also forwards clicks
 * to the listener and shows the formatted expiry date. PromotionListAdapter creates these holders
 * and calls loadRewardItem on each bind.
 */
package com.dalnovex.majorcineplex.features.promotion.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.listener.PromotionNewItemClickedListener
import com.dalnovex.majorcineplex.model.response.PromotionResponseModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.Utils

import java.text.SimpleDateFormat
import java.util.Date

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PromotionItemViewHolder(itemView: View, var itemClickedListener: PromotionNewItemClickedListener?) : RecyclerView.ViewHolder(itemView) {

    private var acimvRewardItem: ImageView = itemView.findViewById(R.id.acimv_reward_item)
    private var actvRewardItemTitle: TextView = itemView.findViewById(R.id.actv_reward_item_title)
    private val tvPromotion: TextView = itemView.findViewById(R.id.tv_reward_item_promotion_text)
    private val mContext: Context?

    init {
        this.mContext = itemView.context
    }

    /**
     * Holds the expiry parsed on the latest bind, and each bind overwrites it.
     */
    var date: Date? = null

    fun loadRewardItem(type: Int, rewardItem: PromotionResponseModel?, isShowAllView: Boolean) {
        // If the promotion or the context is null, nothing is bound, so the row keeps whatever it
        // showed before.
        if (rewardItem != null && mContext != null) {
            val itemLayoutParams = acimvRewardItem.layoutParams
            itemLayoutParams.let {
                // The cast requires the row's context to be a BaseActivity. Example: on a 1080 px
                // wide device where dpToPixels(20) gives 60, the height is 540 − 60 = 480 px.
                val totalItemWidth = Utils.getDeviceWidth(mContext as BaseActivity)
                val itemWidth = totalItemWidth / 2
                val paddingValue = Utils.dpToPixels(20, mContext).toInt()
                it.height = itemWidth - paddingValue
            }
            // Asks for a new layout pass so the changed height is applied to the view.
            acimvRewardItem.requestLayout()
            // The promotion's image path is appended to the site root. Corners are rounded with
            // radius 25 and margin 0 on all four sides.
            Glide.with(itemView.context)
                .load(String.format("%s%s", "https://majorcineplex.com.kh/", rewardItem.promotionImage))

                .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(acimvRewardItem)

            if (Constant.lang == "en") {
                actvRewardItemTitle.text = rewardItem.title
            } else {
                actvRewardItemTitle.text = rewardItem.title_kh
            }
            // The click listener is set again on every bind, so a recycled row reports the item it
            // now shows.
            itemView.setOnClickListener {
                itemClickedListener?.onItemClick(rewardItem)
            }

            val expireDate = rewardItem.expireDate

            // A missing expire date becomes an empty string before parsing. If parsing gives no
            // date, the text view is left empty.
            date = FormatUtils.toDate(expireDate ?: "", "yyyy-MM-dd", false)
            // Clearing the text first stops a recycled row from keeping an older expiry label when
            // this promotion has no date.
            tvPromotion.text = ""
            date?.let {
                // A yyyy-MM-dd value is shown after the expiry label as a two-digit day, a short
                // month name in the default locale, and a four-digit year.
                tvPromotion.text = String.format("%s %s", itemView.context.getString(R.string.promotion_expire), SimpleDateFormat("dd MMM yyyy").format(date))
            }


        }
    }

}
