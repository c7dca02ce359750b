/*
 * Runs the ticket payment screen as the view of a presenter contract: the presenter calls into it,
 * and it either shows loading or error states in its own layout or swaps the host activity's
 * container for a waiting-payment, web-view or confirmation fragment. It needs a
 * TicketPaymentActivity host. With any other host it finishes that activity, and the presenter is
 * never initialised. Results from an external payment activity come back through onActivityResult
 * and go straight to presenter.paymentVerify. Every loading or error display first updates the
 * presenter's error flag.
 */
package com.dalnovex.majorcineplex.features.ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseViewFragment
import com.dalnovex.majorcineplex.features.movie.payment.WaitingPaymentFragment
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.checkInstallLinePay
import com.dalnovex.majorcineplex.utils.extensions.loadImageDrawable
import com.dalnovex.majorcineplex.view.webview.WebViewFragment

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_ticket_verify.*

class TicketPaymentFragment : BaseViewFragment(), TicketPaymentContract.View {

    override fun layoutId(): Int = R.layout.fragment_ticket_verify

    companion object {
        fun newInstance(): TicketPaymentFragment = TicketPaymentFragment()
    }

    // Assigned only in onActivityCreated. Every view method that touches it assumes that step ran
    // with a TicketPaymentActivity host.
    lateinit var ticketPaymentActivity: TicketPaymentActivity

    // Resolved on first use by casting the base class's mPresenter, so that field must already
    // hold a TicketPaymentContract.Presenter by then.
    val presenter: TicketPaymentContract.Presenter by lazy { mPresenter as TicketPaymentContract.Presenter }

    // Init presenter from saved state or arguments when activity is created
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val newTicketPaymentActivity = (mActivity as? TicketPaymentActivity)
        if (newTicketPaymentActivity != null) {
            ticketPaymentActivity = newTicketPaymentActivity
            // Arguments are kept across recreation, so a recreated fragment resumes its own payment.
            // Without a context, LINE Pay counts as not installed.
            presenter.initValue(arguments, context?.checkInstallLinePay() ?: false)
        } else {
            mActivity?.finish() // wrong activity
        }

        // button try again
        tv_try_again?.setOnClickListener {
            // The retry button is only made visible by showTicketError, and showLoading hides it
            // again.
            presenter.onClickTryAgain()
        }
    }

    override fun finishWithShowTicket(resultCode: Int, completeSeatsBookingModel: CompleteSeatsBookingModel?, bookingTicketModel: BookingTicketModel?) {
        // The fragment's own arguments are handed on, so the confirmation screen is built from the
        // same booking arguments as the payment.
        val ticketConfirmationFragment = TicketConfirmationFragment.newInstance(arguments, completeSeatsBookingModel)
        ticketConfirmationFragment.setBookingTicketModel(bookingTicketModel)
        ticketPaymentActivity.run {
            // Clearing these flags drops the translucent full-screen layout, so the confirmation
            // is drawn below a normal status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            manageTitle(false) // Don't show backButton
            replaceBaseFragment(R.id.fl_fragment_container, ticketConfirmationFragment, false)
            // The activity is not finished here; it only records RESULT_OK for its caller while
            // the confirmation stays on screen.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun showWaitingPayment(paymentType: PaymentMethodTypeCode?) {
        ticketPaymentActivity.manageTitle(true, "") // show backButton
        ticketPaymentActivity.replaceBaseFragment(R.id.fl_fragment_container, WaitingPaymentFragment.newInstance(paymentType), true)
    }

    override fun showWaitingPaymentAndPopupMessage(paymentType: PaymentMethodTypeCode?) {
        showWaitingPayment(paymentType)

        // show dialog verify these payment
        val resMessage = if (paymentType == PaymentMethodTypeCode.AIR_PAY) R.string.airpay_verify_payment_message else R.string.kplus_verify_payment_message
        // The dialog cannot be cancelled and has no negative button, so the user must acknowledge
        // it.
        DialogUtils.showMessageDialog(context = ticketPaymentActivity, message = context?.getString(resMessage), isCanCancel = false, shouldNegativeVisible = false)
    }

    override fun showWebView(url: String, loadUrlResult: Consumer<String>) {

        val title = getString(R.string.payment_credit_debit_text)
        ticketPaymentActivity.manageTitle(true, title) // show backButton
        // The cast only widens the type parameter; generics are erased, so the same consumer
        // object is passed on.
        ticketPaymentActivity.replaceBaseFragment(R.id.fl_fragment_container, WebViewFragment.newInstance(url, loadUrlResult as Consumer<String?>), true)

        // Change status bar to dark
        ticketPaymentActivity.run {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(ticketPaymentActivity, R.color.dark_black_main)
        }
    }

    override fun openBrowserPayment(intent: Intent?) {
        // Both checks compare with != true, so a null mActivity still passes. The launch is
        // skipped only when the activity is known to be going away.
        if (mActivity?.isDestroyed != true && mActivity?.isFinishing != true) {
            // This request code reaches paymentVerify through onActivityResult.
            startActivityForResult(intent, 560)
        }
    }

    override fun showInvalidInformation() {
        ticketPaymentActivity.showInvalidInformationPage()
    }

    override fun showTicketError(resoureStringRes: Int, isCancelTicket: Boolean) {
        // Only this resource-id variant swaps the container background; the String variants leave
        // it unchanged.
        container_ticket?.setBackgroundResource(R.drawable.bg_tutorial)
        showTicketError(getString(resoureStringRes), isCancelTicket)
    }

    override fun showTicketError(message: String?) {
        // A message-only error always marks the ticket as cancelled.
        showTicketError(message, true)
    }

    override fun showTicketError(message: String?, isCancelTicket: Boolean) {
        presenter.setTicketError(isCancelTicket)

        iv_popcorn?.layoutParams?.height = resources.getDimensionPixelOffset(R.dimen._64sdp)
        iv_popcorn?.loadImageDrawable(activity = mActivity, resourceId = R.drawable.popcorn_error)

        tv_title?.text = getString(R.string.payment_not_successful)
        // A null message falls back to the generic failure text.
        tv_message?.text = message ?: getString(R.string.payment_not_successful_message)
        tv_try_again?.visibility = View.VISIBLE
    }

    override fun showLoading() {
        // Entering the loading state clears the error flag that showTicketError set.
        presenter.setTicketError(false)

        // The image is 100sdp while loading and 64sdp in the error state.
        iv_popcorn?.layoutParams?.height = resources.getDimensionPixelOffset(R.dimen._100sdp)
        iv_popcorn?.loadImageDrawable(activity = mActivity, resourceId = R.drawable.progress_loading)

        tv_title?.text = getString(R.string.wait_payment)
        tv_message?.text = getString(R.string.wait_payment_message)
        tv_try_again?.visibility = View.GONE
    }

    override fun close(resultCode: Int, intent: Intent?) {
        // The result is set before finish so the caller receives it.
        ticketPaymentActivity.setResult(resultCode, intent)
        ticketPaymentActivity.finish()
    }

    override fun onBackPressed() {
        ticketPaymentActivity.manageTitle(false)
        ticketPaymentActivity.onBackPressed(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded, not only 560, so the presenter must tell them apart.
        presenter.paymentVerify(requestCode, resultCode, data)
    }
}
