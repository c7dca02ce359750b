package com.dalnovex.majorcineplex.features.seat

import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.ValidationUtils

class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener, TicketPromotionAdapter.OnTicketPromotionCallback {

    // Structure
    private lateinit var edFirstName: EditText
    private lateinit var edLastName: EditText
    private lateinit var edNonLoginEmail: EditText
    private lateinit var edNonLoginPhone: EditText

    private fun handleNoLogin() {
        // For a logged-in member the profile phone and account email are prefilled, but only when
        // non-empty, so existing field text is never wiped with blanks.
        if (mActivity != null && mActivity!!.mIsLoggedIn) {
            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty()) {
            } else {
                edNonLoginPhone.setText(mActivity?.mUserManager?.mMemberProfile?.phone!!)
            }

            if (mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
            } else {
                edNonLoginEmail.setText(mActivity?.mUserManager?.mEmail!!)
            }

            // Disable the payment button.
            isClickPayment(false)
        } else {
            // Passing false evaluates the form without setting field errors, so an empty form
            // opening for a guest shows no red messages before any typing.
            updateNonLoginPaymentButton(false)
        }
        // Each field change re-runs the full check with errors shown, so editing one field also
        // refreshes error text on the other three.
        edFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })

        edLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })

        edNonLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })

        edNonLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })
    }

    /**
     * Clickability and text colour change together; tv_payment is looked up each time, and the
     * lookup is skipped when the view is gone, though mActivity must be non-null for the colour.
     */
    private fun isClickPayment(isclickable: Boolean) {
        if (isclickable) {
            view?.findViewById<TextView>(R.id.tv_payment)?.isClickable = true
            view?.findViewById<TextView>(R.id.tv_payment)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.yellow_181))
        } else {
            view?.findViewById<TextView>(R.id.tv_payment)?.isClickable = false
            view?.findViewById<TextView>(R.id.tv_payment)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.gray_205))
        }
    }

    private fun isClickReserve(isclickable: Boolean) {
        if (isclickable) {
            view?.findViewById<TextView>(R.id.tv_reserve)?.isClickable = true
            view?.findViewById<TextView>(R.id.tv_reserve)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.white))
        } else {
            view?.findViewById<TextView>(R.id.tv_reserve)?.isClickable = false
            view?.findViewById<TextView>(R.id.tv_reserve)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.gray_77_alpha))
        }
    }

    private fun checkFirstname(firstname: String) {

        if (firstname.isNotEmpty())
            view!!.findViewById<TextInputLayout>(R.id.tl_first_name).error = null
        else
            view!!.findViewById<TextInputLayout>(R.id.tl_first_name).error = getString(R.string.invalid_first_name)
    }

    private fun checkLastname(lastname: String) {

        if (lastname.isNotEmpty())
            view!!.findViewById<TextInputLayout>(R.id.tl_last_name).error = null
        else
            view!!.findViewById<TextInputLayout>(R.id.tl_last_name).error = getString(R.string.invalid_last_name)
    }

    private fun checkTypeMobile(mPhone: String) {
        // ValidationUtils.isValidPhoneNumber returns -1 for a valid number, not a boolean; any
        // other value counts as invalid, and the same -1 test gates the buttons in
        // updateNonLoginPaymentButton.
        when (ValidationUtils.isValidPhoneNumber(mPhone)) {
            -1 -> view!!.findViewById<TextInputLayout>(R.id.tl_mobile).error = null//valid phone number
            else -> view!!.findViewById<TextInputLayout>(R.id.tl_mobile).error = getString(R.string.invalid_mobile_number)
        }
    }

    private fun checkTypeEmail(mEmail: String) {
        val mVerifyEmail: Boolean = Utils.isValidEmail(mEmail)
        if (!mVerifyEmail) {
            view!!.findViewById<TextInputLayout>(R.id.tl_email).error = getString(R.string.invalid_email_error_message)
        } else {
            view!!.findViewById<TextInputLayout>(R.id.tl_email).error = null
        }
    }

    /**
     * Requires the view to exist, since the promotion button lookup uses view!! and throws once
     * the view is destroyed.
     */
    private fun updateNonLoginPaymentButton(isShowError: Boolean = true) {
        val firstnameTxt = edFirstName.text.toString()
        val lastnameTxt = edLastName.text.toString()
        val emailTxt = edNonLoginEmail.text.toString()
        val phoneTxt = edNonLoginPhone.text.toString()
        if (isShowError) {
            checkFirstname(firstnameTxt)
            checkLastname(lastnameTxt)
            checkTypeMobile(phoneTxt)
            checkTypeEmail(emailTxt)
        }

        // The gate checks only email and phone; first and last name never block payment, reserve
        // or the promotion button, so the name errors set above stay advisory.
        if (!Utils.isValidEmail(emailTxt) || ValidationUtils.isValidPhoneNumber(phoneTxt) != -1) {
            isClickPayment(false)
            isClickReserve(false)
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).alpha = 0.5f
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).isEnabled = false
        } else {
            isClickPayment(true)
            isClickReserve(true)
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).isEnabled = true
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).alpha = 1f
            // Booking fields are written only on the valid branch, so after an invalid edit both
            // booking objects keep the last valid entry rather than being cleared.
            mSeatingActivity?.mBookingObject?.mUserFirstname = firstnameTxt
            mSeatingActivity?.mBookingObject?.mUserLastname = lastnameTxt
            mSeatingActivity?.mBookingObject?.mUserEmail = emailTxt
            mSeatingActivity?.mBookingObject?.mUserPhone = phoneTxt
            // The same values go to both the activity's booking object and this fragment's own
            // mBookingObject; either may be null, and each write is skipped on its own.
            mBookingObject?.mUserFirstname = firstnameTxt
            mBookingObject?.mUserLastname = lastnameTxt
            mBookingObject?.mUserEmail = emailTxt
            mBookingObject?.mUserPhone = phoneTxt
        }
    }
}
