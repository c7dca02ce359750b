/*
 * Shows the one-time-code step of a password reset and hands the entered code back to its host.
 * The reset key, reference code and prefix come in through the fragment arguments and are shown on
 * screen. The submit button is enabled once six or more characters are typed. Resend and submit
 * clicks go through `listener`, which the host must assign: if it is null, both clicks do nothing.
 * The title text is chosen again on every resume from the listener's reset type.
 */
package com.dalnovex.majorcineplex.features.forgot_password

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment

class ForgotPasswordOTPFragment : BaseFragment() {
    /**
     * Assigned from outside the fragment; every request from this screen passes through it, so a
     * null value makes the resend and submit clicks do nothing.
     */
    var listener: MainForgotPassword? = null
    var keyReset = ""
    var refCode = ""
    var prefix = ""

    companion object {
        /**
         * Values are stored under the same keys that `onActivityCreated` reads back, with
         * `refCode` under "member_type_selection", so both places must change together.
         */
        fun newInstance(keyReset: String, refCode: String, prefix: String): ForgotPasswordOTPFragment {
            val fragment = ForgotPasswordOTPFragment()
            val args = Bundle()
            args.putString("id", keyReset)
            args.putString("member_type_selection", refCode)
            args.putString("prefix", prefix)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "forgot_password")

        // UI
        if (listener?.getResetType() == MainForgotPasswordFragment.ForgotPasswordType.PHONE) {
            // Reached only when the listener reports PHONE; a null listener or any other type
            // falls through to the email message.
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.setText(getString(R.string.message_input_otp_phone))
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.setText(getString(R.string.message_input_otp_email))
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_forgot_password_otp
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each field is overwritten only when its key is present; a missing key or a null string
        // leaves it at "".
        if (arguments?.containsKey("id") == true)
            keyReset = arguments?.getString("id") ?: ""

        if (arguments?.containsKey("member_type_selection") == true)
            refCode = arguments?.getString("member_type_selection") ?: ""

        if (arguments?.containsKey("prefix") == true)
            prefix = arguments?.getString("prefix") ?: ""

        // Must run after the arguments are read so the label and ref-code row show the stored
        // values.
        showInfoAuthen(refCode, prefix)

        // Edittext OTP
        view?.findViewById<AppCompatEditText>(R.id.et_otp)?.inputType = InputType.TYPE_CLASS_NUMBER

        view?.findViewById<AppCompatEditText>(R.id.et_otp)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled at six or more characters: "12345" keeps it disabled and
                // "123456" enables it. The number input type only changes the keyboard and does
                // not limit the length.
                view?.findViewById<AppCompatTextView>(R.id.tv_summit_otp)?.isEnabled = (s?.length ?: 0) >= 6
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Resend OTP
        view?.findViewById<LinearLayout>(R.id.container_resend)?.setOnClickListener {
            listener?.requestResendOTP(keyReset)
            // Clearing the field fires `afterTextChanged` with length 0, so submit is disabled
            // again until a new code is typed.
            view?.findViewById<AppCompatEditText>(R.id.et_otp)?.text?.clear()
        }

        // Verify OTP
        view?.findViewById<AppCompatTextView>(R.id.tv_summit_otp)?.setOnClickListener {
            listener?.let {
                // The code is trimmed, then the prefix is put in front of it: prefix "AB-" with
                // input " 123456 " sends "AB-123456".
                val text = view?.findViewById<AppCompatEditText>(R.id.et_otp)?.text?.trim()
                it.requestVerifyOTP(keyReset, prefix + text)
            }
        }
    }

    /**
     * Puts the prefix in its label and stores it in `this.prefix`, which later submits read. The
     * ref-code row is shown only for a non-empty `refCode`; otherwise it is hidden and its text is
     * blanked.
     */
    fun showInfoAuthen(refCode: String, prefix: String) {
        view?.findViewById<AppCompatTextView>(R.id.tv_prefix)?.text = prefix
        this.prefix = prefix

        if (refCode.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.container_ref_code)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_ref_code)?.text = refCode
        } else {
            view?.findViewById<LinearLayout>(R.id.container_ref_code)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_ref_code)?.text = ""
        }
    }
}
