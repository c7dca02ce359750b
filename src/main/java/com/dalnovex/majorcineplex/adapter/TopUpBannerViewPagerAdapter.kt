/*
 * Shows a list of cash cards as a horizontally paged carousel in which each page is slightly
 * narrower than the pager, and fades every page except the selected one. A ViewPager calls
 * instantiateItem, which builds a ViewHolder, binds it through onBindViewHolder and binData, and
 * adds its layout to the container. The ViewHolder itself is the page key, matched back to its
 * view by isViewFromObject. Binding records each page's root in mViews, so that hideDimBackground,
 * called by the host with the selected position, can animate the alpha of every page built so far.
 * The selectedPosition it stores then sets the starting alpha of pages bound later.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

import java.util.LinkedList
import java.util.Queue

class TopUpBannerViewPagerAdapter(private val items: ArrayList<MCashResponseResult>?) : PagerAdapter() {
    /**
     * Index of the page shown at full opacity; binData reads it to choose between 1.0 and 0.4
     * alpha.
     */
    private var selectedPosition = 0
    /**
     * Sized once from the list given to the constructor, one slot per item, filled by binData as
     * pages are built.
     */
    private var mViews: Array<View?> = arrayOfNulls(items?.size ?: 0)
    /**
     * Holders of pages removed by destroyItem are appended here.
     */
    var destroyedItems: Queue<ViewHolder> = LinkedList()

    /**
     * Returns the ViewHolder rather than the view as the page key; isViewFromObject and
     * destroyItem cast the key back to ViewHolder.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val vh = onCreateViewHolder(collection)
        onBindViewHolder(vh, position)
        collection.addView(vh.layout)
        Log.i("TestPageScrolled", "$position")
        return vh
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as ViewHolder).layout == view
    }

    /**
     * Detaches the page's root view from the pager and queues its holder in destroyedItems.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as ViewHolder).layout)
        destroyedItems.add(`object`)
    }

    /**
     * POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so each
     * visible page is destroyed and rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    /**
     * Each page takes 90% of the pager width, leaving part of the next page visible.
     */
    override fun getPageWidth(position: Int): Float {
        return 0.9f
    }

    /**
     * Only pages already bound have a root in mViews, so null slots are skipped. For example, with
     * three items and position 1, page 1 jumps to 0.4 and rises to 1 while pages 0 and 2 drop from
     * 1 to 0.4, each over 400 ms.
     */
    fun hideDimBackground(position: Int) {
        items?.let {
            for (i in it.indices) {
                if (mViews[i] != null) {
                    var selectedlayoutalpha:ViewPropertyAnimator? = null
                    if (position == i) {
                        mViews[i]?.setAlpha(0.4f)
                        selectedlayoutalpha = mViews[i]?.animate()?.alpha(1f)
                        selectedlayoutalpha?.run { duration = 400L }
                    } else {
                        mViews[i]?.setAlpha(1f)
                        selectedlayoutalpha = mViews[i]?.animate()?.alpha(0.4f)
                        selectedlayoutalpha?.run { duration = 400L }
                    }
                    // Assigned only when at least one page has been bound; binData then uses it
                    // for pages created afterwards.
                    selectedPosition = position
                }
            }

        }
    }

    /**
     * Inflates one card layout and keeps references to its views, so that binData can fill them
     * for one item.
     */
    inner class ViewHolder(collection: ViewGroup) {
        lateinit var layout: View
        private lateinit var ivImageCard: AppCompatImageView
        private lateinit var tvBalancePoint: AppCompatTextView
        private lateinit var tvAmount: TextView
        private lateinit var tvCardName: TextView
        private lateinit var tvCardNo: TextView
        private lateinit var tvCardLastTopUp: TextView
        private lateinit var vHorizontalUnderLine: View
        private lateinit var llParent: LinearLayout

        val context: Context = collection.context

        /**
         * Sets up the layout for this carousel: the default tag and the transfer/top-up and point
         * rows are hidden, the balance line is shown, and the card name's top margin is zeroed.
         */
        init {
            layout = LayoutInflater.from(collection.context).inflate(R.layout.my_m_cash_item, collection, false)
            ivImageCard = layout.findViewById(R.id.image_card)
            val llMyMcashTransferTopUp = layout.findViewById<LinearLayout>(R.id.ll_my_mcash_transfer_top_up)
            val llMyPoint = layout.findViewById<LinearLayout>(R.id.ll_my_point)
            llParent = layout.findViewById(R.id.ll_cash_item)

            val tvIsDefault = layout.findViewById<AppCompatTextView>(R.id.tv_is_default)
            tvIsDefault.visibility = View.GONE

            tvCardName = layout.findViewById(R.id.tv_card_name)
            val tvCardNameLayoutParams = tvCardName.layoutParams as LinearLayout.LayoutParams
            tvCardNameLayoutParams.topMargin = 0

            tvBalancePoint = layout.findViewById(R.id.tv_card_balance_point)
            tvAmount = layout.findViewById(R.id.tv_amount)
            tvCardNo = layout.findViewById(R.id.tv_card_no)
            tvCardLastTopUp = layout.findViewById(R.id.tv_card_last_top_up)
            vHorizontalUnderLine = layout.findViewById(R.id.v_horizontal_underline)
            val layoutParams = (ivImageCard.layoutParams as LinearLayout.LayoutParams)
            tvBalancePoint.visibility = View.VISIBLE
            llMyMcashTransferTopUp.visibility = View.GONE
            llMyPoint.visibility = View.GONE
            // Gives the card image a bottom margin of the _10sdp dimension, converted to pixels.
            layoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen._10sdp)
            llParent.setBackgroundColor(Utils.getColor(context, R.color.button_active_background))
        }

        /**
         * Stops if the adapter's list is null or empty; otherwise it stores the page root in
         * mViews at this position and fills the image, amount, name, card number, last top-up time
         * and balance line.
         */
        fun binData(item: MCashResponseResult, position: Int) {
            if(items.isNullOrEmpty())
                return

            items.let {
                // Shows the underline on every page but the last; with three items, pages 0 and 1
                // get it.
                if (position < items.size - 1)
                    vHorizontalUnderLine.visibility = View.VISIBLE
                mViews[position] = llParent
                Glide.with(context).load(item.image).into(ivImageCard)

                tvAmount.text = item.strBalance?.toInt().commaInMoney()
                tvAmount.setTextColor(Utils.getColor(context, R.color.black_30))
                tvCardName.let {
                    it.text = item.name
                    it.setTextColor(Utils.getColor(context, R.color.black_30))
                }
                tvCardNo.text = context.getString(R.string.my_m_cash_card_no, item.strCardNo)
                tvCardNo.setTextColor(Utils.getColor(context, R.color.black_30))
                // The last-update string is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and
                // shown as dd/MM/yyyy HH:mm.
                tvCardLastTopUp.text = context.getString(R.string.my_m_cash_item_last_top_up,
                        FormatUtils.getDate(item.strLastUpdate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm"))
                tvCardLastTopUp.setTextColor(Utils.getColor(context, R.color.black_30))

                // Builds the balance label, the amount and the currency; setFontSize resizes only
                // the amount segment, and false means the size is given in pixels.
                item.strBalance?.toInt()?.let { balance ->
                    val balancePoint = SpanUtils().append(context.getString(R.string.balance) + " ")
                            .append(balance.commaInMoney())
                            .setFontSize(context.resources.getDimensionPixelSize(R.dimen._20sdp), false)
                            .append(" " + context.getString(R.string.thai_money))
                            .create()
                    tvBalancePoint.text = balancePoint
                }

                // A page bound while another page is selected starts faded, so it matches pages
                // already dimmed by hideDimBackground.
                llParent.alpha = if (selectedPosition == position) 1.0f else 0.4f
                vHorizontalUnderLine.alpha = 0.4f


            }


        }
    }

    private fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * getOrNull leaves the holder unbound when the position is outside the list.
     */
    private fun onBindViewHolder(vh: ViewHolder, position: Int) {
        items?.getOrNull(position)?.apply {
            vh.binData(this, position)
        }
    }
}
