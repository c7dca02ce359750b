/*
 * Final step of a password reset, where the user types and confirms a new password for the account
 * named by `keyReset`. That key is also shown as the email or phone on screen. Each password field
 * has a watcher that calls `ValidationUtils.validatePassword`, which returns -1 or a string
 * resource id used as the error text. The watcher sets the error on that field's layout, then
 * calls `validateEnableButton` to recompute the reset button from both fields. The reset click
 * passes the key and the new password to the host listener, and the title is picked from the
 * listener's reset type.
 */
package com.dalnovex.majorcineplex.features.forgot_password

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.utils.ValidationUtils

class ForgotPasswordResetFragment: BaseFragment() {

    companion object {
        /**
         * Only the reset key is passed in; it is read back under "id".
         */
        fun newInstance(keyReset: String): ForgotPasswordResetFragment {
            val fragment = ForgotPasswordResetFragment()
            val args = Bundle()
            args.putString("id", keyReset)
            fragment.arguments = args
            return fragment
        }
    }

    var listener: MainForgotPassword? = null
    var keyReset = ""

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "forgot_password")
    }

    override fun layoutId(): Int {
        return R.layout.fragment_forgot_password_reset
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (arguments?.containsKey("id") == true)
            keyReset = arguments?.getString("id") ?: ""

        // The reset key is displayed as-is as the email or phone label.
        view?.findViewById<AppCompatTextView>(R.id.tv_email_or_phone)?.text = keyReset

        // The password variation masks typed characters in both fields.
        view?.findViewById<AppCompatEditText>(R.id.et_password)?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        view?.findViewById<AppCompatEditText>(R.id.et_confirm_password)?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD


        // Confirm Password
        view?.findViewById<AppCompatEditText>(R.id.et_confirm_password)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Checks the password field against the confirmation text; any result other than
                // -1 is turned into that field's error message through `getString`.
                val password_wrong: Int = ValidationUtils.validatePassword(view?.findViewById<AppCompatEditText>(R.id.et_password)!!.text.toString(), s.toString())
                if (password_wrong != -1) {
                    view?.findViewById<TextInputLayout>(R.id.tl_confirm_password)!!.error = getString(password_wrong)
                } else {
                    view?.findViewById<TextInputLayout>(R.id.tl_confirm_password)!!.error = null
                }
                validateEnableButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Password
        view?.findViewById<AppCompatEditText>(R.id.et_password)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Passes the password text as both arguments, so this error reflects the password
                // alone and not a mismatch with the confirmation; mismatches surface through the
                // confirm watcher and `validateEnableButton`.
                val password: Int = ValidationUtils.validatePassword(view?.findViewById<AppCompatEditText>(R.id.et_password)!!.text.toString(), view?.findViewById<AppCompatEditText>(R.id.et_password)!!.text.toString())
                if (password != -1) {
                    view?.findViewById<TextInputLayout>(R.id.tl_password)!!.error = getString(password)
                } else {
                    view?.findViewById<TextInputLayout>(R.id.tl_password)!!.error = null
                }
                // Both watchers end here, so after an edit to either field the button reflects the
                // current pair, not just the field that changed.
                validateEnableButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Reset
        view?.findViewById<AppCompatTextView>(R.id.tv_reset)?.setOnClickListener {
            // Only the password field is sent; the confirmation is used just for validation.
            listener?.requestResetPassword(keyReset, view?.findViewById<AppCompatEditText>(R.id.et_password)!!.text.toString())
        }

        // The listener is read at this point, so it must be set before `onActivityCreated`; if it
        // is null, the comparison fails and the email title shows.
        if (listener?.getResetType() == MainForgotPasswordFragment.ForgotPasswordType.PHONE) {
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = getString(R.string.confirm_phone)
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = getString(R.string.confirm_email)
        }
    }

    /**
     * Enables reset exactly when `validatePassword` returns -1 for the current password and
     * confirmation pair, and disables it for any error id.
     */
    fun validateEnableButton() {
        val password: Int = ValidationUtils.validatePassword(view?.findViewById<AppCompatEditText>(R.id.et_password)?.text.toString(), view?.findViewById<AppCompatEditText>(R.id.et_confirm_password)?.text.toString())
        if (password == -1) {
            view?.findViewById<AppCompatTextView>(R.id.tv_reset)?.isEnabled = true
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tv_reset)?.isEnabled = false
        }
    }
}
