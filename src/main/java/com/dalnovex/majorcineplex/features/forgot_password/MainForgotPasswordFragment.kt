/*
 * Runs a multi-step password reset by swapping step screens into one content container: pick
 * e-mail or phone, enter the key, enter a one-time code, then set a new password. This fragment is
 * the listener for every step screen, and each step calls back into one of the request methods
 * here. forgotPasswordType is the shared state that picks the request model and service for every
 * later call, so forgotByPhone or forgotByEmail has to run before any request. Each request goes
 * through RestHelper.makeRequest and moves to the next screen only when the response reports
 * success; the last success opens a dialog that closes the activity.
 */
package com.dalnovex.majorcineplex.features.forgot_password

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.request.AuthorizeSMSRequest
import com.dalnovex.majorcineplex.model.request.EmailPasswordResetRequest
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.AccountsService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils

import io.reactivex.functions.Consumer

class MainForgotPasswordFragment : BaseFragment(), MainForgotPassword {

    companion object {
        fun newInstance(): MainForgotPasswordFragment {
            return MainForgotPasswordFragment()
        }
    }

    /**
     * Besides the service, the type picks the request body: PHONE builds AuthorizeSMSRequest,
     * EMAIL builds EmailPasswordResetRequest.
     */
    enum class ForgotPasswordType {
        EMAIL, PHONE
    }

    /**
     * One instance serves both choices, so it cannot learn the chosen type from construction
     * arguments; getResetType reports the current choice.
     */
    private val forgotPasswordByEmailOrPhoneFragment = ForgotPasswordByEmailOrPhoneFragment.newInstance()
    /**
     * Kept so requestResendOTP can update the code screen already on display; it is null until
     * showInputOTP runs, and resend results are dropped in that case.
     */
    private var forgotPasswordOTPFragment: ForgotPasswordOTPFragment? = null
    // Phone resets go through the members service, e-mail resets through the accounts service
    private var forgotPasswordType = ForgotPasswordType.EMAIL
    /**
     * Built on first use from mActivity, so it is not created before the fragment has an activity.
     */
    private val mAccountsService: AccountsService? by lazy { ServiceFactory.makeService(AccountsService::class.java, mActivity) }
    private val mMembersService: MembersService? by lazy { ServiceFactory.makeService(MembersService::class.java, mActivity) }

    override fun layoutId() = R.layout.fragment_main_forgot_password

    /**
     * Runs on every resume, so coming back to this screen logs another view.
     */
    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "forgot_password")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The type-choice screen is the first step, and its listener is this fragment.
        val forgotPasswordByType = ForgotPasswordByTypeFragment.newInstance()
        forgotPasswordByType.setListener(this)
        forgotPasswordByEmailOrPhoneFragment.setListener(this)

        mActivity?.replaceFragment(R.id.content_container, forgotPasswordByType)
    }

    /**
     * The type is set before navigating, and the entry screen goes on the back stack, so pressing
     * back returns to the type choice; the type then keeps its last value until the user picks
     * again.
     */
    override fun forgotByPhone() {
        forgotPasswordType = ForgotPasswordType.PHONE
        (activity as? ForgotPasswordActivity)?.replaceFragment(R.id.content_container, forgotPasswordByEmailOrPhoneFragment, addToBackStack = true)
    }

    override fun forgotByEmail() {
        forgotPasswordType = ForgotPasswordType.EMAIL
        (activity as? ForgotPasswordActivity)?.replaceFragment(R.id.content_container, forgotPasswordByEmailOrPhoneFragment, addToBackStack = true)
    }

    /**
     * Sends the key with the entered code; on success the same key is carried into the
     * new-password screen.
     */
    override fun requestVerifyOTP(keyReset: String, otp: String) {

        if (forgotPasswordType == ForgotPasswordType.PHONE) {
            val requestBody = RequestHelper.getRequestBodyInRaw(AuthorizeSMSRequest(phone = keyReset, code = otp))
            RestHelper.makeRequest(mActivity,
                    mMembersService?.verifySMSCode(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) showInputChangePassword(keyReset)
                    })
        } else {
            val requestBody = RequestHelper.getRequestBodyInRaw(EmailPasswordResetRequest(keyReset, code = otp))

            RestHelper.makeRequest(mActivity,
                    mAccountsService?.verifyCodeEmail(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) showInputChangePassword(keyReset)
                    })
        }
    }

    /**
     * refCode and prefix are only passed on for display: the phone path gives an empty refCode and
     * the server's verificationCode as prefix, while the e-mail path gives ref_code and "M-".
     */
    override fun showInputOTP(keyReset: String, refCode: String, prefix: String) {
        forgotPasswordOTPFragment = ForgotPasswordOTPFragment.newInstance(keyReset, refCode, prefix)
        forgotPasswordOTPFragment?.listener = this
        (activity as? ForgotPasswordActivity)?.replaceFragment(R.id.content_container, forgotPasswordOTPFragment!!, addToBackStack = true)
    }

    /**
     * Resend updates the existing code screen instead of pushing a new one, and its showInfoAuthen
     * arguments follow the same order as showInputOTP's refCode and prefix, e.g. phone gives ("",
     * verificationCode) and e-mail gives (ref_code, "M-").
     */
    override fun requestResendOTP(keyReset: String) {
        if (forgotPasswordType == ForgotPasswordType.PHONE) {
            val requestBody = RequestHelper.getRequestBodyInRaw(AuthorizeSMSRequest(phone = keyReset))
            RestHelper.makeRequest(mActivity,
                    mMembersService?.sendSMSVerification(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) {
                            forgotPasswordOTPFragment?.showInfoAuthen("", response.result?.verificationCode ?: "")
                        }
                    })
        } else {
            val requestBody = RequestHelper.getRequestBodyInRaw(EmailPasswordResetRequest(keyReset))
            RestHelper.makeRequest(mActivity,
                    mAccountsService?.resendAuthenCode(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) {
                            forgotPasswordOTPFragment?.showInfoAuthen(response.result?.ref_code
                                    ?: "", "M-")
                        }
                    })
        }
    }

    /**
     * keyReset is passed through so the final reset request names the same account.
     */
    override fun showInputChangePassword(keyReset: String) {
        val fragment = ForgotPasswordResetFragment.newInstance(keyReset)
        fragment.listener = this
        (activity as? ForgotPasswordActivity)?.replaceFragment(R.id.content_container, fragment, addToBackStack = true)
    }

    /**
     * First network step: it sends only the key, and any missing result fields become empty
     * strings before the code screen is shown.
     */
    override fun requestInitPasswordReset(keyReset: String) {
        if (forgotPasswordType == ForgotPasswordType.PHONE) {
            val requestBody = RequestHelper.getRequestBodyInRaw(AuthorizeSMSRequest(phone = keyReset))
            RestHelper.makeRequest(mActivity,
                    mMembersService?.sendSMSVerification(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) showInputOTP(keyReset, "", response.result?.verificationCode ?: "")
                    })
        } else {
            val requestBody = RequestHelper.getRequestBodyInRaw(EmailPasswordResetRequest(keyReset))
            RestHelper.makeRequest(mActivity,
                    mAccountsService?.initPasswordReset(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) showInputOTP(keyReset, response.result?.ref_code
                                ?: "", "M-")
                    })
        }
    }

    /**
     * The phone branch calls showDialogMessage without an argument, so it shows the default
     * success text; the e-mail branch shows the server's message instead.
     */
    override fun requestResetPassword(keyReset: String, password: String) {
        if (forgotPasswordType == ForgotPasswordType.PHONE) {
            val requestBody = RequestHelper.getRequestBodyInRaw(AuthorizeSMSRequest(phone = keyReset, new_password = password))
            RestHelper.makeRequest(mActivity,
                    mMembersService?.resetPassword(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) showDialogMessage()
                    })
        } else {
            val requestBody = RequestHelper.getRequestBodyInRaw(EmailPasswordResetRequest(keyReset, password = password))
            RestHelper.makeRequest(mActivity,
                    mAccountsService?.resetPassword(requestBody),
                    true,
                    Consumer { response ->
                        if (response.isSuccess(mActivity)) showDialogMessage(response.message)
                    })
        }
    }

    /**
     * Lets the step screens ask which reset path is in use, since they share one entry-screen
     * instance.
     */
    override fun getResetType(): ForgotPasswordType {
        return forgotPasswordType
    }

    /**
     * The default message is read with getString when the call is made, so the fragment must still
     * be attached then.
     */
    fun showDialogMessage(message: String? = getString(R.string.forgot_password_success)) {
        val callBack = object : DialogButtonClickListener {
            // Finishing the activity ends the whole flow once the reset has succeeded.
            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                mActivity?.finish()
            }

            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
            }
        }
        // The dialog cannot be cancelled, so it closes only through its buttons; the negative
        // button does nothing.
        DialogUtils.showMessageDialog(mActivity as Context?,
                message,
                callBack,
                titleMessage = getString(R.string.reset_password_title_dialog),
                isCanCancel = false)
    }
}
