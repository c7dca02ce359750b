/*
 * Summary step of registration: shows the chosen member card's name and price, then opens payment
 * method selection when the payment text is tapped. The card and confirm password are set on
 * fields by newInstance and read in onActivityCreated and gotoPaymentMethod.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType

class RegistrationSummaryFragment : BaseAuthorizeFragment(),
        View.OnClickListener {

    /**
     * When null, the screen shows the m_generation string as the card name.
     */
    private var mMemberCardType: MemberCardType? = null
    private var mConfirmPassword: String? = ""

    companion object {
        /**
         * Assigns the values straight to fields; no arguments bundle is used.
         */
        fun newInstance(memberCardType: MemberCardType?, mConfirmPassword: String? = ""): RegistrationSummaryFragment {
            val fragment = RegistrationSummaryFragment()
            fragment.mMemberCardType = memberCardType
            fragment.mConfirmPassword = mConfirmPassword
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(requireActivity(), "registration_summary")
        setTitle(getString(R.string.summary))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.tv_payment).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tv_member_card_name_registration_summary).text = mMemberCardType?.name
                ?: getString(R.string.m_generation)
        // priceInCents is read through a safe call, so centsToBath runs on a nullable value even
        // when no card was given.
        requireView().findViewById<AppCompatTextView>(R.id.tv_member_card_point_registration_summary).text =
                mMemberCardType?.priceInCents.centsToBath().toString()

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_payment -> {
                // The event name is logged exactly as spelled here.
                MajorApplication.trackEvent("reigster_payment_click")
                gotoPaymentMethod()
            }
            else -> Unit
        }
    }

    private fun gotoPaymentMethod() {
        // Passes on mConfirmPassword, which is "" when newInstance got no second argument; nothing
        // happens if the host is null.
        mAuthorizeActivity?.showSelectPaymentMethodActivity(mConfirmPassword)
    }

    /**
     * This step has nothing to check, so it always passes.
     */
    override fun isGoodToGo(): Boolean = true

    override fun layoutId(): Int = R.layout.fragment_registration_summary
}
