/*
 * Supplies the ticket pager with exactly two pages, both TicketListFragment instances created when
 * the adapter is constructed from both lists and an index of 0 or 1. getItem returns these same
 * instances rather than creating new ones. getItemView exposes them so the hosting fragment can
 * update the pages directly.
 */
package com.dalnovex.majorcineplex.features.myticket

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.dalnovex.majorcineplex.model.response.MyTicketModel

class MyTicketListPagerAdapter(fragmentManager: FragmentManager,
                               private val mValidList: ArrayList<MyTicketModel>,
                               private val mCollectionList: ArrayList<MyTicketModel>)
    : FragmentPagerAdapter(fragmentManager) {

    var fragment0 = TicketListFragment.newInstance(0, mValidList, mCollectionList)
    var fragment1 = TicketListFragment.newInstance(1, mValidList, mCollectionList)

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> fragment0
            1 -> fragment1
            else -> fragment0
        }
    }

    /**
     * Any position other than 0 returns fragment1.
     */
    fun  getItemView(position: Int) = when (position) {
        0 -> fragment0
        else -> fragment1
    }


    override fun getCount(): Int = 2

}
