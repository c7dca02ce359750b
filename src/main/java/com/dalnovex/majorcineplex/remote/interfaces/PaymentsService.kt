package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.AddCreditCardResponse
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.CreateKBankMainPaymentResponse
import com.dalnovex.majorcineplex.model.response.CreateKBankPaymentResponse
import com.dalnovex.majorcineplex.model.response.CreatePaymentResponse
import com.dalnovex.majorcineplex.model.response.CreatePaymentsResponse
import com.dalnovex.majorcineplex.model.response.InquiryPGWPaymentResponse
import com.dalnovex.majorcineplex.model.response.LineCreatePaymentResponse
import com.dalnovex.majorcineplex.model.response.PaymentCardsListResponse
import com.dalnovex.majorcineplex.model.response.StatusPGWPaymentResponse
import com.dalnovex.majorcineplex.model.response.StatusPaymentsResponse

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentsService {
    @POST("payment_card")
    fun addCreditsCard(
        @Header("authorization") paymentToken: String,
        @Body body: RequestBody
    ): Single<AddCreditCardResponse>

    @HTTP(method = "DELETE", path = "payment_card", hasBody = true)
    fun deleteCreditsCard(
            @Header("authorization") paymentToken: String,
            @Body body: RequestBody
    ): Single<BaseResponse>

    /**
     * The card list is scoped by a cinema_id header rather than by a query parameter.
     */
    @GET("payment_card")
    fun getStoredCreditsList(
            @Header("authorization") paymentToken: String,
            @Header("cinema_id") cinemaId : String
    ): Single<PaymentCardsListResponse>

    @POST("payment/2c2p/create_payment")
    fun requestPGWCreatePayment(
        @Header("authorization") paymentToken: String,
        @Body body: RequestBody
    ): Single<CreatePaymentResponse>

    @POST("payment/2c2p/inquiry_payment")
    fun requestPGWInquiryPayment(
        @Header("authorization") paymentToken: String,
        @Body body: RequestBody
    ): Single<InquiryPGWPaymentResponse>

    /**
     * The three KBank card calls share one response type and, unlike the other gateway calls, need
     * both the payment token and the loginToken header.
     */
    @POST("payment/kbank/create_payment")
    fun requestKBankCreatePaymentCard(
        @Header("authorization") paymentToken: String,
        @Header("loginToken") loginToken: String,
        @Body body: RequestBody
    ): Single<CreateKBankMainPaymentResponse>

    @POST("payment/kbank/process_payment")
    fun requestKBankUpdatePaymentCard(
        @Header("authorization") paymentToken: String,
        @Header("loginToken") loginToken: String,
        @Body body: RequestBody
    ): Single<CreateKBankMainPaymentResponse>

    @POST("payment/kbank/store_payment")
    fun requestKBankPaymentStoreCard(
        @Header("authorization") paymentToken: String,
        @Header("loginToken") loginToken: String,
        @Body body: RequestBody
    ): Single<CreateKBankMainPaymentResponse>

    @POST("payment/kbankpayplus/create")
    fun requestKBankCreatePayment(
        @Header("authorization") paymentToken: String,
        @Body body: RequestBody
    ): Single<CreateKBankPaymentResponse>

    /**
     * The kbankpayplus status call is typed with the same response model as the 2c2p flow,
     * StatusPGWPaymentResponse.
     */
    @POST("payment/kbankpayplus/status")
    fun requestKBankStatePayment(
        @Header("authorization") paymentToken: String,
        @Body body: RequestBody
    ): Single<StatusPGWPaymentResponse>

    @POST("payment/line/create_payment")
    fun requestLineCreatePayment(
        @Header("authorization") paymentToken: String,
        @Body body: RequestBody
    ): Single<LineCreatePaymentResponse>

    @POST("payments/cancel")
    fun requestCancelPayments(
        @Body body: RequestBody
    ): Single<BaseResponse>

    @POST("payments/callback")
    fun requestCallBackPayments(
        @Body body: RequestBody
    ): Single<BaseResponse>

    @POST("payments/create")
    fun requestCreatePayments(
        @Body body: RequestBody
    ): Single<CreatePaymentsResponse>

    @POST("payments/status")
    fun requestStatusPayments(
        @Body body: RequestBody
    ): Single<StatusPaymentsResponse>
}
