package com.dalnovex.majorcineplex.features.banner

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.dalnovex.majorcineplex.model.response.BannerModel

class BannerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var bannerList : ArrayList<BannerModel> = ArrayList()

    override fun getItem(position: Int): Fragment {
        // Positions run past the list size, so the modulo maps them back; for 3 banners, position
        // 7 shows banner 1. An empty list makes this divide by zero.
        val banner = bannerList[position % bannerList.size]
        return BannerFragment.newInstance(banner)
    }

    // The list is repeated so the pager can keep paging past the last banner
    override fun getCount(): Int {
        // For 3 banners the pager reports 3000 pages; an empty list reports 0, so getItem is never
        // called.
        return bannerList.size  * 1000
    }

}
