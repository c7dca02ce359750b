/*
 * Shows spotlight items in a ViewPager at the head of a list. The pager container is hidden when
 * there are no items, and the circle indicator is attached only when there is more than one page.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.SpotLightPagerAdapter
import com.dalnovex.majorcineplex.model.response.SpotLightModel

import me.relex.circleindicator.CircleIndicator

class MajorLiveHeaderViewHolder(var view: View, private var mContext: Context): RecyclerView.ViewHolder(view) {

    private val mHeaderViewPager: ViewPager = view.findViewById(R.id.major_live_header_view_pager)
    private val mIndicator: CircleIndicator = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.indicator)
    private val llPagerContainer: LinearLayout = view.findViewById(R.id.ll_live_pager_container)

    fun bindView(itemList: ArrayList<SpotLightModel>? = null) {
        // The adapter is cleared first, so a rebind with an empty or null list leaves none of the
        // previous pages attached.
        mHeaderViewPager.adapter = null
        setUpHeader(itemList)
    }

    private fun setUpHeader(itemList: ArrayList<SpotLightModel>? = null) {


        // A null or empty list only hides the container; the pager and indicator are not otherwise
        // touched.
        if(itemList.isNullOrEmpty()) {
            llPagerContainer.visibility = View.GONE
        } else {
            llPagerContainer.visibility = View.VISIBLE
            val pagerAdapter = SpotLightPagerAdapter(mContext, itemList)
            mHeaderViewPager.adapter = pagerAdapter
            // A single item needs no page indicator, so the indicator is hidden; two or more items
            // bind it to the pager.
            if (itemList.size > 1) mIndicator.setViewPager(mHeaderViewPager) else mIndicator.visibility =
                View.GONE
        }
    }
}
