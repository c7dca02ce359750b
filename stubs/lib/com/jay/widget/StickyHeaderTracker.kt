// Stand-in for StickyHeaders (com.jay.widget): the part shared by the three layout managers. It
// keeps the header positions of the adapter and, after each layout or scroll, finds the header that
// owns the first visible row; when that changes it tells the adapter (onChangeSticky, and the
// ViewSetup callbacks on the header views). Headers are not drawn a second time on top of the list.
// It listens to the RecyclerView's scrolls, which also report a layout that changes the visible rows.
// Not the real library.
package com.jay.widget

import android.support.v7.widget.RecyclerView

/** The members the app calls on each of the three layout managers, served by their tracker. */
interface StickyHeadersLayout {
    val tracker: StickyHeaderTracker

    fun findHeaderIndexOrBefore(position: Int): Int = tracker.findHeaderIndexOrBefore(position)

    /** Holds the sticky header still until the scroll that follows comes to rest. */
    fun setLockSmoothScroll() = tracker.lock()

    fun setCurrentPositionSticky(position: Int) = tracker.setCurrent(position)
}

class StickyHeaderTracker(private val firstVisible: () -> Int) : RecyclerView.OnScrollListener() {
    private var view: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var headerPositions: List<Int> = emptyList()
    private var current = RecyclerView.NO_POSITION
    private var locked = false

    /** Index in the header list of the last header at or before the position, or -1. */
    fun findHeaderIndexOrBefore(position: Int): Int = headerPositions.indexOfLast { it <= position }

    fun lock() {
        locked = true
    }

    fun setCurrent(position: Int) {
        current = position
    }

    fun attach(view: RecyclerView) {
        this.view = view
        adapter = view.adapter
        view.removeOnScrollListener(this)
        view.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            locked = false
            update()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()

    private fun update() {
        val layoutManager = view?.layoutManager ?: return
        if (view?.adapter !== adapter) {
            adapter = view?.adapter
            current = RecyclerView.NO_POSITION
        }
        val sticky = adapter as? StickyHeaders ?: return
        headerPositions = (0 until layoutManager.itemCount).filter { sticky.isStickyHeader(it) }
        if (locked) return
        val index = findHeaderIndexOrBefore(firstVisible())
        val header = if (index < 0) RecyclerView.NO_POSITION else headerPositions[index]
        if (header == current) return
        val setup = sticky as? StickyHeaders.ViewSetup
        layoutManager.findViewByPosition(current)?.let { setup?.teardownStickyHeaderView(it) }
        current = header
        if (header == RecyclerView.NO_POSITION) return
        layoutManager.findViewByPosition(header)?.let { setup?.setupStickyHeaderView(it) }
        sticky.onChangeSticky(header)
    }
}
