/*
 * Defines the navigation contract that fragments call: its presenter extends the action bar
 * presenter with add and replace calls taking BaseFragment, and its view only needs setTitle.
 */
package com.dalnovex.majorcineplex.base.presenter.viewPresenter

import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.base.BaseView

class BaseFragmentPresenterNavigation {

    interface View : BaseView<Presenter> {
        fun setTitle(title: String)
    }

    interface Presenter : ActionBarViewPresenter.Presenter {

        // Fragment Navigation
        fun addNextFragment(fragment: BaseFragment)
        fun replaceFragment(id : Int , fragment: BaseFragment)
        fun replaceNextFragment(fragment: BaseFragment)
    }
}
