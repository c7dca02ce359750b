package com.dalnovex.majorcineplex.features.seat

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.SeatingTypeAdapter
import com.dalnovex.majorcineplex.adapter.SnacksSummaryAdapter
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.model.response.TicketType
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

/**
 * Ticket summary screen: sets up the summary views, the reserve action and the
 * seat, snack and price lists.
 */
class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener, TicketPromotionAdapter.OnTicketPromotionCallback {

    private lateinit var imvUserAvatar: ImageView
    private lateinit var tvMCashBalanceTotal: TextView
    private lateinit var tvTotalAmount: TextView
    private lateinit var edFirstName : EditText
    private lateinit var edLastName : EditText
    private lateinit var edNonLoginEmail : EditText
    private lateinit var edNonLoginPhone : EditText

    private lateinit var img_refresh: ImageView
    private var mMCash: MCashResponseResult? = null
    private var seatingTypeAdapter: SeatingTypeAdapter? = null

    private var totalAmount: Double? = null
    private var tempBookingSeatList = ArrayList<SeatingTypeModel>()
    private var normalTempBookingSeatList = ArrayList<SeatingTypeModel>()

    private fun initViews() {
        tvTotalAmount = requireView().findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_money_total)
        tvMCashBalanceTotal = requireView().findViewById(R.id.tv_balance_total)
        img_refresh = requireView().findViewById(R.id.img_refresh)
        edFirstName = requireView().findViewById(R.id.ed_first_name)
        edLastName = requireView().findViewById(R.id.ed_last_name)
        edNonLoginEmail = requireView().findViewById(R.id.ed_ticket_summary_email)
        edNonLoginPhone= requireView().findViewById(R.id.ed_ticket_summary_contact_number)

        imvUserAvatar = requireView().findViewById(R.id.imv_bottom_balance_user_avatar)
        (requireView().findViewById<TextView>(R.id.tv_reserve)).visibility = View.VISIBLE
        (requireView().findViewById<LinearLayout>(R.id.total_view)).visibility = View.GONE
        (requireView().findViewById<TextView>(R.id.tv_reserve)).setOnClickListener {
            mSeatingActivity?.hideSoftKeyboard()
            // The success path falls back to an empty transaction number and the error path to an
            // empty message, so both screens always get a non-null string.
            mSeatingActivity?.requestReserveAPI({ response ->
                val transNumber = response?.transNumber ?: ""
                mSeatingActivity?.goToLoadingTicket(transNumber)
            }, { errorMessage ->
                mSeatingActivity?.goToErrorTicket(errorMessage ?: "")
            })
        }
        (requireView().findViewById<RecyclerView>(R.id.rvTicketPromotion)).layoutManager = LinearLayoutManager(activity)
        (requireView().findViewById<RecyclerView>(R.id.rvTicketPromotion)).isNestedScrollingEnabled = false
    }

    private fun updateTotalAmount() {
        val formatTotalAmount = mBookingObject?.totalAmount.centsToBath().commaInMoney()
        tvTotalAmount.text = "${mActivity?.getString(R.string.thai_money)} $formatTotalAmount"
    }

    private fun updateMCashBalanceLayout() {
        // A missing balance counts as 0, so the not-enough-balance check below treats a missing
        // balance as empty; toInt throws on a non-integer string.
        val mMCashBalance = mMCash?.strBalance?.toInt() ?: 0
        val balance = getString(R.string.thai_money_number, "${mMCashBalance.commaInMoney()}")
        val spanBalance = StringUtils.getSmallCurrency(activity, balance)!!
        tvMCashBalanceTotal.text = spanBalance
        // The warning shows if the balance falls short of either the booking total or the locally
        // held totalAmount; once shown, this method never hides it again.
        if (mMCashBalance < mBookingObject?.totalAmount.centsToBath() || mMCashBalance < totalAmount.centsToBath()) {
            (requireView().findViewById<LinearLayout>(R.id.ll_balance_money_not_enough)).visibility = View.VISIBLE
        }
    }

    private fun setNormalPrice(seatingType: SeatingTypeModel) {
        if (mActivity?.mUserManager?.isMGenMember == true && mBookingObject?.nomalTicketType.isNullOrEmpty().not()) {
            val isPackage = seatingType.trueFalsePackage
            // A seat counts as the second ticket of a package only when its type is a package, it
            // has a positive secondPrice, and the previous seat in the normal list names this
            // seat's id in its secondSeatName.
            val isPackageTicket = isPackage && (seatingType.secondPrice ?: 0.0) > 0 && normalTempBookingSeatList.isNotEmpty()
                    && normalTempBookingSeatList.last().secondSeatName?.contains(seatingType.id.orEmpty()) == true

            // For a package's second seat only package ticket types are kept; for any other seat
            // every type with the same area category qualifies, and the first match is used.
            val filterTicketType = mBookingObject?.nomalTicketType?.filter {
                it.areaCategoryCode == seatingType.areaCategoryCode &&
                        (isPackageTicket.not() || it.isPackageTicket) // Price second ticket
            }
            if ((filterTicketType ?: ArrayList()).isNotEmpty()) {
                val nomalTicketType: TicketType? = filterTicketType?.get(0)
                if (nomalTicketType != null) {
                    if (isPackageTicket) {
                        // The previous seat, which is the package's first seat, is renamed to the
                        // package ticket's description so both rows of the pair show the same
                        // label.
                        normalTempBookingSeatList.last().seatName = nomalTicketType.description
                        normalTempBookingSeatList.last().description = nomalTicketType.description
                    }
                    // Price second ticket
                    seatingType.price = if (isPackageTicket) seatingType.secondPrice else nomalTicketType?.priceInCents.centsToBath()
                    seatingType.seatName = nomalTicketType.description
                    seatingType.description = nomalTicketType.description
                    // Seats are appended in call order, so the package check above depends on the
                    // first seat of a pair being added before its second.
                    normalTempBookingSeatList.add(seatingType)
                }
            }
        }
    }

    private fun handleSeatInfoList() {
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        if (mActivity?.mUserManager?.isMGenMember == true) {
            // Normal ticket MGEN member
            if (normalTempBookingSeatList.isNotEmpty()) {
                // The list is shared, not copied, so later changes to normalTempBookingSeatList
                // also show in the adapter; with no normal-priced seats the existing list stays.
                tempBookingSeatList = normalTempBookingSeatList
            }
        }
        val cardType = mSeatingActivity?.mUserManager?.mMemberProfile?.mMGenCard?.mCardType.orEmpty()
        seatingTypeAdapter = SeatingTypeAdapter(activity!!, cardType, tempBookingSeatList, true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).adapter = seatingTypeAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).isNestedScrollingEnabled = false
        if (mActivity?.mUserManager?.mMemberProfile?.isStudentType == true) {
            // The student ticket update runs only when a positive ticket limit is set.
            if (Constant.ticket_limit > 0) {
                updateStudentTicket()
            }
        }
    }

    private fun handleSummarySnackList() {
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Snacks with a quantity of zero or less are left out of the summary.
        val adapterData = mBookingObject?.mSelectedSnacksList?.filter { it.quantity > 0 }
        val mSnackAdapter = SnacksSummaryAdapter(adapterData, activity!!)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).adapter = mSnackAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).isNestedScrollingEnabled = false
    }

}
