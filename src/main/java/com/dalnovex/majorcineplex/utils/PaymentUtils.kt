package com.dalnovex.majorcineplex.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentAgentCode
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentCreditDebitItem
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.PaymentMethodName
import com.dalnovex.majorcineplex.model.PaymentMethodType
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.request.CreatePGWPaymentRequest
import com.dalnovex.majorcineplex.model.request.InquiryPGWPaymentRequest
import com.dalnovex.majorcineplex.model.request.LineCreatePaymentRequest
import com.dalnovex.majorcineplex.model.response.AddCreditCardRequest
import com.dalnovex.majorcineplex.model.response.CreatePaymentModel
import com.dalnovex.majorcineplex.model.user.UserManager
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.extensions.checkInstallLinePay
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat
import io.reactivex.functions.Consumer

/**
 * Payment helpers: the list of payment methods on offer, the buyer's contact details, and the
 * online payments through the back end's gateway endpoints.
 *
 * A gateway payment is created on the back end (payment/2c2p/create_payment or
 * payment/line/create_payment). Card and online-banking payments are then asked for their state
 * (payment/2c2p/inquiry_payment) and succeed only when the gateway reports them paid; anything
 * else ends in the error callback. LINE Pay hands the buyer to LINE, whose answer comes back to
 * the app as a link.
 */
object PaymentUtils {

    /** Message of a payment the gateway did not report as paid. */
    private const val NOT_PAID_MESSAGE = "The payment was not completed."

    /**
     * The payment methods offered, by the app/init switches: credit/debit card (K-Online or
     * 2C2P), LINE Pay, AirPay, K-Plus and the 123 online-banking banks.
     */
    fun getPaymentMethod(isUseKOnline: Boolean, isUseKPayPlus: Boolean, isUse123: Boolean, isUseAirPay: Boolean): ArrayList<PaymentBaseItem> {
        val methods = ArrayList<PaymentBaseItem>()
        methods.add(PaymentMethodItem(R.drawable.debit_1, PaymentMethodType.CREDIT_DEBIT.value,
                PaymentMethodType.CREDIT_DEBIT.value,
                methodTypeCode = if (isUseKOnline) PaymentMethodTypeCode.K_ONLINE else PaymentMethodTypeCode.PAYMENT_2C2P))
        methods.add(PaymentMethodItem(R.drawable.e_wallet_line, PaymentMethodType.E_WALLET.value,
                PaymentMethodName.E_WALLET_LINE_PAY.value, methodTypeCode = PaymentMethodTypeCode.LINE_PAY))
        if (isUseAirPay) {
            methods.add(PaymentMethodItem(R.drawable.e_wallet_airpay, PaymentMethodType.E_WALLET.value,
                    PaymentMethodName.AIR_PAY.value, methodTypeCode = PaymentMethodTypeCode.AIR_PAY))
        }
        if (isUseKPayPlus) {
            methods.add(PaymentMethodItem(R.drawable.online_bank_k, PaymentMethodType.ONLINE_BANKING.value,
                    PaymentMethodName.BANK_KASIKORN_PLUS.value, methodTypeCode = PaymentMethodTypeCode.K_PLUS))
        }
        if (isUse123) {
            methods.add(PaymentMethodItem(R.drawable.online_bank_ktb, PaymentMethodType.ONLINE_BANKING.value,
                    PaymentMethodName.BANK_KRUNGTHAI_PLUS.value, agentCode = PaymentAgentCode.AGENT_BANK_KRUNGTHAI.value,
                    methodTypeCode = PaymentMethodTypeCode.PAYMENT_123))
            methods.add(PaymentMethodItem(R.drawable.online_bank_bay, PaymentMethodType.ONLINE_BANKING.value,
                    PaymentMethodName.BANK_KRUNGSRI_BANK.value, agentCode = PaymentAgentCode.AGENT_BANK_KRUNGSRI.value,
                    methodTypeCode = PaymentMethodTypeCode.PAYMENT_123))
            methods.add(PaymentMethodItem(R.drawable.online_bank_scb, PaymentMethodType.ONLINE_BANKING.value,
                    PaymentMethodName.BANK_SCB.value, agentCode = PaymentAgentCode.AGENT_BANK_SCB.value,
                    methodTypeCode = PaymentMethodTypeCode.PAYMENT_123))
        }
        return methods
    }

    /** Fills the booking's contact details the buyer left empty from the logged-in member's profile. */
    fun updateInformation(bookingTicketModel: BookingTicketModel, userManager: UserManager?) {
        if (userManager == null || !userManager.mIsLoggedIn) return
        val profile = userManager.mMemberProfile ?: return
        if (bookingTicketModel.mUserEmail.isNullOrEmpty()) bookingTicketModel.mUserEmail = profile.profileModel?.email
        if (bookingTicketModel.mUserPhone.isNullOrEmpty()) bookingTicketModel.mUserPhone = profile.phone
        if (bookingTicketModel.mUserFirstname.isNullOrEmpty()) bookingTicketModel.mUserFirstname = profile.profileModel?.firstName
        if (bookingTicketModel.mUserLastname.isNullOrEmpty()) bookingTicketModel.mUserLastname = profile.profileModel?.lastName
    }

    private fun paymentsService(activity: BaseActivity) =
            ServiceFactory.makeService(PaymentsService::class.java, activity)

    private fun emailOf(activity: BaseActivity, booking: BookingTicketModel?): String =
            booking?.mUserEmail?.takeIf { it.isNotEmpty() } ?: activity.mUserManager.mEmail

    private fun phoneOf(activity: BaseActivity, booking: BookingTicketModel?): String =
            booking?.mUserPhone?.takeIf { it.isNotEmpty() } ?: activity.mUserManager.mMemberProfile?.phone ?: ""

    /**
     * Creates a 2C2P payment of [paymentType] on the back end, reports its order id, then asks
     * the gateway for its state: [onPaid] only when the gateway reports it paid, else [onError].
     */
    private fun payThrough2c2p(activity: BaseActivity, cinemaId: String?, description: String?, amountInCents: Int,
                               booking: BookingTicketModel?, paymentType: String,
                               onPaid: () -> Unit, onError: (String?) -> Unit, onOrderId: (String) -> Unit, storeId: String? = null) {
        val service = paymentsService(activity)
        val authorization = activity.mUserManager.mAuthorizationKey
        val email = emailOf(activity, booking)
        val phone = phoneOf(activity, booking)
        val request = CreatePGWPaymentRequest(description ?: "", amountInCents.getPaymentFormat(), cinemaId ?: "",
                paymentType, email, phone, storeId)
        RestHelper.makeRequest(activity, service.requestPGWCreatePayment(authorization, RequestHelper.getRequestBodyInRaw(request)),
                true,
                Consumer { response ->
                    val payment: CreatePaymentModel? = response.result
                    if (response.code != 200 || payment?.orderId.isNullOrEmpty()) {
                        onError(response.message ?: NOT_PAID_MESSAGE)
                        return@Consumer
                    }
                    val orderId = payment!!.orderId!!
                    onOrderId(orderId)
                    inquire(activity, service, authorization, payment, cinemaId, email, phone, onPaid, onError)
                },
                Consumer { error -> onError(error.message) })
    }

    private fun inquire(activity: BaseActivity, service: PaymentsService, authorization: String, payment: CreatePaymentModel,
                        cinemaId: String?, email: String, phone: String, onPaid: () -> Unit, onError: (String?) -> Unit) {
        val request = InquiryPGWPaymentRequest(payment.paymentToken ?: "", payment.orderId ?: "", cinemaId ?: "",
                payment.merchantId ?: "", email, phone)
        RestHelper.makeRequest(activity, service.requestPGWInquiryPayment(authorization, RequestHelper.getRequestBodyInRaw(request)),
                true,
                Consumer { response ->
                    val result = response.result
                    val paid = response.code == 200 &&
                            (result?.transactionStatus.equals("paid", ignoreCase = true) || result?.respCode == "00")
                    if (paid) onPaid() else onError(result?.respDesc ?: response.message ?: NOT_PAID_MESSAGE)
                },
                Consumer { error -> onError(error.message) })
    }

    /** Card payments through 2C2P. */
    object PGWPaymentNew {

        /**
         * Pays [amountInCents] by card at the gateway, with the stored card [storeId] when given. The
         * new card entered in the app ([paymentCredit]) is not sent with the payment: handing card
         * details to 2C2P takes the gateway's client SDK, which is not in this build.
         * [successListener] gets the order id once the gateway reports the payment paid,
         * [errorListener] the message otherwise; [orderId] gets the order id as soon as the
         * payment exists. With [isStoreCard], a new card paid with is then saved to the member's
         * cards (`POST payment_card`), keyed by the paid order.
         */
        fun requestPayByCredit(activity: BaseActivity, cinemaId: String?, paymentDescription: String?, amountInCents: Int,
                               bookingTicketModel: BookingTicketModel?, paymentCredit: PaymentCreditDebitItem?,
                               storeId: String?, isStoreCard: Boolean,
                               successListener: Consumer<String>, errorListener: Consumer<String>, orderId: Consumer<String>) {
            var createdOrderId = ""
            payThrough2c2p(activity, cinemaId, paymentDescription, amountInCents, bookingTicketModel,
                    PaymentMethodTypeCode.PAYMENT_2C2P.value,
                    onPaid = {
                        if (isStoreCard && paymentCredit != null) {
                            storeCard(activity, paymentCredit, createdOrderId, cinemaId) { successListener.accept(createdOrderId) }
                        } else successListener.accept(createdOrderId)
                    },
                    onError = { errorListener.accept(it ?: NOT_PAID_MESSAGE) },
                    onOrderId = {
                        createdOrderId = it
                        orderId.accept(it)
                    }, storeId = storeId)
        }

        /** Saves a card paid with to the member's cards; [done] runs whether or not that worked. */
        private fun storeCard(activity: BaseActivity, card: PaymentCreditDebitItem, paidOrderId: String, cinemaId: String?, done: () -> Unit) {
            val request = AddCreditCardRequest(card.cardNumber ?: "", "", paidOrderId, card.cardOwner ?: "", cinemaId ?: "")
            RestHelper.makeRequest(activity, paymentsService(activity).addCreditsCard(activity.mUserManager.mAuthorizationKey,
                    RequestHelper.getRequestBodyInRaw(request)), true,
                    Consumer { done() }, Consumer { done() })
        }

        /** The same payment with function callbacks. */
        fun requestPayByCredit(activity: BaseActivity, cinemaId: String?, paymentDescription: String?, amountInCents: Int,
                               bookingTicketModel: BookingTicketModel?, paymentCredit: PaymentCreditDebitItem?,
                               storeId: String?, isNonKMerchant: Boolean,
                               paymentCompleteHandler: () -> Unit, paymentErrorHandler: (String?) -> Unit,
                               orderIdHandler: (String) -> Unit) {
            payThrough2c2p(activity, cinemaId, paymentDescription, amountInCents, bookingTicketModel,
                    PaymentMethodTypeCode.PAYMENT_2C2P.value,
                    onPaid = paymentCompleteHandler, onError = paymentErrorHandler, onOrderId = orderIdHandler, storeId = storeId)
        }
    }

    /** Online banking through 2C2P's 123 service. */
    object PGW123Payment {

        fun requestPayByOnlineBanking(activity: BaseActivity, cinemaId: String?, paymentDescription: String?,
                                      bookingTicketModel: BookingTicketModel?, amountInCents: Int, agentCode: String,
                                      email: String, successHandler: () -> Unit, errorHandler: (String?) -> Unit,
                                      orderIdHandler: (String) -> Unit) {
            if (email.isNotEmpty() && email != "null" && bookingTicketModel != null && bookingTicketModel.mUserEmail.isNullOrEmpty()) {
                bookingTicketModel.mUserEmail = email
            }
            payThrough2c2p(activity, cinemaId, paymentDescription, amountInCents, bookingTicketModel,
                    "${PaymentMethodTypeCode.PAYMENT_123.value}-$agentCode",
                    onPaid = successHandler, onError = errorHandler, onOrderId = orderIdHandler)
        }
    }

    /** LINE Pay: the payment is created on the back end and confirmed in LINE. */
    object LinePay {

        /**
         * Creates the payment and opens it in the LINE app (or its web page when LINE is not
         * installed); [successHandler] runs once LINE has been opened, [errorHandler] when the
         * payment could not be created or opened.
         */
        fun requestCreatePayment(activity: BaseActivity, cinemaId: String?, paymentDescription: String?, amountToPayInCents: Int,
                                 bookingTicketModel: BookingTicketModel?, successHandler: () -> Unit, errorHandler: (String?) -> Unit) {
            val request = LineCreatePaymentRequest(paymentDescription ?: "", bookingTicketModel?.mMovieModel?.thumbnail ?: "",
                    amountToPayInCents.getPaymentFormat(), cinemaId ?: "",
                    emailOf(activity, bookingTicketModel), phoneOf(activity, bookingTicketModel))
            RestHelper.makeRequest(activity,
                    paymentsService(activity).requestLineCreatePayment(activity.mUserManager.mAuthorizationKey,
                            RequestHelper.getRequestBodyInRaw(request)),
                    true,
                    Consumer { response ->
                        val payment = response.result
                        if (response.code != 200 || payment == null) {
                            errorHandler(response.message ?: NOT_PAID_MESSAGE)
                            return@Consumer
                        }
                        val url = if (activity.checkInstallLinePay()) payment.paymentUrl else payment.paymentUrlWeb
                        try {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            successHandler()
                        } catch (e: ActivityNotFoundException) {
                            errorHandler(e.message)
                        } catch (e: RuntimeException) {
                            // no payment address in the answer
                            errorHandler(e.message)
                        }
                    },
                    Consumer { error -> errorHandler(error.message) })
        }
    }
}
