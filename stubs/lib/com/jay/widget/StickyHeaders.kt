// Stand-in for StickyHeaders (com.jay.widget), in the variant the app uses: an adapter marks its
// header rows and is told when another header becomes the sticky one. Not the real library.
package com.jay.widget

import android.view.View

interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
    fun onChangeSticky(position: Int)

    interface ViewSetup {
        fun setupStickyHeaderView(stickyHeader: View)
        fun teardownStickyHeaderView(stickyHeader: View)
    }
}
