/*
 * Collects an email, phone number and password for the signed-in member's profile and asks the
 * members service whether that email and phone can be used before SMS verification. Each field's
 * TextWatcher sets its own inline error and then calls checkFormatInput, which enables the submit
 * control only when all fields pass together. Submitting writes the entered email and phone into
 * the profile object taken from mUserManager. It then sends an UpdateNewProfileRequest built from
 * that profile, and on success starts VerifySMSActivity with the returned code, the password,
 * phone and email. When that screen returns RESULT_OK, this one passes RESULT_OK to its caller and
 * closes.
 */
package com.dalnovex.majorcineplex.features.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.MemberVerifyResponse
import com.dalnovex.majorcineplex.model.request.UpdateNewProfileRequest
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.ValidationUtils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_verify_account.*

class VerifyAccountActivity : BaseActivity() {
    // Set from whether the profile has a facebookId; when true, checkFormatInput skips the
    // password length rule.
    private var isFbAccount: Boolean = false
    // Built on first use, which is the first checkEmailAndPhone call.
    private val mMembersService by lazy { ServiceFactory.makeService(MembersService::class.java, this) }
    // Read once when the activity is constructed; the submit handler writes email and phone into
    // this same object, and the request and response handler read them back from it.
    private val profile = mUserManager.mMemberProfile
    // Captured on submit so the asynchronous response handler can pass it on to VerifySMSActivity.
    private var mPassword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        // Keeps the keyboard closed on entry even though the form opens with editable fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        tv_click.text = getString(R.string.confirm)
        ll_tc_part.visibility = View.GONE

        fl_back.setOnClickListener {
            hideSoftKeyboard()
            finish()
        }
        // Each watcher runs after every edit: it first re-evaluates the whole form, then updates
        // only its own field's error text.
        et_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()
                com.dalnovex.majorcineplex.utils.Utils.run {
                    if (com.dalnovex.majorcineplex.utils.Utils.isValidEmail(et_email.text.toString())) {
                        tl_email.error = null
                    } else tl_email.error = getString(R.string.invalid_email_error_message)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()
                ValidationUtils.run {
                    // isValidPhoneNumber returning -1 is treated as valid; any other return value
                    // shows the error.
                    if (ValidationUtils.isValidPhoneNumber(et_phone.text.toString()) == -1)
                        tl_phone.error = null
                    else tl_phone.error = getString(R.string.invalid_mobile_number)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Both password fields get the same input type before their watchers are attached.
        et_password?.inputType = 0x00000081
        et_confirm_password?.inputType = 0x00000081
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()
                com.dalnovex.majorcineplex.utils.Utils.run {
                    // Needs at least 8 characters: a 7-character entry shows the error, an
                    // 8-character one clears it.
                    if (et_password.text.toString().length > 7) {
                        tl_password.error = null
                    } else tl_password.error = getString(R.string.invalid_member_password_error_message)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        et_confirm_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFormatInput()
                com.dalnovex.majorcineplex.utils.Utils.run {
                    // The error clears only when the confirmation has 8 or more characters and
                    // equals the password field exactly.
                    if (et_confirm_password.text.toString().length > 7 && et_confirm_password.text.toString() == et_password.text.toString()) {
                        tl_confirm_password.error = null
                    } else tl_confirm_password.error = getString(R.string.member_register_input_password_not_match_error_message)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // A stored email is prefilled only if it passes isValidEmail; setText fires the watchers
        // above, so the field's error and the button state update immediately.
        if (profile?.profileModel?.email != null && com.dalnovex.majorcineplex.utils.Utils.isValidEmail(profile?.profileModel?.email)) {
            et_email.setText(profile?.profileModel?.email)
        } else {
            et_email.setText("")
        }

        et_phone.setText(profile?.phone_prefill ?: "")

        // Profiles linked to Facebook hide the password field and are exempt from its length rule;
        // the confirmation must still equal the password field, and two empty fields count as
        // equal.
        if (!profile?.facebookId.isNullOrEmpty()) {
            et_password.visibility = View.GONE
            isFbAccount = true
        } else {
            et_password.visibility = View.VISIBLE
            isFbAccount = false
        }

        // The entered values are copied into the shared profile first, because requestCheckProfile
        // and the response handler read email and phone from it.
        ll_create_account.setOnClickListener {
            val email = et_email.text.toString()
            val phone = et_phone.text.toString()
            mPassword = et_password.text.toString()

            profile?.phone_prefill = phone
            profile?.phone = phone
            profile?.profileModel?.email = email

            requestCheckProfile(profile)
        }
        // Must run after setOnClickListener, which makes the view clickable; this call resets
        // clickability to match the current form.
        checkFormatInput()
    }

    // Sends memberId, phone (in two positions), idOrPassport, email and profileModel, with empty
    // strings in the two remaining slots. Email is read from the profile field rather than the
    // parameter, which is the same object when called from the submit handler.
    private fun requestCheckProfile(memberProfileModel: MemberProfileModel?) {
        val updateNewProfileRequest = UpdateNewProfileRequest(
            memberProfileModel?.memberId,
            memberProfileModel?.phone,
            memberProfileModel?.phone,
            memberProfileModel?.idOrPassport,
            profile?.profileModel?.email,
            "",
            "",
            memberProfileModel?.profileModel
        )
        RequestHelper.getRequestBodyInRaw(updateNewProfileRequest).run {
            RestHelper.makeRequest(
                this@VerifyAccountActivity,
                mMembersService?.checkEmailAndPhone(this),
                true,
                Consumer<MemberVerifyResponse> {
                    // Nothing happens here when isSuccess returns false; only a successful
                    // response moves on to SMS verification.
                    if (it.isSuccess(this@VerifyAccountActivity)) {
                        val intent = Intent(this@VerifyAccountActivity, VerifySMSActivity::class.java)
                        intent.putExtra("verificationCode", it.result?.code)
                        intent.putExtra("password", mPassword)
                        intent.putExtra("phone", profile?.phone_prefill)
                        intent.putExtra("email", profile?.profileModel?.email)
                        // 291 is the request code that onActivityResult matches.
                        startActivityForResult(intent, 291)
                    }
                }
            )
        }
    }

    // Email must pass isValidEmail and the phone check must return -1. The password needs 8 or
    // more characters unless isFbAccount is set, and the confirmation must equal it exactly.
    private fun checkFormatInput() {
        val emailValidationState = com.dalnovex.majorcineplex.utils.Utils.isValidEmail(et_email.text.toString())
        val phoneValidationState = ValidationUtils.isValidPhoneNumber(et_phone.text.toString()) == -1
        val passwordValidationState = et_password.text.toString().length > 7 || isFbAccount
        if (emailValidationState && phoneValidationState && passwordValidationState && et_confirm_password.text.toString() == et_password.text.toString()) {
            // All valid
            ll_create_account.alpha = 1f
            // Otherwise the control is dimmed to half opacity and stops taking clicks.
            ll_create_account.isClickable = true
        } else {
            ll_create_account.alpha = 0.5f
            ll_create_account.isClickable = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            291 -> {
                // Only RESULT_OK closes this screen; any other result leaves the form open for
                // another attempt.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun getThemeId(): Int {
        return -1
    }

    override fun layoutId(): Int {
        return R.layout.activity_verify_account
    }
}
