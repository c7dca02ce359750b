/*
 * A RecyclerView subclass that adds grid positions for layout animations and a touch lock for
 * self-driven scrolls.
 */
package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController

/**
 * A RecyclerView whose layout animations also work with a grid (a GridLayoutAnimationController
 * gets each item's row and column), and whose scrolling by touch can be locked while the list
 * scrolls itself to a position; the lock ends when that scroll stops.
 */
class AnimationRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Set only by setLockSmoothScroll and cleared only when the scroll state changes to idle. A
     * lock set while the list is already idle stays on until the next scroll ends, so set it just
     * before starting the scroll.
     */
    private var isSmoothScrollLocked = false

    /** While locked, touches do not move the list; the lock is lifted when the list comes to rest. */
    fun setLockSmoothScroll(lock: Boolean) {
        isSmoothScrollLocked = lock
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) isSmoothScrollLocked = false
    }

    /**
     * Returning true while locked takes every event away from the children, and onTouchEvent below
     * consumes it without scrolling.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean =
            if (isSmoothScrollLocked) true else super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent): Boolean =
            if (isSmoothScrollLocked) true else super.onTouchEvent(e)

    override fun attachLayoutAnimationParameters(child: View, params: ViewGroup.LayoutParams, index: Int, count: Int) {
        val manager = layoutManager
        // The grid parameters are used only with a GridLayoutManager, a
        // GridLayoutAnimationController and an adapter. In every other case the default parameters
        // apply.
        if (adapter != null && manager is GridLayoutManager && layoutAnimation is GridLayoutAnimationController) {
            // An existing parameters object on the child is reused rather than replaced.
            val animationParams = (params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters)
                    ?: GridLayoutAnimationController.AnimationParameters()
            params.layoutAnimationParameters = animationParams
            val columns = manager.spanCount
            animationParams.count = count
            animationParams.index = index
            animationParams.columnsCount = columns
            // Rows are rounded up. With 7 items in 3 columns there are 3 rows, and index 4 is at
            // column 1, row 1.
            animationParams.rowsCount = (count + columns - 1) / columns
            animationParams.column = index % columns
            animationParams.row = index / columns
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
}
