package com.dalnovex.majorcineplex.features.seat

import android.content.Intent
import android.content.DialogInterface
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.PaymentMethodItemAdapter
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.features.movie.promotion.PromotionsListActivity
import com.dalnovex.majorcineplex.features.movie.reward.RewardsListActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.CheckPaymentResponse
import com.dalnovex.majorcineplex.model.payment.PaymentMethodModel
import com.dalnovex.majorcineplex.payment.ABAPaymentWebViewActivity
import com.dalnovex.majorcineplex.utils.DialogUtils
import io.reactivex.functions.Consumer

class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener, TicketPromotionAdapter.OnTicketPromotionCallback {
    private var mPaymentMethodList = ArrayList<PaymentMethodModel>()

    private var isFromFastBuy: Boolean = false
    private var showtimeSessionId: String? = null
    private var userSessionId: String? = null
    private var paymentAdapter: PaymentMethodItemAdapter? = null
    private fun handlePaymentMethodList() {
        val mLayoutManager = LinearLayoutManager(activity)
        paymentAdapter = PaymentMethodItemAdapter(requireContext(), mPaymentMethodList) { position ->
            mPaymentMethodList.any { it.isSelect }
            requireView().findViewById<TextView>(R.id.tv_payment).isEnabled = true
            val isSelect = mPaymentMethodList[position].isSelect
            mPaymentMethodList.forEach { it.isSelect = false }
            // Toggles the tapped item after clearing every selection, so at most one method is
            // selected; tapping the already-selected item leaves none selected.
            mPaymentMethodList[position].isSelect = !isSelect
            paymentAdapter?.setItemsList(mPaymentMethodList)
            paymentAdapter?.notifyDataSetChanged()
        }

        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).adapter = paymentAdapter
        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).isNestedScrollingEnabled = false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_edit -> {
                // Opened from fast buy, editing closes the whole activity rather than going back
                // to seat selection.
                if (isFromFastBuy) {
                    mActivity?.finish()
                    return
                }
                // With a used promotion and at least one promotion QR code, going back ends the
                // seat timer instead of returning to seat selection.
                if (mBookingObject?.mUsedTicketPromotionModel != null && (mBookingObject?.mPromotionQRCode?.size ?: 0) > 0) {
                    (activity as? SeatingActivity)?.finishLeftTimerCountDownNow()
                } else {
                    val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                    // Throws if the fragment is detached, since activity is then null. With an
                    // empty back stack the seat plan is requested again instead of popping.
                    if (fragmentManager!!.backStackEntryCount > 0) {
                        fragmentManager.popBackStack()
                    } else {
                        mSeatingActivity?.requestSeatsPlanData(null, null)
                    }
                }
            }
            R.id.ll_use_promotion -> {
                // Blocks a further promotion once the count reaches the number of selected seats,
                // e.g. 2 seats and 2 promotions used. Throws if no seat list is set.
                if (countUsePromotions >= mBookingObject?.mSelectedSeatingList?.size!!) {
                    AlertDialog.Builder(this.context!!)
                            .setTitle(getString(R.string.notice_title))
                            .setMessage(getString(R.string.notice_full_use_promotion))
                            .setPositiveButton(getString(android.R.string.ok), null)
                            .setOnDismissListener(DialogInterface.OnDismissListener {
                                it.dismiss()
                            }).create().show()
                    return
                }
                // Logged-in members with isMGenMember see a notice first and reach the promotion
                // page only through its positive button; everyone else goes there directly.
                if (mActivity != null && mActivity?.mIsLoggedIn!! && mActivity?.mUserManager != null && mActivity?.mUserManager?.isMGenMember!!) {
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.notice_mgen_use_promotion), object : DialogButtonClickListener {
                        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                            showPromotionPage()
                        }

                        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}
                    }, cancelable = true, cancelableOnTouchOutside = true)
                } else {
                    showPromotionPage()
                }
            }
            // 274 is the request code for the rewards result; 273 is used for promotions, so the
            // two results can be told apart.
            R.id.ll_use_rewards -> startActivityForResult(Intent(activity, RewardsListActivity::class.java), 274)
            R.id.tv_payment -> {
                mSeatingActivity?.hideSoftKeyboard()
                startPaymentMethodActivity()
            }
            R.id.ll_online_payment -> {
                startPaymentMethodActivity()
            }
        }
    }

    private var countUsePromotions = 0

    companion object {
        /**
         * The flag is set on the instance directly rather than passed in arguments, so it is not
         * restored if the system recreates the fragment.
         */
        fun newInstance(isFromFastBuy: Boolean): TicketSummaryFragment {
            val fragment = TicketSummaryFragment()
            fragment.isFromFastBuy = isFromFastBuy
            return fragment
        }
    }

    private fun showPromotionPage() {
        val intent = Intent(activity, PromotionsListActivity::class.java)
        intent.apply {
            putExtra("cinemaId", mBookingObject?.cinemaId)
            putExtra("userSessionId", userSessionId)
            putExtra("showtimeSessionId", showtimeSessionId)
            putExtra("movieId", mBookingObject?.movieId)
        }
        startActivityForResult(intent, 273)
    }

    private fun startPaymentMethodActivity() {
        var paymentGateway = ""
        // A missing selection and a selection with a null paymentKey both end as an empty gateway,
        // which shows the warning dialog.
        mPaymentMethodList.firstOrNull { it.isSelect }.apply {
            paymentGateway = this?.paymentKey ?: ""
            Log.d("TEST", "payment:$paymentGateway")
            if (paymentGateway == "") {
                DialogUtils.createDialogError(activity, "Warning", "Please Select Payment Method", object : DialogButtonClickListener {
                    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {

                    }

                    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

                    }
                })
                // Returns from startPaymentMethodActivity itself, not just the apply block,
                // because apply is inline; no payment request is sent without a gateway.
                return
            }
        }
        // paymentGateway is captured here after the apply block has set it, so both the API call
        // and the web view get the same key.
        mSeatingActivity?.requestPaymentAPI({
            // mBookingObject is asserted non-null only when the payment call succeeds.
            startActivity(ABAPaymentWebViewActivity.startPayment(this@TicketSummaryFragment.context, it, mBookingObject!!, paymentGateway))
        }, { errorMessage ->
            DialogUtils.createDialogError(mActivity, getString(R.string.error), errorMessage
                    ?: "", object : DialogButtonClickListener {
                override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                }

                override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

                }
            })
        }, paymentGateway)
    }

    private fun checkPaymentState() {
        // The payment and reserve buttons are shown or hidden only from the server response; each
        // flag controls its button on its own.
        RestHelper.makeRequest(context,
                mAppsService?.checkPaymentStatus(),
                true,
                Consumer<CheckPaymentResponse> {

                    if (it.payment) {
                        requireView().findViewById<TextView>(R.id.tv_payment).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_payment).visibility = View.GONE
                    }
                    if (it.reserve) {
                        requireView().findViewById<TextView>(R.id.tv_reserve).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_reserve).visibility = View.GONE
                    }
                }
        )
    }

    private fun getPaymentMethod() {
        // Clearing first keeps repeated calls from adding the two fixed methods again.
        mPaymentMethodList.clear()
        val pay0 = PaymentMethodModel().apply {
            id = 1
            channelName = "ABA KHQR"
            channelDescription = "Scan to pay with any banking app"
            paymentKey = "abapay_khqr_deeplink"
            icon = R.drawable.khqr
            // Only the card entry sets showAllPayment to true.
            showAllPayment = false
        }
        mPaymentMethodList.add(pay0)
        val pay1 = PaymentMethodModel().apply {
            id = 2
            channelName = "Credit/Debit Card"
            channelDescription = ""
            paymentKey = "cards"
            icon = R.drawable.cards
            showAllPayment = true
        }
        mPaymentMethodList.add(pay1)
        handlePaymentMethodList()
    }

    private fun handleLogin() {
        if (mActivity != null && mActivity?.mIsLoggedIn!!) {
            // A logged-in user missing either a phone number or an email is treated like a guest
            // and gets the guest summary.
            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty() || mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_login_summary).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_no_login_summary).visibility = View.VISIBLE
                handleNoLogin()
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_login_summary).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_no_login_summary).visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_bottom_login_summary).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_bottom_no_login_summary).visibility = View.VISIBLE
            handleNoLogin()
        }
    }

}
