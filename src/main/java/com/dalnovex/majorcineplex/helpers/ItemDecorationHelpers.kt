/*
 * Holds spacing decorations that RecyclerView asks for each child's offsets during layout.
 */
package com.dalnovex.majorcineplex.helpers

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Spacing decorations for horizontal lists.
 */
object ItemDecorationHelpers {

    /**
     * Adds [space] pixels to the right of every item; without [includeEdge] the last item gets
     * none.
     */
    class ItemDecoratorRight(private val space: Int, private val includeEdge: Boolean = true) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val count = state.itemCount
            // A child with no adapter position is never treated as last and keeps the space; e.g.
            // with 5 items, position 4 is last and gets 0 when includeEdge is false.
            val isLast = position != RecyclerView.NO_POSITION && position == count - 1
            outRect.right = if (isLast && !includeEdge) 0 else space
        }
    }
}
