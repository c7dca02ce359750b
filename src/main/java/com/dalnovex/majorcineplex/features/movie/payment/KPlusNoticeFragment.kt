/*
 * Shows the K PLUS notice screen and handles its "next" button in one of two flows, chosen by a
 * boolean argument. In the new flow the button only asks the hosting ticket payment activity to
 * show its loading state. In the old flow it asks the payment service for the order's state and,
 * when the order is paid, returns the ticket to the caller as the activity result. newInstance
 * must be used to create it, so the flag reaches onActivityCreated, which reads it before
 * initViews.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.FrameLayout

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.request.InquiryPGWPaymentRequest
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils

import kotlinx.android.synthetic.main.fragment_kplus_notice.*

import view.CountdownChronometer

class KPlusNoticeFragment : BaseFragment() {

  /**
   * Stays false, meaning the old flow, when the fragment has no arguments.
   */
  private var isPaymentV2 = false

  companion object {
    fun newInstance(
        isPaymentV2: Boolean
    ): KPlusNoticeFragment {
      val fragment = KPlusNoticeFragment()
      val bundle = Bundle()
      bundle.putBoolean("PAYMENT_NEW_FLOW", isPaymentV2)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Must run before initViews, because the container background chosen there depends on this
    // flag.
    arguments?.let {
      isPaymentV2 = it.getBoolean("PAYMENT_NEW_FLOW")
    }
    initViews()
  }

  fun initViews() {
    val title = getString(R.string.kasikorn_plus)
    setTitle(title)
    tv_next.setOnClickListener {
      if (isPaymentV2) {
        (mActivity as? TicketPaymentActivity)?.showPaymentLoading()
      } else {
        val paymentsService = ServiceFactory.makeService(PaymentsService::class.java, activity)
        // Falls back to an empty order ID when the host is not a KPlusActivity.
        val orderId = (activity as? KPlusActivity)?.orderId.orEmpty()
        val cinemaId = Constant.cinemaID

        val raw = RequestHelper.getRequestBodyInRaw(
            InquiryPGWPaymentRequest("", orderId, cinemaId, "", "", ""))
        RestHelper.makeRequest(activity as? KPlusActivity,
            paymentsService?.requestKBankStatePayment(
                (activity as? BaseActivity)?.mUserManager?.mAuthorizationKey.orEmpty(), raw),
            true, { baseResponse ->
          if (baseResponse.isSuccess(activity as? KPlusActivity)) {
            // Lowercasing makes "PAID" or "Paid" count as paid. Any other status, including null,
            // is shown as the error dialog's message instead.
            if (baseResponse.result?.transactionStatus?.toLowerCase() == "paid") {
              finishWithOkResult(baseResponse.result?.ticket)
            } else {
              DialogUtils.createDialogError((activity as? KPlusActivity),
                  message = baseResponse.result?.transactionStatus)
            }
          } else {
            DialogUtils.createDialogError((activity as? KPlusActivity),
                message = baseResponse.result?.transactionStatus)
          }
        }, { errorEntity ->
          DialogUtils.createDialogError((activity as? KPlusActivity), message = errorEntity.message)
        }, {}, true)
      }
    }
    // The old flow paints the container with the primary colour. The new flow leaves it
    // transparent, so the host activity shows through.
    view?.findViewById<FrameLayout>(R.id.content_container).apply {
      this?.background =
          ContextCompat.getDrawable(mActivity!!, if (!isPaymentV2) R.color.colorPrimary else
            R.color.transparent)
    }
  }

  private fun finishWithOkResult(ticket: MyTicketModel?) {
    // A null ticket yields no booking model, so the result then carries only the order ID. The
    // friend list is copied into a new ArrayList, or replaced by an empty one when it is missing.
    val completeSeatsBookingModel = ticket?.let {
      CompleteSeatsBookingModel(
          it.paid,
          it.historyId,
          it.vistaBookingId,
          it.vistaBookingNumber,
          it.vistaTransNumber,
          "",
          friendGoWithList = it.friendGoWithList?.let { list -> ArrayList(list) }
              ?: arrayListOf())
    }
    val intent = Intent()
    val orderId = (activity as? KPlusActivity)?.orderId.orEmpty()
    intent.putExtra("ORDER_ID", orderId)
    completeSeatsBookingModel?.let {
      // The booking model travels to the caller as a JSON string under this key.
      intent.putExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT", Gson().toJson(it))
    }
    // Closes the hosting activity, not just this fragment, so the caller receives RESULT_OK
    // together with these extras.
    activity?.setResult(Activity.RESULT_OK, intent)
    activity?.finish()
  }

  override fun onResume() {
    super.onResume()
    // Whenever this screen resumes, the payment countdown is hidden and stopped, so it cannot run
    // out while the notice is showing.
    showLeftTimerLayout(false)
    mActivity?.findViewById<CountdownChronometer>(R.id.left_chronometer)?.stop()
  }

  override fun layoutId(): Int {
    return R.layout.fragment_kplus_notice
  }
}
