/*
 * Runs the card steps as a chain of fragments in one container, each calling back into a public
 * method here. The order is checkPassword, requestMemberRegister or requestToRenewalMGenAccount,
 * requestToVerifyCode, then showSelectPaymentMethodActivity, whose result comes back through
 * onActivityResult to requestConfirmMemberCard. Values gathered on the way (password, registered
 * member id, phone) live in fields that later steps read, so the steps must run in that order.
 * Every server call goes through RestHelper.makeRequest and acts only when the response reports
 * success.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.movie.payment.PaymentMethodsActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.ConfirmResponse
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.request.AuthorizeSMSRequest
import com.dalnovex.majorcineplex.model.request.ConfirmMGenUserRequest
import com.dalnovex.majorcineplex.model.request.MemberRegisterRequest
import com.dalnovex.majorcineplex.model.request.MemberVerifyPasswordRequest
import com.dalnovex.majorcineplex.model.response.DumVerifyCodeResponse
import com.dalnovex.majorcineplex.model.response.MemberVerifyPasswordResponse
import com.dalnovex.majorcineplex.model.response.VerifyCodeResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType

import io.reactivex.functions.Consumer

/**
 * Hosts the member-card steps started by MemberShipActivity for an existing member (add 275,
 * renew 535): confirm the password (`member/checkpw`), fill the register form, register the card
 * (`member/register/mgen`), verify the SMS code (`member/verify`), the summary, the card payment
 * (PaymentMethodsActivity) and the confirmation (`member/register/mgen/confirm`). It ends with
 * RESULT_OK, which MemberShipActivity passes on.
 *
 * Started with "LOGIN_MOD_VOTING" it only asks the user to log in and returns the login result.
 */
class AuthorizeActivity : BaseActivity() {

    companion object {
        /**
         * Request codes for the payment screen and the login screen; onActivityResult tells the
         * results apart by them.
         */
        private const val PAY_MEMBER_CARD_REQUEST_CODE = 288
        private const val LOGIN_REQUEST_CODE = 281
    }

    /**
     * Created on first use; calls below use ?., so a null service hands null to
     * RestHelper.makeRequest.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }

    /** Whether the SMS steps belong to a password reset; this screen only registers cards. */
    var mIsForgotPasswordFlow: Boolean = false

    /**
     * Set only when started for login; onLoginSuccess and onActivityResult then finish the screen
     * instead of continuing the card flow.
     */
    private var isLoginFlow = false
    private var isRenew = false
    private var mMemberCardType: MemberCardType? = null
    private var mMemberProfile: MemberProfileModel? = null
    private var mPassword: String? = null
    private var mRegisteredMemberId: String? = null
    private var mPhoneNumber: String? = null

    override fun layoutId(): Int = R.layout.activity_authorize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showActionBarLeft(true, false)
        showActionBarRight(false)

        // Login mode skips the card extras and adds no fragment.
        if (intent?.getBooleanExtra("LOGIN_MOD_VOTING", false) == true) {
            isLoginFlow = true
            showLoginPage(callForResult = true)
            return
        }

        val memberCardJson = intent?.getStringExtra("MemberShipActivity:CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_KEY")
        mMemberCardType = memberCardJson?.let { Gson().fromJson(it, MemberCardType::class.java) }
        // Gson returns null for the JSON text null, hence both checks.
        if (memberCardJson == null || mMemberCardType == null) {
            // Nothing to register without a card.
            finish()
            return
        }
        isRenew = intent?.getBooleanExtra("IS_RENEW", false) ?: false
        val profileJson = intent?.getStringExtra("MEMBER_PROFILE")
        // Blank or unparsable profile JSON counts as absent, and the logged-in member's profile
        // from mUserManager is used instead.
        val passedProfile: MemberProfileModel? = try {
            if (profileJson.isNullOrBlank()) null else Gson().fromJson(profileJson, MemberProfileModel::class.java)
        } catch (e: Exception) {
            null
        }
        mMemberProfile = passedProfile ?: mUserManager.mMemberProfile

        // After recreation the fragment manager restores the current step, so the first step is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            addFragment(R.id.fl_fragment_container,
                    ConfirmPasswordFragment.newInstance(isRenewMemberCard = isRenew, isRegisterMemberCard = true, data = memberCardJson),
                    false)
        }
    }

    /**
     * Checks the member's password with the server; a correct one opens the register form,
     * prefilled with the member's profile.
     */
    fun checkPassword(password: String) {
        val request = RequestHelper.getRequestBodyInRaw(MemberVerifyPasswordRequest(password))
        RestHelper.makeRequest(this, mMembersService?.verifyPassword(request), true, Consumer<MemberVerifyPasswordResponse> {
            if (it.isSuccess(this)) {
                if (it.result?.correctPassword == true) {
                    // Kept for the summary step and for the confirm request, which sends it again.
                    mPassword = password
                    // The register form is filled from mMemberProfile, which is either the passed
                    // profile or the logged-in one.
                    replaceFragment(0, MemberRegisterFragment.newInstance(memberProfile = mMemberProfile, memberCardType = mMemberCardType))
                } else {
                    // The server's own error text wins; the local message is used only when the
                    // server sends none.
                    DialogUtils.createDialogError(this, message = it.result?.error
                            ?: getString(R.string.invalid_member_password_error_message))
                }
            }
        })
    }

    fun requestMemberRegister(request: MemberRegisterRequest) {
        registerMemberCard(request)
    }

    /**
     * Renewal registers the card again for the logged-in member, so the request carries that
     * member's id.
     */
    fun requestToRenewalMGenAccount(request: MemberRegisterRequest) {
        if (mUserManager.mMemberId.isNotEmpty()) {
            // An empty id leaves whatever member id the form already put into the request.
            request.member_id = mUserManager.mMemberId
        }
        registerMemberCard(request)
    }

    private fun registerMemberCard(request: MemberRegisterRequest) {
        val body = RequestHelper.getRequestBodyInRaw(request)
        RestHelper.makeRequest(this, mMembersService?.registerMGenUser(body), true, Consumer<DumVerifyCodeResponse> {
            if (it.isSuccess(this)) {
                // The id the server returns is preferred, else the request's own; both the SMS
                // resend and the confirm step read it.
                mRegisteredMemberId = it.result?.member_id ?: request.member_id
                // Later SMS codes go to this phone; requestVerifySMS does nothing without it.
                mPhoneNumber = request.phone
                // The verification screen is handed the code from the response.
                replaceFragment(0, RegistrationVerificationFragment.newInstance(it.result?.verificationCode))
            }
        })
    }

    /**
     * Sends the SMS code again; the new code prefix replaces the one on the verification screen.
     */
    fun requestVerifySMS(isForgotPasswordFlow: Boolean) {
        // Stored even when no phone is known and nothing is sent.
        mIsForgotPasswordFlow = isForgotPasswordFlow
        val phone = mPhoneNumber ?: return
        val body = RequestHelper.getRequestBodyInRaw(AuthorizeSMSRequest(mRegisteredMemberId, phone))
        RestHelper.makeRequest(this, mMembersService?.sendSMSVerification(body), true, Consumer<DumVerifyCodeResponse> {
            if (it.isSuccess(this)) {
                // The new code is written straight into the current fragment's view; nothing
                // changes when that view has no such field.
                it.result?.verificationCode?.let { code ->
                    mCurrentFragment?.view?.findViewById<TextView>(R.id.ed_verification_code_prefix)?.text = code
                }
            }
        })
    }

    fun requestToVerifyCode(code: String) {
        // Sends the member id and phone collected in registerMemberCard together with the typed
        // code.
        val body = RequestHelper.getRequestBodyInRaw(AuthorizeSMSRequest(mRegisteredMemberId, mPhoneNumber, code))
        RestHelper.makeRequest(this, mMembersService?.verifySMSCode(body), true, Consumer<VerifyCodeResponse> {
            if (it.isSuccess(this)) {
                replaceFragment(0, RegistrationSummaryFragment.newInstance(mMemberCardType, mPassword))
            }
        })
    }

    /**
     * Pays the card price through PaymentMethodsActivity; a card without a price is confirmed
     * straight away.
     */
    fun showSelectPaymentMethodActivity(password: String?) {
        // A null or empty password keeps the one confirmed in checkPassword.
        if (!password.isNullOrEmpty()) mPassword = password
        // Example: priceInCents 0, or a missing card type, confirms at once; 35000 opens the
        // payment screen for that amount.
        val price = mMemberCardType?.priceInCents ?: 0
        if (price <= 0) {
            requestConfirmMemberCard()
        } else {
            val intent = PaymentMethodsActivity.payMgenIntent(this, mMemberCardType?.name ?: "", price)
            startActivityForResult(intent, PAY_MEMBER_CARD_REQUEST_CODE)
        }
    }

    /**
     * Asks the server to confirm the registered card; the server checks that the card was paid.
     * On success the member profile is reloaded and the screen closes with RESULT_OK.
     */
    private fun requestConfirmMemberCard() {
        // Falls back to the logged-in member's id when registration gave none.
        val memberId = mRegisteredMemberId ?: mUserManager.mMemberId
        val body = RequestHelper.getRequestBodyInRaw(ConfirmMGenUserRequest(memberId, mMemberCardType?.memberType, mPassword))
        RestHelper.makeRequest(this, mMembersService?.confirmMGenUser(body), true, Consumer<ConfirmResponse> {
            if (it.isSuccess(this)) {
                val error = it.result?.error
                // A successful response can still carry an error text; only an empty one counts as
                // confirmed.
                if (error.isNullOrEmpty()) {
                    // The screen closes only when setMemberId's callback runs, so the caller gets
                    // RESULT_OK after the member id has been stored.
                    mUserManager.setMemberId(this, memberId, Consumer { finishWithResult(true) })
                } else {
                    DialogUtils.createDialogError(this, message = error)
                }
            }
        })
    }

    override fun onLoginSuccess(data: Intent?) {
        // Outside login mode a login success is ignored here.
        if (isLoginFlow) finishWithResult(true, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed payment leaves the summary step open without confirming.
        if (requestCode == PAY_MEMBER_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requestConfirmMemberCard()
        }
        // In login mode, leaving the login screen without success closes this screen too, since it
        // has no content of its own.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode != Activity.RESULT_OK && isLoginFlow) {
            finish()
        }
    }
}
