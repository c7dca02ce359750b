/*
 * Runs once after the mcash RecyclerView has been laid out. When the last item is not fully
 * visible, it shows the shadow image and sets the adapter's hasShadow flag; otherwise it clears
 * both. It then unregisters itself.
 */
package com.dalnovex.majorcineplex.tabbar

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.dalnovex.majorcineplex.adapter.ProfileMcashAdapter

class ShadowLayoutListener(
        private val rvMcash: RecyclerView,
        private val ivShadow: ImageView) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (rvMcash.layoutManager is LinearLayoutManager &&
                rvMcash.adapter is ProfileMcashAdapter) {
            val mAdapter = rvMcash.adapter as ProfileMcashAdapter
            val mLayoutManager = rvMcash.layoutManager as LinearLayoutManager
            val lastVisiblePosition = mLayoutManager.findLastCompletelyVisibleItemPosition()

            // With 5 items, a last fully visible position of 3 shows the shadow, as does -1 when
            // no item is whole. A position of 4 hides it.
            if (lastVisiblePosition < (mAdapter.itemCount - 1)) {
                mAdapter.hasShadow = true
                ivShadow.visibility = View.VISIBLE
            } else {
                mAdapter.hasShadow = false
                ivShadow.visibility = View.GONE
            }

            mAdapter.notifyDataSetChanged()
        }

        rvMcash.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
