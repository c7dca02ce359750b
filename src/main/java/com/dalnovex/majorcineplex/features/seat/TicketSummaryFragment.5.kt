package com.dalnovex.majorcineplex.features.seat

import android.app.Activity
import android.content.Intent
import android.view.View

import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.RewardItem
import com.dalnovex.majorcineplex.model.request.CreatePGWPaymentRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.CreatePaymentResponse
import com.dalnovex.majorcineplex.model.response.TicketPromotionModel
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_ticket_summary.*

class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener,
    TicketPromotionAdapter.OnTicketPromotionCallback {
    companion object {
        fun newInstance(isFromFastBuy: Boolean) =
            TicketSummaryFragment().apply {
                this.isFromFastBuy = isFromFastBuy
            }
    }

    private var countUsePromotions: Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every request code is handled only on RESULT_OK, and updateTotalAmount always runs
        // afterwards. The one exception is 547, whose cancelled result is checked below for a
        // ticket error.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A null Intent ends the handler early, so updateTotalAmount is not run for this
                // result.
                273 -> if (data == null) {
                    return
                } else if (data.hasExtra("PromotionDetailsActivity:PROMOTION_ITEM_RESULT_BUNDLE_KEY")
                        && data.hasExtra("usedTicketPromotion")) {
                    // This counts only results that carry both the promotion item and the
                    // usedTicketPromotion extras.
                    countUsePromotions++
                    MajorApplication.trackScreenView(this@TicketSummaryFragment.activity!!, "Summary_Promotion_Detail")
                    val promotionStrJson =
                        data.getStringExtra("PromotionDetailsActivity:PROMOTION_ITEM_RESULT_BUNDLE_KEY")

                    val usedTicketPromotionStrJson =
                        data.getStringExtra("usedTicketPromotion")

                    val usedTicketPromotion =
                        Gson().fromJson(usedTicketPromotionStrJson, UsedTicketPromotion::class.java)

                    // A promotion and a reward are exclusive. Applying a promotion clears
                    // mRewardItem, and choosing a reward (274) clears the promotion and its QR
                    // codes.
                    mBookingObject?.apply {
                        mUsedTicketPromotionModel?.add(usedTicketPromotion)
                        mTicketPromotionModel = Gson().fromJson(
                            promotionStrJson,
                            TicketPromotionModel::class.java
                        )
                        // A missing barcodeData extra is stored as an empty string, so the QR list
                        // stays aligned with the used-promotion list.
                        mPromotionQRCode?.add(data.getStringExtra("barcodeData") ?: "")
                        mRewardItem = null
                    }
                    // The promotion info is refreshed before totalAmount is read below, so the
                    // zero-total check sees the promotion just applied.
                    updatePromotionInfo()

                    // A logged-in member using a bank promotion has the balance and bottom login
                    // panels hidden, whatever the total.
                    if (mActivity?.mIsLoggedIn == true && isUseBankPromotion()) {
                        //if (promotion (bank) + member) -> hide money
                        ll_balance_money?.visibility = View.GONE
                        ll_bottom_login_summary?.visibility = View.GONE
                    }
                    // A zero total replaces the payment section with a single get-ticket button.
                    // That button is enabled only for a logged-in member with both a phone and an
                    // email.
                    if (mBookingObject?.totalAmount == 0) {
                        content_payment?.visibility = View.GONE
                        ll_bottom_login_summary?.visibility = View.GONE
                        tv_promotion_get_ticket?.visibility = View.VISIBLE
                        if (mActivity?.mIsLoggedIn == true) {
                            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty() || mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
                                tv_promotion_get_ticket.isEnabled = false
                                tv_promotion_get_ticket.alpha = 0.5f
                            } else {
                                tv_promotion_get_ticket.isEnabled = true
                                tv_promotion_get_ticket.alpha = 1f
                            }
                        } else {
                            tv_promotion_get_ticket.isEnabled = false
                            tv_promotion_get_ticket.alpha = 0.5f
                        }

                        tv_promotion_get_ticket?.setOnClickListener {
                            promotionGetTicket()
                        }

                    } else {
                        // A non-zero total shows payment again. The bottom login panel is shown
                        // only when a logged-in member has both a phone and an email; otherwise
                        // handleNoLogin is called.
                        content_payment?.visibility = View.VISIBLE
                        tv_promotion_get_ticket?.visibility = View.GONE
                        if (mActivity?.mIsLoggedIn == true) {
                            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty() || mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
                                ll_bottom_login_summary?.visibility = View.GONE
                                handleNoLogin()
                            } else {
                                ll_bottom_login_summary?.visibility = View.VISIBLE
                            }
                        } else {
                            ll_bottom_login_summary?.visibility = View.GONE
                            handleNoLogin()
                        }
                    }
                    // The rewards option is hidden once a promotion is in use.
                    ll_use_rewards?.visibility = View.GONE
                }
                280 -> {
                    val paymentMethodType =
                        data?.getStringExtra("PaymentMethodsActivity:PAYMENT_METHOD_TYPE")

                    val completedSeatsBookingModel =
                        data?.getParcelableExtra<CompleteSeatsBookingModel?>(
                            "PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT"
                        )
                    val paymentInfoComplete: PaymentInfoComplete? = data?.let {
                        it.getParcelableExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO")
                    }

                    // Only a credit-card result with both a booking model and payment info
                    // continues. Any other method type is ignored here.
                    if (paymentMethodType == "creditCard") {
                        if (completedSeatsBookingModel != null && paymentInfoComplete != null) {
                            mSeatingActivity?.apply {
                                // The PGW payment is recorded before the confirmation page opens
                                // for the same booking model.
                                payByPGW(paymentInfoComplete!!, completedSeatsBookingModel)
                                goToTicketConfirmationPage(completedSeatsBookingModel!!)
                            }
                        }
                    }
                }

                274 -> {
                    // A reward result is handled only when its JSON extra is present; otherwise
                    // the booking is left unchanged.
                    if (data?.getStringExtra("RewardsListActivity:REWARD_ITEM_RESULT_BUNDLE_KEY") != null) {
                        val rewardItemStrJson =
                            data.getStringExtra("RewardsListActivity:REWARD_ITEM_RESULT_BUNDLE_KEY")
                        mBookingObject?.apply {
                            mRewardItem = Gson().fromJson(rewardItemStrJson, RewardItem::class.java)
                            mTicketPromotionModel = null
                            mPromotionQRCode?.clear()
                        }

                        ll_use_rewards.visibility = View.GONE

                    }
                }
                // A successful result from this request code closes the seating activity.
                547 -> mSeatingActivity?.finish()
            }
            updateTotalAmount()
        } else if (requestCode == 547) {
            // On a cancelled 547 result, a ticketError flag ends the seat-hold countdown at once.
            // A missing flag counts as false.
            val isError: Boolean = data?.getBooleanExtra("ticketError", false) ?: false
            if (isError) {
                (mActivity as? SeatingActivity?)?.finishLeftTimerCountDownNow()
            }
        }
    }

    private fun promotionGetTicket() {
        // Cinemas on paymentV2 take the zero-amount voucher path. Others create a PGW "cash"
        // payment and then complete the booking.
        if (mBookingObject?.mCinemaModel?.paymentV2 == true) {
            createPayment(PaymentMethodTypeCode.VOUCHER_0_BATH)
        } else {

            val paymentsService: PaymentsService? =
                ServiceFactory.makeService(PaymentsService::class.java, activity)
            // The show name is pipe-joined as movie|showtime|cinema, preferring nameAlt over name.
            // For example: "Movie|2020-01-01 19:30:00|Cinema".
            val showName =
                "${mBookingObject?.mMovieModel?.nameAlt ?: mBookingObject?.mMovieModel?.name}|" +
                        "${mBookingObject?.mShowtimeModel?.getDateString("yyyy-MM-dd HH:mm:ss")}|" +
                        "${mBookingObject?.mCinemaModel?.name}"
            // This throws if the booking object or its cinemaId is null.
            val refID = mBookingObject?.cinemaId!!

            val userEmail = mBookingObject?.mUserEmail ?: ""
            val userPhone = mBookingObject?.mUserPhone ?: ""

            val body = RequestHelper.getRequestBodyInRaw(
                CreatePGWPaymentRequest(
                    showName = showName,
                    transactionOrderRefId = "mtel_promotion_0",
                    buCode = refID,
                    channel = "cash",
                    email = userEmail,
                    mobileNumber = userPhone
                )
            )

            // The fragment is captured here so the callbacks below can pass it to the handlers.
            val fragment = this

            // The seat booking is completed only when the payment response succeeds and the host
            // is a SeatingActivity. The orderId returned is passed on as the payment reference.
            RestHelper.makeRequest(
                activity,
                paymentsService?.requestPGWCreatePayment(
                    (activity as BaseActivity).mUserManager.mAuthorizationKey,
                    body
                ),
                true,
                Consumer<CreatePaymentResponse> { response ->
                    if (response.isSuccess(activity as BaseActivity) && activity is SeatingActivity) {
                        (activity as SeatingActivity).requestCompleteSeatsBooking(
                            Consumer { handlePromotionTicketCreated(fragment, response, it) },
                            mBookingObject,
                            PaymentInfoComplete(null, null, "cash", response.result?.orderId),
                            true
                        ) { handlePromotionTicketMessage(fragment, it) }
                    }
                },
                Consumer { handlePromotionTicketError(fragment, it) }
            )
        }
    }

}
