/*
 * Lets the user finish a password reset by typing the rest of an SMS verification code after a
 * fixed prefix shown beside the input. The prefix comes from the factory's argument bundle and is
 * read back when the activity is created, so it survives recreation of the fragment. Submit sends
 * the prefix plus the typed text to the login activity for checking. Resend asks the login
 * activity for a new SMS, passing the authorize activity's forgot-password flag, and shows a
 * toast.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import kotlinx.android.synthetic.main.fragment_registration_verification.*

class ResetPasswordVerificationFragment : BaseAuthorizeFragment(), View.OnClickListener {
    override fun layoutId(): Int =
        R.layout.fragment_registration_verification

    private var mVerifyCode: String? = null

    companion object {
        fun newInstance(verifyCode: String?): ResetPasswordVerificationFragment {
            val fragment =
                ResetPasswordVerificationFragment()
            // A null code leaves the arguments untouched, so onActivityCreated keeps the default
            // prefix.
            verifyCode?.let {
                val arguments = fragment.arguments ?: Bundle()
                arguments.putString("VERIFICATION_CODE_BUNDLE_KEY", it)
                fragment.arguments = arguments
            }
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity!!, "reg_verification")
        view!!.findViewById<TextView>(R.id.txt_action_bar_title).text =
            getString(R.string.reset_password_verification_title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Default code prefix, replaced by the one passed in the arguments
        mVerifyCode = "A1-"

        if (arguments != null && arguments!!.containsKey("VERIFICATION_CODE_BUNDLE_KEY")) {
            mVerifyCode = arguments!!.getString("VERIFICATION_CODE_BUNDLE_KEY")
        }

        tv_submit.setOnClickListener(this)
        tv_resend.setOnClickListener(this)

        // The field is cleared and focused each time the activity is created, so earlier input is
        // not kept.
        with(ed_verification_code) {
            setText("")
            setFocus()
        }
        ed_verification_code_prefix.text = mVerifyCode
    }

    override fun onClick(view: View) {
        when (view.id) {
            th.co.invp.majorcineplexcambodia.R.id.tv_submit -> {
                // The prefix and the typed text are joined as they are, so prefix "X-" with input
                // "1234" sends "X-1234"; nothing checks the length first.
                mLoginActivity?.requestToVerifyCode(mVerifyCode + ed_verification_code.text)
            }
            th.co.invp.majorcineplexcambodia.R.id.tv_resend -> {
                mLoginActivity?.requestVerifySMS(
                    isForgotPasswordFlow = mAuthorizeActivity?.mIsForgotPasswordFlow ?: false
                )
                // The toast appears right after the request call, whatever the outcome of the SMS
                // request.
                Toast.makeText(
                    view.context.applicationContext,
                    "The SMS is sent to your phone. Please check and enter code",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun isGoodToGo(): Boolean {
        return true
    }
}
