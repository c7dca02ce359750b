/*
 * Login fragments report readiness through isGoodToGo and reach their host as LoginActivity, or
 * null under any other activity.
 */
package com.dalnovex.majorcineplex.features.login

import com.dalnovex.majorcineplex.base.BaseFragment

abstract class BaseLoginFragment : BaseFragment() {

    abstract fun isGoodToGo(): Boolean

    protected val mLoginActivity: LoginActivity? by lazy {
        activity as? LoginActivity
    }
}
