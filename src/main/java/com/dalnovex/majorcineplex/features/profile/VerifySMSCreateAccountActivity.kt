/*
 * Shows UserGenerateRegistrationVerificationFragment for SMS verification during account creation.
 * All four values, including the member id, come from intent extras keyed with the *_BUNDLE_KEY
 * names. No password is read or kept here.
 */
package com.dalnovex.majorcineplex.features.profile

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.authorize.UserGenerateRegistrationVerificationFragment

class VerifySMSCreateAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras bundle at all every value is null; the empty-string default applies only
        // when a bundle exists but lacks the key.
        val verificationCode = intent.extras?.getString("VERIFICATION_CODE_BUNDLE_KEY", "")
        val phone = intent.extras?.getString("PHONE_BUNDLE_KEY", "")
        val email = intent.extras?.getString("EMAIL_BUNDLE_KEY", "")
        val mMemberId = intent.extras?.getString("MEMBER_ID_BUNDLE_KEY", "")
        addFragment(UserGenerateRegistrationVerificationFragment.newInstance(verificationCode, phone, email, mMemberId))
        showActionBarCenter(false)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    fun hideKeyboard() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A null currentFocus gives a null token; any exception here is ignored.
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }
}
