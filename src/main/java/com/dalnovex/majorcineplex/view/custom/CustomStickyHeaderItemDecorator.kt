/*
 * A RecyclerView item decoration that draws one adapter-made header holder over the list in
 * onDrawOver.
 */
package com.dalnovex.majorcineplex.view.custom

import android.graphics.Canvas
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.shuhart.stickyheader.StickyAdapter

/**
 * Draws the header of the first visible item pinned at the top of the list; the next header
 * pushes it up as it arrives. The header view comes from the [StickyAdapter].
 */
class CustomStickyHeaderItemDecorator(adapter: StickyAdapter<*, *>?) : RecyclerView.ItemDecoration() {

    /**
     * The unchecked cast lets any holder the adapter creates be passed back to
     * onBindHeaderViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as StickyAdapter<RecyclerView.ViewHolder, *>?
    private var headerHolder: RecyclerView.ViewHolder? = null
    /**
     * The header position last bound to the holder, so the holder is rebound only when the section
     * changes.
     */
    private var boundHeaderPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Attaching to the same view again does nothing. Otherwise the decoration is removed from
        // the old view, and the cached holder is dropped, because it was created for the old
        // parent.
        if (this.recyclerView === recyclerView) return
        this.recyclerView?.removeItemDecoration(this)
        this.recyclerView = recyclerView
        headerHolder = null
        boundHeaderPosition = RecyclerView.NO_POSITION
        recyclerView?.addItemDecoration(this)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = adapter ?: return
        // An empty list draws nothing.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION || topPosition >= adapter.itemCount) return
        val headerPosition = adapter.getHeaderPositionForItem(topPosition)
        if (headerPosition == RecyclerView.NO_POSITION || headerPosition < 0) return

        // The holder is created once and then reused. It is never added to the RecyclerView and is
        // only measured and drawn onto the canvas.
        val holder = headerHolder ?: adapter.onCreateHeaderViewHolder(parent).also { headerHolder = it }
        if (boundHeaderPosition != headerPosition) {
            adapter.onBindHeaderViewHolder(holder, headerPosition)
            boundHeaderPosition = headerPosition
        }
        val header = holder.itemView
        // The header is measured and laid out on every frame, so it follows the parent's current
        // width.
        layoutHeader(parent, header)

        // The next header in view pushes this one up.
        var offset = 0f
        // Looks for the first later child that is itself a header (its header position equals its
        // own position) of another section. With a 100px header and that child's top at 60, the
        // offset is −40. A top of 100 or more keeps offset 0, but the loop still stops there.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (adapter.getHeaderPositionForItem(position) != headerPosition && position == adapter.getHeaderPositionForItem(position)) {
                if (child.top < header.height) offset = (child.top - header.height).toFloat()
                break
            }
        }
        c.save()
        // The header is laid out from x 0, so the translation adds the parent's left padding. The
        // y offset does not include the top padding.
        c.translate(parent.paddingLeft.toFloat(), offset)
        header.draw(c)
        c.restore()
    }

    private fun layoutHeader(parent: RecyclerView, header: View) {
        if (header.layoutParams == null) {
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the header take its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        header.measure(widthSpec, heightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }
}
