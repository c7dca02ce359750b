/*
 * Login screen for members: email and password sign-in, a keep-me-logged-in toggle, and links to
 * forgot-password and registration, all routed through one onClick by view id. Views are bound and
 * listeners set in onActivityCreated. Sign-in goes to the host login activity only after
 * isGoodToGo finds both fields filled. Activity results are forwarded to the host's
 * mCallbackManager so the Facebook button can finish its flow.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.facebook.login.widget.LoginButton
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.forgot_password.ForgotPasswordActivity
import com.dalnovex.majorcineplex.features.login.BaseLoginFragment
import com.dalnovex.majorcineplex.utils.Utils
import kotlinx.android.synthetic.main.fragment_member_type.*

class MemberTypeFragment : BaseLoginFragment(), View.OnClickListener {

    // Mirrors the toggle's state; updateStickKeepMeLogin keeps it in step with the icon and the
    // stored preference.
    private var mIsKeepMeLogin: Boolean = false
    private lateinit var fb_login_button: LoginButton
    private lateinit var btnRegister: TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fb_login_button = requireView().findViewById(R.id.fb_login_button)
        btnRegister = requireView().findViewById(R.id.tv_register)
        fb_login_button.setOnClickListener(this)
        btnRegister.setOnClickListener(this)
        tv_forgot_password.setOnClickListener(this)
        tv_login.setOnClickListener(this)
        // Each time the activity is created, the toggle is forced on and true is written to
        // preferences, replacing any earlier choice.
        updateStickKeepMeLogin(true)
        ll_keep_me_login.setOnClickListener(this)
    }

    // Updates the flag, icon and preference together; if mActivity or its preference is null, only
    // the flag and icon change.
    private fun updateStickKeepMeLogin(shouldStick: Boolean) {
        mIsKeepMeLogin = shouldStick
        if (shouldStick) {
            img_keep_me_login.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_keep_me_selected))
        } else {
            img_keep_me_login.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_keep_me_unselected))
        }
        mActivity?.mSharedPreference?.setKeepMeLogin(mIsKeepMeLogin)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fb_login_button -> {
                // This branch only records the event; it starts no login itself.
                MajorApplication.trackEvent("facebook_login_click")
            }
            R.id.ll_keep_me_login -> {
                updateStickKeepMeLogin(!mIsKeepMeLogin)
            }
            R.id.tv_forgot_password -> {
                // The fields are cleared before leaving, so they are empty when the user comes
                // back.
                ed_email.setText("")
                ed_password.setText("")
                mLoginActivity?.startActivity(ForgotPasswordActivity.getStartIntent(mLoginActivity!!))
            }
            R.id.tv_login -> {
                MajorApplication.trackEvent("login_click")
                mLoginActivity?.hideSoftKeyboard()
                // On failure isGoodToGo has already shown the error dialog, so nothing more is
                // done here.
                if (isGoodToGo()) {
                    mLoginActivity?.loginFromLoginPage(ed_email.text.toString(), ed_password.text.toString())
                }
            }
            R.id.tv_register -> {
                MajorApplication.trackEvent("register_click")
                mLoginActivity?.showSelectMemberCardActivity(null, null)
            }
            else -> Unit
        }
    }

    override fun layoutId(): Int = R.layout.fragment_member_type

    // Email is checked before password, and either empty field shows the same message; a field
    // holding only spaces counts as filled.
    override fun isGoodToGo(): Boolean {
        if (ed_email.text.isEmpty()) {
            val errorMessage = getString(R.string.invalid_user_credentials_error_message)
            displayErrorDialog(errorMessage)
            return false
        }

        if (ed_password.text.isEmpty()) {
            val errorMessage = getString(R.string.invalid_user_credentials_error_message)
            displayErrorDialog(errorMessage)
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The close listener is set again on every resume.
        img_close_action.setOnClickListener { mLoginActivity?.finish() }
    }

    override fun onStop() {
        mLoginActivity?.hideSoftKeyboard()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on whatever its requestCode; nothing happens when the host or its
        // manager is null.
        mLoginActivity?.mCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
