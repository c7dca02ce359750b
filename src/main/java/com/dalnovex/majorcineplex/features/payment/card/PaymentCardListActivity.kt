/*
 * Shows the user's stored payment cards in a vertical list fetched from the payments service for
 * the current cinema, and lets each row either start a deletion or open the add-card screen. A
 * deletion goes through a confirmation dialog whose listener calls back into requestDeleteCard. A
 * successful delete, or an OK result from the add-card screen, refetches the whole list. Each
 * successful fetch replaces the list and builds a new adapter instead of updating the old one.
 * Both requests send the authorization key held by mUserManager.
 */
package com.dalnovex.majorcineplex.features.payment.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.PaymentCardListAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.CreditCardItemClickedListener
import com.dalnovex.majorcineplex.model.response.DeleteCreditCardRequest
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.model.response.PaymentCardsListResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import io.reactivex.functions.Consumer

class PaymentCardListActivity : BaseActivity() {
    /**
     * Built on first use, which is the fetch in onCreate; if it is null, the requests hand
     * RestHelper a null observable.
     */
    private val mPaymentsService: PaymentsService? by lazy { ServiceFactory.makeService(PaymentsService::class.java, this) }
    private lateinit var rvPaymentMethodList: RecyclerView
    /**
     * Replaced by a new list on every reloadAdapter call, and that new list is the one the adapter
     * gets.
     */
    private var mStoredCardsList: ArrayList<PaymentCardModel>? = arrayListOf()

    private val mItemClickedListener = object : CreditCardItemClickedListener {
        override fun onItemDeleteClick(item: PaymentCardModel?, position: Int?) {
            // The card number fills the placeholder in the confirmation text; a null item or
            // number is formatted as "null".
            val message = getString(R.string.confirm_delete_credit_card_message).format(item?.cardNumber)
            // The listener captures this item, so the card deleted is the one whose row was
            // clicked.
            DialogUtils.showMessageDialog(this@PaymentCardListActivity, message, DeleteCardDialogListener(this@PaymentCardListActivity, item), true, true)
        }

        override fun onItemClick(item: PaymentCardModel?, position: Int?) {
            // The description is set only when the card has a number; otherwise null is passed on.
            val cardDescription = item?.cardNumber?.let { getString(R.string.pgw_payment_store_card_descripion_text).format(it) }
            val intent = AddCreditCardActivity.addNewCard(this@PaymentCardListActivity, paymentDescription = cardDescription)
            // onActivityResult does not check this request code and reacts only to the result
            // code.
            startActivityForResult(intent, 277)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_card_list)
        rvPaymentMethodList = findViewById(R.id.rv_add_edit_payment_method)
        showActionBarCenter(false)
        updateActionBarTitle(getString(R.string.add_edit_payment_method_title))
        showActionBarLeft(true, false)

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvPaymentMethodList.layoutManager = manager
        // First fetch; the RecyclerView gets an adapter only once a fetch succeeds.
        requestPaymentCardsList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads, whichever activity returned it.
        if (resultCode == Activity.RESULT_OK) {
            requestPaymentCardsList()//Reload list if added a new card
        }
    }

    fun requestDeleteCard(toDeleteCard: PaymentCardModel?) {
        // The id is the only field sent; the body is turned into a raw request body before the
        // call.
        val body = DeleteCreditCardRequest(toDeleteCard?.id ?: "")
        val bodyInRaw = RequestHelper.getRequestBodyInRaw(body)
        val responseObservable = mPaymentsService?.deleteCreditsCard(mUserManager.mAuthorizationKey, bodyInRaw)

        RestHelper.makeRequest(this@PaymentCardListActivity, responseObservable, true, Consumer {
            if (it.isSuccess(this)) {
                // Built from the captured card, so the toast names the deleted card even though
                // the list is refetched.
                val toastMessage = getString(R.string.add_edit_payment_method_deleted_message).format(toDeleteCard?.cardNumber)
                // Refetching instead of removing the row locally keeps the list matching what the
                // service returns.
                requestPaymentCardsList()
                DialogUtils.showToastDialog(this, toastMessage)
            }
        })
    }

    private fun requestPaymentCardsList() {
        val responseObservable = mPaymentsService?.getStoredCreditsList(mUserManager.mAuthorizationKey, Constant.cinemaID)
        RestHelper.makeRequest(this@PaymentCardListActivity, responseObservable, true, Consumer<PaymentCardsListResponse> {
            // A failed response leaves the current list and adapter as they were.
            if (it.isSuccess(this@PaymentCardListActivity)) {
                reloadAdapter(it.result)
            }
        })
    }

    private fun reloadAdapter(cardsList: ArrayList<PaymentCardModel>?) {
        // Empties the list the previous adapter still holds before the reference is replaced.
        mStoredCardsList?.clear()
        rvPaymentMethodList.removeAllViews()
        // Cards without an id are dropped here, since a delete request for them could only send an
        // empty id; the "add new card" row the response appends is kept. The list must be non-null
        // when the response reports success, or this throws.
        mStoredCardsList = ArrayList(cardsList!!.filter { it.id != null || it.isAddedType })
        // A fresh adapter on each reload, sharing the single click listener object.
        val adapter = PaymentCardListAdapter(mStoredCardsList, mItemClickedListener)
        rvPaymentMethodList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the add-card screen, so one visit can
        // log several views.
        MajorApplication.trackScreenView(this@PaymentCardListActivity, "credit_card_list")
    }
}
