/*
 * Pager adapter that shows member cards, each inflated from a layout with its image loaded by
 * Glide. Cards are added with addMemberCard before the pager shows them. mData holds the records,
 * and mViews holds the card frame on screen for each position, or null. instantiateItem and
 * destroyItem fill and clear those slots, and getCardViewAt hands them to ShadowTransformer for
 * scaling.
 */
package com.dalnovex.majorcineplex.view.custom.cards

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R

class CardPagerAdapter : PagerAdapter(), CardAdapter {

    private val mViews = mutableListOf<FrameLayout?>()
    private val mData = mutableListOf<MemberCardType>()
    /**
     * Nothing in this class changes it, so baseElevation() always returns 0.
     */
    private var baseElevation = 0f

    override fun baseElevation(): Float {
        return baseElevation
    }

    override fun getCardCount(): Int {
        return mData.size
    }

    fun addMemberCard(item: MemberCardType) {
        // A null slot keeps mViews the same length and order as mData, so index lookups line up.
        mViews.add(null)
        mData.add(item)
    }

    override fun getCardViewAt(position: Int): FrameLayout? {
        return mViews[position]
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
                .inflate(R.layout.item_card, container, false)
        container.addView(view)
        bind(container.context, mData[position], view)

        val cardView = view.findViewById<FrameLayout>(R.id.cardView)
        // Every new card starts at 0.8 scale, the smallest size ShadowTransformer scales between.
        cardView.animate().scaleY(0.8f)
        cardView.animate().scaleX(0.8f)

        mViews[position] = cardView
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Cleared so getCardViewAt returns null for pages that are no longer attached.
        mViews[position] = null
    }

    private fun bind(context: Context, item: MemberCardType, view: View) {
        val imageView = view.findViewById<ImageView>(th.co.invp.majorcineplexcambodia.R.id.img_card)
        //Glide with placeholder
        val requestOption = RequestOptions().placeholder(R.drawable.member_card_1)
                .error(R.drawable.member_card_1)

        Glide.with(context)
                .load(item.image)
                .apply(requestOption)
                .into(imageView)

    }

    fun getMemberCard(position: Int): MemberCardType? {
        // Returns null only when no cards exist; otherwise position must be in range.
        return if(mData.isNotEmpty()) mData[position] else null
    }
}
