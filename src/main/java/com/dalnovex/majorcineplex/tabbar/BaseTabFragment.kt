/*
 * Tab fragments must support scrolling to top, and mMainActivity resolves the host lazily, null
 * unless it is MainActivity.
 */
package com.dalnovex.majorcineplex.tabbar

import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.base.BaseFragment

abstract class BaseTabFragment : BaseFragment() {
    protected val mMainActivity: MainActivity? by lazy { activity as? MainActivity }

    abstract fun notifyScrollTop()
}
