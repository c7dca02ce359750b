/*
 * A ViewPager subclass that routes both touch entry points through one swipe detector before the
 * ViewPager's own handling.
 */
package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager that also reports horizontal swipes to a [SwiperListener]: a drag to the right
 * (towards the page on the left) is onLeftSwipe, a drag to the left is onRightSwipe. A listener
 * that returns true takes the swipe, and the pager does not move. Swipes are also seen when the
 * events arrive only as moves, as when another view forwards its touches here.
 */
class SwiperViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface SwiperListener {
        fun onLeftSwipe(): Boolean
        fun onRightSwipe(): Boolean
    }

    private var mSwiperListener: SwiperListener? = null
    /**
     * The x position where the current measurement started, or null when no gesture is being
     * tracked.
     */
    private var startX: Float? = null
    /**
     * 50dp, which is 150px at density 3.
     */
    private val threshold = 50 * resources.displayMetrics.density

    fun setmSwiperListener(listener: SwiperListener?) {
        mSwiperListener = listener
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The same gesture can pass through both the intercept and the touch handler. Each report
        // resets startX, so the next swipe is measured from that point.
        if (detectSwipe(ev)) return true
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (detectSwipe(ev)) return true
        return super.onInterceptTouchEvent(ev)
    }

    /** True when a swipe was reported and its listener took it. */
    private fun detectSwipe(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val start = startX
                // A move with no preceding down starts tracking from that point.
                if (start == null) {
                    startX = ev.x
                } else {
                    val dx = ev.x - start
                    if (Math.abs(dx) >= threshold) {
                        // Measuring restarts after each report, so one long drag reports again for
                        // every further 50dp. Example: start 100, threshold 150, and a move to 260
                        // gives dx 160 and onLeftSwipe.
                        startX = ev.x
                        // With no listener, the event goes on to the ViewPager.
                        val listener = mSwiperListener ?: return false
                        return if (dx > 0) listener.onLeftSwipe() else listener.onRightSwipe()
                    }
                }
            }
            // A finished or cancelled gesture clears the start point, so the next move starts a
            // new measurement.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startX = null
        }
        return false
    }
}
