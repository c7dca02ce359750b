/*
 * Serves fragments to a pager in the order they were passed to addFragment, with the count
 * following that list. addFragment does not notify the adapter, so fragments should be added
 * before the adapter is attached. Page titles come from the optional titles array by position.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

open class ViewPagerAdapter(fm: FragmentManager, private val titles: Array<String>?) : FragmentStatePagerAdapter(fm) {
    private val mFragmentList = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Fallback titles, used only when no titles were supplied
        val defaultTitle: CharSequence? = when (position) {
            0 -> "Sang"
            1 -> "Sang"
            2 -> "Sang"
            else -> null
        }
        // A supplied array must have an entry for every fragment position, or get throws.
        return titles?.get(position) ?: defaultTitle
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }
}
