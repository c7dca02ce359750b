/*
 * Builds one pager page per CategoryMovieModel, picks the fragment class from the tab kind the
 * item reports, and uses the item's name as the page title. The filter type is read from
 * filterTypeListener each time a page is created, so pages created later use the filter current at
 * that moment. FragmentStatePagerAdapter calls getItem only for pages that have no saved instance.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.dalnovex.majorcineplex.model.CategoryMovieModel
import com.dalnovex.majorcineplex.tabbar.TabManageWebView
import com.dalnovex.majorcineplex.tabbar.TabMoviesChildFragment
import com.dalnovex.majorcineplex.tabbar.TabMoviesComingSoonChildFragment
import com.dalnovex.majorcineplex.tabbar.onChangeFilterType

class MovieCategoryFragmentAdapter(fragmentManager: FragmentManager,
                                   private var categoryMovieModel: List<CategoryMovieModel>,
                                   private var filterTypeListener: onChangeFilterType)
    : FragmentStatePagerAdapter(fragmentManager){

    override fun getCount(): Int = categoryMovieModel.size

    override fun getItem(position: Int): Fragment {
        val item = categoryMovieModel.getOrNull(position)
        // A position with no item, or an item that matches none of the four tab kinds, gets an
        // empty Fragment instead of null.
        var fragment = Fragment()

        if (item != null) {
            // The checks run in order, so an item that reports more than one kind gets the first
            // match; showing and advance-ticket tabs share one fragment class and differ only by
            // isAdvanceTicket.
            when {
                item.isTabShowing() -> {
                    fragment = TabMoviesChildFragment.newInstance(categoryId = item.id ?: "",
                            isAdvanceTicket = false,
                            filterType = filterTypeListener.getFilterType())
                }
                item.isTabComingSoon() -> {
                    fragment = TabMoviesComingSoonChildFragment.newInstance(
                            filterType = filterTypeListener.getFilterType())
                }
                item.isTabAdvanceTicket() -> {
                    fragment = TabMoviesChildFragment.newInstance(categoryId = item.id ?: "",
                            isAdvanceTicket = true,
                            filterType = filterTypeListener.getFilterType())
                }
                item.isTabWebView() -> {
                    fragment = TabManageWebView.newInstance(item.id ?: "")
                }
            }
        }

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Unlike getItem, this indexes the list directly and throws for a position outside it.
        return categoryMovieModel[position].name
    }
}
