package com.dalnovex.majorcineplex.base.presenter.viewPresenter

import com.dalnovex.majorcineplex.base.BasePresenter
import com.dalnovex.majorcineplex.base.BaseView

class ActionBarViewPresenter {

    /**
     * Each show call takes a visibility flag, so one method both shows and hides its part of the
     * action bar.
     */
    interface View : BaseView<Presenter> {

        // Action Bar Title
        fun setActionBarTitle(title: String)
        // For Set Left
        fun showActionBarLeft(isVisible: Boolean, isSearch: Boolean)
        // For Set Right
        fun showActionBarRight(isVisible: Boolean)
        // For Set Center
        fun showActionBarCenter(isVisible: Boolean)
        // For Set Right Text
        fun showActionBarRightText(isVisible: Boolean)
        // For Set Left Timer
        fun showLeftActionBarTimer(isVisible: Boolean)
    }

    /**
     * Presenter-side mirror of the View calls; implementers forward each setting to the matching
     * show method.
     */
    interface Presenter : BasePresenter {

        // Action Bar Left Setting
        fun setActionBarLeft(isVisible: Boolean, isSearch: Boolean)
        // Action Bar Right Setting
        fun setActionBarRight(isVisible: Boolean)
        // Action Bar Center Setting
        fun setActionBarCenter(isVisible: Boolean)
        // Action Bar Font Size
        fun setTitleFontSize(fontSize: Int)
        // Action Bar Right Text
        fun showActionBarRightText(isVisible: Boolean)
        // Action Bar Left Timer
        fun showLeftActionBarTimer(isVisible: Boolean)

    }
}
