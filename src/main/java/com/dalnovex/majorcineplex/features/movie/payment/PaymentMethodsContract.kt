/*
 * Defines the presenter and view pair for the screen where a movie booking is paid. The presenter
 * takes user actions and activity results, and the view draws lists and messages and hands off to
 * outside payment flows. The presenter is first given the screen's Bundle through initValue. It
 * then gets selection, payment and cancel requests, and finally paymentVerify with the values of a
 * finished activity result. The view answers by redrawing the selection, launching intents,
 * opening card or banking entry screens, showing the ticket or an error, and closing with
 * finishWithResult.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.content.Intent
import android.os.Bundle

import com.dalnovex.majorcineplex.base.BasePresenter
import com.dalnovex.majorcineplex.base.BaseView
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.PaymentCardModel

import java.util.ArrayList

interface PaymentMethodsContract {

    interface Presenter : BasePresenter {
        fun initValue(bundle: Bundle?)

        // for #Methods of Payment
        fun requestCancelOrder()
        fun selectPaymentMethod(paymentItem: PaymentBaseItem)
        fun clickPayment()
        fun openKplusPayment()
        fun open2c2pCreditCard(isProBank: Boolean)
        fun openWebKbankCreditCard()
        /**
         * Takes the request code, result code and optional Intent in the same shape as an Android
         * activity result; data may be null.
         */
        fun paymentVerify(requestCode: Int, resultCode: Int, data: Intent?)
    }


    interface View : BaseView<BasePresenter> {
        /**
         * Receives both the method list and the optional stored cards so the view can redraw every
         * item after a choice; the amount is an integer count in cents.
         */
        fun selectPayment(
            list: ArrayList<PaymentBaseItem>,
            storeCard2c2p: ArrayList<PaymentCardModel>?,
            amountToPayInCents: Int,
            paymentMethodName: String
        )

        fun unSelectPayment(
            list: ArrayList<PaymentBaseItem>,
            storeCard2c2p: ArrayList<PaymentCardModel>?
        )

        fun showStoreCard(list: ArrayList<PaymentCardModel>?)
        fun showPaymentMethod(list: ArrayList<PaymentBaseItem>)
        /**
         * There are two overloads: one takes a string resource id and the other a text message
         * that may be null.
         */
        fun showMessageError(messageResource: Int)
        fun showMessageError(message: String?)
        /**
         * The requestCode passed here is what later comes back as the requestCode argument of
         * paymentVerify.
         */
        fun showPayment(intent: Intent, requestCode: Int)
        fun showKplusInputNumber(
            amountToPay: Int,
            bookingTicketModel: BookingTicketModel?,
            userSessionId: String,
            imageUrl: String?
        )

        fun setCountDown(isStop: Boolean)
        fun showTicketPayment(
            bookingTicketModel: BookingTicketModel?,
            paymentInfo: PaymentInfoComplete?,
            completeSeatsBookingModel: CompleteSeatsBookingModel?,
            userSessionId: String,
            paymentMethodItem: PaymentBaseItem?
        )

        fun showTicketError(message: String?)
        fun showTicketVerify(
            bookingTicketModel: BookingTicketModel?,
            paymentInfo: PaymentInfoComplete?,
            completeSeatsBookingModel: CompleteSeatsBookingModel?,
            userSessionId: String,
            paymentMethodItem: PaymentBaseItem?
        )

        fun showWebKbankCreditCard(
            amountToPay: Int,
            paymentDescription: String?,
            bookingTicketModel: BookingTicketModel?,
            userSessionId: String
        )

        fun showWeb2c2pCreditCard(amountToPay: Int, bookingTicketModel: BookingTicketModel?)
        fun showWeb2c2pCreditCardProBank(
            amountToPay: Int,
            bookingTicketModel: BookingTicketModel?
        )

        fun finishWithResult(resultCode: Int, data: Intent?)
    }
}
