/*
 * Shows one promotion in a RecyclerView row. bindData stores the model, loads its file into the
 * thumbnail with Glide and sets the title text. It then makes the thumbnail clickable, so a tap
 * passes the stored model to the optional OnClickTicketListener.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MyPromotionModel

class MyTicketPromotionViewHolder(var view: View, var listener: OnClickTicketListener?) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val ivThumbnail = view.findViewById<AppCompatImageView>(R.id.iv_thumbnail)
    private val tvPromotion = view.findViewById<AppCompatTextView>(R.id.tv_promotion)
    private lateinit var item: MyPromotionModel

    fun bindData(item: MyPromotionModel) {
        this.item = item
        Glide.with(view.context)
            .load(item.file)
            .into(ivThumbnail)
        tvPromotion.text = item.title

        // Only the thumbnail forwards taps, so other parts of the row do nothing; bindData must
        // run before any tap because item is lateinit.
        ivThumbnail.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        listener?.onClickedItem(item)
    }
}
