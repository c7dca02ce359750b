/*
 * Shows a guest's ticket list and opens a ticket's confirmation screen once its payment is
 * confirmed as paid. The list is given to newInstance, which also stores it as JSON in the
 * arguments, and onCreateView reads it back from there before building the RecyclerView and its
 * adapter. A tap on an item reaches onClickedItem through the adapter, which sends a payment-state
 * request for that order and cinema. When the reply says paid, the returned ticket is filled in
 * with the locally stored cinema and movie records and pushed onto the hosting MyTicketActivity.
 */
package com.dalnovex.majorcineplex.features.myticket

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.GuestTicketAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.request.InquiryPGWPaymentRequest
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.functions.Consumer
import java.util.ArrayList

class GuestTicketListFragment : BaseFragment(),
    OnClickTicketListener {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTextViewNoResult: TextView
    private var myGuestTicketList: ArrayList<GuestTicketItem> = ArrayList()
    private lateinit var myGuestTicketAdapter: GuestTicketAdapter

    /**
     * Cast once, on first use; it is null when the host is any other activity, and the success
     * path then stops without navigating.
     */
    private val myTicketActivity: MyTicketActivity? by lazy { mActivity as? MyTicketActivity }

    override fun onClickedItem(item: Any?) {
        if (item is GuestTicketItem) {
            val apiService = ServiceFactory.makeService(PaymentsService::class.java, activity)
            // Only the order and cinema ids are sent; both must be non-null or the tap throws
            // before any request is made.
            val param = InquiryPGWPaymentRequest(
                "",
                item.orderId!!,
                item.cinemaId!!,
                "",
                "",
                ""
            )
            // An empty key is sent when the host is not a BaseActivity or has no user manager.
            val call = apiService?.requestKBankStatePayment(
                (activity as? BaseActivity)?.mUserManager?.mAuthorizationKey ?: "",
                RequestHelper.getRequestBodyInRaw(param)
            )
            RestHelper.makeRequest(
                activity as? MyTicketActivity,
                call,
                true,
                Consumer { it ->
                    if (it.isSuccess(activity as? MyTicketActivity)) {
                        // The check ignores case, so "PAID" or "Paid" both pass. A null status
                        // does not match, so it falls to the error dialog, which then has a null
                        // message.
                        if (it.result?.transactionStatus?.toLowerCase().equals(
                                "paid",
                                false
                            )
                        ) {
                            if(it.result == null){
                                return@Consumer
                            }
                            val data: MyTicketModel = it.result!!.ticket ?: return@Consumer
                            // A blank operator code looks the cinema up by id alone. Otherwise
                            // both id and operator code must match, so one id shared by two
                            // operators picks the right record.
                            val cinema = if (item.operatorCode.isNullOrEmpty())
                                CinemaModel().queryFirst<CinemaModel> { equalTo("id", item.cinemaId) }
                            else
                                CinemaModel().queryFirst<CinemaModel> {
                                    equalTo(
                                        "id",
                                        item.cinemaId
                                    ).and().equalTo("operatorCode", item.operatorCode)
                                }
                            // Falls back through the stored name, then the alternate name, then
                            // the name carried on the list item, for example when no local cinema
                            // matches.
                            data.cinemaName =
                                cinema?.name ?: cinema?.nameAlt ?: item.cinemaName
                            // Left null when no local movie has this id.
                            data.movie = RealMovieModel().queryFirst<RealMovieModel> {
                                equalTo("id", item.movieId)
                            }
                            myTicketActivity?: return@Consumer
                            // The fragment's own arguments, or an empty bundle, are passed on with
                            // the filled-in ticket.
                            myTicketActivity!!.addFragmentWithAnimation(
                                R.id.fl_fragment_container,
                                TicketConfirmationFragment.newInstance(
                                    arguments ?: Bundle(),
                                    data
                                )
                            )
                        } else {
                            DialogUtils.createDialogError(
                                activity as? MyTicketActivity,
                                message = it.result?.transactionStatus)
                        }
                    } else
                        DialogUtils.createDialogError(
                            activity as? MyTicketActivity,
                            message = it.result?.transactionStatus)
                },
                Consumer { error ->
                    DialogUtils.createDialogError(activity as? MyTicketActivity, message = error.message)
                },
                Consumer<Unit> { },
                true
            )
        }
    }

    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.my_profile_my_tickets_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBarLeft(true, false)
        mActivity?.updateActionBarTitle(getString(R.string.my_profile_my_tickets_title))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ticket_list, container, false)
        mRecyclerView = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.recycler_view)
        mTextViewNoResult = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_no_result)
        arguments?.getString("GUEST_TICKET_LIST_BUNDLE_KEY")?.let {
            // This replaces the list set in newInstance with the copy from the arguments, so a
            // fragment recreated by the system still shows its tickets.
            myGuestTicketList = Gson().fromJson(it, object : TypeToken<ArrayList<GuestTicketItem>>() {}.type)
        }
        // Must run after the list is restored, because the adapter is built from it.
        updateMoviesViewingType()
        return view
    }

    fun updateMoviesViewingType() {
        mRecyclerView.setPadding(0, 0, 0, 0)
        val layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off on the list.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutManager = layoutManager
        updateGuestMoviesListAdapter()
    }

    private fun updateGuestMoviesListAdapter() {
        // A new adapter is made on every call instead of refreshing the old one.
        myGuestTicketAdapter = GuestTicketAdapter(myGuestTicketList, this)
        mRecyclerView.removeAllViews()
        mRecyclerView.adapter = myGuestTicketAdapter
        // An empty list leaves the adapter with no rows and shows the no-tickets message in their
        // place.
        if (myGuestTicketList.isEmpty()) {
            mTextViewNoResult.setText(R.string.my_ticket_no_collection)
            mTextViewNoResult.visibility = View.VISIBLE

        } else {
            mTextViewNoResult.visibility = View.GONE

        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_guest_ticket
    }

    companion object {
        fun newInstance(mGuestTicket: ArrayList<GuestTicketItem>): GuestTicketListFragment {
            return GuestTicketListFragment().apply {
                this.myGuestTicketList = mGuestTicket
                // This JSON string is the same key and format that onCreateView parses back.
                arguments = Bundle().apply { putString("GUEST_TICKET_LIST_BUNDLE_KEY", Gson().toJson(mGuestTicket)) }
            }
        }
    }
}
