/*
 * Lets the user choose how to pay for a booking and passes each choice to the presenter, which
 * calls back through PaymentMethodsContract.View to redraw the list, show or hide the bottom
 * confirm bar, and open payment screens. The presenter is set up from saved state or arguments
 * once the activity exists. Adapter callbacks for a stored card, a new card, the K-bank web page,
 * KPlus and online methods each forward to a presenter method. Screens started from this fragment
 * use request codes 545, 278, 562 and 561, and every result that reaches onActivityResult goes to
 * the presenter's paymentVerify.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.PaymentMethodsTypeAdapter
import com.dalnovex.majorcineplex.base.BaseViewFragment
import com.dalnovex.majorcineplex.features.payment.card.AddCreditCardActivity
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.listener.PaymentMethodsSelectedListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.payment.CreditCardPaymentWebViewActivity
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath

import java.util.ArrayList

import view.CountdownChronometer

class PaymentMethodsFragment : BaseViewFragment(), PaymentMethodsSelectedListener, PaymentMethodsContract.View {

    companion object {
        fun newInstance(): PaymentMethodsFragment {
            return PaymentMethodsFragment()
        }
    }


    /**
     * The cast runs on first use, so mPresenter must already hold a
     * PaymentMethodsContract.Presenter by then or a ClassCastException is thrown.
     */
    private val presenter: PaymentMethodsContract.Presenter by lazy {
        mPresenter as PaymentMethodsContract.Presenter
    }


    override fun layoutId(): Int {
        return R.layout.fragment_payment_methods
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // The bottom bar stays hidden until selectPayment shows it, and unSelectPayment hides it
        // again.
        view?.findViewById<View>(R.id.layout_bottom)?.visibility = View.GONE

        view?.findViewById<LinearLayout>(R.id.ll_bottom_area_edit_text_container)?.visibility = View.GONE


        view?.findViewById<AppCompatButton>(R.id.acbtn_bottom_area_confirm)?.setOnClickListener {
            presenter.clickPayment()
        }

        // A restored fragment hands the presenter its saved state; on first creation it gets the
        // fragment arguments.
        presenter.initValue(if (savedInstanceState == null) arguments else savedInstanceState)
    }


    override fun showPaymentMethod(list: ArrayList<PaymentBaseItem>) {
        mActivity?.let {
            val layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            view?.findViewById<RecyclerView>(R.id.rv_payment_methods)?.layoutManager = layoutManager
            // Each call builds a new adapter. Its stored-card list starts with one card from
            // initWith(true), and showStoreCard later replaces it.
            view?.findViewById<RecyclerView>(R.id.rv_payment_methods)?.adapter = PaymentMethodsTypeAdapter(it, this, list).apply {
                val storeCard = arrayListOf<PaymentCardModel>()
                storeCard.add(PaymentCardModel().initWith(true))
                this.storedCardsList = storeCard
            }
        }


    }

    override fun showStoreCard(list: ArrayList<PaymentCardModel>?) {
        // adapter may be null here; the type check inside apply skips both null and any other
        // adapter type.
        view?.findViewById<RecyclerView>(R.id.rv_payment_methods)?.adapter.apply {
            if (this is PaymentMethodsTypeAdapter) {
                this.storedCardsList = list
                // Only position 0 is redrawn, so the stored-card row is expected to be the first
                // item.
                this.notifyItemChanged(0)
            }
        }

    }


    override fun onOpenAppPayment() {

    }

    override fun onItemClick(tag: String?, paymentBaseItem: PaymentBaseItem?, position: Int?) {

    }


    override fun onMemberCreditCard(creditDebit: PaymentCardModel?) {
        // A null card returns early and the presenter is not called.
        presenter.selectPaymentMethod(creditDebit ?: return)
    }

    override fun onNewCreditCard() {
        presenter.open2c2pCreditCard(false)
    }

    override fun onOpenKbankCreditCard() {
        presenter.openWebKbankCreditCard()
    }


    override fun onInputMobileNumberPayment() {
        presenter.openKplusPayment()
    }

    override fun onSelectOnlinePayment(paymentBaseItem: PaymentMethodItem?) {
        // A null item returns early, as in onMemberCreditCard.
        presenter.selectPaymentMethod(paymentBaseItem ?: return)

    }

    override fun selectPayment(list: ArrayList<PaymentBaseItem>, storeCard2c2p: ArrayList<PaymentCardModel>?, amountToPayInCents: Int, paymentMethodName: String) {

        // Both lists are swapped and the whole list is redrawn, so the highlighted item follows
        // whatever the presenter marked as selected.
        view?.findViewById<RecyclerView>(R.id.rv_payment_methods)?.adapter.apply {
            if (this is PaymentMethodsTypeAdapter) {
                allPaymentMethodList = list
                storedCardsList = storeCard2c2p
                this.notifyDataSetChanged()
            }
        }


        view?.findViewById<View>(R.id.layout_bottom)?.visibility = View.VISIBLE




        view?.findViewById<AppCompatTextView>(R.id.actv_bottom_selected_text)?.let {
            // Fills the selected-method label from the layout_bottom_selected_text format with the
            // method name.
            it.text = String.format(getString(R.string.layout_bottom_selected_text), paymentMethodName)
        }

        view?.findViewById<AppCompatButton>(R.id.acbtn_bottom_area_confirm)?.let {
            // The button label is built from the amount in cents, converted by centsToBath.
            it.text = String.format(getString(R.string.payment_method_confirm_text), amountToPayInCents.centsToBath())
        }




        // The button is enabled again on every selection.
        view?.findViewById<AppCompatButton>(R.id.acbtn_bottom_area_confirm)?.isEnabled = true

    }

    override fun unSelectPayment(list: ArrayList<PaymentBaseItem>, storeCard2c2p: ArrayList<PaymentCardModel>?) {

        view?.findViewById<RecyclerView>(R.id.rv_payment_methods)?.adapter.apply {
            if (this is PaymentMethodsTypeAdapter) {
                allPaymentMethodList = list
                storedCardsList = storeCard2c2p
                this.notifyDataSetChanged()
            }
        }

        // Only the bar is hidden; the confirm button keeps its last text and enabled state.
        view?.findViewById<View>(R.id.layout_bottom)?.visibility = View.GONE
    }

    /**
     * The chronometer belongs to the host activity, so nothing happens if the activity lacks one
     * or is gone.
     */
    override fun setCountDown(isStop: Boolean) {
        if (isStop) {
            mActivity?.findViewById<CountdownChronometer>(R.id.left_chronometer)?.stop()
        } else {
            mActivity?.findViewById<CountdownChronometer>(R.id.left_chronometer)?.start()
        }
    }

    override fun showWebKbankCreditCard(amountToPay: Int, paymentDescription: String?, bookingTicketModel: BookingTicketModel?, userSessionId: String) {
        // Started from the fragment, so the result arrives in this fragment's onActivityResult
        // with code 545.
        startActivityForResult(CreditCardPaymentWebViewActivity.onNewIntent(mActivity, amountToPay, paymentDescription, bookingTicketModel, userSessionId), 545)

    }

    override fun showWeb2c2pCreditCard(amountToPay: Int, bookingTicketModel: BookingTicketModel?) {
        // Passes an empty description and true to paySeat.
        val intent = AddCreditCardActivity.paySeat(mActivity, amountToPay, "", bookingTicketModel, true)
        startActivityForResult(intent, 278)
    }

    override fun showWeb2c2pCreditCardProBank(amountToPay: Int, bookingTicketModel: BookingTicketModel?) {
        // Uses the same request code 278 as showWeb2c2pCreditCard, so both results reach
        // paymentVerify with that code.
        val intent = AddCreditCardActivity.payByPromotion(mActivity, amountToPay, "", bookingTicketModel, true)
        startActivityForResult(intent, 278)
    }


    override fun showKplusInputNumber(amountToPay: Int, bookingTicketModel: BookingTicketModel?, userSessionId: String, imageUrl: String?) {
        // Result returns with request code 562.
        startActivityForResult(KPlusActivity.getStartIntent(mActivity, "", bookingTicketModel, userSessionId, "",
                "", amountToPay, imageUrl, true),
               562)
    }

    override fun showTicketError(message: String?) {
        // A null message falls back to the transaction_incomplete string.
        DialogUtils.createDialogError(mActivity, message = message
                ?: getString(R.string.transaction_incomplete))
    }

    override fun showMessageError(messageResource: Int) {
        showMessageError(getString(messageResource))
    }

    override fun showMessageError(message: String?) {
        DialogUtils.createDialogError(mActivity, message = message)
    }

    override fun showPayment(intent: Intent, requestCode: Int) {
        // This starts from the host activity rather than the fragment, so the result goes to the
        // activity's onActivityResult, not directly to this fragment's.
        mActivity?.startActivityForResult(intent, requestCode)
    }

    override fun showTicketVerify(bookingTicketModel: BookingTicketModel?, paymentInfo: PaymentInfoComplete?, completeSeatsBookingModel: CompleteSeatsBookingModel?, userSessionId: String, paymentMethodItem: PaymentBaseItem?) {
        // The ticket screen is launched first, then the host is closed with RESULT_OK and no data.
        showTicketPayment(bookingTicketModel, paymentInfo, completeSeatsBookingModel, userSessionId, paymentMethodItem)
        finishWithResult(Activity.RESULT_OK, null)

    }

    override fun showTicketPayment(bookingTicketModel: BookingTicketModel?, paymentInfo: PaymentInfoComplete?,
                                   completeSeatsBookingModel: CompleteSeatsBookingModel?, userSessionId: String,
                                   paymentMethodItem: PaymentBaseItem?) {
        startActivityForResult(TicketPaymentActivity
                .ticketVerifyNewIntent(mActivity, bookingTicketModel, paymentInfo, completeSeatsBookingModel, userSessionId, paymentMethodItem),
                561)
    }

    override fun finishWithResult(resultCode: Int, data: Intent?) {
        // The result must be set before finish so the caller receives it.
        mActivity?.setResult(resultCode, data)
        mActivity?.finish()
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded, including ones this fragment did not start; the
        // presenter decides what to handle.
        presenter.paymentVerify(requestCode, resultCode, data)
    }
}
