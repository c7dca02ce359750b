/*
 * Implements both the activity presenter and the fragment navigation presenter by passing each
 * call straight on to the activity View. Fragments and the activity therefore go through one
 * object for action bar and fragment changes. It keeps no state beyond the view reference, and
 * start does nothing.
 */
package com.dalnovex.majorcineplex.base.presenter

import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.base.presenter.viewPresenter.BaseActivityViewPresenter
import com.dalnovex.majorcineplex.base.presenter.viewPresenter.BaseFragmentPresenterNavigation

class BaseActivityPresenter(val view: BaseActivityViewPresenter.View) :
        BaseActivityViewPresenter.Presenter,
        BaseFragmentPresenterNavigation.Presenter {

    override fun start() {

    }

    override fun getFragment() {
        // Adds a new, empty BaseFragment through the view's add path.
        view.addFragment(BaseFragment())
    }

    override fun replaceNextFragment(fragment: BaseFragment) {
        // Always targets container id 0. Callers that need another id go through replaceFragment
        // instead.
        view.replaceFragment(0, fragment)
    }

    override fun replaceFragment(id: Int, fragment: BaseFragment) {
        view.replaceFragment(id, fragment)
    }

    override fun setActionBarTitle(title: String) {
        view.setActionBarTitle(title)
    }

    override fun setActionBarLeft(isVisible: Boolean, isSearch: Boolean) {
        view.showActionBarLeft(isVisible, isSearch)
    }

    override fun setActionBarRight(isVisible: Boolean) {
        view.showActionBarRight(isVisible)
    }

    override fun addNextFragment(fragment: BaseFragment) {
        view.addFragment(fragment)
    }

    override fun setActionBarCenter(isVisible: Boolean) {
        view.showActionBarCenter(isVisible)
    }

    /**
     * The presenter and view use different names for this call, and the font size is passed on
     * unchanged.
     */
    override fun setTitleFontSize(fontSize: Int) {
        view.setTitleSize(fontSize)
    }

    override fun showActionBarRightText(isVisible: Boolean) {
        view.showActionBarRightText(isVisible)
    }

    override fun showLeftActionBarTimer(isVisible: Boolean) {
        view.showLeftActionBarTimer(isVisible)
    }
}
