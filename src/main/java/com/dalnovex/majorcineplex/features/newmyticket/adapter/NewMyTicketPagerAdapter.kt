package com.dalnovex.majorcineplex.features.newmyticket.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase

// A state adapter: the activity sets a new adapter after each confirmed ticket, and a
// FragmentPagerAdapter would re-attach the old pages (found by position) with their old tickets.
class NewMyTicketPagerAdapter(fm: FragmentManager)
    : FragmentStatePagerAdapter(fm){
    /**
     * Null is treated as an empty list, so the pager shows no pages.
     */
    var ticketList: List<MyNewTicketDatabase>? = null

    /**
     * The position must be below getCount(). A null entry in the list throws at the !!.
     */
    override fun getItem(position: Int): Fragment = NewMyTicketFragment.newInstance(ticketList?.get(position)!!)

    override fun getCount(): Int = ticketList?.size ?: 0
}
