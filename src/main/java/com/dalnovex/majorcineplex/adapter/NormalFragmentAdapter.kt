/*
 * Serves a fixed list of fragments to a state-saving pager, returning the stored fragment instance
 * for each page and using the list size as the page count.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.dalnovex.majorcineplex.base.BaseFragment

class NormalFragmentAdapter(fragmentManager: FragmentManager,
                            private var fragmentsList: ArrayList<BaseFragment>)
    : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = fragmentsList[position]

    override fun getCount() = fragmentsList.size

}
