/*
 * Placeholder tab fragment that only inflates an empty layout; newInstance returns a fresh
 * instance with no arguments.
 */
package com.dalnovex.majorcineplex.tabbar

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment

class TabEmpty : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_empty
    }

    companion object {
        fun newInstance(): TabEmpty {
            return TabEmpty()
        }
    }
}
