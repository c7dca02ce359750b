/*
 * Tab-syncing page listener whose scroll-state callback does nothing, so the inherited
 * scroll-state handling never runs.
 */
package com.dalnovex.majorcineplex.features.promotion

import android.support.design.widget.TabLayout

class TabLayoutPageChangeListener(tabLayout:TabLayout) : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {

    override fun onPageScrollStateChanged(state: Int) {
        //Empty Override
    }


}
