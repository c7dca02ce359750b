/*
 * Lists ticket promotions as image tiles, of which at most one is chosen at a time, tracked by
 * indexSelected. A tap toggles that index, reports it with the tapped promotion to the
 * PromotionItemClickedListener, and redraws every row so that binding moves the selection overlay.
 * Binding draws the image, name and selection state first. For a promotion with no seats remaining
 * it then overrides them: the overlay is hidden, the name becomes the out-of-quota text and the
 * image is greyed.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.PromotionItemClickedListener
import com.dalnovex.majorcineplex.model.response.TicketPromotionModel

import de.hdodenhof.circleimageview.CircleImageView

class PromotionDetailsAdapter(private val context: Context,
                              var promotionItemsList: ArrayList<TicketPromotionModel>? = null,
                              var itemClickedListener: PromotionItemClickedListener? = null) : RecyclerView.Adapter<PromotionDetailsAdapter.PromotionItemViewHolder>() {

    /**
     * Adapter position of the chosen promotion, or -1 when none is chosen. It is a public var, so
     * a caller that sets it must also notify the adapter before the rows change.
     */
    var indexSelected = -1

    override fun getItemCount(): Int {
        return if (promotionItemsList == null) 0 else promotionItemsList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionItemViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_promotion, parent, false)
        return PromotionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromotionItemViewHolder, position: Int) {

        val promotionItem = promotionItemsList?.get(position)

        promotionItem?.let {
            Glide.with(context)
                .load(promotionItem.imageUrl)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.acimv_promotion_item))

            // Views are recycled, so the selection overlay, name text and full colour are set on
            // every bind before the quota check below.
            holder.itemView.findViewById<RelativeLayout>(R.id.crv_item_selected).visibility = if (position == indexSelected) View.VISIBLE else View.GONE
            holder.itemView.findViewById<CircleImageView>(R.id.iv_selected_promotion).visibility = if (position == indexSelected) View.VISIBLE else View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.actv_promotion_item).text = promotionItem.promotionName

            // A saturation of 1 leaves the colours unchanged; the filter is still set so that a
            // recycled view drops any grey filter left from an out-of-quota promotion.
            val matrix = ColorMatrix()
            matrix.setSaturation(1f)

            val filter = ColorMatrixColorFilter(matrix)
            holder.itemView.findViewById<AppCompatImageView>(R.id.acimv_promotion_item).colorFilter = filter

            // Out of quota: show the notice and grey out the image
            if (promotionItem.RemainSeat?.toInt()?: 0 <= 0) run {

                // A null RemainSeat counts as zero, so that promotion is treated as out of quota;
                // hiding the overlay here means even the selected index shows no tick on such a
                // row.
                holder.itemView.findViewById<RelativeLayout>(R.id.crv_item_selected).visibility = View.GONE
                holder.itemView.findViewById<CircleImageView>(R.id.iv_selected_promotion).visibility = View.GONE

                holder.itemView.findViewById<AppCompatTextView>(R.id.actv_promotion_item).text = StringUtils.getString(R.string.out_of_quota)

                val matrixGray = ColorMatrix()
                // A saturation of 0 maps every pixel to grey.
                matrixGray.setSaturation(0f)

                val filterGray = ColorMatrixColorFilter(matrixGray)
                holder.itemView.findViewById<AppCompatImageView>(R.id.acimv_promotion_item).colorFilter = filterGray
            }
        }
    }

    inner class PromotionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(view: View?) {

            // Tapping the chosen row again clears the choice: with indexSelected at 2, a tap on
            // row 2 sets it to -1, while a tap on row 4 sets it to 4. Out-of-quota rows are not
            // excluded, so they can still become indexSelected.
            if (indexSelected != layoutPosition) {
                indexSelected = layoutPosition
            } else {
                indexSelected = -1
            }

            // The listener gets the new index, so -1 tells it the tapped promotion was just
            // deselected; nothing is reported when the list is null.
            promotionItemsList?.get(layoutPosition)?.let {

                itemClickedListener?.let { listener ->

                    listener.onItemClick(indexSelected, it)
                }
            }
            // A full refresh is used because both the row chosen before and the one just tapped
            // must rebind.
            notifyDataSetChanged()
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
}
