/*
 * Scales the two card views on either side of the ViewPager scroll point, between 0.8 and 1.1, so
 * the card sliding in grows and the one sliding out shrinks. It registers itself as a page change
 * listener when built and reads card views and the count from the CardAdapter. Scaling applies
 * only while enableScaling(true) is in effect.
 */
package com.dalnovex.majorcineplex.view.custom.cards

import android.support.v4.view.ViewPager
import android.view.View

class ShadowTransformer(private val mViewPager: ViewPager, private val mAdapter: CardAdapter) : ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private var mLastOffset: Float = 0.toFloat()
    private var mScalingEnabled: Boolean = false

    init {
        mViewPager.addOnPageChangeListener(this)
    }

    /**
     * Animates the current card only when the flag changes: it shrinks the card to 0.8 when
     * scaling turns off and grows it to 1.1 when scaling turns on. Repeat calls with the same
     * value do nothing.
     */
    fun enableScaling(enable: Boolean) {
        if (mScalingEnabled && !enable) {
            // shrink main card
            val currentCard = mAdapter.getCardViewAt(mViewPager.currentItem)

            if (currentCard != null) {
                currentCard.animate().scaleY(0.8f)
                currentCard.animate().scaleX(0.8f)
            }
        } else if (!mScalingEnabled && enable) {
            // grow main card
            val currentCard = mAdapter.getCardViewAt(mViewPager.currentItem)

            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f)
                currentCard.animate().scaleX(1.1f)
            }
        }

        mScalingEnabled = enable
    }

    override fun transformPage(page: View, position: Float) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        var position = position
        val realOffset: Float
        val next: Int
        mAdapter.baseElevation()

        // A falling offset means the user is scrolling back. Both branches give the left card at
        // index position a scale of (1 - offset) and the right card a scale of offset. Example:
        // offset 0.25 gives the left card 0.3*0.75+0.8 = 1.025 and the right card 0.875.
        if (mLastOffset > positionOffset) {
            next = position + 1
            realOffset = 1 - positionOffset
        } else {
            next = position
            realOffset = positionOffset
            position += 1
        }


        // Skips the last card, which has no right neighbour; mLastOffset then stays unchanged.
        if (position <= mAdapter.getCardCount() - 1 && next <= mAdapter.getCardCount() - 1) {

            // Scale between 0.8 and 1.1 according to the scroll offset
            val realCurrentOffset = ((1 - realOffset) * 0.3 + 0.8)
            val realNextOffset = (realOffset * 0.3 + 0.8)

            val current = mAdapter.getCardViewAt(next)
            if (current != null) {
                if (mScalingEnabled) {
                    current.scaleX = realCurrentOffset.toFloat()
                    current.scaleY = realCurrentOffset.toFloat()
                }
            }

            val next1 = mAdapter.getCardViewAt(position)
            if (next1 != null) {
                if (mScalingEnabled) {
                    next1.scaleX = realNextOffset.toFloat()
                    next1.scaleY = realNextOffset.toFloat()
                }
            }

            mLastOffset = positionOffset
        }
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
