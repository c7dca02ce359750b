// Stand-in for StickyHeader (com.shuhart.stickyheader): an adapter that can also make and bind the
// header row an item belongs to, for a sticky-header decoration to draw. Not the real library.
package com.shuhart.stickyheader

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

abstract class StickyAdapter<SVH : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract fun getHeaderPositionForItem(itemPosition: Int): Int
    abstract fun onBindHeaderViewHolder(holder: SVH?, headerPosition: Int)
    abstract fun onCreateHeaderViewHolder(parent: ViewGroup?): SVH
}
