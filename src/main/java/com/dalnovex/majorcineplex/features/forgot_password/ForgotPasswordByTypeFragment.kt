/*
 * Lets the user pick reset by email or by phone and forwards the pick to the MainForgotPassword
 * listener. The listener must be set with setListener before the buttons are tapped, or the taps
 * are dropped. Both buttons skip their callback when isMultiClicked reports a repeated tap. This
 * screen is tracked under the same screen name as the input step.
 */
package com.dalnovex.majorcineplex.features.forgot_password

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment

/**
 * First step of the forgot-password flow: the user chooses to reset by email or by phone. The
 * choice goes to the listener, which shows the input step.
 */
class ForgotPasswordByTypeFragment : BaseFragment() {

    companion object {
        fun newInstance(): ForgotPasswordByTypeFragment = ForgotPasswordByTypeFragment()
    }

    private var mListener: MainForgotPassword? = null

    fun setListener(listener: MainForgotPassword) {
        mListener = listener
    }

    override fun layoutId(): Int = R.layout.fragment_forgot_password_by_type

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "forgot_password")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.findViewById<View>(R.id.tv_forgot_password_by_email)?.setOnClickListener {
            if (!isMultiClicked()) mListener?.forgotByEmail()
        }
        view?.findViewById<View>(R.id.tv_forgot_password_by_phone)?.setOnClickListener {
            if (!isMultiClicked()) mListener?.forgotByPhone()
        }
    }
}
