/*
 * Hosts the forgot-password steps in a single activity: onCreate titles the action bar and adds
 * the first fragment only on a fresh start, and each step moves on by calling replaceFragment,
 * which hides the keyboard before the swap.
 */
package com.dalnovex.majorcineplex.features.forgot_password

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment

/**
 * Host of the forgot-password flow. MainForgotPasswordFragment sits in the default container and
 * drives the steps (type, email or phone, OTP, new password), which it swaps into its own
 * content container through replaceFragment.
 */
class ForgotPasswordActivity : BaseActivity() {

    companion object {
        /**
         * The intent carries no extras.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, ForgotPasswordActivity::class.java)
    }

    override fun layoutId(): Int = R.layout.activity_forgot_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateActionBarTitle(getString(R.string.forgot_password))
        showActionBarLeft(true, false)
        showActionBarRight(false)
        // After recreation the fragment manager restores the flow itself.
        if (savedInstanceState == null) {
            addFragment(R.id.fl_fragment_container, MainForgotPasswordFragment.newInstance(), false)
        }
    }

    /**
     * Replaces the step shown in the given container; with addToBackStack the back button returns
     * to the previous step, otherwise it leaves the screen.
     */
    fun replaceFragment(id: Int, fragment: BaseFragment, addToBackStack: Boolean) {
        // The keyboard from a text-entry step is hidden first, so it does not stay open over the
        // next step.
        hideSoftKeyboard()
        replaceBaseFragment(id, fragment, addToBackStack)
    }
}
