/*
 * A ViewPager whose drag handling can be switched off with setPagingEnabled.
 */
package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager whose swiping can be turned off (the main screen changes pages through the bottom
 * navigation only); pages can still be set in code.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var isPagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }

    /**
     * When paging is disabled, super is never called, so the pager sees no drags. Child views
     * still get their touches, and setCurrentItem still works.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
            isPagingEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
            isPagingEnabled && super.onTouchEvent(ev)
}
