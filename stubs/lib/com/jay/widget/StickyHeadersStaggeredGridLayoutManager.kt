// Stand-in for StickyHeaders (com.jay.widget): a StaggeredGridLayoutManager that follows the
// adapter's sticky header (see StickyHeaderTracker). Not the real library.
package com.jay.widget

import android.support.v7.widget.StaggeredGridLayoutManager
import android.support.v7.widget.RecyclerView

class StickyHeadersStaggeredGridLayoutManager<T>(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation), StickyHeadersLayout
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    override val tracker = StickyHeaderTracker { findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        tracker.attach(view)
    }
}
