/*
 * Shows the member's M-Cash cards and their total balance, as fetched from MembersService. Each
 * onResume and each tap on the refresh icon clears the list and calls getMcash. A 200 response
 * sums the card balances into the total label and builds an MCashAdapter. That adapter's callbacks
 * open the add, top-up or transfer screens, or post a set-default request that reloads the list.
 * An actionType argument of ADD_NEW_CARD_CLICKED opens the add screen on start.
 */
package com.dalnovex.majorcineplex.features.mcash

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MCashAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.mcash.add.AddMCashFragment
import com.dalnovex.majorcineplex.features.mcash.transfer.TransferMCashFragment
import com.dalnovex.majorcineplex.features.seat.RechargeMCashFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.request.SetDefaultMcashRequest
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

class MyMCashFragment : BaseFragment() {

    private var mcashAdapter: MCashAdapter? = null
    private lateinit var iv_refresh: ImageView
    /**
     * This is built on first access from the host activity, so the first call must happen while
     * the fragment is attached, or activity!! throws.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(
            MembersService::class.java,
            activity!!
        )
    }

    companion object {
        /**
         * The default of -1 means no action is taken; passing ADD_NEW_CARD_CLICKED makes
         * onActivityCreated push AddMCashFragment at once.
         */
        fun newInstance(actionType: Int = -1): MyMCashFragment {
            return MyMCashFragment().apply {
                arguments = Bundle().apply {
                    putInt("actionType", actionType)
                }
            }
        }

        /**
         * These are values for the actionType argument; onActivityCreated compares only against
         * ADD_NEW_CARD_CLICKED.
         */
        const val REFRESH_CARD_LIST = 2
        const val ADD_NEW_CARD_CLICKED = 1
    }

    override fun layoutId(): Int = R.layout.my_m_cash_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        iv_refresh = view!!.findViewById(R.id.iv_refresh)
        val actionType = arguments?.getInt("actionType", -1)
        if (actionType == MyMCashFragment.ADD_NEW_CARD_CLICKED) {
            mActivity?.addFragment(AddMCashFragment.newInstance())
        }
        iv_refresh.setOnClickListener { loadCardList() }
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity!!, "my_mcash_list")
        setUpActionBar()
        // The layout manager is set on every resume, before loadCardList attaches the adapter.
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_my_m_cash).layoutManager =
            layoutManager
        // This runs on each resume, including the manual onResume that MCashListActivity makes
        // after a back-stack pop, so the balances are fetched again when this screen shows.
        loadCardList()
    }

    private fun setUpActionBar() {
        val title = getString(R.string.my_m_cash_title)
        setTitle(title)
        showActionBarLeft(true, false)
        showActionBarRight(false)
    }

    /**
     * This applies the same title and action bar buttons as onResume.
     */
    override fun onPopStackChanged() {
        setUpActionBar()
    }

    /**
     * disableTopup is passed unchanged to MCashAdapter; loadCardList sets it to true when the
     * total is 30000 or more.
     */
    private fun setUpMcashAdapter(mcashResults: ArrayList<MCashResponseResult>?, disableTopup: Boolean) {
        if (mcashAdapter == null) {
            mcashAdapter =
                    MCashAdapter(activity!!, mcashResults, disableTopup, object : MCashAdapter.OnMCashClickListener {
                        override fun onAddNewCard() {
                            mActivity?.addFragmentWithAnimation(AddMCashFragment.newInstance())
                        }

                        override fun onTopUp(position: Int) {
                            mActivity?.addFragmentWithAnimation(RechargeMCashFragment.newInstance(false, position, "", 0))
                        }

                        override fun onTranfer(item: MCashResponseResult) {
                            // Transfer opens only when the tapped card's balance parses above 0;
                            // for example, a balance of "0" or null shows the toast instead.
                            if ((item.strBalance?.toInt() ?: 0) > 0) {
                                mActivity?.addFragmentWithAnimation(
                                    TransferMCashFragment.newInstance(
                                        mcashResults,
                                        item
                                    )
                                )
                            } else {
                                DialogUtils.showToastDialog(context, "There are no money in all card")
                            }
                        }

                        override fun onSetDefaultCard(strCardNo: String) {
                            if (strCardNo != null) {
                                val requestBodyInRaw =
                                    RequestHelper.getRequestBodyInRaw(SetDefaultMcashRequest(strCardNo))
                                // Both the second and third lambdas reload the card list, so the
                                // default shown comes from the server again after the call.
                                RestHelper.makeRequest(
                                    activity!!,
                                    mMembersService?.setMCardDefault(requestBodyInRaw),
                                    true,
                                    { loadCardList() },
                                    { loadCardList() },
                                    {},
                                    true
                                )
                            }
                        }

                    })
            requireView().findViewById<RecyclerView>(R.id.rv_my_m_cash).adapter = mcashAdapter
        } else {
            mcashAdapter?.setData(mcashResults)
            mcashAdapter?.notifyDataSetChanged()
        }
    }

    private fun loadCardList() {
        // Dropping the adapter and detaching it from the RecyclerView makes the next 200 response
        // create a fresh MCashAdapter with the current disableTopup value.
        mcashAdapter = null
        requireView().findViewById<RecyclerView>(R.id.rv_my_m_cash).adapter = null
        RestHelper.makeRequest(
            activity!!,
            mMembersService?.getMcash(),
            true,
            { response ->
                if(activity == null) {
                    // This skips the response if the fragment lost its activity while the request
                    // ran, since requireView and activity!! below need it attached.
                    return@makeRequest
                }
                if(response.code == 200){
                    // Null balances count as 0, and a null result gives 0; for example, balances
                    // "20000", "12000" and null sum to 32000.
                    val totalMCash = response.result?.sumBy { it.strBalance?.toInt() ?: 0 } ?: 0
                    requireView().findViewById<AppCompatTextView>(R.id.tv_total_my_mcash).text =
                        totalMCash.commaInMoney()
                    // Top-up is disabled once the total balance reaches 30000
                    setUpMcashAdapter(response.result, totalMCash >= 30000)
                } else {
                    // For any code other than 200, the server's message is shown and the list
                    // stays empty.
                    DialogUtils.showMessageDialog(activity!!, response.message)
                }
            },
            {},
            {},
            true
        )
    }
}
