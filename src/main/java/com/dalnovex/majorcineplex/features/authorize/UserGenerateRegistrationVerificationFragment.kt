/*
 * Shows a registration verification screen where a server-issued code prefix is displayed and the
 * user types the rest of the code. The values passed to newInstance seed the prefix, phone, email
 * and member id. onActivityCreated reads them before wiring the submit and resend buttons.
 * Submitting sends the prefix plus the typed suffix to verifySMSCode, and on success the host
 * activity's type picks the next step. A create-account host finishes with RESULT_OK, while a
 * VerifySMSActivity host goes on to a profile update. Resending calls checkEmailAndPhone and
 * replaces the stored prefix with the returned code, so later submits use the new one.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.profile.VerifySMSActivity
import com.dalnovex.majorcineplex.features.profile.VerifySMSCreateAccountActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.request.AuthorizeSMSRequest
import com.dalnovex.majorcineplex.model.request.UpdateNewProfileRequest
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import io.reactivex.functions.Consumer

class UserGenerateRegistrationVerificationFragment : BaseFragment() {

    /**
     * Created on first access, which only happens from the click handlers after the fragment is
     * attached to its activity.
     */
    private val mMembersService: MembersService? by lazy { ServiceFactory.makeService(MembersService::class.java, activity) }

    private lateinit var ed_verification_code_prefix: TextView
    private lateinit var tv_submit: TextView
    private lateinit var tv_resend: TextView

    /**
     * The server-issued first part of the code stays empty until the arguments or a resend fill
     * it.
     */
    private var mVerifyCode = ""
    private var mPhone = ""
    private var memberId = ""
    private var mEmail = ""

    override fun layoutId(): Int {
        return R.layout.fragment_registration_verification
    }

    /**
     * Every resume resets the title and hides the spacer and title container, if those views exist
     * in this layout.
     */
    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.registration_verification_title))
        (view?.findViewById<View>(R.id.vSpace))?.setVisibility(View.GONE)
        (view?.findViewById<FrameLayout>(R.id.container_title))?.setVisibility(View.GONE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ed_verification_code_prefix = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.ed_verification_code_prefix)
        tv_submit = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_submit)
        tv_resend = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_resend)

        // All four keys must be present; otherwise every field keeps its empty string and the
        // prefix view is left as the layout set it. newInstance writes either all four keys or
        // none.
        arguments?.let {
            if (it.containsKey("VERIFICATION_CODE_BUNDLE_KEY") && it.containsKey("PHONE_BUNDLE_KEY") && it.containsKey("EMAIL_BUNDLE_KEY") && it.containsKey(
                    "MEMBER_ID_BUNDLE_KEY")) {
                mVerifyCode = it.getString("VERIFICATION_CODE_BUNDLE_KEY")!!
                mPhone = it.getString("PHONE_BUNDLE_KEY")!!
                mEmail = it.getString("EMAIL_BUNDLE_KEY")!!
                memberId = it.getString("MEMBER_ID_BUNDLE_KEY")!!

                ed_verification_code_prefix.text = mVerifyCode
            }
        }

        tv_submit.setOnClickListener {
            MajorApplication.trackEvent("register_submit_otp_click")
            requestToVerifyCode()
        }
        tv_resend.setOnClickListener {
            resendSMS()
        }


    }

    fun requestToVerifyCode() {
        // The full code is the prefix joined with the typed suffix, so prefix "AB" and input
        // "1234" send "AB1234".
        val edSuffix = (view?.findViewById<View>(R.id.ed_verification_code) as EditTextViewLayout).text.toString()
        val obs = RequestHelper.getRequestBodyInRaw(AuthorizeSMSRequest(memberId, mPhone, mVerifyCode + edSuffix))
            .let {
                mMembersService?.verifySMSCode(it)
            }
        RestHelper.makeRequest(activity, obs, true, Consumer {
            if (it.isSuccess(activity as? BaseActivity)) {
                // The two host checks are independent, so in a host of neither type a successful
                // verification does nothing more here.
                if (activity is VerifySMSCreateAccountActivity) {
                    (activity as VerifySMSCreateAccountActivity).setResult(Activity.RESULT_OK)
                    (activity as VerifySMSCreateAccountActivity).finish()
                }
                if (activity is VerifySMSActivity) {
                    requestUpdateProfile(mActivity?.mUserManager?.mMemberProfile)
                }
            }
        }, null, null, true)
    }

    private fun requestUpdateProfile(memberProfileModel: MemberProfileModel?) {
        // mEmail is written into the profile model before the request is built, so the profile
        // sent and later saved carries the new email. mPhone fills two request fields, and a
        // missing facebookId or password is sent as an empty string.
        val profileModel = memberProfileModel?.profileModel
        profileModel?.email = mEmail
        val request = UpdateNewProfileRequest(memberProfileModel?.memberId, mPhone, mPhone, memberProfileModel?.idOrPassport, mEmail, memberProfileModel?.facebookId
            ?: "", (activity as? VerifySMSActivity)?.mPassword ?: "", memberProfileModel?.profileModel)
        val obs = RequestHelper.getRequestBodyInRaw(request)
            .let {
                mMembersService?.updateProfile(it)
            }
        RestHelper.makeRequest(activity, obs, true, Consumer { response ->
            if (response.isSuccess(activity as BaseActivity?)) {
                // On success the returned result is saved locally, the host closes with RESULT_OK
                // and the verified flag is stored. On failure the in-memory profile is marked
                // unconfirmed and the flag is cleared.
                response.result?.saveToLocal()
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                SharedPreferenceHelper.getInstance(activity!!).setMemberVerify(true)
            } else {
                mActivity?.mUserManager?.mMemberProfile?.isConfirm = false
                SharedPreferenceHelper.getInstance(activity!!).setMemberVerify(false)
            }
        })
    }

    private fun resendSMS() {
        // Reuses the profile request shape with only the member id, phone and email set:
        // idOrPassport, facebookId and password are empty and the profile is null.
        val request = UpdateNewProfileRequest(memberId, mPhone, mPhone, "", mEmail,"","",null)
        val obs = RequestHelper.getRequestBodyInRaw(request)
            .let {
                mMembersService?.checkEmailAndPhone(it)
            }
        RestHelper.makeRequest(activity, obs, true, Consumer {
            if (it.isSuccess(activity as BaseActivity)) {
                // The returned code becomes both the shown prefix and mVerifyCode, so the next
                // submit joins the new prefix with whatever suffix is typed.
                ed_verification_code_prefix.text = it.result?.code
                mVerifyCode = ed_verification_code_prefix.text.toString()
            }
        })
    }

    companion object {
        fun newInstance(verifyCode: String?, phone: String?, email: String?, memberID: String?): UserGenerateRegistrationVerificationFragment {
            val fragment = UserGenerateRegistrationVerificationFragment()

            // Arguments are set only when all four values are non-null, which matches the key
            // check in onActivityCreated. If any value is null, this call gives the fragment no
            // bundle.
            if (verifyCode != null && phone != null && email != null && memberID != null) {
                val arg = fragment.arguments ?: Bundle()
                arg.putString("VERIFICATION_CODE_BUNDLE_KEY", verifyCode)
                arg.putString("PHONE_BUNDLE_KEY", phone)
                arg.putString("EMAIL_BUNDLE_KEY", email)
                arg.putString("MEMBER_ID_BUNDLE_KEY", memberID)
                fragment.arguments = arg
            }
            return fragment
        }
    }
}
