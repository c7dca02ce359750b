/*
 * A sign-up screen that collects email, phone, password and its confirmation, plus a terms toggle.
 * Every field edit and toggle re-runs checkFormatInput, which enables the create button only when
 * all checks pass. Tapping create copies the fields into email, phone and password, then calls
 * verifyUser; on success requestMemberRegister posts the registration. A successful registration
 * opens SMS verification for result 293. When that screen returns RESULT_OK, requestLogin signs in
 * with the same stored credentials, opens AddFriendActivity and finishes the host activity.
 */
package com.dalnovex.majorcineplex.features.tutorial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.authorize.RegisterTCActivity
import com.dalnovex.majorcineplex.features.friend.AddFriendActivity
import com.dalnovex.majorcineplex.features.profile.VerifySMSCreateAccountActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.request.CheckUserRequest
import com.dalnovex.majorcineplex.model.request.MemberRegisterRequest
import com.dalnovex.majorcineplex.model.response.DumVerifyCodeResponse
import com.dalnovex.majorcineplex.model.response.MemberVerifyPasswordResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.ValidationUtils
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_create_account.*

class CreateAccountFragment : BaseFragment() {
    // Flipped only by ll_tc, and one of the conditions checkFormatInput needs before it enables
    // the create button.
    private var agreedTC: Boolean = false
    // Assigned only in newInstance and read only for the terms link.
    private var mMemberCardType: MemberCardType? = null
    // Built lazily, so the service is created on its first use from checkRegister or
    // requestMemberRegister.
    private val mMembersService : MembersService? by lazy{
        ServiceFactory.makeService(MembersService::class.java, activity)
    }

    // Set together when create is tapped and read later by requestMemberRegister, the intent
    // extras and requestLogin, so edits made after the tap do not reach those calls.
    private var email: String = ""
    private var phone: String = ""
    private var password: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_text_confirm.visibility = View.GONE

        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        fl_back.setOnClickListener {
            mActivity?.hideSoftKeyboard()
            activity?.finish()
        }

        et_email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recomputes the button state first, then shows or clears the error for this field
            // alone.
            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()

                if (Utils.isValidEmail(et_email.text.toString())) {
                    tl_email.error = null
                } else {
                    tl_email.error = getString(R.string.invalid_email_error_message)
                }
            }
        })

        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()

                // A return of -1 counts as a valid number here, and any other value shows the
                // error; checkFormatInput uses the same rule.
                if (ValidationUtils.isValidPhoneNumber(et_phone.text.toString()) == -1) {
                    tl_phone.error = null
                } else {
                    tl_phone.error = getString(R.string.invalid_mobile_number)
                }
            }
        })

        et_password?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        et_confirm_password?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        et_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()

                // Needs at least 8 characters: "abcdefg" (7) shows the error and "abcdefgh" (8)
                // clears it.
                if (et_password.text.toString().length > 7) {
                    tl_password.error = null
                } else {
                    tl_password.error = getString(R.string.invalid_member_password_error_message)
                }
            }
        })

        et_confirm_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()

                // Clears the error only when the confirmation has 8 or more characters and equals
                // the password exactly. This runs only when the confirmation field changes, so
                // editing the password does not refresh this error.
                if (et_confirm_password.text.toString().length > 7
                        && et_confirm_password.text.toString() == et_password.text.toString()) {
                    tl_confirm_password.error = null
                } else {
                    tl_confirm_password.error = getString(R.string.member_register_input_password_not_match_error_message)
                }
            }
        })

        // Each tap flips agreement and swaps the icon, then re-evaluates the button because
        // agreement is required.
        ll_tc.setOnClickListener {
            agreedTC = !agreedTC
            if (agreedTC) {
                img_tc.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_keep_me_selected))
            } else {
                img_tc.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_keep_me_unselected))
            }
            checkFormatInput()
        }

        tv_tc.setOnClickListener {
            // With no card type the link is an empty string.
            val termAndConditionLink = mMemberCardType?.tc ?: ""
            startActivity(RegisterTCActivity.getStartIntent(mActivity, termAndConditionLink))
        }

        // Fires only while checkFormatInput has left the button clickable; the captured values
        // become shared state for the later steps.
        ll_create_account.setOnClickListener {
            email = et_email.text.toString()
            phone = et_phone.text.toString()
            password = et_password.text.toString()

            checkRegister(email, phone, password)
        }

        // Runs once at start; agreedTC is false here, so the button always starts dimmed and
        // disabled.
        checkFormatInput()
    }

    override fun onStop() {
        mActivity?.hideSoftKeyboard()
        super.onStop()
    }

    @SuppressLint("CheckResult")
    fun checkRegister(email: String, phone: String, password: String) {
        // Email is passed both as the first and the fourth constructor argument.
        val body = RequestHelper.getRequestBodyInRaw(CheckUserRequest(email, phone, password, email))

        // Registration starts only if the verify response reports success; otherwise nothing
        // further happens here.
        RestHelper.makeRequest(activity,
                mMembersService?.verifyUser(body), true,
                Consumer { response: MemberVerifyPasswordResponse ->
                    if (response.isSuccess(activity as BaseActivity?)) {
                        requestMemberRegister()
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun requestMemberRegister() {
        // The request carries only email (also used as username), phone, password and member_type
        // "free"; the other fields are empty strings or null.
        val fullName = ""
        val email = email
        val gender = ""
        val birthday = ""
        val mobileNumber = phone
        val username = email
        val password = password
        val favoriteMovieGenre = ""
        val favoriteMovieId = 0L
        val favoriteTheater = ""
        val pinNumber = ""
        val mGenRefCustomerId = "free"
        val request = MemberRegisterRequest(
                member_id = ""
                , firstname = fullName
                , lastname = ""
                , email = email
                , gender = gender
                , date_of_birth = null
                , phone = mobileNumber
                , username = username
                , password = password
                , id_or_passport = null
                , schoolName = null
                , member_type = mGenRefCustomerId
                , facebookId = null)

        val body = RequestHelper.getRequestBodyInRaw(request)

        // A successful response opens SMS verification with the returned verification code and
        // member id, plus the stored phone and email.
        RestHelper.makeRequest(activity,
                mMembersService?.registerMGenUser(body), true,
                Consumer { response: DumVerifyCodeResponse ->
                    if (response.isSuccess(activity as BaseActivity)) {
                        val intent = Intent(activity, VerifySMSCreateAccountActivity::class.java)
                        intent.putExtra("VERIFICATION_CODE_BUNDLE_KEY", response.result?.verificationCode)
                        intent.putExtra("PHONE_BUNDLE_KEY", phone)
                        // this.email reads the fragment field, which here holds the same value as
                        // the local email.
                        intent.putExtra("EMAIL_BUNDLE_KEY", this.email)
                        intent.putExtra("MEMBER_ID_BUNDLE_KEY", response.result?.member_id)
                        // 293 is the request code of the SMS verification screen
                        startActivityForResult(intent, 293)
                    }
                }, null, null, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the SMS screen triggers login; any other result leaves the user
        // on this screen.
        if (requestCode == 293 && resultCode == Activity.RESULT_OK) {
            requestLogin()
        }
    }

    // Logs in with the credentials stored at tap time and shows a progress dialog until either
    // callback hides it.
    fun requestLogin() {
        (activity as? BaseActivity)?.showProgressDialog()

        (activity as? BaseActivity)?.mUserManager?.requestLogin(activity as BaseActivity?, email, password,
                { _: MemberProfileModel? ->
                    (activity as? BaseActivity)?.hideProgressDialog()
                    // On success the host is marked RESULT_OK and finished after AddFriendActivity
                    // is started.
                    startActivity(AddFriendActivity.getStartIntent(activity as BaseActivity?, null, true))
                    (activity as? BaseActivity)?.setResult(Activity.RESULT_OK)
                    (activity as? BaseActivity)?.finish()
                },
                { errorMessage ->
                    (activity as? BaseActivity)?.hideProgressDialog()
                    // On failure the message is shown in an error dialog and the user stays on
                    // this screen.
                    DialogUtils.createDialogError(activity as BaseActivity, message = errorMessage)
                }, false)
    }

    // Reads all four fields directly and sets the create button state, so it can be called from
    // any listener.
    private fun checkFormatInput() {
        val email = et_email.text.toString()
        val phone = et_phone.text.toString()
        val password = et_password.text.toString()
        val confirmPassword = et_confirm_password.text.toString()

        // All five checks must hold. validatePassword must return -1, and the length test requires
        // 8 or more characters, so "abc12345" confirmed as "abc12345" passes while "abc1234"
        // fails.
        if (Utils.isValidEmail(email)
                && ValidationUtils.validatePassword(password, confirmPassword) == -1
                && ValidationUtils.isValidPhoneNumber(phone) == -1
                && password.length > 7
                && agreedTC) {
            // Full opacity with clickable true lets ll_create_account receive the click.
            ll_create_account.alpha = 1f
            ll_create_account.isClickable = true
        } else {
            // Half opacity marks the button disabled, and clickable false stops it from receiving
            // clicks.
            ll_create_account.alpha = .5f
            ll_create_account.isClickable = false
        }
    }

    override fun layoutId(): Int = R.layout.fragment_create_account

    companion object {

        /**
         * Stores the card type directly on the new instance, and tv_tc later reads its terms link
         * from it.
         */
        fun newInstance(memberCardType: MemberCardType?): CreateAccountFragment {
            val fragment = CreateAccountFragment()
            fragment.mMemberCardType = memberCardType
            return fragment
        }
    }
}
