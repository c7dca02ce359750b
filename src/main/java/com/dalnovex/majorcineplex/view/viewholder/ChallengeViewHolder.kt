/*
 * Binds one answer option of a challenge list into a rounded row labelled with a letter and the
 * answer text. Each bind resets margins, sizes and the background from dimension resources, then
 * styles the row as selected or not from item.isSelected. A tap marks the item selected and
 * reports its position and the item to the listener.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.ChallengeItemClickedListener
import com.dalnovex.majorcineplex.model.ChallengeItem

class ChallengeViewHolder(val view: View, val listener: ChallengeItemClickedListener)
    : RecyclerView.ViewHolder(view) {
    private val rlParent: RelativeLayout = itemView.findViewById(R.id.rl_parent_contact)
    private val imgSelected: AppCompatImageView = itemView.findViewById(R.id.img_contact_select)
    private val tvTitle: AppCompatTextView = itemView.findViewById(R.id.tv_contact_name)
    private val vUnderLine: View = itemView.findViewById(R.id.v_underline)

    fun bindData(item: ChallengeItem, position: Int) {
        vUnderLine.visibility = View.GONE

        // These casts require rl_parent to be the RecyclerView item root and the title and tick to
        // sit in a RelativeLayout; otherwise they throw ClassCastException.
        val layoutParamRlContent = rlParent.layoutParams as RecyclerView.LayoutParams
        val layoutParamTvName = tvTitle.layoutParams as RelativeLayout.LayoutParams


        val layoutParamImgSelected = imgSelected.layoutParams as RelativeLayout.LayoutParams
        (tvTitle.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)

        layoutParamRlContent.topMargin = 0


        layoutParamRlContent.bottomMargin = view.context.resources.getDimensionPixelOffset(R.dimen._7sdp)
        layoutParamRlContent.height = view.context.resources.getDimensionPixelOffset(R.dimen._45sdp)

        layoutParamTvName.topMargin = view.context.resources.getDimensionPixelOffset(R.dimen._8sdp)
        layoutParamTvName.bottomMargin = view.context.resources.getDimensionPixelOffset(R.dimen._8sdp)
        layoutParamTvName.leftMargin = view.context.resources.getDimensionPixelOffset(R.dimen._10sdp)

        layoutParamImgSelected.width = view.context.resources.getDimensionPixelOffset(R.dimen._20sdp)
        layoutParamImgSelected.height = view.context.resources.getDimensionPixelOffset(R.dimen._20sdp)
        // This is the same LayoutParams object as layoutParamImgSelected, read again.
        val layoutParamImageContact = imgSelected.layoutParams as RelativeLayout.LayoutParams
        layoutParamImageContact.marginEnd = view.context.resources.getDimensionPixelOffset(R.dimen._10sdp)

        // A fresh drawable on each bind means recycled rows never share a background.
        val bg = GradientDrawable()
        bg.shape = GradientDrawable.RECTANGLE

        if (item.isSelected) {
            imgSelected.setImageResource(R.drawable.ic_keep_me_selected)
            imgSelected.visibility = View.VISIBLE
            bg.setColor(ContextCompat.getColor(itemView.context, R.color.gray_585861))
        } else {
            imgSelected.visibility = View.GONE
            bg.setColor(ContextCompat.getColor(itemView.context, R.color.gray_41))
            tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_175))
        }
        bg.cornerRadius = 15f
        rlParent.background = bg
        // 65 is the char code of 'A', so position 0 reads "A. answer" and position 2 reads "C.
        // answer".
        tvTitle.text = "${65.plus(position).toChar()}. ${item.answer}"

        //clicked item
        rlParent.setOnClickListener {
            item.isSelected = true
            listener.onChallengeItemClicked(position, item)
        }
    }
}
