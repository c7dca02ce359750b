// Stand-in for StickyHeaders (com.jay.widget): the part shared by the three layout managers. It
// keeps the header positions of the adapter and, after each layout or scroll, finds the header that
// owns the first visible row; when that changes it tells the adapter (onChangeSticky, and the
// ViewSetup callbacks on the header views). Headers are not drawn a second time on top of the list.
// Not the real library.
package com.jay.widget

import android.support.v7.widget.RecyclerView

internal class StickyHeaderTracker {
    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            current = RecyclerView.NO_POSITION
        }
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

    fun onScrollStateChanged(state: Int, layoutManager: RecyclerView.LayoutManager, firstVisible: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            locked = false
            update(layoutManager, firstVisible)
        }
    }

    fun update(layoutManager: RecyclerView.LayoutManager, firstVisible: Int) {
        val sticky = adapter as? StickyHeaders ?: return
        headerPositions = (0 until layoutManager.itemCount).filter { sticky.isStickyHeader(it) }
        if (locked) return
        val index = findHeaderIndexOrBefore(firstVisible)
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
