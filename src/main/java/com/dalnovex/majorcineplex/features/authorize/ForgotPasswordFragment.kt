/*
 * Collects a phone number for password recovery and, on tapping next, validates it and asks the
 * host LoginActivity to send an SMS verification code. isGoodToGo turns any result other than -1
 * from isValidPhoneNumber into an error dialog. onClick stores the accepted number in phone before
 * the request.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.view.View
import android.widget.TextView
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.ValidationUtils
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import io.reactivex.functions.Consumer

class ForgotPasswordFragment : BaseAuthorizeFragment(), View.OnClickListener {

    override fun layoutId(): Int = R.layout.fragment_forgot_password


    /**
     * When invoked, enables next only while the phone field is non-empty; the emitted string
     * itself is ignored.
     */
    private var mValidateConsumer = Consumer<String> {
        validateFields()
    }

    var phone = ""

    override fun onResume() {
        super.onResume()
        // activity!! throws if the fragment is detached when resumed.
        MajorApplication.trackScreenView(activity!!, "forgot_password")

        requireView().findViewById<TextView>(R.id.txt_action_bar_title).text = getString(R.string.forgot_password)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.tv_forgot_password_content).text = getString(R.string.forgot_password_content)

        requireView().findViewById<AppCompatTextView>(R.id.tv_next).setOnClickListener(this)
        // Resend stays hidden here; nothing in this fragment shows it again.
        requireView().findViewById<TextView>(R.id.tv_resend).visibility = View.GONE
    }

    override fun isGoodToGo(): Boolean {
        val phoneNumber = requireView().findViewById<EditTextViewLayout>(R.id.ed_forgot_password_phone_number).text.toString()

        val invalidCase = ValidationUtils.isValidPhoneNumber(phoneNumber)
        // isValidPhoneNumber yields -1 for a valid number, otherwise the string resource of the
        // message to show.
        if (invalidCase != -1) {
            DialogUtils.createDialogError(mActivity, message = getString(invalidCase))
            return false
        }

        return true
    }

    private fun validateFields() {
        with(requireView()) {
            findViewById<AppCompatTextView>(R.id.tv_next).isEnabled = findViewById<EditTextViewLayout>(R.id.ed_forgot_password_phone_number).text.toString().isNotEmpty()
        }
    }


    override fun onClick(view: View) {

        when (view.id) {
            th.co.invp.majorcineplexcambodia.R.id.tv_next -> {
                if (isGoodToGo()) {
                    // Request SMS verification for the entered phone number
                    phone = requireView().findViewById<EditTextViewLayout>(R.id.ed_forgot_password_phone_number).text.toString()

                    // Nothing is sent when the host is not a LoginActivity, since mLoginActivity
                    // is then null.
                    mLoginActivity?.requestVerifySMS(phone, true)
                }
            }
        }

    }


}
