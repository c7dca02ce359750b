/*
 * Extends the action bar contracts: the activity view gains fragment add, replace and title size
 * calls, and the presenter gains getFragment.
 */
package com.dalnovex.majorcineplex.base.presenter.viewPresenter

import com.dalnovex.majorcineplex.base.BaseFragment

class BaseActivityViewPresenter {

    interface View : ActionBarViewPresenter.View {

        // Base Activity Fragment Setting
        fun addFragment(fragment: BaseFragment)
        fun replaceFragment(id : Int , fragment: BaseFragment)

        fun setTitleSize(fontSize: Int)
    }

    interface Presenter : ActionBarViewPresenter.Presenter {

        // Base Activity Fragment Setter
        fun getFragment()

    }

}
