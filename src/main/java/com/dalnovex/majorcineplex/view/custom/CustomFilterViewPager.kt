/*
 * A ViewPager with side padding, page margin and a transformer that shrinks and fades pages by
 * their distance from the current one.
 */
package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

/**
 * A card carousel: the pages beside the current one stay partly visible, smaller and faded.
 */
class CustomFilterViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    init {
        // The 40dp side padding stays visible, so neighbouring pages show inside it.
        clipToPadding = false
        val sidePadding = (40 * resources.displayMetrics.density).toInt()
        setPadding(sidePadding, 0, sidePadding, 0)
        pageMargin = (8 * resources.displayMetrics.density).toInt()
        setPageTransformer(false) { page: View, position: Float ->
            // position is measured from the padded start, so the current page sits a little off 0.
            val offset = position - paddingLeft.toFloat() / maxOf(1, width - paddingLeft - paddingRight)
            // Clamped at 1, so neighbouring pages and those beyond get scale 0.9 and alpha 0.6.
            val distance = Math.min(1f, Math.abs(offset))
            val scale = 1f - 0.1f * distance
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = 1f - 0.4f * distance
        }
    }
}
