/*
 * Pairs a fragment view contract, which only adds setTitleApp, with an empty presenter contract.
 */
package com.dalnovex.majorcineplex.base.presenter

import com.dalnovex.majorcineplex.base.BasePresenter
import com.dalnovex.majorcineplex.base.BaseView

class BaseFragmentViewPresenter {

    interface View : BaseView<BasePresenter> {
        fun setTitleApp()
    }

    interface Presenter : BasePresenter {

    }
}
