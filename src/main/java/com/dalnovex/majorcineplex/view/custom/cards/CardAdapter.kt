/*
 * Lets a scroll listener fetch card views by position, count cards and read a base elevation.
 */
package com.dalnovex.majorcineplex.view.custom.cards

import android.widget.FrameLayout

interface CardAdapter {
    fun getCardViewAt(position: Int): FrameLayout?
    fun getCardCount(): Int

    fun baseElevation(): Float

    companion object {
        const val MAX_ELEVATION_FACTOR = 5
    }
}
