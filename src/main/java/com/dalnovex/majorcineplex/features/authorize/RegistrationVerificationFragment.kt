/*
 * Verification-code step of registration or password recovery. The shown prefix label and the
 * typed code are joined and sent to the host for checking. Resend asks the host for a new SMS in
 * the flow it is running and shows a toast. The prefix comes from the arguments set by newInstance
 * when one was given.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout

open class RegistrationVerificationFragment : BaseAuthorizeFragment(), View.OnClickListener {

    /**
     * Set to "A1-" in onActivityCreated, then replaced by the argument value when one is present.
     */
    private var mVerifyCode: String? = null
    private lateinit var ed_verification_code_prefix: TextView

    companion object {
        /**
         * With a null code no key is added, so the label keeps its layout text; existing arguments
         * are reused rather than replaced.
         */
        fun newInstance(verifyCode: String?): RegistrationVerificationFragment {
            val fragment = RegistrationVerificationFragment()
            verifyCode?.let { code ->
                val args = fragment.arguments ?: Bundle()
                args.putString("VERIFICATION_CODE_BUNDLE_KEY", code)
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(requireActivity(), "registration_otp")
        setTitle(getString(R.string.registration_verification_title))
        // Hides the spacer and title container on every resume.
        view?.findViewById<View>(R.id.vSpace)?.visibility = View.GONE
        view?.findViewById<FrameLayout>(R.id.container_title)?.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ed_verification_code_prefix=requireView().findViewById(R.id.ed_verification_code_prefix)
        mVerifyCode = "A1-"
        val args = arguments
        // The label is overwritten only when the key is present; otherwise it keeps its layout
        // text.
        if(args!=null && args.containsKey("VERIFICATION_CODE_BUNDLE_KEY")){
            mVerifyCode = args.getString("VERIFICATION_CODE_BUNDLE_KEY")
            ed_verification_code_prefix.text = mVerifyCode
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_submit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_resend).setOnClickListener(this)
        // The code field is cleared and focused each time the activity is created.
        requireView().findViewById<EditTextViewLayout>(R.id.ed_verification_code).setText("")
        requireView().findViewById<EditTextViewLayout>(R.id.ed_verification_code).setFocus()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_submit -> {
                MajorApplication.trackEvent("register_submit_otp_click")
                // The label text is joined to the typed code with nothing between them: prefix
                // "A1-" and input "1234" give "A1-1234".
                val vCode = "${ed_verification_code_prefix.text}${requireView().findViewById<EditTextViewLayout>(R.id.ed_verification_code).text}"
                mAuthorizeActivity?.requestToVerifyCode(vCode)
            }
            R.id.tv_resend -> {
                // Passes the host's flow flag so the new SMS belongs to the same flow; false is
                // used when the flag is null.
                mAuthorizeActivity?.requestVerifySMS(isForgotPasswordFlow = mAuthorizeActivity?.mIsForgotPasswordFlow ?: false)
                // The toast appears right after the request is made, without waiting for its
                // result.
                Toast.makeText(view.context.applicationContext, "The SMS is sent to your phone. Please check and enter code",Toast.LENGTH_LONG).show()
            }
            else -> Unit
        }
    }

    /**
     * Always passes; the code is only checked by the host after submit.
     */
    override fun isGoodToGo(): Boolean = true

    override fun layoutId(): Int = R.layout.fragment_registration_verification

}
