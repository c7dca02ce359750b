/*
 * Declares both sides of the ticket payment screen. The presenter drives the View to show a web
 * view, browser, loading, waiting or error state and to close. The Presenter receives the initial
 * bundle, payment results and user actions, and TicketPaymentActivity calls its cancel, retry and
 * error-check methods from back handling.
 */
package com.dalnovex.majorcineplex.features.ticket

import android.content.Intent
import android.os.Bundle

import com.dalnovex.majorcineplex.base.BasePresenter
import com.dalnovex.majorcineplex.base.BaseView
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel

import io.reactivex.functions.Consumer

interface TicketPaymentContract {
    interface View : BaseView<BasePresenter> {
        fun showWebView(paymentUrl: String, consumer: Consumer<String>)

        fun openBrowserPayment(intent: Intent?)

        fun close(resultCode: Int, intent: Intent?)

        fun showLoading()

        fun showInvalidInformation()

        fun showWaitingPayment(method: PaymentMethodTypeCode?)

        fun showWaitingPaymentAndPopupMessage(paymentMethodCode: PaymentMethodTypeCode?)

        /**
         * Error display comes in three forms: a string resource or a message, each with a flag for
         * showing the button, plus a message-only form.
         */
        fun showTicketError(resoureStringRes: Int, isShowButton: Boolean)

        fun showTicketError(errorMessage: String?, isShowButton: Boolean)

        fun showTicketError(errorMessage: String?)

        fun finishWithShowTicket(callerPage: Int, completeSeatsBookingModel: CompleteSeatsBookingModel?, bookingTicketModel: BookingTicketModel?)

        fun onBackPressed()
    }

    interface Presenter : BasePresenter {
        fun initValue(restoredState: Bundle?, hasLineAppInDevice: Boolean)

        /**
         * Takes the same arguments as onActivityResult.
         */
        fun paymentVerify(requestCode: Int, resultCode: Int, data: Intent?)

        fun onCancelOrder()

        /**
         * TicketPaymentActivity checks this first on every back press and calls onClickTryAgain
         * instead of leaving while it is true.
         */
        fun isTicketError(): Boolean

        fun onClickTryAgain()

        fun setTicketError(isError: Boolean)
    }
}
