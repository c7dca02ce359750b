/*
 * Hosts the payment methods fragment and keeps the booking data it needs when the activity is
 * recreated. onCreate gets the presenter and fragment from the Koin scope. It restores its fields
 * from the saved state or, on first launch, from the extras built by payTicketIntent. It then sets
 * up the action bar and passes the same bundle to the fragment as its arguments. payTicketIntent,
 * onSaveInstanceState and initIntent all use the same string keys, so those keys must stay in
 * step. While the presenter reports an order in progress, pressing back asks for confirmation and
 * cancels the order.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils

import org.koin.android.scope.currentScope

class NewPaymentMethodsActivity : BaseActivity() {
  private lateinit var paymentMethodsPresenter: PaymentMethodsPresenter
  private lateinit var paymentMethodsView: PaymentMethodsFragment

  private var paymentType: String? = null
  private var bookingTicketModel: BookingTicketModel? = null
  private var userSessionId = ""
  private var paymentDescription: String? = null
  private var isUseBankPromotion = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Both objects come from the Koin scope of this activity. The presenter is attached to the
    // fragment later, in initFragment.
    paymentMethodsPresenter = currentScope.get()
    paymentMethodsView = currentScope.get()

    // Must run before updateActionBar, which decides from paymentType whether to show the timer.
    initIntent(savedInstanceState ?: intent?.extras)

    updateActionBar()
    initFragment(savedInstanceState ?: intent?.extras)
  }

  private fun initIntent(savedInstanceState: Bundle?) {
    savedInstanceState?.getString("type")?.let {
      paymentType = it
    }

    savedInstanceState?.getString("paymentDescription")?.let {
      paymentDescription = it
    }

    savedInstanceState?.getString("userSessionId")?.let {
      userSessionId = it.ifEmpty { bookingTicketModel?.mUserSessionId.orEmpty() }
    }

    // The let block is skipped only when there is no bundle. A missing key reads as false.
    savedInstanceState?.getBoolean("isUseBankPromotion", false)?.let {
      isUseBankPromotion = it
    }

    // A null model is saved as the JSON text null, which Gson reads back as null.
    savedInstanceState?.getString("bookingTicketModelJson")?.let {
      bookingTicketModel = Gson().fromJson(it, BookingTicketModel::class.java)
    }
  }

  private fun updateActionBar() {
    val title = getString(R.string.online_payment_title)
    updateActionBarTitle(title)

    findViewById<AppCompatImageView>(R.id.img_action_bar_left)
        .setImageDrawable(Utils.getDrawable(this, R.drawable.ic_action_bar_back))
    findViewById<AppCompatImageView>(R.id.img_action_bar_left).setOnClickListener {
      onBackPressed()
    }
    showActionBarLeft(true, false)
    showActionBarRight(false)

    // Only the seat payment flow started by payTicketIntent shows the countdown. When it runs out,
    // finishLeftTimerCountDown closes this screen.
    if (paymentType == "PAY_SEAT_ONLINE_PAYMENT") {
      showLeftActionBarTimer(true)
    }
  }

  private fun initFragment(savedInstanceState: Bundle?) {
    // The fragment receives the same bundle, so it reads the same keys this activity does.
    paymentMethodsView.arguments = savedInstanceState
    paymentMethodsView.setPresenter(paymentMethodsPresenter)
    addFragment(R.id.fl_fragment_container, paymentMethodsView, false)
  }

  override fun finishLeftTimerCountDown() {
    super.finishLeftTimerCountDown()
    finish()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("type", paymentType)
    outState.putString("paymentDescription", paymentDescription)
    outState.putString("bookingTicketModelJson", Gson().toJson(bookingTicketModel))
    outState.putString("userSessionId", userSessionId)
    outState.putBoolean("isUseBankPromotion", isUseBankPromotion)
  }

  companion object {
    fun payTicketIntent(
        context: Context?, paymentDescription: String, bookingTicketModel: BookingTicketModel?,
        userSessionId: String?, isUseBankPromotion: Boolean = false
    ) = Intent(
        context,
        NewPaymentMethodsActivity::class.java
    ).apply {
      // If an instance of this activity is already in the task, it is brought to the front instead
      // of a new one being stacked.
      flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
      putExtra("type", "PAY_SEAT_ONLINE_PAYMENT")
      putExtra("paymentDescription", paymentDescription)
      putExtra("bookingTicketModelJson", Gson().toJson(bookingTicketModel))
      putExtra("userSessionId", userSessionId)
      putExtra("isUseBankPromotion", isUseBankPromotion)
    }
  }

  override fun onBackPressed() {
    // Once the presenter has made an order, pressing back asks for confirmation instead of
    // leaving.
    if (paymentMethodsPresenter.isMakeOrder) {
      val message = getString(R.string.kplus_confirm_cancel_message)
      showDialogMessage(message)
    } else {
      super.onBackPressed()
    }
  }

  private fun showDialogMessage(message: String) {
    DialogUtils.showMessageDialog(this, message, object : DialogButtonClickListener {
      override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        // Cancels the pending order, then reports failure to the caller with ticketError set
        // before closing the screen.
        paymentMethodsPresenter.requestCancelOrder()
        setResult(Activity.RESULT_CANCELED, Intent().apply {
          putExtra("ticketError", true)
        })
        finish()
      }

      override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}
    }, true, true, isCanCancel = true)
  }

}
