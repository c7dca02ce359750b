/*
 * Shows the saved payment card, if there is one, and collects an email and mobile number for
 * express payment, telling a MainExpressListener whether both are valid. newInstance packs the
 * card details into the arguments bundle, and onCreate reads them back through init. Once the view
 * exists, onActivityCreated fills the card views, prefills contact fields for a logged-in user and
 * attaches text watchers. Each keystroke then updates mEmail or mPhone, recomputes isPay and shows
 * inline errors. setListener has to come before onActivityCreated finishes, or the first
 * payment-state report goes nowhere.
 */
package com.dalnovex.majorcineplex.features.express

import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.ValidationUtils

class CardExpressFragment : BaseFragment() {

    private var listener: MainExpressListener? = null

    override fun layoutId(): Int = R.layout.fragment_card_express

    /**
     * Card details read from the arguments by init; each stays empty when the bundle or key is
     * missing.
     */
    private var linkIconCard = ""
    private var cardNumber = ""
    private var cardName = ""

    /**
     * Kept in step with the email and mobile fields by their watchers, and public so the host can
     * read them.
     */
    var mEmail = ""
    var mPhone = ""

    /**
     * True only when both fields currently pass validation; updateNonLoginPaymentButton recomputes
     * it on every change.
     */
    var isPay = false

    private var isHasCard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        if (arguments != null) {
            linkIconCard = arguments?.getString("LINK_ICON_CARD", "") ?: ""
            cardNumber = arguments?.getString("CARD_NUMBER", "") ?: ""
            cardName = arguments?.getString("CARD_NAME", "") ?: ""
            isHasCard = arguments?.getBoolean("HAS_CARD", false) ?: false
        }
    }

    fun setListener(listener: MainExpressListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With a card, Glide loads the icon URL, the number and name are shown and the
        // payment-method row is visible; without one the row is removed from layout.
        if (isHasCard) {
            Glide.with(context!!)
                    .load(linkIconCard)
                    .into(view!!.findViewById<ImageView>(R.id.img_icon_card))

            view!!.findViewById<TextView>(R.id.tv_card_number).text = cardNumber
            view!!.findViewById<TextView>(R.id.tv_card_name).text = cardName

            view!!.findViewById<LinearLayout>(R.id.ll_select_payment_method).visibility = View.VISIBLE

        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_select_payment_method).visibility = View.GONE
        }

        view!!.findViewById<LinearLayout>(R.id.ll_card_content).setOnClickListener {
        }

        view!!.findViewById<LinearLayout>(R.id.ll_no_card_content).setOnClickListener {
        }

        setCardView(isHasCard)

        // setData runs before the watchers are attached, so prefilling does not trigger the
        // watchers' validation or listener calls.
        if (mActivity?.mIsLoggedIn == true) {
            mEmail = mActivity?.mUserManager?.mEmail ?: ""
            mPhone = mActivity?.mUserManager?.mMemberProfile?.phone ?: ""

            setData(mEmail, mPhone)
        } else {
            mEmail = ""
            mPhone = ""
        }

        view!!.findViewById<AppCompatEditText>(R.id.et_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Stores the raw text, re-evaluates the payment state and shows or clears the
                // email error on each change.
                mEmail = p0.toString()
                updateNonLoginPaymentButton()
                checkTypeEmail()
            }
        })

        view!!.findViewById<AppCompatEditText>(R.id.et_mobile).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                mPhone = p0.toString()
                updateNonLoginPaymentButton()
                checkTypeMobile()
            }
        })

        // Runs once after setup so the listener learns the starting state. For example, a
        // logged-in user whose prefilled email and phone both validate gets payment enabled at
        // once.
        updateNonLoginPaymentButton()
        setVisibilityAccountData()
    }

    /**
     * Any result from isValidPhoneNumber other than -1 counts as invalid and sets the error text
     * on tl_mobile.
     */
    private fun checkTypeMobile() {
        // -1 means the phone number is valid
        if (ValidationUtils.isValidPhoneNumber(mPhone) == -1) {
            view!!.findViewById<TextInputLayout>(R.id.tl_mobile).error = null
        } else {
            view!!.findViewById<TextInputLayout>(R.id.tl_mobile).error = getString(R.string.invalid_mobile_number)
        }
    }

    private fun checkTypeEmail() {
        if (Utils.isValidEmail(mEmail)) {
            view!!.findViewById<TextInputLayout>(R.id.tl_email).error = null
        } else {
            view!!.findViewById<TextInputLayout>(R.id.tl_email).error = getString(R.string.invalid_email_error_message)
        }
    }

    /**
     * Switches between the card content and the footer view; the no-card block stays hidden in
     * both cases.
     */
    private fun setCardView(hasCard: Boolean) {
        if (hasCard) {
            view!!.findViewById<LinearLayout>(R.id.ll_card_content).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.ll_no_card_content).visibility = View.GONE
            view!!.findViewById<View>(R.id.v_footer).visibility = View.GONE

        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_card_content).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.ll_no_card_content).visibility = View.GONE
            view!!.findViewById<View>(R.id.v_footer).visibility = View.VISIBLE
        }
    }

    /**
     * Dereferences view with !!, so it throws if called before the view is created. After the
     * watchers are attached, each setText fires onTextChanged and so updates mEmail and mPhone
     * too.
     */
    fun setData(email: String, phone: String) {
        view!!.findViewById<AppCompatEditText>(R.id.et_email).setText(email)
        view!!.findViewById<AppCompatEditText>(R.id.et_mobile).setText(phone)
    }

    companion object {
        /**
         * The keys must match those read in init, or the fragment falls back to empty values and
         * no card.
         */
        fun newInstance(isHasCard: Boolean, linkIconCard: String, cardNumber: String, cardName: String): CardExpressFragment {
            val args = CardExpressFragment()
            val bundle = Bundle()
            bundle.putString("LINK_ICON_CARD", linkIconCard)
            bundle.putString("CARD_NUMBER", cardNumber)
            bundle.putString("CARD_NAME", cardName)
            bundle.putBoolean("HAS_CARD", isHasCard)
            args.arguments = bundle
            return args
        }
    }

    /**
     * Hides the contact block only when both values are non-empty and valid. Otherwise it shows
     * the block, and for a logged-in user runs both checks so a bad prefilled value shows its
     * error straight away; guests see no error until they type.
     */
    private fun setVisibilityAccountData() {
        if (mEmail.length > 0 && mPhone.length > 0 && Utils.isValidEmail(mEmail) && ValidationUtils.isValidPhoneNumber(mPhone) == -1) {
            view!!.findViewById<LinearLayout>(R.id.ll_data).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_data).visibility = View.VISIBLE
            if (mActivity?.mIsLoggedIn == true) {
                checkTypeEmail()
                checkTypeMobile()
            }
        }

    }

    /**
     * Update Payment Button
     * If all valid enable button payment
     * Else disable button payment
     */
    private fun updateNonLoginPaymentButton() {

        // Reads the field text rather than mEmail and mPhone, so the result matches what is on
        // screen even before any watcher has run.
        val isEmailValid = Utils.isValidEmail(view!!.findViewById<AppCompatEditText>(R.id.et_email).text.toString())
        val isPhoneValid = ValidationUtils.isValidPhoneNumber(view!!.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString()) == -1

        isPay = isEmailValid && isPhoneValid

        listener?.onClickablePayment(isPay)
    }


}
