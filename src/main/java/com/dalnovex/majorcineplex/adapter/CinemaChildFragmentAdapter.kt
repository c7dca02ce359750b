/*
 * Supplies a pager with three cinema tabs, each a TabCinemasChildFragment built from the same
 * listener, selection flag, movie id and calendar, plus its tab index. FragmentStatePagerAdapter
 * can destroy a page's fragment and call getItem again later. The new fragment is then built from
 * whatever values these var fields hold at that time.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.tabbar.TabCinemasChildFragment
import com.dalnovex.majorcineplex.tabbar.TabCinemasFragment

import java.util.Calendar

class CinemaChildFragmentAdapter(fragmentManager: FragmentManager,
                                 var context: Context,
                                 var listener: TabCinemasFragment,
                                 var isSelectCinema: Boolean,
                                 var movieId: String = "",
                                 var selectedCalendar: Calendar? = null) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return TabCinemasChildFragment.newInstance(listener, isSelectCinema, movieId, selectedCalendar, position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Index 0 is the favorites tab, 1 the cinemas tab and 2 the system type tab; any other
        // index gets an empty title.
        return when (position) {
            0 -> context.getString(R.string.cinema_filter_favorite)
            1 -> context.getString(R.string.cinema_filter_cinemas)
            2 -> context.getString(R.string.cinema_filter_system_type)
            else -> ""
        }
    }

    /**
     * The count is fixed at 3 to match the three titles above.
     */
    override fun getCount(): Int = 3
}
