/*
 * Hosts the SMS verification step started by VerifyAccountActivity. It reads the code, phone and
 * email from intent extras and the member id from mUserManager, then shows
 * UserGenerateRegistrationVerificationFragment with them. The password extra is kept in the public
 * mPassword field rather than passed to the fragment.
 */
package com.dalnovex.majorcineplex.features.profile

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.authorize.UserGenerateRegistrationVerificationFragment

class VerifySMSActivity : BaseActivity() {

    var mPassword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting this activity without any extras throws here; a missing single key falls back
        // to an empty string instead.
        val extras = intent.extras!!
        val verificationCode = extras.getString("verificationCode", "")
        val password = extras.getString("password", "")
        val phone = extras.getString("phone", "")
        val email = extras.getString("email", "")
        val mMemberId = mUserManager?.mMemberId
        mPassword = password
        addFragment(UserGenerateRegistrationVerificationFragment.newInstance(verificationCode, phone, email, mMemberId))
        showActionBarCenter(false)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen loses the foreground.
        hideKeyboard()
    }

    fun hideKeyboard() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus may be null, leaving a null token; any exception from this call is
            // swallowed.
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }
}
