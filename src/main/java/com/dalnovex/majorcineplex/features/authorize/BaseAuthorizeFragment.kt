/*
 * Gives authorize-flow fragments lazily cast, nullable handles to a host AuthorizeActivity or
 * LoginActivity, and makes each report whether its input passes.
 */
package com.dalnovex.majorcineplex.features.authorize

import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.login.LoginActivity

abstract class BaseAuthorizeFragment : BaseFragment() {

    protected val mAuthorizeActivity: AuthorizeActivity? by lazy { activity as? AuthorizeActivity }

    protected val mLoginActivity: LoginActivity? by lazy { activity as? LoginActivity }


    abstract fun isGoodToGo(): Boolean

}
