// Stand-in for StickyHeaders (com.jay.widget): a GridLayoutManager that follows the adapter's
// sticky header (see StickyHeaderTracker). Not the real library.
package com.jay.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

class StickyHeadersGridLayoutManager<T>(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount), StickyHeadersLayout
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    override val tracker = StickyHeaderTracker { findFirstVisibleItemPosition() }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        tracker.attach(view)
    }
}
