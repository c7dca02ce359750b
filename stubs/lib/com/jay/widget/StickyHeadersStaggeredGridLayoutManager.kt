// Stand-in for StickyHeaders (com.jay.widget): a StaggeredGridLayoutManager that follows the
// adapter's sticky header (see StickyHeaderTracker). Not the real library.
package com.jay.widget

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

class StickyHeadersStaggeredGridLayoutManager<T>(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    private val tracker = StickyHeaderTracker()

    private fun firstVisible() = findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        tracker.adapter = view.adapter
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        tracker.adapter = newAdapter
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        tracker.update(this, firstVisible())
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        tracker.update(this, firstVisible())
        return scrolled
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        tracker.onScrollStateChanged(state, this, firstVisible())
    }

    fun findHeaderIndexOrBefore(position: Int): Int = tracker.findHeaderIndexOrBefore(position)

    /** Holds the sticky header still until the scroll that follows comes to rest. */
    fun setLockSmoothScroll() = tracker.lock()

    fun setCurrentPositionSticky(position: Int) = tracker.setCurrent(position)
}
