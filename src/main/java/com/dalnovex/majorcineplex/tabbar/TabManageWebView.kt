/*
 * Holds one movie category screen inside an empty container and swaps it by tab visibility. When
 * the tab becomes visible, a new TabMoviesCategoryFragment for categoryId replaces the container's
 * content. When it is hidden, an empty fragment replaces it. Both swaps happen only after the
 * fragment has resumed at least once, and categoryId comes from the arguments set by newInstance.
 */
package com.dalnovex.majorcineplex.tabbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnovex.majorcineplex.base.BaseFragment

import th.co.invp.majorcineplexcambodia.R

class TabManageWebView : BaseFragment() {

    /**
     * Filled in onCreateView from the arguments, and left as an empty string when the key is
     * missing.
     */
    private var categoryId: String = ""
    /**
     * Becomes true on the first onResume and is never cleared here, so visibility hints before
     * that change nothing.
     */
    private var onResume: Boolean = false

    // The category fragment is only kept while this tab is visible; otherwise an empty one replaces it
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && onResume) {
            childFragmentManager.beginTransaction().apply {
                // A new child is created on every show, so the category screen is rebuilt rather
                // than restored.
                val movieFragment = TabMoviesCategoryFragment.newInstance(categoryId)
                replace(R.id.content_container, movieFragment)
                // Allowing state loss lets the swap commit even after the state has been saved,
                // but that swap may then be lost on restore.
                commitAllowingStateLoss()
            }
        } else if (!isVisibleToUser && onResume) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.content_container, TabEmpty.newInstance())
                commitAllowingStateLoss()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        onResume = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        categoryId = arguments?.getString("CATEGORY_MOVIE_ID_BUNDLE_KEY")
                ?: ""
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun layoutId(): Int = com.dalnovex.majorcineplex.R.layout.fragment_empty


    companion object {
        /**
         * The key must match the one read in onCreateView.
         */
        fun newInstance(categoryMovieId: String): TabManageWebView {
            val bundle = Bundle()
            bundle.putString("CATEGORY_MOVIE_ID_BUNDLE_KEY", categoryMovieId)
            return TabManageWebView().apply { arguments = bundle }
        }
    }
}
