/*
 * Loads the member's payment-status list once in onCreate and shows it in a vertical RecyclerView.
 * The adapter is built on mTransactions itself, so the response handler refills that same list in
 * place and then notifies the adapter. Assigning a new list object instead would leave the adapter
 * showing the old one. The empty-state text follows the size of the refilled list.
 */
package com.dalnovex.majorcineplex.features.profile

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.ExternalTransactionAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.response.TicketsStatusResponse
import com.dalnovex.majorcineplex.model.response.TicketsStatusResult
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService

import io.reactivex.functions.Consumer

/**
 * The member's online-payment orders (`seat/status`): movie, cinema, amount, gateway and the
 * status the server reports for each.
 */
class ExternalTransactionActivity : BaseActivity() {

    /**
     * Created on first use, in requestTransactionList. It may be null, and then the call handed to
     * RestHelper is null as well.
     */
    private val mTicketsService: TicketingsService? by lazy {
        ServiceFactory.makeService(TicketingsService::class.java, this)
    }

    private val mTransactions = ArrayList<TicketsStatusResult>()
    private val mAdapter = ExternalTransactionAdapter(mTransactions)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_transaction)
        updateActionBarTitle(getString(R.string.my_profile_external_transaction_title))
        showActionBarLeft(true, false)
        showActionBarRight(false)

        findViewById<RecyclerView>(R.id.rv_external_transaction).apply {
            layoutManager = LinearLayoutManager(this@ExternalTransactionActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        requestTransactionList()
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(this, "external_transaction")
    }

    private fun requestTransactionList() {
        RestHelper.makeRequest(this, mTicketsService?.getTicketsStatus(), true, Consumer<TicketsStatusResponse> {
            // A response that isSuccess rejects changes nothing, so the previous rows and the
            // empty-state text stay as they were.
            if (it.isSuccess(this)) {
                mTransactions.clear()
                // A null result leaves the list cleared, and the empty-state text is then shown.
                it.result?.let { list -> mTransactions.addAll(list) }
                mAdapter.notifyDataSetChanged()
                findViewById<TextView>(R.id.tv_external_transaction_empty)?.visibility =
                        if (mTransactions.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }
}
