/*
 * Shows a waiting notice for a payment made in another app, AirPay or KPlus, chosen by the type
 * code in the arguments. newInstance stores that code's value under "type". Once the activity
 * exists, the fragment reads it, picks a title, image and message, and then fills the views.
 * Tapping next asks a host TicketPaymentActivity to show its payment loading state.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.widget.FrameLayout
import android.widget.ImageView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode

class WaitingPaymentFragment : BaseFragment() {

    /**
     * Stays null when newInstance got no code, which leads to the KPlus texts.
     */
    private var paymentMethodTypeCodeStr: String? = null

    private var imageNotice: Drawable? = null

    /**
     * Set only in initValue, which must run before initViews or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageTitle: String

    private lateinit var detailMessage: String

    override fun layoutId(): Int {
        return R.layout.fragment_kplus_notice
    }

    companion object {
        fun newInstance(paymentMethodTypeCode: PaymentMethodTypeCode?): WaitingPaymentFragment {
            val fragment = WaitingPaymentFragment()
            val args = Bundle()
            args.putString("type", paymentMethodTypeCode?.value)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        paymentMethodTypeCodeStr = arguments?.getString("type")

        initValue()
        initViews()

    }

    private fun initValue() {
        // Any other value, including null, gets the KPlus title, image and message.
        if (paymentMethodTypeCodeStr == PaymentMethodTypeCode.AIR_PAY.value) {
            pageTitle = getString(R.string.air_pay_title)
            // context!! throws if the fragment is not attached.
            imageNotice = ContextCompat.getDrawable(context!!, R.drawable.airpay_notice)
            detailMessage = getString(R.string.airpay_notice)
        } else {
            pageTitle = getString(R.string.kasikorn_plus)
            imageNotice = ContextCompat.getDrawable(context!!, R.drawable.kplus_notice)
            detailMessage = getString(R.string.kplus_notice)
        }
    }

    private fun initViews() {
        setTitle(pageTitle)
        // Each !! throws if the view is missing from the layout. The click does nothing when the
        // host is not a TicketPaymentActivity.
        view?.findViewById<AppCompatTextView>(R.id.tv_next)!!.setOnClickListener {
            (mActivity as? TicketPaymentActivity)?.showPaymentLoading()
        }
        view?.findViewById<ImageView>(R.id.iv_notice)!!.setImageDrawable(imageNotice)
        view?.findViewById<AppCompatTextView>(R.id.tv_content)!!.text = detailMessage
        view?.findViewById<FrameLayout>(R.id.content_container)?.let {
            // Sets the content container's background to the transparent colour resource.
            it.background = ContextCompat.getDrawable(mActivity!!, R.color.transparent)
        }
    }
}
