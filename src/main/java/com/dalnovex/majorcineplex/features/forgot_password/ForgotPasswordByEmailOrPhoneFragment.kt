/*
 * Collects the reset key for the forgot-password flow and hands it to the MainForgotPassword
 * listener. The listener must be set before the fragment resumes, because isPhoneType asks it for
 * the chosen type every time it is read, and with no listener the fragment acts as the email step.
 * onResume sets the title, keyboard type and hint for that type. The text watcher added in
 * onActivityCreated keeps "next" enabled only while the field has non-blank text. A click trims
 * the entry and validates it with isGoodToGo, and only after that calls requestInitPasswordReset.
 */
package com.dalnovex.majorcineplex.features.forgot_password

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.ValidationUtils

/**
 * Second step of the forgot-password flow: takes the email or the phone number, depending on the
 * type the listener reports, checks it and asks the listener to start the reset, which sends the
 * code. One instance serves both types, so the texts are set on every resume.
 */
class ForgotPasswordByEmailOrPhoneFragment : BaseFragment() {

    companion object {
        fun newInstance(): ForgotPasswordByEmailOrPhoneFragment = ForgotPasswordByEmailOrPhoneFragment()
    }

    /**
     * Owner of the flow. It stays null until setListener is called, and until then every call made
     * through it is skipped.
     */
    private var mListener: MainForgotPassword? = null

    fun setListener(listener: MainForgotPassword) {
        mListener = listener
    }

    /**
     * Computed on every read rather than stored, so a type changed on the listener between visits
     * takes effect at the next resume and the next click. A null listener gives false, which means
     * the email step.
     */
    private val isPhoneType: Boolean
        get() = mListener?.getResetType() == MainForgotPasswordFragment.ForgotPasswordType.PHONE

    override fun layoutId(): Int = R.layout.fragment_forgot_password_by_email_or_phone

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "forgot_password")
        val input = view?.findViewById<AppCompatEditText>(R.id.et_email_or_phone)
        if (isPhoneType) {
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = getString(R.string.confirm_phone)
            input?.inputType = InputType.TYPE_CLASS_PHONE
            input?.hint = "Mobile number"
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = getString(R.string.confirm_email)
            input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            input?.hint = "Email"
        }
        // Runs again after the field is reconfigured, because text typed for the other type may
        // still be there and the watcher fires only on edits.
        validateEnableButton()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<AppCompatEditText>(R.id.et_email_or_phone)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEnableButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view?.findViewById<AppCompatTextView>(R.id.tv_next)?.setOnClickListener {
            // Trimming keeps surrounding spaces from failing the checks or reaching the listener.
            // A missing view or field gives the empty string, which the email pattern rejects.
            val keyReset = view?.findViewById<AppCompatEditText>(R.id.et_email_or_phone)?.text?.toString()?.trim() ?: ""
            if (isGoodToGo(keyReset)) {
                // The keyboard is hidden only for an entry that passed the checks, so after an
                // error dialog it stays up for the correction.
                mActivity?.hideSoftKeyboard()
                mListener?.requestInitPasswordReset(keyReset)
            }
        }
    }

    /**
     * Shows the error dialog itself and returns false when the entry is not a valid phone number
     * or email address.
     */
    private fun isGoodToGo(keyReset: String): Boolean {
        if (isPhoneType) {
            // -1 means valid, any other value is the string resource of the error.
            val invalidCase = ValidationUtils.isValidPhoneNumber(keyReset)
            if (invalidCase != -1) {
                DialogUtils.createDialogError(mActivity, message = getString(invalidCase))
                return false
            }
        } else if (!Patterns.EMAIL_ADDRESS.matcher(keyReset).matches()) {
            DialogUtils.createDialogError(mActivity, message = getString(R.string.invalid_email_error_message))
            return false
        }
        return true
    }

    private fun validateEnableButton() {
        val text = view?.findViewById<AppCompatEditText>(R.id.et_email_or_phone)?.text
        // isNullOrBlank treats an entry of only spaces as empty, in line with the trim done before
        // validation; for example, "  " keeps "next" disabled.
        view?.findViewById<AppCompatTextView>(R.id.tv_next)?.isEnabled = !text.isNullOrBlank()
    }
}
